/*
 * Shows thumbnails of picked attachments and reports taps on them. Each bind decodes the
 * attachment's base64 thumbnail and passes it to scaleBitmap(200). The click handler looks the
 * item up by its current position, so it reports the Attachment now in that slot.
 */
package com.solvetor.secondsms.ui.messages.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.scaleBitmap
import app.ui.decodeBase64
import app.ui.binding.AttachmentSendBinding
import com.solvetor.secondsms.models.responses.Attachment

class PickedAttachmentAdapter(
    private val listener: OnAttachmentClickListener
) : ListAdapter<Attachment, PickedAttachmentAdapter.AttachmentViewHolder>(AttachmentDiffCallback()) {

    inner class AttachmentViewHolder(private val binding: AttachmentSendBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is read at click time, not bind time, so the listener gets the
                // item currently in that slot after list updates; a row being removed has none.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onAttachmentClick(getItem(adapterPosition))
            }
        }

        fun bind(attachment: Attachment) {
            // Decoding runs on every bind, including when a recycled view is reused, because no
            // bitmap is kept between binds.
            val thumbnail = attachment.thumbnail.decodeBase64().scaleBitmap(200)
            binding.thumbnail.setImageBitmap(thumbnail)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = AttachmentSendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class AttachmentDiffCallback : DiffUtil.ItemCallback<Attachment>() {
        override fun areItemsTheSame(oldItem: Attachment, newItem: Attachment): Boolean {
            // Two picks with the same timestamp count as one item to DiffUtil, and their contents
            // are then compared with Attachment's equals.
            return oldItem.timestamp == newItem.timestamp
        }

        override fun areContentsTheSame(oldItem: Attachment, newItem: Attachment): Boolean {
            return oldItem == newItem
        }
    }

    interface OnAttachmentClickListener {
        fun onAttachmentClick(attachment: Attachment)
    }
}
