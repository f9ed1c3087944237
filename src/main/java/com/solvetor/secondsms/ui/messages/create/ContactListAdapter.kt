/*
 * Shows contact search results as rows, each with the contact's name, avatar and first phone
 * number and label. When a contact has more than one number, the rest go into a nested
 * PhoneNumberListAdapter inside that row. A tap on the row and a tap on a nested number both reach
 * the single OnContactClickListener as a number string: the row passes its first number, and the
 * nested adapter reports to this adapter, which forwards the number. Lists arrive through
 * submitList and are matched by ContactDiffCallback.
 */
package com.solvetor.secondsms.ui.messages.create

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NewMessageContactsRowBinding
import contacts.Contact
import contacts.ContactPhone

class ContactListAdapter(
    private val listener: OnContactClickListener
) : ListAdapter<Contact, ContactListAdapter.ContactViewHolder>(ContactDiffCallback()),
    PhoneNumberListAdapter.OnPhoneNumberClickListener {
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = NewMessageContactsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ContactViewHolder(binding)
    }

    /**
     * Nested number lists report here because bind passes this adapter to them as their listener;
     * the number goes on to the screen's listener unchanged.
     */
    override fun onPhoneNumberSelected(contactPhone: String) {
        listener.onContactSelected(contactPhone)
    }

    interface OnContactClickListener {
        fun onContactSelected(contactPhone: String)
    }

    inner class ContactViewHolder(private val binding: NewMessageContactsRowBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // A contact without numbers ignores taps. The position is read at click time,
                // because a recycled holder's bound item changes; a row being removed has none.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (getItem(bindingAdapterPosition).hasPhoneNumbers()) {
                    listener.onContactSelected(getItem(bindingAdapterPosition).phoneNumbers[0].number)
                }
            }
        }

        fun bind(contact: Contact) {
            binding.name.text = contact.name
            contact.loadAvatar(binding.avatar, binding.root.context)

            if (contact.hasPhoneNumbers()) {
                binding.desc.text = contact.phoneNumbers[0].number
                binding.label.text = contact.phoneNumbers[0].label

                if (contact.phoneNumbers.size > 1) {
                    // A new nested adapter is made on every bind, so a recycled row's number list
                    // never keeps the numbers of a contact it showed before.
                    val adapter = PhoneNumberListAdapter(this@ContactListAdapter)
                    binding.numbers.adapter = adapter

                    // The numbers are copied before the first is removed, so the contact's own
                    // list is left as it was; the first number is already shown in desc and label.
                    // For numbers [A, B, C] the nested list shows [B, C].
                    val phoneNumbers = mutableListOf<ContactPhone>().apply {
                        addAll(contact.phoneNumbers)
                        removeAt(0)
                    }

                    adapter.submitList(phoneNumbers)
                } else binding.numbers.adapter = null
            } else {
                // A recycled row keeps no number of the contact it showed before.
                binding.desc.text = ""
                binding.label.text = ""
                binding.numbers.adapter = null
            }
        }
    }

    class ContactDiffCallback : DiffUtil.ItemCallback<Contact>() {
        /**
         * Rows are matched by id and redrawn when == differs, so a contact whose other fields
         * change is rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Contact, newItem: Contact) = oldItem == newItem
    }
}
