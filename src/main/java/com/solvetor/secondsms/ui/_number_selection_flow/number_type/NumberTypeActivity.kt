/*
 * Shows the number types available for the country passed in the launching intent and hands the
 * chosen one on to the next screen. onCreate inflates the layout, reads the country, subscribes to
 * the view model's state and then asks it to load types for that country's id. Loading toggles the
 * progress bar, errors show a snackbar, and success fills the list with a new adapter. The adapter
 * calls back into onNumberTypeSelected, which logs the choice and picks either the area screen or
 * the number screen.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number_type

import android.os.Bundle
import androidx.activity.viewModels
import app.core.AnalyticsLogger
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.Country
import com.solvetor.secondsms.models.responses.NumberType
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesViewModel.NumberTypeUiState.ErrorState
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesViewModel.NumberTypeUiState.LoadingState
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypesViewModel.NumberTypeUiState.SuccessState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityNumberTypeBinding
import javax.inject.Inject
import navigation.Navigator
import app.ui.showSnackbar
import app.ui.collectLifecycleFlow

@AndroidEntryPoint
class NumberTypeActivity : NumberTypeActivityInjector(), NumberTypeAdapter.OnNumberTypeSelectedListener {
    private val viewModel: NumberTypesViewModel by viewModels()

    @Inject
    lateinit var goTo: Navigator

    private lateinit var binding: ActivityNumberTypeBinding
    private lateinit var country: Country

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNumberTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitleRes(R.string.pick_number_type)

        // The launching intent must carry a Country under COUNTRY; if that extra is missing, the
        // non-null assertion throws here.
        country = intent.getParcelableExtra("COUNTRY")!!

        // collect state
        collectLifecycleFlow(viewModel.state) { state ->
            when (state) {
                // Loading state
                is LoadingState -> showBaseProgressBar(state.loading)

                // Error state
                is ErrorState -> {
                    // A null message from the view model falls back to the generic error string.
                    val msg = state.message ?: getString(R.string.error)
                    binding.root.showSnackbar(msg)
                }

                // Success state
                is SuccessState -> {
                    // Each success builds a fresh adapter over the response's inner list,
                    // replacing any list shown before, and passes this activity as the click
                    // listener.
                    binding.numberTypes.adapter = NumberTypeAdapter(state.data.data, this)
                }
            }
        }

        // load
        viewModel.loadAvailableNumberTypes(country.id)
    }

    override fun onNumberTypeSelected(numberType: NumberType) {
        AnalyticsLogger.logNumberTypeSelected(numberType.type)

        // Only countries with areas route through area selection, and toll-free types skip it even
        // then.
        // The pool number and offer text this screen was started with go on to the next step.
        val numberFromPool = intent.getStringExtra("PHONE_NUMBER_FROM_POOL") ?: ""
        val offerTxt = intent.getStringExtra("OFFER_TXT") ?: ""
        // For example, a country with has_areas false always goes straight to number selection
        // whatever the type, with null as the third argument.
        if (country.has_areas && numberType.isNotTollFree) {
            goTo.selectAreaScreen(country, numberType, numberFromPool, offerTxt)
        } else {
            goTo.selectNumberScreen(country, numberType, null, numberFromPool, offerTxt)
        }
    }

}
