package com.solvetor.secondsms.ui._number_selection_flow.number

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.formatPhoneNumber
import app.ui.binding.RowNumberBinding
import phone.PhoneNumberKit
import com.solvetor.secondsms.models.responses.PhoneNumber

/**
 * RecyclerView adapter for displaying a list of phone numbers.
 *
 * @param listener Callback interface to notify selection.
 */
class PhoneNumberAdapter(private val listener: OnNumberSelectedListener) : ListAdapter<PhoneNumber, PhoneNumberAdapter.PhoneNumberViewHolder>(PhoneNumberDiffCallback()) {
    // Interface definition for a callback to be invoked when a phone number is selected.
    interface OnNumberSelectedListener {
        fun onNumberSelected(number: String)
    }

    // ViewHolder class to handle individual phone number items in the RecyclerView.
    inner class PhoneNumberViewHolder(private val binding: RowNumberBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built once per view holder, so each created row pays this cost once, not on every bind.
         */
        private val phoneFormatter: PhoneNumberKit

        init {
            // Set a click listener on row to notify the selected phone number.
            binding.root.setOnClickListener {
                // adapterPosition is read at click time, so the row maps to its current item after
                // list updates; it is NO_POSITION while the row is being removed, and then the tap
                // is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onNumberSelected(getItem(adapterPosition).phone_number)
            }
            val context = binding.root.context
            phoneFormatter = PhoneNumberKit.Builder(context).build()
        }

        /**
         * Bind method to display phone number information in the ViewHolder.
         * @param phoneNumber The PhoneNumber object containing data to display.
         */
        fun bind(phoneNumber: PhoneNumber) {
            // Format the phone number and set it to the text view
            binding.text.text = phoneFormatter.formatPhoneNumber(phoneNumber.phone_number)
        }

    }

    // DiffUtil callback to help with efficient list updates for RecyclerView.
    class PhoneNumberDiffCallback : DiffUtil.ItemCallback<PhoneNumber>() {
        /**
         * Rows are matched by phone_number alone, so two entries with the same number count as one
         * item to DiffUtil.
         */
        override fun areItemsTheSame(oldItem: PhoneNumber, newItem: PhoneNumber): Boolean {
            return oldItem.phone_number == newItem.phone_number
        }

        override fun areContentsTheSame(oldItem: PhoneNumber, newItem: PhoneNumber): Boolean {
            // Uses the equality of PhoneNumber; a changed item is redrawn only when equals reports
            // a difference.
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: PhoneNumberViewHolder, position: Int) {
        // Bind the phone number data to the ViewHolder at the given position.
        val current = getItem(position)
        holder.bind(current)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolder {
        // Create a new ViewHolder and inflate the row layout.
        val binding = RowNumberBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return PhoneNumberViewHolder(binding)
    }
}
