/*
 * Displays purchased numbers as rows showing name, initials, formatted number and a radio image
 * that reflects the selected flag. Each row holder reads the current item at tap time and reports
 * it to the NumberListener passed in, which decides what the tap does.
 */
package numbermenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowChangeNumberBinding
import app.ui.formatPhoneNumber
import app.ui.initials
import com.solvetor.secondsms.R
import contacts.PurchasedPhoneNumber
import phone.PhoneNumberKit

class NumberListAdapter(
    private val listener: NumberListener,
) : ListAdapter<PurchasedPhoneNumber, RecyclerView.ViewHolder>(NumberDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds because onCreateViewHolder only ever creates NumberViewHolder.
        val number = getItem(position)
        (holder as NumberViewHolder).bind(number)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowChangeNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NumberViewHolder(binding)
    }

    interface NumberListener {
        fun onNumberSelected(purchasedPhoneNumber: PurchasedPhoneNumber)
        fun onRequestPurchase()
    }

    /**
     * Declared inner so it can read the adapter's current list through getItem.
     */
    inner class NumberViewHolder(
        private val binding: RowChangeNumberBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A formatter is built per holder from the row's context and reused for every bind.
         */
        private val phoneFormatter = PhoneNumberKit.Builder(binding.root.context).build()

        init {
            binding.root.setOnClickListener(this::onItemClicked)
        }

        private fun onItemClicked(view: View) {
            // Tapping the row that is already selected asks for a purchase instead of reselecting
            // it; any other row is reported as the new choice. A row being removed is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // The item is read from the current list at click time rather than kept from bind, so
            // it reflects the list as most recently submitted.
            if (getItem(adapterPosition).selected) {
                listener.onRequestPurchase()
            } else {
                val number = getItem(adapterPosition)
                listener.onNumberSelected(number)
            }
        }

        fun bind(number: PurchasedPhoneNumber) {
            binding.name.text = number.name
            binding.changeNumberBtn.text = number.name.initials()
            binding.number.text = phoneFormatter.formatPhoneNumber(number.number)
            binding.radio.setImageResource(if (number.selected) R.drawable.img_radio_button_on else R.drawable.img_radio_button_off)
        }
    }

    class NumberDiffCallback : DiffUtil.ItemCallback<PurchasedPhoneNumber>() {
        override fun areItemsTheSame(oldItem: PurchasedPhoneNumber, newItem: PurchasedPhoneNumber): Boolean {
            // Identity is full equality, so an item whose selected flag or name changes counts as
            // a different item and is removed and inserted rather than updated in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: PurchasedPhoneNumber, newItem: PurchasedPhoneNumber): Boolean {
            return oldItem == newItem
        }
    }
}
