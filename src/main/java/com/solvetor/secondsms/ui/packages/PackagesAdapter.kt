/*
 * Binds a fixed list of top-up packages to row views, showing each package's name, credit count,
 * store price and a position-based icon. Taps on the price go to the listener passed in at
 * construction; PackagesActivity uses them to start a purchase.
 */
package com.solvetor.secondsms.ui.packages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.RowPackageBinding

import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.packages.TopUpPackage

class PackagesAdapter(
    private val items: List<TopUpPackage>,
    private val listener: OnPackageClickListener
) : RecyclerView.Adapter<PackagesAdapter.PackageViewHolder>() {

    interface OnPackageClickListener {
        fun onPackageSelected(topUpPackage: TopUpPackage)
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val binding =
            RowPackageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PackageViewHolder(binding)
    }

    override fun getItemCount() = items.size

    inner class PackageViewHolder(private val binding: RowPackageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(topUpPackage: TopUpPackage) {
            binding.apply {
                // The price text and its click handler are set only when the package has a
                // RevenueCat package, so only such rows offer a tap that starts a purchase.
                topUpPackage.revenueCatPackage?.let {
                    price.text = it.product.price.formatted
                    price.setOnClickListener {
                        // The item is looked up by the holder's adapterPosition at click time
                        // rather than captured from bind.
                        listener.onPackageSelected(items[adapterPosition])
                    }
                }

                title.text = topUpPackage.name
                // The credits format string receives the package's credit count as its argument.
                credits.text = root.context.getString(R.string.credits, topUpPackage.credits)
                // The icon follows row position, not the package: row 0 gets img_coin_1, row 1
                // img_coins_2, and every later row img_coins_3.
                icon.setImageResource(
                    when (adapterPosition) {
                        0 -> R.drawable.img_coin_1
                        1 -> R.drawable.img_coins_2
                        else -> R.drawable.img_coins_3
                    }
                )
            }
        }
    }

}
