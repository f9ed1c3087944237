package com.solvetor.secondsms.ui.packages

import android.os.Bundle
import androidx.activity.viewModels

import app.ui.binding.ActivityPackagesBinding
import extensions.collectLatestLifecycleFlow
import extensions.showErrorSnackbar
import extensions.showMessageSnackbar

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

        // The starting balance comes from the launching intent. If "CREDIT" is missing, 0 is
        // shown.
        binding.credits.text = intent.getIntExtra("CREDIT", 0).toString()

        // Loaded replaces the whole adapter. Purchased closes the screen, so the caller sees the
        // result when it resumes.
        collectLatestLifecycleFlow(this, viewModel.state) { state ->
            when (state) {
                is PackagesViewModel.State.Loading -> {
                    showLoading(state.isLoading)
                }

                is PackagesViewModel.State.Error -> {
                    showErrorSnackbar(binding.root, state.message ?: getString(R.string.error))
                }

                is PackagesViewModel.State.Message -> {
                    showMessageSnackbar(binding.root, state.messageRes)
                }

                is PackagesViewModel.State.Loaded -> {
                    binding.packages.adapter = PackagesAdapter(state.packages, this)
                }

                is PackagesViewModel.State.Purchased -> {
                    finish()
                }
            }
        }
    }

    /**
     * The adapter only attaches this click to rows whose revenueCatPackage is set, so the !!
     * relies on that rule. The backend is notified only after RevenueCat succeeds with a non-null
     * transaction, and a null orderId is sent as an empty string.
     */
    override fun onPackageSelected(topUpPackage: TopUpPackage) {
        Purchases.sharedInstance.purchaseWith(
            purchaseParams = PurchaseParams.Builder(this, topUpPackage.revenueCatPackage!!).build(),
            onError = { error, userCancelled ->
                if (userCancelled) {
                    // A user cancellation gets a fixed message instead of the store's error text.
                    showErrorSnackbar(binding.root, getString(R.string.purchase_cancelled))
                } else {
                    showErrorSnackbar(binding.root, error.message)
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
