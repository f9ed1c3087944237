package com.solvetor.secondsms.ui.plans

import com.solvetor.secondsms.models.responses.settings.SubscriptionPlan
import com.revenuecat.purchases.Package

//Pair these packages with our plans. Then mark a plan as selected
// when its billing period matches the current billing period.

suspend fun SubscriptionPlanSync(
    packages: List<Package>,
    model: PlansViewModel,
    plans: List<SubscriptionPlan>,
) {
    // A copy: the list given may be the view model's own list, which is cleared below before refilling.
    val syncedPlans = plans.toList()
    plans.forEach { plan ->
        packages.forEach {
            // Plans match packages by product id against the store sku; a plan with no match keeps
            // its old package and selected flag.
            if (plan.product_id == it.product.sku) {
                plan.revenueCatPackage = it
                // Only weekly, monthly and three-month periods change the selected flag; any other
                // or null period leaves it as it was.
                when (plan.revenueCatPackage!!.product.period?.iso8601) {
                    "P1W" -> {
                        plan.selected = model.billingPeriod == "weekly"
                    }
                    "P1M" -> {
                        plan.selected = model.billingPeriod == "monthly"
                    }
                    "P3M" -> {
                        plan.selected = model.billingPeriod == "three months"
                    }
                }
            }
        }

    }
    // Loading is hidden before the list is sent, once every plan has been checked.
    model.stateChannel.send(PlansViewModel.UiState.SetLoading(false))
    // Only the list for the current view is replaced and sent; the other keeps its earlier
    // contents.
    if (model.isShowingAllPlans) {
        model.allPlans.clear()
        model.allPlans.addAll(syncedPlans)
        model.stateChannel.send(PlansViewModel.UiState.AllPlans(model.allPlans))
    } else {
        model.threePlans.clear()
        model.threePlans.addAll(syncedPlans)
        model.stateChannel.send(PlansViewModel.UiState.ThreePlans(model.threePlans))
    }
}
