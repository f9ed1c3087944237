/*
 * Shows a contact's phone numbers as editable rows, each with a number field, a label field and a
 * more icon. Submitted lists are diffed by DiffCallback, and ViewHolder.bind fills a row with the
 * formatted number and its label. Editing runs in a fixed order: Done on the number field reports
 * the stripped number, locks that field and moves focus to the label field, then Done on the label
 * reports it and locks that field too. All events go out through Listener, and only the more icon
 * click carries a row position.
 */
package com.solvetor.secondsms.ui.contacts.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import contacts.ContactPhone
import app.ui.binding.EditContactNumberRowBinding
import phone.PhoneNumberKit
import app.ui.formatPhoneNumber
import app.ui.stripSpacesAndDashes

class ContactNumberAdapter(
    private val listener: Listener
) : ListAdapter<ContactPhone, ContactNumberAdapter.ViewHolder>(
    DiffCallback()
) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EditContactNumberRowBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    interface Listener {
        /**
         * User clicked the icon of a number row.
         */
        fun onMoreClick(position: Int)

        /**
         * User finished editing a number.
         */
        fun onNumberChanged(newNumber: String)

        /**
         * User finished editing the number's label.
         */
        fun onLabelChanged(newLabel: String?)
    }

    inner class ViewHolder(
        private val binding: EditContactNumberRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each row builds its own formatter from the row's context, and only bind uses it.
         */
        private val phoneFormatter = PhoneNumberKit.Builder(binding.root.context)
            .build()

        init {
            binding.moreIcon.setOnClickListener {
                // The position is read at click time, so it follows list changes after the holder
                // was created; it can be RecyclerView.NO_POSITION if the row is no longer bound.
                listener.onMoreClick(bindingAdapterPosition)
            }
            binding.numberInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.numberInput.setText(binding.numberInput.text.toString())
                    // No position is passed, so the listener cannot tell from this call alone
                    // which row was edited.
                    listener.onNumberChanged(
                        binding.numberInput.text.toString().stripSpacesAndDashes()
                    )
                    // The number is locked once confirmed, and the label field is unlocked and
                    // focused so editing continues there.
                    binding.numberInput.isEnabled = false
                    binding.descInput.isEnabled = true
                    binding.descInput.requestFocus()
                    // Returning true consumes Done so the keyboard's default handling does not
                    // run; any other action returns false and keeps the default behaviour.
                    return@setOnEditorActionListener true
                }
                false
            }
            binding.descInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    listener.onLabelChanged(binding.descInput.text.toString())
                    binding.descInput.isEnabled = false
                    binding.descInput.clearFocus()
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        fun bind(contactPhone: ContactPhone) {
            binding.numberInput.setText(
                phoneFormatter.formatPhoneNumber(contactPhone.number)
            )
            binding.descInput.setText(contactPhone.label)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ContactPhone>() {
        override fun areContentsTheSame(
            oldItem: ContactPhone,
            newItem: ContactPhone
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched by number. Changing "123" to "124" counts as a removal plus an
         * insertion, while a label-only change is the same item with different contents, so that
         * row is rebound in place.
         */
        override fun areItemsTheSame(
            oldItem: ContactPhone,
            newItem: ContactPhone
        ): Boolean {
            return oldItem.number == newItem.number
        }
    }
}
