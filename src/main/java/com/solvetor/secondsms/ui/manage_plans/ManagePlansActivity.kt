/*
 * Lists the user's plans grouped by country and lets the user switch or cancel a subscription. On
 * create it passes the intent's "SUBSCRIPTION_EXPIRED" flag, false when absent, to the view model,
 * then renders each uiState the view model emits: a loading flag toggles the progress bar,
 * messages and errors show snackbars, and success rebuilds the list. Choosing a plan starts a
 * RevenueCat purchase that replaces the country's current product. The local list is updated to
 * mark the chosen plan only when the "secondsms.sub" entitlement comes back active. Cancelling
 * opens the Google Play subscriptions page for the plan's product and this app.
 */
package com.solvetor.secondsms.ui.manage_plans

import android.os.Bundle
import androidx.activity.viewModels
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.manage_plans.Plan
import com.solvetor.secondsms.models.responses.manage_plans.PlansByCountry
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.GoogleProrationMode
import com.revenuecat.purchases.purchaseWith
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ManagePlansActivityBinding
import javax.inject.Inject
import navigation.Navigator
import app.ui.showSnackbar
import app.ui.collectLifecycleFlow
import app.ui.openLink

@AndroidEntryPoint
class ManagePlansActivity: ManagePlansActivityBase(), PlanCountryAdapter.CountryPlanListener {
    @Inject
    lateinit var goTo: Navigator
    private lateinit var binding: ManagePlansActivityBinding
    private val viewModel: ManagePlansViewModel by viewModels()
    private lateinit var adapter: PlanCountryAdapter
    private val plans = ArrayList<PlansByCountry>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManagePlansActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitle("")
        val subscriptionDeleted = intent.getBooleanExtra("SUBSCRIPTION_EXPIRED", false)
        viewModel.checkForFreeTrial(subscriptionDeleted)
        collectLifecycleFlow(viewModel.uiState) { state ->
            when (state) {
                is ManagePlansViewModel.PlanState.Loading -> {
                    showBaseProgressBar(state.loading)
                }
                is ManagePlansViewModel.PlanState.Message2 -> {
                    binding.root.showSnackbar(state.resId)
                }
                is ManagePlansViewModel.PlanState.Error -> {
                    // An error with no message falls back to the generic error text.
                    binding.root.showSnackbar(state.message ?: getString(R.string.error))
                }
                is ManagePlansViewModel.PlanState.Success -> {
                    showPlans(state)
                }
            }
        }
    }

    private fun showPlans(state: ManagePlansViewModel.PlanState.Success) {
        // The list held here is replaced by the view model's whole list, which it sends once per
        // country. The adapter is given this same list, so later replacements in markSelectedPlan
        // show up after notifying it.
        plans.clear()
        plans.addAll(state.plans)
        // The plural title appears only for more than one country; zero or one country gives the
        // singular title.
        setToolbarTitleRes(if (plans.size > 1) R.string.manage_plans else R.string.manage_plan)
        // A new adapter is built on every Success, carrying the trial flag from that state.
        adapter = PlanCountryAdapter(plans, state.trial, this)
        binding.plans.adapter = adapter
    }

    private fun markSelectedPlan(country: PlansByCountry, plan: Plan) {
        for (i in plans.indices) {
            // This relies on data-class equality. The entry is replaced with a copy rather than
            // changed in place. Only the plan equal to the purchased one gets subscribed = true.
            // For example, with three plans and the second one bought, the flags become false,
            // true, false.
            if (country == this.plans[i]) {
                val plans = ArrayList<Plan>()
                country.plans.forEach { p ->
                    plans.add(p.copy(subscribed = p == plan))
                }
                this.plans.removeAt(i)
                this.plans.add(i, country.copy(plans = plans))
                // Only the replaced row is redrawn.
                adapter.notifyItemChanged(i)
            }
        }
    }

    override fun onCancelPlanClicked(plan: Plan?) {
        val queryParams = "?sku=${plan?.product_id}"
        val packageQueryParam = "&package=$packageName"
        val link = "https://play.google.com/store/account/subscriptions$queryParams$packageQueryParam"
        openLink(link)
    }

    override fun onPlanSelected(plansByCountry: PlansByCountry, plan: Plan) {
        showBaseProgressBar()
        // The plan must carry a RevenueCat package, since the !! throws on null. The value from
        // getSubscribedSKU is passed as the product being replaced, and
        // IMMEDIATE_WITHOUT_PRORATION makes the change take effect at once without prorating the
        // price. On failure the snackbar shows the cancel message if the user backed out, and
        // otherwise shows the error's own message.
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(this, plan.revenueCatPackage!!)
                .oldProductId(plansByCountry.getSubscribedSKU())
                .googleProrationMode(GoogleProrationMode.IMMEDIATE_WITHOUT_PRORATION)
                .build(),
            onError = { error, userCancelled ->
                showBaseProgressBar(false)
                binding.root.showSnackbar(if (userCancelled) getString(R.string.purchase_cancelled) else error.message)
            },
            onSuccess = { _, purchaserInfo ->
                showBaseProgressBar(false)
                val entitlements = purchaserInfo.entitlements["secondsms.sub"]
                if (entitlements?.isActive == true) {
                    // If the purchase succeeds but the entitlement is missing or inactive, the
                    // progress bar is hidden and the list stays unchanged.
                    markSelectedPlan(plansByCountry, plan)
                    binding.root.showSnackbar(getString(R.string.plan_changed))
                }
            }
        )
    }
}
