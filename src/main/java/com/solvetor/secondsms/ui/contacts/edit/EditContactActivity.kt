/*
 * Screen for creating or editing a contact. In edit mode, it asks the view model for the contact
 * and fills the fields when it arrives. It keeps its own list of numbers, a pending new-number
 * field and an avatar string, and pushes copies of the list to the adapter. Every edit recomputes
 * validity through the view model, which enables the save button. A bottom sheet opened per row
 * calls back into focusNumberInput or removeNumber, and inline edits arrive through the adapter's
 * listener callbacks.
 */
package com.solvetor.secondsms.ui.contacts.edit

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import com.solvetor.secondsms.R
import com.solvetor.secondsms.ui.contacts.preview.PhoneNumberSheet
import contacts.Contact
import contacts.ContactPhone
import app.ui.binding.EditContactBinding
import app.ui.binding.EditContactNumberRowBinding
import navigation.Navigator
import phone.PhoneNumberKit
import app.ui.collectLifecycleFlow
import app.ui.pickImage

/**
 * Creates a contact, or edits and deletes the one whose CONTACT_ID extra is given. A NUMBER_TO_ADD
 * extra prefills the new-number field.
 */
class EditContactActivity : EditContactActivityInjector(), ContactNumberAdapter.Listener {

    lateinit var goTo: Navigator

    private val viewModel: EditContactViewModel by viewModels()

    private lateinit var binding: EditContactBinding
    /**
     * Built lazily, on first validation, since the builder takes this activity, which is not ready
     * when fields are initialised.
     */
    private val phoneNumberKit by lazy { PhoneNumberKit.Builder(this).build() }
    private val adapter = ContactNumberAdapter(this)

    private var contact: Contact? = null
    private val numbers = mutableListOf<ContactPhone>()
    private var avatarBase64: String? = null
    /**
     * -1 means no row is being edited. The change callbacks ignore any index outside the list.
     */
    private var editingIndex = -1
    private var sheet: PhoneNumberSheet? = null

    /**
     * Registered as a field, so it exists before the activity starts, as result launchers require.
     * A cancelled pick or a missing uri leaves the avatar unchanged.
     */
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            avatarBase64 = viewModel.encodePhoto(uri)
            showPhoto()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EditContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideAppBar()

