/*
 * Shows Area items in a RecyclerView, each row giving the area's name and its dialing code
 * formatted through PhoneNumberKit, and passes row taps to an OnAreaClickListener. ListAdapter
 * diffs each submitted list off the main thread using AreaDiffCallback, so rows are matched by id
 * and rebound only when the Area no longer compares equal.
 */
package com.solvetor.secondsms.ui._number_selection_flow.area

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvetor.secondsms.models.responses.Area
import app.ui.binding.RowRegionBinding
import phone.PhoneNumberKit
import app.ui.formatPhoneNumber

class AreaAdapter(private val listener: OnAreaClickListener) :
    ListAdapter<Area, AreaAdapter.AreaViewHolder>(AreaDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
        val binding = RowRegionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AreaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
        val area = getItem(position)
        holder.bind(area)
    }

    inner class AreaViewHolder(private val binding: RowRegionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each view holder builds its own PhoneNumberKit from the row's context and reuses it for
         * every bind.
         */
        private val phoneNumberKit = PhoneNumberKit.Builder(binding.root.context).build()
        init { binding.root.setOnClickListener(::onItemClicked) }

        private fun onItemClicked(view: View) {
            // Reads the item at click time instead of capturing it in bind, so the listener gets
            // the current item after list updates; a row being removed has none and is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val area = getItem(adapterPosition)
            listener.onAreaClicked(area)
        }

        fun bind(area: Area) {
            binding.name.text = area.name
            binding.number.text = phoneNumberKit.formatPhoneNumber(area.dialing_code)
        }
    }

    class AreaDiffCallback : DiffUtil.ItemCallback<Area>() {
        /**
         * Matching by id lets a row whose other fields changed be updated in place rather than
         * removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: Area, newItem: Area): Boolean = oldItem.id == newItem.id
        /**
         * Relies on Area's equals, so a row is rebound only when that reports a difference.
         */
        override fun areContentsTheSame(oldItem: Area, newItem: Area): Boolean = oldItem == newItem
    }

    interface OnAreaClickListener { fun onAreaClicked(area: Area) }
}
