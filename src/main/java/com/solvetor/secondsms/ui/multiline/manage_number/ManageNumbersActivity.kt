/*
 * Lists the purchased numbers through ManageNumbersAdapter, sends per-number actions (details
 * sheet, rename, delete, make default) to ManageNumbersViewModel, and renders each UiState it
 * emits. Deleting runs in steps: the confirmation dialog asks the model to check active
 * subscriptions, a DowngradePlan answer starts a RevenueCat plan change, and the number is deleted
 * only when that purchase leaves the entitlement active. onCreate sets the binding and adapter
 * before collecting state, since Loaded and the snackbars use them.
 */
package com.solvetor.secondsms.ui.multiline.manage_number

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.ui.showSnackbar
import app.ui.binding.ManageNumbersActivityBinding
import app.ui.binding.RenamePopupDialogBinding
import app.ui.collectLifecycleFlow
import app.ui.showKeyboard
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.manage_numbers.NumberObject
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.GoogleProrationMode
import com.revenuecat.purchases.purchaseWith
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageNumbersActivity : ManageNumbersActivityBase(), ManageNumbersAdapter.ManageNumbersListener {
    private lateinit var binding: ManageNumbersActivityBinding

    private lateinit var manageNumbersAdapter: ManageNumbersAdapter

    private val viewModel: ManageNumbersViewModel by viewModels()

    private lateinit var menuFragment: ManageNumberBottomSheet

    /**
     * Switches the user to another subscription package via RevenueCat, replacing oldProductId;
     * phoneId is carried through so the number is deleted only after the change succeeds. The
     * progress bar shown here is hidden in both callbacks.
     */
    private fun startPurchase(p: Package, oldProductId: String, phoneId: String) {
        showBaseProgressBar(true)
        // IMMEDIATE_WITHOUT_PRORATION asks Google Play to swap the old product for the new package
        // at once, without prorated credit.
        Purchases.sharedInstance.purchaseWith(
            purchaseParams =
                PurchaseParams.Builder(this, p)
                    .oldProductId(oldProductId)
                    .googleProrationMode(GoogleProrationMode.IMMEDIATE_WITHOUT_PRORATION)
                    .build(),
            onError = { error, userCancelled ->
                showBaseProgressBar(false)
                val message =
                    if (userCancelled) {
                        // A user cancel gets a fixed message instead of the library's error text.
                        getString(R.string.purchase_cancelled)
                    } else {
                        error.message
                    }
                binding.root.showSnackbar(message)
            },
            onSuccess = { storeTransaction, customerInfo ->
                showBaseProgressBar(false)
                val entitlement = customerInfo.entitlements["secondsms.sub"]
                if (entitlement != null && entitlement.isActive) {
                    viewModel.deleteNumber(phoneId)
                }
            },
        )
    }

    override fun onNumberDetails(numberObject: NumberObject) {
        menuFragment = ManageNumberBottomSheet.newInstance(numberObject)
        menuFragment.show(supportFragmentManager, menuFragment.getTag())
    }

    fun showDeleteConfirmation(
        id: String,
    ) {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setMessage(getString(R.string.delete_number_confirmation))
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.delete_number) { dialog, _ ->
                dialog.dismiss()
                // Confirming does not delete directly; the model checks subscriptions first and
                // may answer with DowngradePlan.
                viewModel.checkForActiveSubscriptions(id)
            }
            .show()
    }

    fun showRenameDialog(id: String, oldName: String) {
        val editorBinding = RenamePopupDialogBinding.inflate(LayoutInflater.from(this))
        val myDialog = AlertDialog.Builder(this).create()
        myDialog.setView(editorBinding.root)
        editorBinding.newName.setText(oldName)
        editorBinding.newName.showKeyboard()
        // Returning true consumes every editor action; Done is turned into a tap on the save
        // button so both paths share its validation.
        editorBinding.newName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editorBinding.positiveAction.performClick()
            }
            true
        }
        editorBinding.positiveAction.setOnClickListener {
            // Only an empty string is refused; whitespace-only names pass through to renamePhone.
            if (editorBinding.newName.text.toString().isNotEmpty()) {
                hideKeyboard()
                myDialog.dismiss()
                viewModel.renamePhone(id, editorBinding.newName.text.toString())
            } else {
                binding.root.showSnackbar(R.string.name_cannot_be_empty)
            }
        }
        myDialog.setCancelable(true)
        // Clears the dialog window's default background so only the inflated layout draws.
        myDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.show()
    }

    override fun onNumberSelected(id: String) {
        viewModel.selectPhoneAsDefault(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManageNumbersActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleRes(R.string.manage_numbers)
        manageNumbersAdapter = ManageNumbersAdapter(this)
        binding.numbers.adapter = manageNumbersAdapter
        // Loading starts before collection begins; the results reach the adapter through Loaded.
        viewModel.getAllPurchasedNumbers()
        collectLifecycleFlow(viewModel.uiState) { state ->
            when (state) {
                is ManageNumbersViewModel.UiState.Loading -> showBaseProgressBar(state.isLoading)

                is ManageNumbersViewModel.UiState.Error -> {
                    // An Error without text falls back to the generic error string.
                    val message = state.message ?: getString(R.string.error)
                    binding.root.showSnackbar(message)
                }

                is ManageNumbersViewModel.UiState.Loaded -> {
                    manageNumbersAdapter.submitList(state.data)
                }

                is ManageNumbersViewModel.UiState.Success -> binding.root.showSnackbar(getString(R.string.delete_number_success))

                is ManageNumbersViewModel.UiState.Message2 -> binding.root.showSnackbar(state.messageResId)

                is ManageNumbersViewModel.UiState.DowngradePlan -> {
                    // Hands the model's chosen plan, current product id and phone id straight to
                    // startPurchase, which finishes the pending deletion.
                    startPurchase(state.plan, state.currentSKU, state.phoneID)
                }
            }
        }
    }
}
