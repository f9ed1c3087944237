/*
 * Binds a list of entrance options to card rows, each coloured and labelled from the option's own
 * fields, and reports the option of a tapped row to the listener given at construction. The list
 * is read as given and never changed, so getItemCount and the click lookup both index the same
 * items.
 */
package com.solvetor.secondsms.ui.entrance

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvetor.secondsms.models.onboarding.EntranceOption
import app.ui.binding.RowOptionBinding

class EntranceOptionAdapter(
    private val items: List<EntranceOption>,
    private val listener: EntranceOptionListener
) : RecyclerView.Adapter<EntranceOptionAdapter.EntranceOptionViewHolder>() {

    interface EntranceOptionListener {
        fun onOptionSelected(option: EntranceOption)
    }

    inner class EntranceOptionViewHolder(private val binding: RowOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens rather than at bind time, so a
                // recycled holder reports the item it currently shows.
                listener.onOptionSelected(items[bindingAdapterPosition])
            }
        }

        fun bind(option: EntranceOption) {
            binding.run {
                // Each colour string must be one that Color.parseColor accepts, such as "#RRGGBB",
                // or binding throws. The tag colour sets both the tag text and its outline.
                root.setStrokeColor(Color.parseColor(option.containerOutlineColorCode))
                tag.text = option.tagTitle
                tag.setTextColor(Color.parseColor(option.tagColorAndroid))
                tagLyt.setStrokeColor(Color.parseColor(option.tagColorAndroid))
                title.text = option.title
                desc.text = option.description
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntranceOptionViewHolder {
        val binding =
            RowOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EntranceOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EntranceOptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
