/*
 * Binds a fixed list of number types to RecyclerView rows and reports taps back through a
 * listener. Each holder sets its click handler once, when it is created, and bind only refreshes
 * the label, dialing code and icon. Recycled rows therefore keep the same handler and look up
 * their item by their current position.
 */
package com.solvetor.secondsms.ui._number_selection_flow.number_type

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvetor.secondsms.models.responses.NumberType
import app.ui.binding.RowNumberTypeBinding
import app.ui.phoneTypeLabel

class NumberTypeAdapter(
    private val items: List<NumberType>,
    private val listener: OnNumberTypeSelectedListener
) : RecyclerView.Adapter<NumberTypeAdapter.NumberTypeViewHolder>() {

    interface OnNumberTypeSelectedListener {
        fun onNumberTypeSelected(numberType: NumberType)
    }

    inner class NumberTypeViewHolder(
        private val binding: RowNumberTypeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The item is read at click time from bindingAdapterPosition, so a tap maps to the
                // row's position now rather than its position when it was bound.
                listener.onNumberTypeSelected(items[bindingAdapterPosition])
            }
        }

        fun bind(numberType: NumberType) {
            binding.name.text =
                binding.root.context.getString(
                    numberType.type.phoneTypeLabel()
                )

            binding.number.text = numberType.dialing_code

            binding.icon.setImageResource(numberType.icon)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NumberTypeViewHolder {
        val binding = RowNumberTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return NumberTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NumberTypeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
