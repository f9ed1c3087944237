/*
 * Shows the phone numbers on offer for a country, number type and optional area picked on an
 * earlier screen, and lets the user choose one. onCreate reads the selection from the intent, asks
 * the view model to load numbers, and then renders each state the view model emits. Tapping a
 * number logs it and opens plan selection with the stored ids. A Details state can add a banner
 * for a pool number, which links to that number's plans.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number

import android.os.Bundle
import androidx.activity.viewModels
import phone.PhoneNumberKit
import app.core.AnalyticsLogger
import app.core.RemoteConfigManager
import app.ui.showSnackbar
import app.ui.formatPhoneNumber
import app.ui.bindBanner
import app.ui.binding.SelectNumberBinding
import app.ui.collectLifecycleFlow
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.Area
import com.solvetor.secondsms.models.responses.Country
import com.solvetor.secondsms.models.responses.NumberDetails
import com.solvetor.secondsms.models.responses.NumberType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.Navigator

@AndroidEntryPoint
class SelectNumberActivity : SelectNumberActivityInjector(), PhoneNumberAdapter.OnNumberSelectedListener {

    private lateinit var binding: SelectNumberBinding
    private val viewModel: SelectNumberViewModel by viewModels()

    /**
     * Filled by readIntentExtras. The ids feed both the load request and the plan navigation.
     */
    private var countryName = ""
    private var countryId = ""
    private var numberTypeName = ""
    private var numberTypeId = 0
    private var areaName: String? = null
    private var areaId: String? = null
    /**
     * Stays 0 when the selection arrives as parcelables, because only the plain-extra branch reads
     * LINES.
     */
    private var lines: Int = 0

    @Inject
    lateinit var phoneNumberKit: PhoneNumberKit

    @Inject
    lateinit var goTo: Navigator

    private val adapter = PhoneNumberAdapter(this)

    private fun readIntentExtras() {
        // The presence of the COUNTRY parcelable picks the format. In that branch NUMBER_TYPE must
        // also be present, or the !! throws. A missing AREA leaves areaId null.
        if (intent.getParcelableExtra<Country>("COUNTRY") != null) {
            // Selection passed as parcelable models
            intent.getParcelableExtra<Country>("COUNTRY")!!.let { country ->
                countryName = country.name
                countryId = country.id
            }

            intent.getParcelableExtra<NumberType>("NUMBER_TYPE")!!.let { numberType ->
                numberTypeName = numberType.type
                numberTypeId = numberType.id
            }

            intent.getParcelableExtra<Area>("AREA")?.let { area ->
                areaName = area.name
                areaId = area.id
            }
        } else {
            // Selection passed as plain extras
            countryName = intent.getStringExtra("COUNTRY_NAME")!!
            countryId = intent.getStringExtra("COUNTRY_ID")!!
            numberTypeName = intent.getStringExtra("NUMBER_TYPE_NAME")!!
            numberTypeId = intent.getIntExtra("NUMBER_TYPE_ID", 0)
            areaName = intent.getStringExtra("AREA_NAME")
            areaId = intent.getStringExtra("AREA_ID")
            areaId = intent.getStringExtra("AREA_ID")
            lines = intent.getIntExtra("LINES", 0)
        }
    }

    /* ---------- pool-banner helpers -------------------------------------- */

    private fun showPoolBanner(details: NumberDetails) {
        // Both gates must pass: the number comes from the pool, and the remote value reads "true"
        // in any letter case, since String.toBoolean gives false for everything else.
        if (!details.is_from_pool) return

        val enabled = RemoteConfigManager.getAbValue("should_show_banner_on_number_list")
            .toBoolean()
        if (!enabled) return

        val nicelyFormatted =
            phoneNumberKit.formatPhoneNumber(details.number)
        bindBanner(
            nicelyFormatted,
            details.offer_text,
            binding.bannerLayout
        )
        // Uses the details' own country_id and number, not the countryId from the intent.
        binding.bannerLayout.bannerCard.setOnClickListener {

            goTo.plansForNumberScreen(
                details.country_id, details.number, "S"
            )
        }
    }

    override fun onNumberSelected(phoneNumber: String) {
        AnalyticsLogger.logNumberSelected(phoneNumber)
        // areaId may be null here, unlike in the load request.
        goTo.choosePlanScreen(countryId, numberTypeId, phoneNumber, lines, areaId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectNumberBinding.inflate(layoutInflater).apply { setContentView(root) }
        setToolbarTitleRes(R.string.pick_your_number)

        // Must run before the request, because the id fields still hold their defaults of "" and 0
        // until it does.
        readIntentExtras()
        // A null area is sent as "", so a request without an area still passes a string.
        viewModel.getAvailablePhoneNumbers(
            countryID = countryId,
            type = numberTypeId,
            areaID = areaId ?: "",
            ab_plans = RemoteConfigManager.getAbValue("ab_plans")
        )

        binding.numberList.adapter = adapter

        collectLifecycleFlow(viewModel.state) { state ->
            when (state) {
                is SelectNumberViewModel.UiState.Loading -> showBaseProgressBar(state.loading)
                is SelectNumberViewModel.UiState.Error ->
                    binding.root.showSnackbar(
                        state.message ?: getString(R.string.error)
                    )

                is SelectNumberViewModel.UiState.Numbers -> adapter.submitList(state.data)
                is SelectNumberViewModel.UiState.Details -> showPoolBanner(state.data)
            }
        }
    }
}
