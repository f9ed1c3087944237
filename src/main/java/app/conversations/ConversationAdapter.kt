/*
 * Shows Conversation items in a RecyclerView list, where ListAdapter runs ConversationDiffCallback
 * to match rows by id and rebind only those whose contents differ. Each ConversationViewHolder
 * keeps its own time formatter and phone-number formatter, and wires click and long-click once in
 * init. Those handlers look up the item at the row's current position and pass it to the
 * ConversationListener. bind then fills every view on each call (title, time, message colors,
 * unread indicator, and either a selection check or an avatar), so a recycled holder shows nothing
 * left over from its previous row.
 */
package app.conversations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.conversation.Conversation

import phone.PhoneNumberKit

import app.core.AppPreferencesHolder

import app.ui.hideKeyboard
import app.ui.formatPhoneNumber
import app.ui.parseIsoDate

import app.ui.binding.ConversationRowBinding

import datetime.RelativeTimeFormatter

class ConversationAdapter(
    private val listener: ConversationListener
) : ListAdapter<Conversation, ConversationAdapter.ConversationViewHolder>(ConversationDiffCallback()) {

    /**
     * Both callbacks receive the item at the row's current adapter position when it is tapped or
     * long-pressed.
     */
    interface ConversationListener {
        fun onConversationClick(conversation: Conversation)
        fun onConversationLongClick(conversation: Conversation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ConversationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConversationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ConversationViewHolder(private val binding: ConversationRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One formatter per holder, reused for every conversation bound to it.
         */
        private val timeFormatter = RelativeTimeFormatter()

        /**
         * Built once from the row's context, so bind reuses it for every number it formats.
         */
        private val phoneNumberKit = PhoneNumberKit.Builder(binding.root.context)
            .build()

        init {
            binding.root.setOnClickListener {
                // The position is read at click time, not captured in bind, so it follows rows
                // that moved after binding; a row being removed has none.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onConversationClick(getItem(adapterPosition))
            }

            binding.root.setOnLongClickListener {
                // Returning false leaves the long press unhandled when the row has no position.
                // Returning true after the callback consumes it, so the plain click listener does
                // not also fire.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                listener.onConversationLongClick(getItem(adapterPosition))
                true
            }
        }

        fun bind(conversation: Conversation) {
            // If updated_at cannot be parsed, the text is set to empty rather than keeping the
            // time from the holder's previous conversation.
            binding.timeText.text = conversation.updated_at.parseIsoDate()?.let { timeFormatter.format(it) } ?: ""

            // Contact name, missed-call title or formatted number
            binding.nameText.run {
                // A contact's name takes precedence. Without a contact, a missed conversation
                // shows missed_title and any other shows foreign_number formatted through
                // phoneNumberKit.
                conversation.contact?.let { this.text = it.name }
                    ?: if (conversation.missed) {
                        this.text = conversation.missed_title
                    }
                    else {
                        this.text = phoneNumberKit.formatPhoneNumber(conversation.foreign_number)
                    }
            }

            // Missed is checked before onboarding and unread, so a missed conversation is always
            // red. Every branch sets both colors, the message text and the indicator visibility.
            if (conversation.missed) {
                binding.nameText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.red))
                binding.messageText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.red))
                binding.messageText.text = conversation.missed_message
                binding.newMessageIndicator.visibility = View.VISIBLE
            }
            else if (conversation.onboarding) {
                binding.nameText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
                binding.messageText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.dark_gray))
                binding.messageText.text = conversation.last_message
                // For onboarding rows the dot follows the stored read flag in
                // AppPreferencesHolder, not conversation.read.
                binding.newMessageIndicator.visibility = if (AppPreferencesHolder.isOnboardingMessageRead()) View.GONE else View.VISIBLE
            }
            else if (!conversation.read) {
                binding.nameText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
                binding.messageText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.dark_gray))
                binding.messageText.text = conversation.last_message
                binding.newMessageIndicator.visibility = View.VISIBLE
            }
            else {
                binding.nameText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
                binding.messageText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.dark_gray))
                binding.messageText.text = conversation.last_message
                binding.newMessageIndicator.visibility = View.GONE
            }

            // Check if the conversation is selected
            if (conversation.selected) {
                // Selected rows show a check in place of the avatar. The else branch restores it
                // and the plain background on rebind.
                binding.root.setBackgroundResource(R.drawable.shape_selected_conversation)
                binding.avatarImage.setImageResource(R.drawable.img_blue_check)
            }
            else {
                binding.root.background = null
                binding.root.hideKeyboard()
                binding.avatarImage.let {
                    // Contact Not Set, but we have an onboarding convo
                    conversation.contact?.loadAvatar(it, it.context)
                        ?: if (conversation.onboarding) {
                            it.setImageResource(R.mipmap.ic_launcher)
                        }
                        else {
                            it.setImageResource(R.drawable.img_message_avatar)
                        }
                }
            }
        }
    }

    class ConversationDiffCallback : DiffUtil.ItemCallback<Conversation>() {
        override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation): Boolean {
            // Rows match by id, so a changed conversation with the same id is rebound in place
            // rather than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation): Boolean {
            // Relies on Conversation's equals. Whenever it reports a difference, such as a changed
            // read or selected value it covers, the row is bound again.
            return oldItem == newItem
        }
    }
}
