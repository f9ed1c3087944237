/*
 * Preview screen for one contact. onCreate starts two view-model observations, the selected
 * purchased number and the contact by id, and handles both in one collector. Contact events fill
 * the header and number list, or close the screen when the contact is null. Number events update
 * the sending-number area. Tapping a listed number opens a conversation from the selected
 * purchased number, and the change area opens a menu to switch it.
 */
package com.solvetor.secondsms.ui.contacts.preview

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.solvetor.secondsms.R
import contacts.ContactPhone
import contacts.PurchasedPhoneNumber
import app.core.PurchasedNumbersCache
import app.ui.binding.PreviewContactBinding
import javax.inject.Inject
import navigation.Navigator
import numbermenu.ChangeNumberMenuFragment
import phone.PhoneNumberKit
import app.ui.showSnackbar
import app.ui.formatPhoneNumber
import app.ui.initials
import app.ui.collectLifecycleFlow

class PreviewContactActivity : PreviewActivityBase(), PhoneNumberAdapter.OnNumberSelectedListener {

    @Inject
    lateinit var goTo: Navigator

    @Inject
    lateinit var phoneNumberKit: PhoneNumberKit

    private val viewModel: PreviewViewModel by viewModels()

    private lateinit var binding: PreviewContactBinding

    /**
     * Seeded from the cache so a tap works before the view model's first purchased-number event
     * arrives; showSelectedNumber replaces it only with a non-null value.
     */
    private var selectedNumber: PurchasedPhoneNumber? = PurchasedNumbersCache.findSelectedNumber()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PreviewContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.img_back)

        // The method reference fits because onChangeNumberClicked takes the clicked View, matching
        // the click listener's signature.
        binding.changeNumberLayout.setOnClickListener(::onChangeNumberClicked)

        // Both observations feed the same event channel, so both event kinds arrive through the
        // collector below.
        viewModel.getSelectedPurchasedNumber()

        val contactId = intent.getIntExtra("CONTACT_ID", 0)
        viewModel.getContact(contactId)

        collectLifecycleFlow(viewModel.events) { event ->
            when (event) {
                is PreviewViewModel.PreviewEvent.SelectedNumberLoaded -> showSelectedNumber(event.number)
                is PreviewViewModel.PreviewEvent.ContactDetailsLoaded -> {
                    val contact = event.contact
                    if (contact != null) {
                        binding.apply {
                            // The edit button is rebound on each event, so it opens the id of the
                            // most recently loaded contact.
                            toolbarIcon.setOnClickListener { goTo.editContactScreen(contact.id) }
                            contact.loadAvatar(contactPhoto, root.context)
                            name.text = contact.name
                            // A new adapter is made for each contact event because
                            // PhoneNumberAdapter's list is fixed; this activity receives the row
                            // taps.
                            numbers.adapter = PhoneNumberAdapter(contact.phoneNumbers, this@PreviewContactActivity)
                        }
                        // This returns from the collect lambda only, skipping finish; later events
                        // are still collected.
                        return@collectLifecycleFlow
                    }
                    // A null contact, as for an id with no row, closes the preview.
                    finish()
                }
            }
        }
    }

    /**
     * Without a selected purchased number there is nothing to send from, so a snackbar is shown
     * instead of navigating.
     */
    override fun onNumberSelected(number: ContactPhone) {
        val selected = selectedNumber
        if (selected != null) {
            goTo.conversationScreen(number.number, selected.id)
        } else {
            binding.root.showSnackbar(R.string.no_number)
        }
    }

    private fun onChangeNumberClicked(view: View) {
        val sheet = ChangeNumberMenuFragment.newInstance(selectedNumber!!)
        sheet.show(supportFragmentManager, sheet.tag)
    }

    /**
     * A null number keeps the previous selection but still clears the initials and the number
     * text on screen.
     */
    fun showSelectedNumber(number: PurchasedPhoneNumber?) {
        if (number != null) {
            selectedNumber = number
        }

        binding.apply {
            // The label and the change area appear only when more than one purchased number
            // exists, since with one there is nothing to switch to.
            useLabel.visibility = if (PurchasedNumbersCache.hasMultipleNumbers()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            changeNumberLayout.visibility = if (PurchasedNumbersCache.hasMultipleNumbers()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            changeNumberButton.text = number?.name?.let { it.initials() }
            selectedNumber.text = phoneNumberKit.formatPhoneNumber(number?.number ?: "")
        }
    }
}
