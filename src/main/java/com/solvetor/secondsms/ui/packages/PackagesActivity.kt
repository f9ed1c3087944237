/*
 * Shows the top-up package list and runs a purchase through RevenueCat. onCreate asks
 * PackagesViewModel for the packages and renders each state it emits. A tap on a row's price
 * returns through onPackageSelected, which opens the store purchase flow. After a successful store
 * transaction, the package id, order id and purchase token are passed to the view model, and a
 * Purchased state closes the screen.
 */
package com.solvetor.secondsms.ui.packages

import android.os.Bundle
import androidx.activity.viewModels

import app.ui.binding.ActivityPackagesBinding
import app.ui.showSnackbar
import app.ui.collectLatestLifecycleFlow

import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.packages.TopUpPackage
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith

class PackagesActivity : PackagesActivityBase(), PackagesAdapter.OnPackageClickListener {

    private lateinit var binding: ActivityPackagesBinding
    private val viewModel: PackagesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPackagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitle(getString(R.string.top_up))

        viewModel.getPackages()

        // The balance comes from the launching intent's CREDIT extra; when the extra is absent the
        // view shows 0.
        binding.credits.text = intent.getIntExtra("CREDIT", 0).toString()

        collectLatestLifecycleFlow(viewModel.state) { state ->
            when (state) {
                is PackagesViewModel.State.Loading -> {
                    showBaseProgressBar(state.isLoading)
                }

                is PackagesViewModel.State.Error -> {
                    // Falls back to the generic error string when the state carries no message.
                    binding.root.showSnackbar(state.message ?: getString(R.string.error))
                }

                is PackagesViewModel.State.Message -> {
                    binding.root.showSnackbar(state.messageRes)
                }

                is PackagesViewModel.State.Loaded -> {
                    // Each Loaded state gets a fresh adapter, with this activity as its click
                    // listener.
                    binding.packages.adapter = PackagesAdapter(state.packages, this)
                }

                is PackagesViewModel.State.Purchased -> {
                    finish()
                }
            }
        }
    }

    /**
     * The revenueCatPackage non-null assertion holds for taps coming from PackagesAdapter, because
     * it attaches the price click listener only when that package is present.
     */
    override fun onPackageSelected(topUpPackage: TopUpPackage) {
        Purchases.sharedInstance.purchaseWith(
            purchaseParams = PurchaseParams.Builder(this, topUpPackage.revenueCatPackage!!).build(),
            onError = { error, userCancelled ->
                if (userCancelled) {
                    binding.root.showSnackbar(getString(R.string.purchase_cancelled))
                } else {
                    binding.root.showSnackbar(error.message)
                }
            },
            onSuccess = { transaction, _ ->
                transaction?.let {
                    viewModel.purchasePackage(
                        topUpPackage.id,
                        it.orderId ?: "",
                        it.purchaseToken
                    )
                }
            }
        )
    }

}
