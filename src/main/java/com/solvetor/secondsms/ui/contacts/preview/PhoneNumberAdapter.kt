/*
 * Shows a contact's phone numbers as rows, each with the formatted number and its label. The item
 * list is fixed when the adapter is built, so showing changed numbers takes a new adapter. Each
 * row's chat icon reports the tapped number to the listener, which opens a conversation with it.
 */
package com.solvetor.secondsms.ui.contacts.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import contacts.ContactPhone
import app.ui.binding.ContactNumberRowBinding
import phone.PhoneNumberKit
import app.ui.formatPhoneNumber

class PhoneNumberAdapter(
    private val items: List<ContactPhone>,
    private val listener: OnNumberSelectedListener
) : RecyclerView.Adapter<PhoneNumberAdapter.NumberViewHolder>() {

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        return NumberViewHolder(
            ContactNumberRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun interface OnNumberSelectedListener {
        fun onNumberSelected(number: ContactPhone)
    }

    inner class NumberViewHolder(
        private val binding: ContactNumberRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder builds its own formatter from the row's context once, when the holder is
         * created rather than on every bind.
         */
        private val phoneNumberKit = PhoneNumberKit.Builder(binding.root.context).build()

        init {
            // Only the chat icon is clickable; a tap elsewhere on the row does nothing.
            binding.chatIcon.setOnClickListener { handleItemClick() }
        }

        /**
         * The position is read when the tap happens, not captured at bind time, so it follows
         * moved rows; it is NO_POSITION during a removal, and such a tap is ignored.
         */
        private fun handleItemClick() {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            listener.onNumberSelected(items[adapterPosition])
        }

        fun bind(number: ContactPhone) {
            // The number is shown formatted, while the label is shown as stored.
            binding.numberText.text = phoneNumberKit.formatPhoneNumber(number.number)
            binding.descText.text = number.label
        }
    }
}
