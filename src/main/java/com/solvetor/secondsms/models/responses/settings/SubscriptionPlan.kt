/*
 * Holds one subscription plan from the backend, paired with an optional RevenueCat package, and
 * styles a plan tag view for it. handleTag reads the package's ISO 8601 billing period and, for
 * monthly, weekly or three-month periods, sets the tag's visibility, text color, background and
 * text, with the A/B testing flags deciding visibility.
 */
package com.solvetor.secondsms.models.responses.settings

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.solvetor.secondsms.R
import com.solvetor.secondsms.ui.plans.ABShowTagsValues
import com.revenuecat.purchases.Package
import app.ui.freeTrialLabel

/**
 * selected defaults to false, but revenueCatPackage has no default, so every construction must
 * pass it, possibly as null.
 */
data class SubscriptionPlan(
    val id: String,
    val name: String,
    val description: String,
    val product_id: String,
    val credits: Int,
    val duration: Int,
    val is_favorite: Boolean,
    val plan_type: String,
    val price: String,
    val has_free_trial: Boolean,
    var selected: Boolean = false,
    var revenueCatPackage: Package?
) {
    fun handleTag(context: Context, tag: MaterialTextView, abTestingValues: ABShowTagsValues) {
        // When the package, product or period is null, or the period is not one of the three codes
        // below, the tag is not touched at all, so whatever visibility and text it had before
        // stays.
        revenueCatPackage?.product?.period?.iso8601?.let {
            when (it) {
                // a plan is free trial only if it is monthly AND has free trial from backend
                "P1M" -> {
                    // The tag shows whenever the backend reports a free trial, even if the monthly
                    // A/B flag is off; for example, has_free_trial true with showMonthlyTag false
                    // gives VISIBLE.
                    tag.visibility =
                        if (has_free_trial || abTestingValues.showMonthlyTag) View.VISIBLE
                        else View.GONE

                    tag.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.plan_free_trial
                        )
                    )

                    tag.background = ContextCompat.getDrawable(context, R.drawable.shape_tag_free_trial)

                    // Trial plans get a label built from the period, while monthly plans without a
                    // trial fall back to most_convenient, which is seen only when showMonthlyTag
                    // made the tag visible.
                    tag.text = if (has_free_trial) {
                        freeTrialLabel(
                            revenueCatPackage?.product?.period?.iso8601, context
                        )
                    } else context.getString(R.string.most_convenient)
                }
                "P1W" -> {
                    // Weekly and three-month tags depend only on their own A/B flag and ignore
                    // has_free_trial.
                    tag.visibility =
                        if (abTestingValues.showWeeklyTag) View.VISIBLE
                        else View.GONE

                    tag.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.plan_most_popular
                        )
                    )

                    tag.background = ContextCompat.getDrawable(context, R.drawable.shape_tag_most_popular)
                    tag.text = context.getString(R.string.most_popular)
                }
                "P3M" -> {
                    tag.visibility =
                        if (abTestingValues.showThreeMonthsTag) View.VISIBLE
                        else View.GONE

                    tag.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.plan_best_value
                        )
                    )

                    tag.background = ContextCompat.getDrawable(context, R.drawable.shape_tag_best_value)
                    tag.text = context.getString(R.string.best_value)
                }
            }
        }

    }
}
