/*
 * Lets the user pick a country and then sends them to the next step of number selection. onCreate
 * sets up the toolbar from the ON_BOARDING_CASE extra, starts the country load and renders the
 * view model's UiState stream. A country tap either opens plans directly for case "D" or asks the
 * view model for number types. Those types arrive as NumberTypesState in handleNumberTypes, which
 * keeps them in numberTypes. For US with attribution enabled it first opens the limited-messaging
 * screen, and onActivityResult continues from the stored types and selectedCountry.
 */
package com.solvetor.secondsms.ui._number_selection_flow.country

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.solvetor.secondsms.AndroidApp
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.Country
import com.solvetor.secondsms.models.responses.NumberType
import app.core.AnalyticsLogger
import app.core.RemoteConfigManager
import app.ui.binding.SelectCountryBinding
import navigation.Navigator
import phone.PhoneNumberKit
import app.ui.showSnackbar
import app.ui.formatPhoneNumber
import app.ui.showRateUsPrompts
import app.ui.showUpdatePopupIfNeeded
import app.ui.bindBanner
import app.ui.collectLifecycleFlow

// MARK: SELECT COUNTRY

class SelectCountryActivity : SelectCountryActivityInjector(), CountryListAdapter.OnCountryClickListener {

    // MARK: Deps

    lateinit var goTo: Navigator
    /**
     * Like goTo, this is never assigned here and must be set before showBannerIfEnabled reads it
     * at the end of onCreate; reading an unset lateinit throws.
     */
    lateinit var phoneNumberKit: PhoneNumberKit

    // MARK: Privates

    private lateinit var binding: SelectCountryBinding
    private val viewModel: SelectCountryViewModel by viewModels()
    private val countryAdapter = CountryListAdapter(this)

    /**
     * Set on every country tap and read with !! in onActivityResult, so the result path depends on
     * a tap having happened first.
     */
    private var selectedCountry: Country? = null
    /**
     * Keeps the last number types so onActivityResult can route with them after the
     * limited-messaging screen returns; it is cleared and refilled on each NumberTypesState.
     */
    private val numberTypes = arrayListOf<NumberType>()

