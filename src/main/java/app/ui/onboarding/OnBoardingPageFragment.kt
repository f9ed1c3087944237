/*
 * Shows one onboarding page. create stores the page position in the fragment's arguments.
 * onViewCreated passes that position to a fragment-scoped view model, then copies the view model's
 * background, overlay and device images and its title and subtitle texts into the promo_card
 * views. setPage must run before the resource getters are read.
 */
package app.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.binding.PromoCardBinding
import com.solvetor.secondsms.R
import com.solvetor.secondsms.ui._base.BaseFragment
import com.solvetor.secondsms.ui.onBoarding.OnBoardingScreenViewModel

/**
 * One tutorial page of onboarding case "C" (pager positions 0 and 1 in PlansActivity), showing the
 * images and texts OnBoardingScreenViewModel holds for that page.
 */
class OnBoardingPageFragment : BaseFragment(R.layout.promo_card) {

    /**
     * viewModels scopes the view model to this fragment, so each page holds its own page state.
     */
    private val viewModel by viewModels<OnBoardingScreenViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was built without create. A missing POSITION key
        // reads as 0.
        viewModel.setPage(requireArguments().getInt("POSITION"))
        with(PromoCardBinding.bind(view)) {
            background.setImageResource(viewModel.blueRes)
            imgNegative.setImageResource(viewModel.whiteRes)
            device.setImageResource(viewModel.phoneRes)
            title.setText(viewModel.titleRes)
            subtitle.setText(viewModel.subtitleRes)
        }
    }

    companion object {
        /**
         * The position goes into arguments rather than a constructor parameter, so it is still
         * there when the system recreates the fragment.
         */
        fun create(position: Int) = OnBoardingPageFragment().apply {
            arguments = Bundle().apply { putInt("POSITION", position) }
        }
    }
}
