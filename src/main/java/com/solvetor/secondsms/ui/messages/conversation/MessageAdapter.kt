/*
 * Turns a list of ConversationObject items into RecyclerView rows. getItemViewType asks each item
 * for its type relative to foreignNumber, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the item and hands it to that holder. Message rows check the types of the
 * rows just above and below to decide which bubble corners stay rounded, so a run from one side
 * reads as one block. Incoming rows also decide whether to show the avatar of the adapter-wide
 * contact. Long presses, avatar taps and attachment taps all go to the single
 * MessageActionListener given at construction.
 */
package com.solvetor.secondsms.ui.messages.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.getDimensionPx
import app.ui.binding.AvatarMessageBinding
import app.ui.binding.DateBinding
import app.ui.binding.MineMessageRowBinding
import com.google.android.material.shape.CornerFamily
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.chat.ConversationObject
import com.solvetor.secondsms.models.chat.DateObject
import com.solvetor.secondsms.models.chat.MessageObject
import contacts.Contact

/**
 * Renders a conversation as three view types chosen by getType(foreignNumber): 1 uses the plain
 * row, 2 uses the avatar row, and any other value is treated as a date header.
 */
class MessageAdapter(private val listener: MessageActionListener) :
    androidx.recyclerview.widget.ListAdapter<ConversationObject, RecyclerView.ViewHolder>(
        ConversationDiffCallback()
    ), AttachmentAdapter.OnAttachmentClickListener {

    /**
     * Each AttachmentAdapter built in bind gets this adapter as its listener, so an attachment tap
     * arrives here and is passed on unchanged as a media click.
     */
    override fun onAttachmentClick(attachment: String) {
        listener.onMediaClick(attachment)
    }

    /**
     * Passed to every getType call, so it decides which rows count as outgoing or incoming. It has
     * no custom setter, so changing it does not refresh rows already bound.
     */
    var foreignNumber : String = ""

    inner class PlainMessageViewHolder(private val binding : MineMessageRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnLongClickListener {
                // The position is read when the press happens, and a row being removed reports
                // NO_POSITION and is ignored. Returning false leaves the long click unconsumed.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                listener.onMessageLongPress(getItem(adapterPosition) as MessageObject)
                false
            }
        }

        fun bind(chatModel: ConversationObject) {
            val message = chatModel as MessageObject
            binding.content.text = message.message.body
            binding.content.isVisible = message.message.body.isNotEmpty()
            val cornerRadius = getDimensionPx(R.dimen.m16, binding.root.context)
            // Above is checked only from position 2 on, and below only when a next item exists:
            // with itemCount 5, position 3 checks item 4, while position 4 gives false. An
            // outgoing neighbour flattens the touching right corner to 0, and the left corners
            // stay rounded.
            val sameTypeAbove = adapterPosition >= 2 && getItem(adapterPosition - 1).getType(foreignNumber) == ConversationObject.MY_MESSAGE
            val sameTypeBelow = adapterPosition <= itemCount - 2 && getItem(adapterPosition + 1).getType(foreignNumber) == ConversationObject.MY_MESSAGE

            binding.bckg.shapeAppearanceModel = binding.bckg.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, if (sameTypeAbove) 0F else cornerRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, if (sameTypeBelow) 0F else cornerRadius)
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setBottomLeftCorner(CornerFamily.ROUNDED, cornerRadius).build()

            // With no media_url the adapter is cleared, so a recycled view shows no earlier pictures.
            if(message.message.media_url != null){
                val adapter = AttachmentAdapter(this@MessageAdapter, message.message.media_url)
                binding.attachments.adapter = adapter
            } else binding.attachments.adapter = null

            // Selection switches both colours together: blue with subtle_white text when selected,
            // blue_30 with black text otherwise.
            val bgColor = ContextCompat.getColor(binding.root.context, if (message.message.selected) R.color.blue else R.color.blue_30)
            binding.bckg.setBackgroundColor(bgColor)

            val color = ContextCompat.getColor(binding.root.context, if (message.message.selected) R.color.subtle_white else R.color.black)
            binding.content.setTextColor(color)
        }
    }

    inner class AvatarMessageViewHolder(private val binding : AvatarMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {

            binding.pic.setOnClickListener {
                // Sends whatever contact the adapter holds at tap time, which may be null.
                listener.onAvatarClick(contact)
            }

            binding.root.setOnLongClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                listener.onMessageLongPress(getItem(adapterPosition) as MessageObject)
                false
            }
        }

        fun bind(chatObject: ConversationObject) {
            val message = chatObject as MessageObject
            binding.content.text = message.message.body
            binding.content.isVisible = message.message.body.isNotEmpty()

            if(message.message.media_url != null){
                val adapter = AttachmentAdapter(this@MessageAdapter, message.message.media_url)
                binding.attachments.adapter = adapter
            } else binding.attachments.adapter = null

            val cornerRadius = getDimensionPx(R.dimen.m16, binding.root.context)
            // showPic is true for positions 0 and 1, or when the previous row is not incoming. It
            // only decides whether the top-left corner is rounded, not whether the avatar is
            // drawn.
            val showPic = adapterPosition < 2 || getItem(adapterPosition - 1).getType(foreignNumber) != ConversationObject.INCOMING_MESSAGE
            // True when the next item is not type 2, or when this is the last row. That means this
            // message ends its run.
            val endsRun = adapterPosition > itemCount - 2 || getItem(adapterPosition + 1).getType(foreignNumber) != ConversationObject.INCOMING_MESSAGE

            // The avatar is only drawn on the last message of a run from the same sender
            if (adapterPosition <= itemCount - 2) {
                // On a non-final row that is not the end of a run, the pic is cleared, so a
                // recycled view keeps no earlier image.
                if (endsRun) {
                    contact?.let {
                        it.loadAvatar(binding.pic, binding.root.context, true)
                    } ?: kotlin.run {
                        binding.pic.setImageResource(R.drawable.img_message_avatar)
                    }
                } else binding.pic.setImageDrawable(null)
            } else {
                // The last row always gets an avatar: the contact's when one is set, otherwise the
                // launcher icon for the onboarding conversation id or the default drawable.
                contact?.let {
                    it.loadAvatar(binding.pic, binding.root.context, true)
                } ?: kotlin.run {
                    if(message.message.conversation_id == "ON_BOARDING_MESSAGE"){
                        binding.pic.setImageResource(R.mipmap.ic_launcher)
                    } else {
                        binding.pic.setImageResource(R.drawable.img_message_avatar)
                    }
                }
            }

            // Example with itemCount 4 and incoming rows at 2 and 3: row 2 has an incoming row
            // after it, so its avatar is cleared and its bottom-left is flat. Row 3 is last, so it
            // gets the avatar and a rounded bottom-left, but its top-left is flat because row 2 is
            // incoming.
            binding.background.shapeAppearanceModel = binding.background.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, if (showPic) cornerRadius else 0F)
                .setBottomLeftCorner(CornerFamily.ROUNDED, if (endsRun) cornerRadius else 0F)
                .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius).build()


            val bgColor = ContextCompat.getColor(binding.root.context, if (message.message.selected) R.color.blue else R.color.blue_30)
            binding.background.setBackgroundColor(bgColor)

            val color = ContextCompat.getColor(binding.root.context, if (message.message.selected) R.color.subtle_white else R.color.black)
            binding.content.setTextColor(color)
        }
    }

    /**
     * Date rows only show the text of a DateObject and have no click handling. The class is nested
     * rather than inner because it uses nothing from the adapter.
     */
    class DateViewHolder(private val binding : DateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindDate(date: String) {
            binding.date.text = date
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getType(foreignNumber)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getType giving MY_MESSAGE or INCOMING_MESSAGE only for MessageObject
        // items, and other values only for DateObject items. Otherwise a ClassCastException
        // follows.
        when (holder.itemViewType) {
            ConversationObject.MY_MESSAGE -> (holder as PlainMessageViewHolder).bind(getItem(position) as MessageObject)
            ConversationObject.INCOMING_MESSAGE -> (holder as AvatarMessageViewHolder).bind(getItem(position) as MessageObject)
            else -> (holder as DateViewHolder).bindDate((getItem(position) as DateObject).date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ConversationObject.MY_MESSAGE -> PlainMessageViewHolder(MineMessageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ConversationObject.INCOMING_MESSAGE -> AvatarMessageViewHolder(AvatarMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> DateViewHolder(DateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    class ConversationDiffCallback : DiffUtil.ItemCallback<ConversationObject>() {
        override fun areItemsTheSame(oldItem: ConversationObject, newItem: ConversationObject): Boolean {
            // Messages match by message id and dates by their text. A message and a date never
            // count as the same item.
            return if (newItem is MessageObject && oldItem is MessageObject) {
                oldItem.message.id == newItem.message.id
            } else (newItem is DateObject && oldItem is DateObject) && oldItem.date == newItem.date
        }

        override fun areContentsTheSame(oldItem: ConversationObject, newItem: ConversationObject): Boolean {
            return if (newItem is MessageObject && oldItem is MessageObject) {
                // Message contents are compared with the message class's equals, so whether a
                // change such as selection rebinds the row depends on that equals.
                oldItem.message == newItem.message
            } else (newItem is DateObject && oldItem is DateObject) && oldItem.date == newItem.date
        }
    }

    interface MessageActionListener {
        fun onMessageLongPress(message: MessageObject)
        fun onMediaClick(url: String)
        fun onAvatarClick(contact: Contact?)
    }

    /**
     * Shared by every incoming row for both the avatar image and the avatar tap, and null falls
     * back to a bundled drawable. Like foreignNumber, it has no custom setter, so bound rows keep
     * their old image until they are rebound.
     */
    var contact : Contact? = null
}