        val isEdit = intent.hasExtra("CONTACT_ID")
        binding.toolbar.title = if (isEdit) "" else getString(R.string.new_contact)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.img_back)

        binding.numbers.adapter = adapter
        // With no NUMBER_TO_ADD extra, this sets null, which leaves the field empty.
        binding.newNumber.setText(intent.getStringExtra("NUMBER_TO_ADD"))
        binding.deleteContactBtn.visibility = if (isEdit) View.VISIBLE else View.GONE

        binding.firstName.doAfterTextChanged { checkValidity() }
        binding.lastName.doAfterTextChanged { checkValidity() }
        binding.newNumber.doAfterTextChanged { checkValidity() }
        binding.galleryBtn.setOnClickListener { pickImage(photoLauncher) }
        binding.removePhoto.setOnClickListener {
            avatarBase64 = null
            showPhoto()
        }
        binding.addNumberBtn.setOnClickListener { addNewNumber() }
        binding.deleteNumberBtn.setOnClickListener {
            binding.newNumber.setText("")
            binding.newNumberDesc.setText("")
        }
        binding.saveBtn.setOnClickListener {
            // The pending number is added first, so a valid number typed but not yet added is
            // saved too. Passing contact != null tells the view model whether this is an update.
            addNewNumber()
            viewModel.onContactSave(currentContact(), contact != null)
            finish()
        }
        binding.deleteContactBtn.setOnClickListener {
            contact?.let { viewModel.onDeleteContact(it) }
            finish()
        }

        collectLifecycleFlow(viewModel.isValid) { binding.saveBtn.isEnabled = it }
        collectLifecycleFlow(viewModel.loadedContacts) { showContact(it) }

        if (isEdit) {
            // Without the int extra, this reads 0. The result comes back through loadedContacts
            // and showContact.
            viewModel.getContact(intent.getIntExtra("CONTACT_ID", 0))
        }
        showPhoto()
        checkValidity()
    }

    private fun showContact(loaded: Contact) {
        contact = loaded
        avatarBase64 = loaded.newAvatarBase64
        // Splits at the first space: "Ann Marie Lee" becomes first "Ann" and last "Marie Lee".
        // "Cher" becomes first "Cher" and last "", because the default for no space is empty.
        binding.firstName.setText(loaded.name.substringBefore(' '))
        binding.lastName.setText(loaded.name.substringAfter(' ', ""))
        numbers.clear()
        numbers.addAll(loaded.phoneNumbers)
        submitNumbers()
        showPhoto()
    }

    /**
     * Copies the loaded contact, so its other fields survive. It joins the trimmed names and trims
     * again, so first "Ann" with an empty last name gives "Ann".
     */
    private fun currentContact() = (contact ?: Contact()).copy(
        name = "${binding.firstName.text.toString().trim()} ${binding.lastName.text.toString().trim()}".trim(),
        phoneNumbers = numbers.toList(),
        newAvatarBase64 = avatarBase64
    )

    private fun showPhoto() {
        currentContact().loadAvatar(binding.contactPhoto, this)
        binding.removePhoto.visibility = if (avatarBase64 != null) View.VISIBLE else View.GONE
    }

    private fun isValidNumber(number: String) = phoneNumberKit.parse(number, "us") != null

    /** Moves a valid number from the new-number fields into the list. */
    private fun addNewNumber() {
        val number = binding.newNumber.text.toString().trim()
        // An invalid or empty number returns without touching the fields or the list.
        if (!isValidNumber(number)) return
        numbers.add(ContactPhone(number, binding.newNumberDesc.text.toString().trim()))
        binding.newNumber.setText("")
        binding.newNumberDesc.setText("")
        submitNumbers()
    }

    private fun submitNumbers() {
        // A fresh copy is sent, so the adapter never holds the list this activity keeps changing.
        adapter.submitList(numbers.toList())
        checkValidity()
    }

    private fun checkValidity() {
        val pending = binding.newNumber.text.toString().trim()
        viewModel.updateValidity(
            binding.firstName.text.toString(),
            binding.lastName.text.toString(),
            if (pending.isEmpty()) numbers.isNotEmpty() else isValidNumber(pending)
        )
    }

    override fun onMoreClick(position: Int) {
        if (position !in numbers.indices) return
        // The sheet is kept so focusNumberInput and removeNumber can dismiss it.
        sheet = PhoneNumberSheet.newInstance(numbers[position], position).also {
            it.show(supportFragmentManager, it.tag)
        }
    }

    // The adapter reports no position: the edited row is the one opened by focusNumberInput.
    override fun onNumberChanged(newNumber: String) {
        if (editingIndex !in numbers.indices) return
        // Keeps the row's label. The list is not resubmitted here, so the adapter keeps showing
        // the row as typed.
        numbers[editingIndex] = ContactPhone(newNumber, numbers[editingIndex].label)
        checkValidity()
    }

    override fun onLabelChanged(newLabel: String?) {
        if (editingIndex !in numbers.indices) return
        // A null label is stored as "". Resetting editingIndex ends the edit, and resubmitting
        // refreshes the rows.
        numbers[editingIndex] = ContactPhone(numbers[editingIndex].number, newLabel ?: "")
        editingIndex = -1
        submitNumbers()
    }

    fun focusNumberInput(index: Int) {
        sheet?.dismiss()
        // The index is stored before the row lookup, so change callbacks still apply when the row
        // is not on screen. The early return only skips focusing.
        editingIndex = index
        val row = binding.numbers.findViewHolderForAdapterPosition(index) ?: return
        EditContactNumberRowBinding.bind(row.itemView).numberInput.apply {
            isEnabled = true
            requestFocus()
        }
    }

    fun removeNumber(index: Int) {
        // Dismissed before the range check, so the sheet closes even for a stale index.
        sheet?.dismiss()
        if (index !in numbers.indices) return
        numbers.removeAt(index)
        submitNumbers()
    }
}
