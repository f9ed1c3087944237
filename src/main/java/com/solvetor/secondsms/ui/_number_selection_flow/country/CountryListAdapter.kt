/*
 * Renders Country items in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the previous one with CountryDiffCallback and rebinds only the changed rows. Each row
 * shows name, dialing code and the flag_url text, plus a nested flow-laid-out list of capabilities
 * built by CapabilityAdapter. Row clicks go to the OnCountryClickListener given at construction.
 */
package com.solvetor.secondsms.ui._number_selection_flow.country

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CountryRowBinding

import com.solvetor.secondsms.models.responses.Country
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import com.xiaofeng.flowlayoutmanager.Alignment

class CountryListAdapter(
    private val listener: OnCountryClickListener
) : ListAdapter<Country, CountryListAdapter.CountryViewHolder>(CountryDiffCallback()) {

    interface OnCountryClickListener {
        fun onCountryClick(country: Country)
    }

    inner class CountryViewHolder(
        private val binding: CountryRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // adapterPosition is read at click time, not captured at bind, so the click
                // reports the item now at this row even after list updates; a row being removed has
                // none.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onCountryClick(getItem(adapterPosition))
            }
        }

        fun bind(country: Country) {
            binding.nameText.text = country.name
            binding.numberText.text = country.dialing_code
            binding.flagText.text = country.flag_url

            // Every entry equal to "Media" is dropped, so ["SMS", "Media", "Voice"] shows only SMS
            // and Voice.
            val capabilities = country.capabilities.filter { !it.equals("Media") }
            // A new nested adapter and layout manager are set on each bind, so a recycled row
            // never keeps another country's capabilities.
            binding.capabilitiesList.adapter = CapabilityAdapter(capabilities)
            // FlowLayoutManager wraps the capability rows onto further lines, aligned left.
            val manager = FlowLayoutManager().setAlignment(Alignment.LEFT)
            manager.setAutoMeasureEnabled(true)
            binding.capabilitiesList.layoutManager = manager

        }
    }

    class CountryDiffCallback : DiffUtil.ItemCallback<Country>() {
        /**
         * Rows are matched by id, so a country whose fields change while its id stays the same is
         * rebound in place instead of removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CountryRowBinding.inflate(inflater, parent, false)
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = getItem(position)
        holder.bind(country)
    }
}
