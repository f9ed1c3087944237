/*
 * Shows a list of attachment strings as thumbnails in a RecyclerView, loading each with Glide, and
 * passes the string of a tapped item to the supplied listener. The adapter only reads the list it
 * is given.
 */
package com.solvetor.secondsms.ui.messages.conversation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AttachmentThumbnailBinding
import com.bumptech.glide.Glide

class AttachmentAdapter(
    private val listener: OnAttachmentClickListener,
    private val items: List<String>
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AttachmentViewHolder(
            AttachmentThumbnailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount() = items.size

    inner class AttachmentViewHolder(private val binding: AttachmentThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The click handler is set once for each holder. It looks up the item by the holder's
            // current adapter position at click time rather than keeping the string given to bind,
            // so a reused holder reports the item it now shows.
            binding.root.setOnClickListener { listener.onAttachmentClick(items[adapterPosition]) }
        }

        fun bind(attachment: String) {
            // Glide.with on the view ties the request to that view's lifecycle, and the string is
            // handed to load unchanged.
            Glide.with(binding.root)
                .load(attachment)
                .into(binding.thumbnail)
        }
    }

    interface OnAttachmentClickListener {
        fun onAttachmentClick(attachment: String)
    }
}
