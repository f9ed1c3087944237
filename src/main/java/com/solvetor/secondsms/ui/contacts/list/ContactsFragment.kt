/*
 * Shows the stored contacts list with a search field and an import action that asks for
 * READ_CONTACTS before importing contacts from the device. Queries from the search view go to the
 * view model. The view model's contacts flow is collected while the view exists and drives the
 * list, the empty-state layout and the import button's visibility. The import button shows only
 * while the permission is missing. Granting it through the launcher, or later in app settings as
 * noticed in onResume, triggers an import. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package com.solvetor.secondsms.ui.contacts.list

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ui.binding.ContactsBinding
import app.ui.binding.DialogContactsPermissionBinding
import com.solvetor.secondsms.R
import com.solvetor.secondsms.ui._custom_views.CustomSearchView
import contacts.Contact
import app.core.Logger
import app.core.PermissionChecker
import data.ContactsAdapter
import navigation.Navigator
import app.ui.collectLifecycleFlow
import app.ui.openAppSettings
import app.ui.getDimensionPx
import app.ui.showSnackbar

class ContactsFragment: ContactsListFragmentInjector(R.layout.fragment_contacts), ContactsAdapter.OnContactClickListener, CustomSearchView.SearchListener, CustomSearchView.ImportListener {

    /**
     * Must be assigned before any navigation click runs, since reading an unassigned lateinit
     * property throws.
     */
    lateinit var goTo: Navigator

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no views after they
     * are torn down.
     */
    private var binding: ContactsBinding? = null

    private val viewModel: ContactsViewModel by viewModels()
    private val adapter = ContactsAdapter(this)

    /**
     * Set by onSearchQueryChanged and read by the contacts collector to tell a filtered empty
     * result from a truly empty list.
     */
    private var hasSearchQuery = false
    /**
     * Permission state recorded in onViewCreated and in the launcher result; onResume compares it
     * with the live state to catch a grant made outside the app.
     */
    private var hasContactsPermission = false

    @SuppressLint("MissingPermission")
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Only READ_CONTACTS is ever launched, so the single entry is that permission.
        val permissionEntry = it.entries.first()

        val permission = permissionEntry.key
        val isGranted = permissionEntry.value

        // Reads the live permission state, so the import button hides as soon as the permission is
        // granted.
        refreshImportVisibility()
        hasContactsPermission = isGranted

        if (isGranted) {
            viewModel.importContacts()
        } else {
            // Should we show an explanation?
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {

                // Permission denied with checking "Do not ask again".
                requireActivity().openAppSettings()
            }
        }
    }

    /**
     * Throws when called while no view exists, for example after onDestroyView.
     */
    private fun requireBinding(): ContactsBinding = binding!!

    private fun showPermissionDialog() {
        val dialogBinding = DialogContactsPermissionBinding.inflate(LayoutInflater.from(requireActivity()))
        val dialog = AlertDialog.Builder(requireActivity()).create()
        dialog.setView(dialogBinding.root)

        dialogBinding.confirmButton.setOnClickListener {
            dialog.dismiss()

            permissionsLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS))
        }

        dialogBinding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside taps and the back key do not close the dialog, so only the two buttons dismiss
        // it.
        dialog.setCancelable(false)

        // Replaces the plain transparent background set above with one inset by the m40 dimension
        // on every side, keeping the dialog content away from the screen edges.
        val backgroundColor = ColorDrawable(Color.TRANSPARENT)
        val inset = getDimensionPx(R.dimen.m40, requireActivity()).toInt()
        val drawable = InsetDrawable(backgroundColor, inset)

        dialog.window?.setBackgroundDrawable(drawable)
        dialog.show()
    }

    private fun refreshImportVisibility() {
        requireBinding().searchView.setImportVisible(!PermissionChecker.hasPermissions(requireActivity(), Manifest.permission.READ_CONTACTS))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        this.binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            refreshImportVisibility()
        }
    }

    override fun onResume() {
        super.onResume()

        refreshImportVisibility()

        // Import contacts... assuming they have allowed the permission now
        if (!hasContactsPermission && PermissionChecker.hasPermissions(requireActivity(), Manifest.permission.READ_CONTACTS)) {
            viewModel.importContacts()
        }
    }

    override fun onSearchQueryChanged(query: String) {
        hasSearchQuery = query.isNotEmpty()

        viewModel.onContactsSearch(query)
    }

    override fun onImportClick() {
        showPermissionDialog()
    }

    @SuppressLint("ClickableViewAccessibility", "MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding = ContactsBinding.bind(view)
        requireBinding().contacts.adapter = adapter
        requireBinding().searchView.searchListener = this
        requireBinding().searchView.importListener = this
        requireBinding().newMsgBtn.setOnClickListener { goTo.createContactScreen() }
        // Non-empty results fill the list and hide the empty-state layout. An empty result hides
        // the list and shows that layout only when there is no search text, and the adapter keeps
        // its previous items.
        collectLifecycleFlow(viewModel.contacts) {
            // Keep the import button in sync with the current permission state
            refreshImportVisibility()

            requireBinding().contacts.isVisible = it.isNotEmpty()
            if (it.isNotEmpty()) {
                requireBinding().noContactsLyt.visibility = View.GONE
                adapter.submitList(it)
            } else {
                if (hasSearchQuery) {
                    requireBinding().noContactsLyt.visibility = View.GONE
                } else {
                    requireBinding().noContactsLyt.visibility = View.VISIBLE
                }
            }
        }

        // Starts the first search with "%%" rather than an empty string; hasSearchQuery stays
        // false, so an empty result shows the empty-state layout.
        viewModel.onContactsSearch("%%")
        hasContactsPermission = PermissionChecker.hasPermissions(requireActivity(), Manifest.permission.READ_CONTACTS)
    }

    override fun onContactClick(contact: Contact) {
        // A contact without phone numbers only gets a snackbar anchored to the bottom view.
        if (contact.hasPhoneNumbers()) {
            try {
                // When the fragment has arguments, opens the edit screen with the "NUMBER"
                // argument and finishes this activity. requireArguments throws when there are
                // none, and that exception, or any other, falls through to the preview screen.
                goTo.editContactScreen(contact.id, requireArguments().getString("NUMBER"))
                requireActivity().finish()
            } catch (ex: Exception) {
                Logger.logDebug("noargs $tag")
                goTo.previewContactScreen(contact.id)
            }
        } else {
            requireBinding().root.showSnackbar(getString(R.string.contact_no_phone_number), anchorView = requireBinding().bottom)
        }
    }

    companion object
}
