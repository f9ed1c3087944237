/*
 * Lists country groups of plans, each row titled with its subscribed plan's renewal date and
 * holding a nested list of the group's plans. Taps in that nested list return through
 * onPlanSelected here and go on to the CountryPlanListener; the cancel button sends the group's
 * subscribed plan. With showCancel true the nested list gets no plans.
 */
package com.solvetor.secondsms.ui.manage_plans

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import phone.PhoneNumberKit
import app.ui.formatPhoneNumber
import app.ui.formatDateTime
import databinding.ItemCountryBinding
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.manage_plans.Plan
import com.solvetor.secondsms.models.responses.manage_plans.PlansByCountry

class PlanCountryAdapter(
    private val items: List<PlansByCountry>,
    private val showCancel: Boolean,
    private val listener: CountryPlanListener

) : RecyclerView.Adapter<PlanCountryAdapter.CountryViewHolder>(), PlansAdapter.PlanSelectListener {

    interface CountryPlanListener {
        fun onPlanSelected(plansByCountry: PlansByCountry, plan: Plan)
        fun onCancelPlanClicked(plan: Plan?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class CountryViewHolder(private val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per holder and reused on every bind.
         */
        private val formatter = PhoneNumberKit.Builder(binding.root.context).build()

        init {
            binding.cancel.setOnClickListener(this::onCancelClicked)
        }

        private fun onCancelClicked(view: View) {
            // Looks up the group by the holder's current adapter position, so a recycled row
            // cancels the group it now shows.
            val plan = items[bindingAdapterPosition].getSubscribedPlan()
            listener.onCancelPlanClicked(plan)
        }


        fun bind(subscription: PlansByCountry) {
            var numbers = ""
            subscription.phones.forEach {
                val phone = it.split(" • ")
                numbers += formatter.formatPhoneNumber(phone[0]) + " ${phone[1]}\n"
            }

            // With no subscribed plan the title is set to null, clearing text left from a previous
            // group; a missing renews_at fills the string with an empty value.
            binding.title.text = subscription.plans.firstOrNull { it.subscribed }?.let {
                binding.root.context.getString(
                    R.string.cancel_now_txt,
                    it.renews_at?.let { renewsAt -> renewsAt.formatDateTime() } ?: ""
                )
            }

            // A new nested adapter is made on each bind, holding this group and this outer adapter
            // as listener.
            val plansAdapter = PlansAdapter(subscription, this@PlanCountryAdapter)
            binding.plans.adapter = plansAdapter
            if (!showCancel) {
                plansAdapter.submitList(subscription.plans)
            }
        }
    }

    override fun onPlanSelected(plansByCountry: PlansByCountry, plan: Plan) {
        listener.onPlanSelected(plansByCountry, plan)
    }

}
