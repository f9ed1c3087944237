/*
 * Lists a contact's extra phone numbers as rows of number and label, and reports the number string
 * of a tapped row to an OnPhoneNumberClickListener. In this screen that listener is
 * ContactListAdapter, which builds one of these per contact row. Lists arrive through submitList
 * and are matched by PhoneNumberDiffCallback.
 */
package com.solvetor.secondsms.ui.messages.create

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NewMessageContactNumberRowBinding
import contacts.ContactPhone

class PhoneNumberListAdapter(
    private val listener: OnPhoneNumberClickListener
) : ListAdapter<ContactPhone, PhoneNumberListAdapter.PhoneNumberViewHolder>(PhoneNumberDiffCallback()) {
    override fun onBindViewHolder(holder: PhoneNumberViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneNumberViewHolder {
        val binding = NewMessageContactNumberRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PhoneNumberViewHolder(binding)
    }

    interface OnPhoneNumberClickListener {
        fun onPhoneNumberSelected(phoneNumber: String)
    }

    inner class PhoneNumberViewHolder(private val binding: NewMessageContactNumberRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The item is looked up by its current adapter position when clicked, not captured
                // at bind time; a row being removed has none.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onPhoneNumberSelected(getItem(bindingAdapterPosition).number)
            }
        }

        /**
         * Only text is set here; the click handler finds its item through the position, so bind
         * keeps no state.
         */
        fun bind(phoneNumber: ContactPhone) {
            binding.number.text = phoneNumber.number
            binding.label.text = phoneNumber.label
        }
    }

    class PhoneNumberDiffCallback : DiffUtil.ItemCallback<ContactPhone>() {
        /**
         * Rows are identified by number alone, and == decides whether to redraw; the same number
         * relabelled from Home to Work is rebound in place rather than replaced.
         */
        override fun areItemsTheSame(
            oldItem: ContactPhone,
            newItem: ContactPhone
        ) = oldItem.number == newItem.number

        override fun areContentsTheSame(
            oldItem: ContactPhone,
            newItem: ContactPhone
        ) = oldItem == newItem
    }
}
