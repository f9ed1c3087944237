package com.solvetor.secondsms.ui.manage_plans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.capitalizeFirst
import app.ui.bindPeriodToViews
import app.ui.binding.RowPlanBinding
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.manage_plans.Plan
import com.solvetor.secondsms.models.responses.manage_plans.PlansByCountry

/**
 * Every row reports selections together with the one PlansByCountry this adapter was built for.
 */
class PlansAdapter(
    private val subscription: PlansByCountry,
    private val listener: PlanSelectListener

): ListAdapter<Plan, PlansAdapter.PlanViewHolder>(PlanDiffCallback()) {

    /**
     * Interface for handling plan selection.
     */
    interface PlanSelectListener {
        fun onPlanSelected(plansByCountry: PlansByCountry, plan: Plan)
    }

    inner class PlanViewHolder(private val binding: RowPlanBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder rather than in bind, because holders are
            // recycled across positions.
            binding.root.setOnClickListener(this::onItemClicked)
        }

        /**
         * Handles the click event for a plan item.
         */
        private fun onItemClicked(view: View) {
            // Reads the adapter's current list at click time, so a row rebound to another plan
            // reports the plan it now shows; a row being removed has none.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val subscriptionPlan = getItem(bindingAdapterPosition)
            // An already subscribed plan is not reported again; tapping it does nothing.
            if (!subscriptionPlan.subscribed) {
                listener.onPlanSelected(subscription, subscriptionPlan)
            }
        }

        fun bind(subscriptionPlan: Plan) {
            binding.details.text = subscriptionPlan.description
            binding.type.text = subscriptionPlan.plan_type.capitalizeFirst()

            // Set the price and duration based on the RevenueCat package product
            subscriptionPlan.revenueCatPackage?.let { revenueCatPackage ->
                binding.price.text = revenueCatPackage.product.price.formatted
                revenueCatPackage.product.bindPeriodToViews(binding.root.context, binding.priceDuration, binding.icon)
            } ?: run {
                // Without a RevenueCat package a recycled row keeps no other plan's price.
                binding.price.text = ""
                binding.priceDuration.text = ""
                binding.icon.setImageDrawable(null)
            }

            // Show or hide checkmark based on subscription status
            binding.checkmark.visibility = if (subscriptionPlan.subscribed) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Set background based on subscription status
            binding.root.background = ContextCompat.getDrawable(
                binding.root.context,
                if (subscriptionPlan.subscribed) {
                    R.drawable.shape_plan_on
                } else {
                    R.drawable.shape_plan_off
                }
            )
        }
    }

    /**
     * Callback for calculating the diff between two non-null items in a list.
     */
    class PlanDiffCallback : DiffUtil.ItemCallback<Plan>() {
        override fun areItemsTheSame(oldItem: Plan, newItem: Plan): Boolean {
            // Rows are matched by plan id, so a plan whose subscribed flag flips animates in place
            // instead of being replaced.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Plan, newItem: Plan): Boolean {
            // Relies on Plan equality, so any changed field, including subscribed, rebinds the
            // row.
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = RowPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanViewHolder(binding)
    }
}
