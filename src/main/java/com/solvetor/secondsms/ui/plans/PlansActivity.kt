/*
 * Shows a plans screen whose pages depend on an onboarding case read from the intent's
 * ON_BOARDING_CASE extra. onCreate settles that case once, logs an analytics event for it and
 * attaches a ViewPager adapter. The adapter reads the same case and the intent extras to build
 * each page. Case "C" gives three pages with a next button to step through them, and every other
 * case gives one plans page. The case has to be settled before the adapter is set, since getCount
 * and getItem read it.
 */
package com.solvetor.secondsms.ui.plans

import phone.PhoneNumberKit
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.AnalyticsLogger
import app.ui.showRateUsPrompts
import app.ui.showUpdatePopupIfNeeded
import app.ui.binding.PlansBinding
import app.ui.onboarding.OnBoardingPageFragment
import com.solvetor.secondsms.models.responses.Country
import com.solvetor.secondsms.ui._base.BaseFragment

class PlansActivity : PlansActivityBase() {

    lateinit var phoneNumberKit: PhoneNumberKit

    /**
     * Stays "A" when the intent carries no ON_BOARDING_CASE, which sends getItem to its
     * number-based branch.
     */
    private var onBoardingCase: String = "A"
    private lateinit var binding: PlansBinding

    companion object {
        /**
         * Moves the pager one page forward with a smooth scroll, and is wired only to the next
         * button.
         */
        private fun advanceToNextPage(binding: PlansBinding, view: View) {
            val nextItem = binding.pager.currentItem + 1
            binding.pager.setCurrentItem(nextItem, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindow()

        // Since && binds tighter than ||, the kept cases are "C" alone, "S" with COUNTRY_ID, or
        // "D" with COUNTRY; for example "S" without COUNTRY_ID becomes "B".
        intent.getStringExtra("ON_BOARDING_CASE")?.let {
            // A case without the extras it needs (any value outside S, B, C and D, including ""
            // after a failed remote fetch) gets the onboarding paywall of case "B".
            onBoardingCase = if (it == "C" || it == "S" && intent.hasExtra("COUNTRY_ID") || it == "D" && intent.hasExtra("COUNTRY")) it else "B"
            // Rate prompts are tried only when an onboarding case was passed in and no update
            // popup was shown.
            if (!showUpdatePopupIfNeeded(binding.root)) {
                showRateUsPrompts(
                    "should_display_native_rate_on_onboarding",
                    "should_display_custom_rate_on_onboarding",
                    "rate_app_after_onboarding"
                )
            }
        }

        // Sets the button's starting visibility, since onPageSelected only fires on later page
        // changes.
        val isTutorial = onBoardingCase == "C"
        binding.nextButton.isVisible = isTutorial
        when (onBoardingCase) {
            "B" -> AnalyticsLogger.logRandomNumberScreenOpened()
            "C" -> AnalyticsLogger.logScrollerScreenOpened()
            "D" -> AnalyticsLogger.logOnboardingGeoSubscribe()
        }

        binding.pager.adapter = PlansPagerAdapter(supportFragmentManager)
        // Case "C" has three pages, so a limit of 3 keeps every tutorial page alive while paging.
        binding.pager.offscreenPageLimit = if ("B" == onBoardingCase) 1 else 3
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The next button is hidden on the last tutorial page
                val isNotLastPage = position != 2
                binding.nextButton.isVisible = isNotLastPage
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.nextButton.setOnClickListener { advanceToNextPage(binding, it) }
    }

    inner class PlansPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        /**
         * Case "C" is two tutorial pages followed by the plans page, and every other case is the
         * plans page alone.
         */
        override fun getCount() = if (onBoardingCase == "C") 3 else 1

        override fun getItem(position: Int): BaseFragment {
            when (onBoardingCase) {
                "S" -> {
                    // onCreate sends case "S" without COUNTRY_ID to case "B". Case "B" falls back to
                    // an empty country code.
                    val countryId = intent.getStringExtra("COUNTRY_ID")!!
                    return PlansFragment.newInstance(onBoardingCase, countryId)
                }
                "B" -> {
                    val countryCode = intent.getStringExtra("COUNTRY_CODE") ?: ""
                    return PlansFragment.newInstanceWithCountryCode(onBoardingCase, countryCode)
                }
                "D" -> {
                    // The !! holds because onCreate keeps "D" only when the intent has COUNTRY.
                    val country = intent.getParcelableExtra<Country>("COUNTRY")!!
                    return PlansFragment.newInstanceWithCountry(onBoardingCase, country)
                }
                "C" -> {
                    // Positions 0 and 1 are tutorial pages, and position 2 is the plans page with
                    // COUNTRY_CODE, or "" if that extra is missing.
                    return if (position == 0 || position == 1) OnBoardingPageFragment.create(position) else PlansFragment.newInstanceWithCountryCode(onBoardingCase, intent.getStringExtra("COUNTRY_CODE") ?: "")
                }
                else -> {
                    // Only the default "A" lands here (onCreate maps other cases to "B"), so these
                    // extras, and NUMBER and COUNTRY_ID in particular, are supplied by
                    // choosePlanScreen.
                    val numberTypeId = intent.getIntExtra("NUMBER_TYPE_ID", 0)
                    val number = intent.getStringExtra("NUMBER")!!
                    val countryId = intent.getStringExtra("COUNTRY_ID")!!
                    val areaId = intent.getStringExtra("AREA_ID")
                    val lines = intent.getIntExtra("LINES", 0)
                    val freeTrial = intent.getBooleanExtra("FREE_TRIALS", false)
                    return PlansFragment.newInstanceWithNumber(
                        numberTypeId,
                        number,
                        countryId,
                        areaId,
                        lines,
                        freeTrial
                    )
                }
            }
        }
    }

}
