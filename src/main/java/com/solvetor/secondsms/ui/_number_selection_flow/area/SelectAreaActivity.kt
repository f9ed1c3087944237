/*
 * Shows the areas available for the country and number type passed in the launching intent, and
 * sends the user on once they pick one. onCreate reads those two extras and asks the view model to
 * load areas, passing an A/B config value along. It then reacts to each UI event in turn: it fills
 * the list, shows an optional banner for a pool number, toggles the progress bar, or shows an
 * error. Tapping an area forwards the selection and this intent's pool-number extras to the
 * number-selection screen.
 */
package com.solvetor.secondsms.ui._number_selection_flow.area

import android.os.Bundle
import androidx.activity.viewModels
import phone.PhoneNumberKit
import app.core.AnalyticsLogger
import app.core.RemoteConfigManager
import app.ui.showSnackbar
import app.ui.formatPhoneNumber
import app.ui.bindBanner
import app.ui.collectLifecycleFlow
import app.ui.binding.SelectAreaBinding
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.Area
import com.solvetor.secondsms.models.responses.Country
import com.solvetor.secondsms.models.responses.NumberDetails
import com.solvetor.secondsms.models.responses.NumberType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.Navigator

@AndroidEntryPoint
class SelectAreaActivity : SelectAreaActivityInjector(), AreaAdapter.OnAreaClickListener {
    private val viewModel: SelectAreaViewModel by viewModels()
    private lateinit var binding: SelectAreaBinding
    /**
     * The adapter is given this activity as its click listener, so area taps arrive in
     * onAreaClicked.
     */
    private val adapter = AreaAdapter(this)
    /**
     * Both lateinit fields are set from intent extras in onCreate before anything reads them.
     */
    private lateinit var country: Country
    private lateinit var numberType: NumberType

    @Inject
    lateinit var goTo: Navigator

    @Inject
    lateinit var phoneNumberKit: PhoneNumberKit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleRes(R.string.select_area_title)

        // Because of the !!, launching without a "COUNTRY" or "NUMBER_TYPE" extra throws here, so
        // callers must supply both.
        this.country = intent.getParcelableExtra("COUNTRY")!!
        this.numberType = intent.getParcelableExtra("NUMBER_TYPE")!!

        // The remote A/B value is passed through unchanged as the ab_plans request argument.
        val forPlans = RemoteConfigManager.getAbValue("ab_plans")
        viewModel.getAvailableAreas(
            countryID = country.id,
            numberTypeId = numberType.id,
            ab_plans = forPlans
        )

        binding.regions.adapter = adapter

        // Events arrive in the order the view model sends them, so a successful load gives
        // AreasLoaded and then NumberDetailsLoaded. An Error with a null message falls back to the
        // generic error string.
        collectLifecycleFlow(viewModel.eventFlow) { event ->
            when (event) {
                is SelectAreaViewModel.UiState.AreasLoaded -> {
                    adapter.submitList(event.data)
                }
                is SelectAreaViewModel.UiState.NumberDetailsLoaded -> {
                    showPoolBanner(event.data)
                }
                is SelectAreaViewModel.UiState.Loading -> {
                    showBaseProgressBar(event.loading)
                }
                is SelectAreaViewModel.UiState.Error -> {
                    val msg = event.message
                        ?: getString(R.string.error)
                    binding.root.showSnackbar(msg)
                }
            }
        }
    }

    private fun showPoolBanner(details: NumberDetails) {
        // The banner only applies to numbers taken from the pool; otherwise nothing is bound.
        if (!details.is_from_pool)
            return

        // String.toBoolean is true only for "true" in any letter case, so any other config value
        // leaves the banner hidden.
        val showBanner = RemoteConfigManager.getAbValue("should_show_banner_on_area_list").toBoolean()
        if (showBanner) {
            val formattedNumber = phoneNumberKit.formatPhoneNumber(
                details.number
            )
            bindBanner(
                numberFromPool = formattedNumber,
                offerText = details.offer_text,
                bannerLyt = binding.bannerLayout
            )
            // Tapping the card opens the plans screen for the pool number, with onboarding case
            // "S".
            binding.bannerLayout.bannerCard.setOnClickListener {
                goTo.plansForNumberScreen(
                    countryID = details.country_id,
                    phoneNumber = details.number,
                    onboardingCase = "S"
                )
            }
        }
    }

    override fun onAreaClicked(area: Area) {
        AnalyticsLogger.logAreaSelected(areaSelected = area.name)
        // The pool number and offer text come from this activity's own intent extras, not from the
        // loaded NumberDetails. A missing extra becomes an empty string.
        val fromNumber = intent.getStringExtra("PHONE_NUMBER_FROM_POOL") ?: ""
        val bannerText = intent.getStringExtra("OFFER_TXT") ?: ""
        goTo.selectNumberScreen(
            country = this.country,
            numberType = this.numberType,
            area = area,
            numberFromPool = fromNumber,
            offerTxt = bannerText
        )
    }
}
