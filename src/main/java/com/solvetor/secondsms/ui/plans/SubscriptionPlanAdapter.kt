/*
 * Shows a fixed list of subscription plans as rows and reports a tapped plan to the listener. Each
 * row takes its price and period from the plan's revenueCatPackage, its text from the plan fields,
 * and its checkmark and background from the selected flag. The ABShowTagsValues given at
 * construction are passed to every row's tag handling.
 */
package com.solvetor.secondsms.ui.plans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.settings.SubscriptionPlan
import app.ui.binding.RowPlanBinding
import app.ui.bindPeriodToViews
import app.ui.capitalizeFirst

class SubscriptionPlanAdapter(
    private val items: List<SubscriptionPlan>,
    private val abTestingValues: ABShowTagsValues,
    private val listener: OnPlanClickListener
) : RecyclerView.Adapter<SubscriptionPlanAdapter.PlanViewHolder>() {

    interface OnPlanClickListener {
        fun onPlanSelected(plan: SubscriptionPlan)
    }

    inner class PlanViewHolder(private val binding: RowPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(plan: SubscriptionPlan) {
            // Price, period and the tap listener are set only when a package is present, so a plan
            // without one gets no price text or click handler from this bind.
            plan.revenueCatPackage?.let { pkg ->
                binding.price.text = pkg.product.price.formatted
                pkg.product.bindPeriodToViews(
                    context = binding.root.context,
                    binding.priceDuration,
                    binding.icon
                )

                binding.root.setOnClickListener {
                    // The position is read at tap time, so tapping the third row sends items[2].
                    listener.onPlanSelected(items[bindingAdapterPosition])
                }
            }

            binding.details.text = plan.description
            binding.type.text = plan.plan_type.capitalizeFirst()
            binding.checkmark.visibility = if (plan.selected) View.VISIBLE else View.GONE
            binding.root.background = ContextCompat.getDrawable(
                binding.root.context,
                if (plan.selected) R.drawable.shape_plan_on else R.drawable.shape_plan_off
            )

            plan.handleTag(binding.root.context, binding.tag, abTestingValues)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = RowPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

}
