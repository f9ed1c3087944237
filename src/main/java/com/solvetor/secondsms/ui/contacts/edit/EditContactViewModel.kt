/*
 * Holds the edit-contact screen's logic. Form validity is exposed as a StateFlow, and contacts
 * observed from the repository are relayed through a channel-backed flow. Saves and deletes run in
 * viewModelScope, so they are cancelled when the ViewModel is cleared. encodePhoto turns a picked
 * image into a Base64 PNG whose longer side is 512 pixels.
 */
package com.solvetor.secondsms.ui.contacts.edit

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import contacts.Contact
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.ui.loadBitmap

class EditContactViewModel(
    private val application: Application,
    private val repository: ContactRepository
) : ViewModel() {
    private val mutableIsValid = MutableStateFlow(false)
    val isValid: Flow<Boolean> = mutableIsValid.asStateFlow()

    // Delivers the contacts emitted while observing the contact requested in getContact.
    private val loadedContactChannel = Channel<Contact>(Channel.BUFFERED)
    val loadedContacts = loadedContactChannel.receiveAsFlow()

    /**
     * The longer side becomes targetSize and the aspect ratio is kept. For example, 2000x1000
     * (ratio 2.0) becomes 512x256, and 1000x2000 (ratio 0.5) becomes 256x512. A square takes the
     * else branch and becomes 512x512, and smaller images are scaled up.
     */
    private fun scaleBitmap(bitmap: Bitmap, targetSize: Int): Bitmap {
        val aspectRatio = bitmap.width.toFloat() / bitmap.height
        val width: Int
        val height: Int
        if (aspectRatio > 1) {
            width = targetSize
            height = (width / aspectRatio).toInt()
        } else {
            height = targetSize
            width = (height * aspectRatio).toInt()
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    fun encodePhoto(uri: Uri): String {
        val contactBitmap = uri.loadBitmap(application)
        val resizedBitmap = scaleBitmap(contactBitmap, 512)
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect.
        resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        // Base64.DEFAULT inserts line breaks into the encoded output.
        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT)
    }

    /**
     * The form is valid when at least one name is non-blank and the number is valid. For example,
     * ("", " ", true) gives false and ("Ann", "", true) gives true.
     */
    fun updateValidity(firstName: String, lastName: String, phoneNumberValid: Boolean) {
        mutableIsValid.value = !((firstName.isBlank() &&
            lastName.isBlank()) || !phoneNumberValid)
    }

    /**
     * Each call starts another collector that lives until viewModelScope ends, so calling this
     * twice sends every update twice.
     */
    fun getContact(contactId: Int) {
        viewModelScope.launch {
            repository.observeContact(contactId).collect { contact ->
                loadedContactChannel.send(contact)
            }
        }
    }

    /**
     * isEdit picks an update of the named fields by id over an insert of a new row.
     */
    fun onContactSave(contact: Contact, isEdit: Boolean) {
        viewModelScope.launch {
            if (isEdit) {
                repository.updateContact(contact)
            } else {
                repository.insertContact(contact)
            }
        }
    }

    fun onDeleteContact(contact: Contact) {
        viewModelScope.launch {
            repository.deleteContact(contact)
        }
    }
}
