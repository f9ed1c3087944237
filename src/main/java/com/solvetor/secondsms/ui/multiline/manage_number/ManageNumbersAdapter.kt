/*
 * Feeds a RecyclerView with a flat list that mixes country header rows and purchased-number rows,
 * each drawn with its own layout chosen by the item's type. The diff callback matches numbers by
 * their number string and countries by name, so a changed list rebinds only the rows whose shown
 * fields differ. Number rows report taps to the listener: a row tap selects the number, and the
 * more icon opens its details.
 */
package com.solvetor.secondsms.ui.multiline.manage_number

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import phone.PhoneNumberKit

import app.ui.formatPhoneNumber
import app.ui.phoneTypeLabel
import app.ui.binding.ManageNumberCountryRowBinding
import app.ui.binding.ManageNumberRowBinding

import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.manage_numbers.CountryObject
import com.solvetor.secondsms.models.manage_numbers.ManageNumbersObject
import com.solvetor.secondsms.models.manage_numbers.NumberObject

class ManageNumbersAdapter(
    private val listener: ManageNumbersListener
) : ListAdapter<ManageNumbersObject, RecyclerView.ViewHolder>(ManageNumbersDiffCallback()) {

    /**
     * The type stored in each item is the view type, so onCreateViewHolder and onBindViewHolder
     * agree on the layout for that position.
     */
    override fun getItemViewType(index: Int): Int {
        return getItem(index).type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        if (holder.itemViewType == ManageNumbersObject.TYPE_NUMBER) {
            val item = getItem(index)
            (holder as NumberViewHolder).bind(item)
        } else {
            val item = getItem(index)
            (holder as CountryViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than TYPE_NUMBER is inflated as a country header row.
        return if (viewType == ManageNumbersObject.TYPE_NUMBER) {
            val binding = ManageNumberRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            NumberViewHolder(binding)
        } else {
            val binding = ManageNumberCountryRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CountryViewHolder(binding)
        }
    }

    interface ManageNumbersListener {
        fun onNumberDetails(item: NumberObject)
        fun onNumberSelected(id: String)
    }

    /**
     * Items of different kinds never match, so a country row and a number row are never diffed
     * against each other.
     */
    class ManageNumbersDiffCallback : DiffUtil.ItemCallback<ManageNumbersObject>() {
        override fun areContentsTheSame(
            oldItem: ManageNumbersObject,
            newItem: ManageNumbersObject
        ): Boolean {
            return when {
                // A country header shows only its name, so its contents are the same whenever its
                // identity is.
                newItem is CountryObject && oldItem is CountryObject -> {
                    oldItem.name == newItem.name
                }

                // The selection flag, the name and the type are compared, because bind() shows
                // them.
                newItem is NumberObject && oldItem is NumberObject -> {
                    (oldItem.purchasedPhoneNumber.selected == newItem.purchasedPhoneNumber.selected) &&
                            (oldItem.purchasedPhoneNumber.name == newItem.purchasedPhoneNumber.name) &&
                            (oldItem.purchasedPhoneNumber.type == newItem.purchasedPhoneNumber.type)
                }

                else -> false
            }
        }

        override fun areItemsTheSame(
            oldItem: ManageNumbersObject,
            newItem: ManageNumbersObject
        ): Boolean {
            return when {
                newItem is CountryObject && oldItem is CountryObject -> {
                    oldItem.name == newItem.name
                }

                // Only the number string decides identity, so renaming a number or selecting it
                // updates the same row instead of removing it and inserting a new one. The number
                // is not compared again in areContentsTheSame because it already matched here.
                newItem is NumberObject && oldItem is NumberObject -> {
                    oldItem.purchasedPhoneNumber.number == newItem.purchasedPhoneNumber.number
                }

                else -> false
            }
        }
    }

    /**
     * This is an inner class so that its click handlers can reach getItem and the adapter's
     * listener.
     */
    inner class NumberViewHolder(private val binding: ManageNumberRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder builds its own formatter from the row's context.
         */
        private val phoneNumberKit = PhoneNumberKit.Builder(binding.root.context).build()

        init {
            binding.root.setOnClickListener(::onRowClick)
            binding.moreIcon.setOnClickListener(::onDetailsClick)
        }

        private fun onRowClick(view: View) {
            // A row being removed has no position, and its taps are ignored.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            // The item is read at tap time rather than kept from bind, so the current list
            // contents are used after diffs move rows.
            val item = getItem(bindingAdapterPosition) as NumberObject
            // Tapping the number that is already selected sends nothing. For example, a tap on the
            // highlighted row is ignored, and a tap on an unselected row sends that row's id.
            if (!item.purchasedPhoneNumber.selected) {
                listener.onNumberSelected(item.purchasedPhoneNumber.id)
            }
        }

        private fun onDetailsClick(view: View) {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            listener.onNumberDetails(getItem(bindingAdapterPosition) as NumberObject)
        }

        fun bind(obj: ManageNumbersObject) {
            val item = (obj as NumberObject).purchasedPhoneNumber
            binding.typeLabel.text = binding.root.context.getString(item.type.phoneTypeLabel())
            binding.descText.text = item.name
            binding.numberLabel.text = phoneNumberKit.formatPhoneNumber(item.number)
            // Both branches set the radio icon and the background. Holders are recycled, so a row
            // that was bound as selected would otherwise keep its highlight after being rebound to
            // an unselected number.
            if (item.selected) {
                binding.radioIcon.setImageResource(R.drawable.img_radio_button_on)
                binding.root.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.shape_manage_number_selected)

            } else {
                binding.radioIcon.setImageResource(R.drawable.img_radio_button_off)
                binding.root.background = null
            }
        }
    }

    inner class CountryViewHolder(private val binding: ManageNumberCountryRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(obj: ManageNumbersObject) {
            val item = obj as CountryObject
            binding.countryText.text = item.name
        }
    }

}
