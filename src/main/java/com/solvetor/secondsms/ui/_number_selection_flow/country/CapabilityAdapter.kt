/*
 * Shows a fixed list of strings as rows in a RecyclerView. Each holder inflates one
 * CapabilityRowBinding and sets its title from the string at the bound position. The list is taken
 * once at construction and never changed, so showing other items needs a new adapter.
 */
package com.solvetor.secondsms.ui._number_selection_flow.country

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CapabilityRowBinding

class CapabilityAdapter(private val capabilities: List<String>) : RecyclerView.Adapter<CapabilityAdapter.CapabilityViewHolder>() {

    inner class CapabilityViewHolder(private val binding: CapabilityRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindText(txt: String) {
            binding.title.text = txt
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CapabilityViewHolder {
        val binding = CapabilityRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CapabilityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CapabilityViewHolder, position: Int) {
        // position always lies in 0 until getItemCount(), which is the list size.
        holder.bindText(capabilities[position])
    }

    override fun getItemCount() = capabilities.size
}
