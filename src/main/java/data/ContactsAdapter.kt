/*
 * Shows contacts in a RecyclerView list, each row inflated from RowContactBinding with a name and
 * an avatar, and reports row taps to the listener passed in. The ListAdapter diffs each submitted
 * list, matching items by id and redrawing a matched row when the two contacts are not equal.
 */
package data

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RowContactBinding
import contacts.Contact

class ContactsAdapter(
    private val listener: OnContactClickListener
) : ListAdapter<Contact, ContactsAdapter.ContactViewHolder>(ContactDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = RowContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface OnContactClickListener {
        fun onContactClick(contact: Contact)
    }

    inner class ContactViewHolder(private val binding: RowContactBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // A row being removed has no position, and its taps are ignored.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item is read at tap time from the current list, so the tap reports the
                // contact now at that row, not the one first bound to this holder.
                listener.onContactClick(getItem(bindingAdapterPosition))
            }
        }

        fun bind(contact: Contact) {
            binding.name.text = contact.name
            contact.loadAvatar(binding.avatar, binding.root.context)
        }
    }

    class ContactDiffCallback : DiffUtil.ItemCallback<Contact>() {
        /**
         * Same id marks the same row; a contact whose name changes but keeps its id is redrawn in
         * place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Contact, newItem: Contact) = oldItem == newItem
    }
}