    // MARK: Navigation

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onActivityResult(result)
    }

    // MARK: Init

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectCountryBinding.inflate(layoutInflater)
        setContentView(binding.coordinator)
        setupWindow()
        setSupportActionBar(binding.toolbar)
        binding.collapsingToolbar.title = getString(R.string.select_a_country)
        // Without the ON_BOARDING_CASE extra, whether absent or empty, the toolbar gets an up
        // arrow. With it, the update popup takes precedence and the rate prompts run only when no
        // popup was shown.
        when {
            intent.getStringExtra("ON_BOARDING_CASE").isNullOrEmpty() -> {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                binding.toolbar.setNavigationIcon(R.drawable.img_back)
            }
            else -> if (!showUpdatePopupIfNeeded(binding.coordinator)) {
                showRateUsPrompts(
                    "should_display_native_rate_on_onboarding",
                    "should_display_custom_rate_on_onboarding",
                    "rate_app_after_onboarding"
                )
            }
        }
        AnalyticsLogger.logSelectCountryScreenOpened()
        binding.countries.adapter = countryAdapter
        binding.seeAllCountriesButton.apply {
            // The button is visible only when country_list_type is exactly "A"; the same value is
            // passed to getAvailableCountries below.
            visibility = if (RemoteConfigManager.getAbValue("country_list_type") == "A") View.VISIBLE else View.GONE
            setOnClickListener(::onSeeAllClicked)
        }
        // Each UiState subtype maps to one UI action; an ErrorState whose message is null falls
        // back to R.string.error.
        collectLifecycleFlow(viewModel.state) { state ->
                when (state) {
                    is SelectCountryViewModel.UiState.LoadingState -> showBaseProgressBar(state.loading)
                    is SelectCountryViewModel.UiState.ErrorState ->
                        binding.coordinator.showSnackbar(state.message ?: getString(R.string.error))
                    is SelectCountryViewModel.UiState.CountriesState ->
                        showCountryList(state.countries)
                    is SelectCountryViewModel.UiState.NumberTypesState ->
                        handleNumberTypes(state.data, state.country)
                }
            }
        viewModel.getAvailableCountries(RemoteConfigManager.getAbValue("country_list_type"))
        showBannerIfEnabled()
    }

    // MARK: Helper Methods

    private fun onSeeAllClicked(view: View) {
        // Replaces the list from CountriesState with viewModel.countries, the list whose size the
        // label counts, then hides the button so this runs once.
        countryAdapter.submitList(viewModel.countries)
        binding.collapsingToolbar.title = getString(R.string.all_countries)
        view.visibility = View.GONE
    }

    private fun onBannerClicked(view: View) {
        finish()
    }

    private fun showCountryList(countries: List<Country>) {
        countryAdapter.submitList(countries)
        binding.seeAllCountriesIcon.visibility = View.VISIBLE
        // Counts viewModel.countries, not the list just submitted, so the number shown can differ
        // from the rows on screen.
        binding.seeAllCountriesLabel.text = getString(R.string.see_all_countries, viewModel.countries.size)
    }

    private fun handleNumberTypes(list: ArrayList<NumberType>, country: Country) {
        numberTypes.clear()
        numberTypes.addAll(list)
        when {
            // The flow continues in onActivityResult once this screen returns RESULT_OK
            country.code == "US" && AndroidApp.isAttributionEnabled ->
                goTo.limitedMessagingScreen(resultLauncher)
            else -> {
                val numberFromPool = intent.getStringExtra("PHONE_NUMBER_FROM_POOL") ?: ""
                val offerText = intent.getStringExtra("OFFER_TXT") ?: ""

                when {
                    // With one type, that type's screen is skipped; with none, the flow stops here.
                    list.isEmpty() -> binding.coordinator.showSnackbar(R.string.error)
                    // For example, two types open the type picker, while exactly one goes straight
                    // to selection with list[0].
                    list.size > 1 ->
                        goTo.numberTypeScreen(country, list, numberFromPool, offerText)
                    else ->
                        goTo.selectNumberOrAreaScreen(
                            country,
                            list[0],
                            numberFromPool,
                            offerText
                        )
                }
            }
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK continues; any other code, such as backing out, leaves the country list
        // shown and does nothing.
        when (result.resultCode) {
            RESULT_OK -> {
                val numberFromPool = intent.getStringExtra("PHONE_NUMBER_FROM_POOL") ?: ""
                val offerText = intent.getStringExtra("OFFER_TXT") ?: ""

                // Same routing as handleNumberTypes, but it uses the stored numberTypes and
                // selectedCountry because the result carries neither.
                when {
                    numberTypes.isEmpty() -> binding.coordinator.showSnackbar(R.string.error)
                    numberTypes.size > 1 ->
                        goTo.numberTypeScreen(selectedCountry!!, numberTypes, numberFromPool, offerText)
                    else ->
                        goTo.selectNumberOrAreaScreen(
                            selectedCountry!!,
                            numberTypes[0],
                            numberFromPool,
                            offerText
                        )
                }
            }
        }
    }

    private fun showBannerIfEnabled() {
        val numberFromPool = intent.getStringExtra("PHONE_NUMBER_FROM_POOL")
        val offerText = intent.getStringExtra("OFFER_TXT")
        // toBoolean is true only for "true" in any letter case; every other value keeps the banner
        // hidden.
        if (RemoteConfigManager.getAbValue("should_show_banner_on_country_list").toBoolean()) {
            val phoneNumber = phoneNumberKit.formatPhoneNumber(numberFromPool)
            bindBanner(phoneNumber, offerText, binding.bannerLayout)
            binding.bannerLayout.bannerCard.setOnClickListener(::onBannerClicked)
        }
    }

    // MARK: Country Adapter

    override fun onCountryClick(country: Country) {
        AnalyticsLogger.logCountrySelected(country.name)
        selectedCountry = country
        // Case "D" skips the number-type lookup and passes the case on to plans; the !! below
        // holds because this branch runs only when the extra equals "D".
        if (intent.getStringExtra(
                "ON_BOARDING_CASE"
            ) == "D"
        ) {
            goTo.plansForCountryScreen(country, intent.getStringExtra("ON_BOARDING_CASE")!!)
        } else {
            // The answer arrives later as NumberTypesState and is handled in handleNumberTypes.
            viewModel.getAvailableNumberTypes(country)
        }
    }
}
