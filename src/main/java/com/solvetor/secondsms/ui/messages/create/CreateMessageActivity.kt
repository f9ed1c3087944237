/*
 * Lets the user pick the recipient of a new message. Every edit of the sendTo field starts a
 * contact search in the view model, and each result list comes back into both the adapter and a
 * local contacts copy that the Done action reads. A conversation opens when a contact number is
 * tapped or when Done is pressed: with dialerSwitch checked it uses the first result's first
 * number, otherwise the typed text is the address. Opening a conversation finishes this activity.
 */
package com.solvetor.secondsms.ui.messages.create

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.solvetor.secondsms.R
import app.ui.binding.CreateMessageBinding
import app.ui.collectLifecycleFlow
import app.ui.showSnackbar
import contacts.Contact
import navigation.Navigator

class CreateMessageActivity: CreateMessageActivityBase(),
    ContactListAdapter.OnContactClickListener
    {
    private lateinit var binding: CreateMessageBinding

    private val viewModel: CreateMessageViewModel by viewModels()

    // Built when the activity is constructed, with the activity as its click listener; it is
    // attached to the list in onCreate.
    private val contactAdapter = ContactListAdapter(this)
    // Holds the latest result list so the Done handler can read contacts[0] without asking the
    // adapter.
    private val contacts = mutableListOf<Contact>()

    lateinit var goTo: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CreateMessageBinding.inflate(layoutInflater)

        setContentView(binding.layout)

        setupContentBehavior(binding.layout)
        setToolbarTitleRes(R.string.new_message)

        binding.contacts.adapter = contactAdapter

        binding.sendTo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The result list is visible only while text is present, but the search is still
                // sent for empty text.
                binding.contacts.visibility = if (s.toString().isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                viewModel.onContactsSearch(s.toString())
            }
        })

        // The handler returns true for every action id, so the event is consumed even when it is
        // not Done.
        binding.sendTo.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                when {
                    binding.sendTo.text.toString().isEmpty() -> {
                        binding.layout.showSnackbar(R.string.phone_number_empty)
                    }
                    // With the switch checked the field holds a name search, and Done takes the
                    // top result; typing "ann" with results [Ann with 555-1] opens 555-1.
                    binding.dialerSwitch.isChecked -> {
                        when {
                            contacts.isEmpty() -> {
                                binding.layout.showSnackbar(R.string.invalid_contact)
                            }
                            contacts[0].hasPhoneNumbers() -> {
                                openConversation(contacts[0].phoneNumbers[0].number, createNew = false)
                            }
                            else -> {
                                binding.layout.showSnackbar(R.string.contact_no_phone_number)
                            }
                        }    }
                    else -> openConversation(binding.sendTo.text.toString(), createNew = true)
                }
            }

            true
        }

        // Clearing the field fires afterTextChanged, which hides the list and sends an empty
        // search. Checked gives a plain text keyboard for names, unchecked the phone class
        // combined with text.
        binding.dialerSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.sendTo.setText("")
            binding.sendTo.inputType =
                if (isChecked) InputType.TYPE_CLASS_TEXT else (InputType.TYPE_CLASS_PHONE or InputType.TYPE_CLASS_TEXT)
        }

        // Each emission replaces the adapter's list and the local copy together, keeping the Done
        // handler in step with what is shown.
        collectLifecycleFlow(viewModel.getContacts()) {
            contactAdapter.submitList(it)
            contacts.clear()
            contacts.addAll(it)
        }
    }

    override fun onContactSelected(contactPhone: String) {
        openConversation(contactPhone, createNew = false)
    }

    // goTo is lateinit and must be set before any call reaches here; finish closes this screen
    // once the conversation is opened.
    private fun openConversation(address: String, createNew: Boolean) {
        goTo.conversationScreen(contactPhone = address)
        finish()
    }
}
