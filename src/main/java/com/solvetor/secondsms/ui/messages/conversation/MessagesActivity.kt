/*
 * Shows one conversation and a composer for text and image attachments, sending them through
 * MessagesViewModel from a chosen purchased number (the subscription). onCreate reads the intent
 * extras, picks the subscription and collects the view model's UiState flow, handing each state to
 * helpers such as showMessages, bindConversation and clearComposer. Attachments are kept as base64
 * thumbnails in a local list that updateSendButton copies into the attachment strip. sendMessage
 * writes them to JPEG files in the cache directory and wraps them as multipart parts. Delete
 * selection mode is tracked here, while the selected message IDs live in the view model.
 */
package com.solvetor.secondsms.ui.messages.conversation

import phone.PhoneNumberKit
import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.PurchasedNumbersCache
import app.ui.showSnackbar
import app.ui.formatPhoneNumber
import app.ui.initials
import app.ui.getDimensionPx
import app.ui.uriToBase64
import app.ui.saveJpeg
import app.ui.decodeBase64
import app.ui.showToast
import app.ui.pickImageDocument
import app.ui.collectLifecycleFlow
import app.ui.binding.ActivityMessagesBinding
import databinding.DeleteMessagesDialogBinding
import app.ui.binding.SendMessageDialogBinding
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.chat.ConversationObject
import com.solvetor.secondsms.models.chat.MessageObject
import com.solvetor.secondsms.models.responses.Attachment
import com.solvetor.secondsms.models.responses.Message
import contacts.Contact
import contacts.PurchasedPhoneNumber
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.Navigator
import numbermenu.ChangeNumberMenuFragment
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Screen showing the messages of a conversation and a composer for sending new ones.
 */
@AndroidEntryPoint
class MessagesActivity : MessagesActivityBase(), MessageAdapter.MessageActionListener, PickedAttachmentAdapter.OnAttachmentClickListener {

    private lateinit var binding: ActivityMessagesBinding
    /**
     * The adapter gets this activity as its MessageActionListener, so long presses, avatar taps
     * and media taps come back to onMessageLongPress, onAvatarClick and onMediaClick.
     */
    private val messageAdapter = MessageAdapter(this)
    private val viewModel: MessagesViewModel by viewModels()
    /**
     * Set from the required "NUMBER" extra in onCreate and used as the adapter's foreign number,
     * for the contact lookup, the send-status fetch and every send.
     */
    private var phoneNumber: String = ""
    /**
     * Starts as the cache's selected number. onCreate replaces it with the "FROM_NUMBER" extra or
     * the first cached number, and updateSubscription replaces it later. It can stay null, and
     * then sendMessage only shows a snackbar.
     */
    private var selectedSubscription: PurchasedPhoneNumber? = PurchasedNumbersCache.findSelectedNumber()
    /**
     * True while the delete bar is visible. onMessageLongPress starts a selection only when this
     * is false, and both the close and the confirm-delete buttons reset it.
     */
    private var selectionMode = false
    private var hasContact = false

    @Inject lateinit var phoneNumberKit: PhoneNumberKit
    @Inject lateinit var goTo: Navigator

    private val attachmentAdapter = PickedAttachmentAdapter(this)
    /**
     * Holds the composer's attachments. updateSendButton hands attachmentAdapter a fresh copy
     * after every change, and onAttachmentClick removes entries by equality.
     */
    private val attachments = mutableListOf<Attachment>()
    /**
     * The MediaStore entry created in launchCamera that the camera app writes into.
     * addCameraAttachment reads it when the capture result carries no data URI.
     */
    private var cameraImageUri: Uri? = null
    /**
     * created_at of the last message shown. showMessages compares against it so the list scrolls
     * only when a different last message arrives, not on every refresh.
     */
    private var lastMessageDate: String = ""

    /**
     * Serves both the CAMERA and the WRITE_EXTERNAL_STORAGE requests. Any grant calls
     * launchCamera, so on older devices a camera grant leads to the storage request, whose grant
     * re-enters launchCamera and captures. Any denial shows the camera snackbar, even for storage.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) launchCamera()
            else binding.rootCopy.showSnackbar(R.string.camera_permission_denied)
        }

    /**
     * Also receives file-picker results. A result with a data URI is taken as a picked file, while
     * one without it is taken as a camera capture stored at cameraImageUri. Results other than
     * RESULT_OK are ignored.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data?.data != null) {
                    // Drops any URI left by an earlier camera launch, because this result brought
                    // its own URI.
                    cameraImageUri = null
                    attachments.add(Attachment(System.currentTimeMillis(), data.data!!.uriToBase64(this), false))
                    updateSendButton()
                } else {
                    addCameraAttachment()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessagesBinding.inflate(layoutInflater)
        setContentView(binding.rootCopy)
        setupScreen()
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.img_back)
        binding.appBarLayout.setExpanded(false)
        // The non-null assertion makes the "NUMBER" extra mandatory: without it this line throws.
        phoneNumber = intent.getStringExtra("NUMBER")!!

        // The onboarding path shows the text as a single local message from phoneNumber and
        // returns early. No subscription, state collection or click listeners are set up on it.
        intent.getStringExtra("ON_BOARDING_MESSAGE")?.let {
            binding.toolbar.title = phoneNumber
            binding.messages.adapter = messageAdapter
            messageAdapter.foreignNumber = phoneNumber
            messageAdapter.submitList(listOf(MessageObject(Message(it, phoneNumber))))
            binding.noMessagesLyt.visibility = View.GONE
            return
        }

        // Pick the subscription to send from
        intent.getStringExtra("FROM_NUMBER")?.let {
            selectedSubscription = PurchasedNumbersCache.findNumberById(it)
        } ?: run {
            if (PurchasedNumbersCache.getNumbers().isNotEmpty()) {
                selectedSubscription = PurchasedNumbersCache.getNumbers()[0]
            } else {
                showToast(R.string.error)
                finish()
            }
        }

        // With a subscription, updateSubscription starts the send-status fetch and the contact
        // lookup is issued, with "NUMBER_TYPE" defaulting to false. Without one, only the snackbar
        // is shown.
        selectedSubscription?.let {
            updateSubscription(it)
            viewModel.getContact(phoneNumber, intent.getBooleanExtra("NUMBER_TYPE", false))
        } ?: binding.rootCopy.showSnackbar(R.string.subscription_not_active)

        val avatarSize = getDimensionPx(R.dimen.m48, this)
        val avatarMargin = getDimensionPx(R.dimen.m36, this)

        // Setup attachments
        binding.attachments.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.attachments.adapter = attachmentAdapter

        // Collect from the UI state flow
        collectLifecycleFlow(viewModel.state) {
            when (it) {
                is MessagesViewModel.UiState.Loading -> showBaseProgressBar(it.loading)

                is MessagesViewModel.UiState.Error -> {
                    binding.rootCopy.showSnackbar(it.message ?: getString(R.string.error))
                }

                is MessagesViewModel.UiState.Detail -> {
                    updateSubscription(it.detail)
                }

                is MessagesViewModel.UiState.Sending -> {
                    // The sending overlay follows the flag, so it stays visible until the view
                    // model emits Sending(false).
                    binding.sendMessageLyt.visibility = if (it.sending) View.VISIBLE else View.GONE
                }

                is MessagesViewModel.UiState.Sent -> {
                    // Clear the composer on send success
                    clearComposer()
                }

                is MessagesViewModel.UiState.Contact -> {
                    // Bind contact information to the UI
                    bindConversation(it.contact)
                }

                is MessagesViewModel.UiState.Messages -> {
                    // Submit conversation messages
                    showMessages(it.messages)
                }

                is MessagesViewModel.UiState.Success -> {
                    binding.rootCopy.showSnackbar(it.successMessage ?: getString(R.string.message_deleted))
                }

                is MessagesViewModel.UiState.Notice -> {
                    showPopupDialog(it.text)
                }
            }
        }

        // The watcher covers text changes and updateSendButton covers attachment changes. Together
        // they keep the send button visible whenever there is something to send.
        binding.newMessage.addTextChangedListener(SendButtonWatcher(binding))
        binding.pictureBtn.setOnClickListener { launchFilePicker() }
        binding.cameraBtn.setOnClickListener { requestCameraPermission() }
        binding.sendBtn.setOnClickListener { sendMessage() }
        binding.changeNumberBtn.setOnClickListener {
            val menu = ChangeNumberMenuFragment.newInstance(selectedSubscription!!)
            menu.show(supportFragmentManager, menu.tag)
        }
        // When the list's bottom edge moves up (bottom 1200 vs oldBottom 1800), it scrolls to the
        // last item after 100 ms. The empty-state view shows only when there are no items and the
        // bottom grew.
        binding.messages.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            binding.noMessagesLyt.visibility = if (messageAdapter.itemCount == 0 && oldBottom < bottom) View.VISIBLE else View.GONE
            if (bottom < oldBottom && messageAdapter.itemCount > 0) {
                binding.messages.postDelayed(
                    {
                        binding.messages.smoothScrollToPosition(messageAdapter.itemCount - 1)
                    },
                    100
                )
            }
        }

        // Leaving selection mode here also clears the view model's selected IDs, so a later long
        // press starts a new selection.
        binding.closeDeleteMessagesBtn.setOnClickListener {
            binding.deleteMessagesLyt.visibility = View.GONE
            selectionMode = false
            viewModel.clearSelectedMessages()
        }
        binding.deleteBtn.setOnClickListener { showDeleteDialog() }
    }

    /**
     * Bind a given contact to the UI.
     * @param contact The contact data
     */
    private fun bindConversation(contact: Contact?) {
        // The adapter is reattached after contact and foreign number are set, so rows bind with
        // the contact details.
        hasContact = contact != null
        messageAdapter.contact = contact
        messageAdapter.foreignNumber = phoneNumber
        binding.messages.adapter = messageAdapter
        // Without a contact, the title falls back to the formatted raw number.
        binding.toolbar.title = contact?.name ?: phoneNumberKit.formatPhoneNumber(phoneNumber)
        binding.viewProfileBtn.visibility = if (contact == null) View.GONE else View.VISIBLE
        // The profile button is hidden when contact is null, so this handler can only be tapped
        // for a bound contact.
        binding.viewProfileBtn.setOnClickListener {
            goTo.previewContactScreen(contact!!.id)
        }
    }

    /** Display the alert for deleting given messages. */
    private fun showDeleteDialog() {
        val dialogBinding = DeleteMessagesDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(dialogBinding.root)
        // The title depends on how many IDs the view model holds: one gives delete_message, two or
        // more give delete_messages.
        dialogBinding.title.text = getString(
            if (viewModel.selectedIDs
                    .size > 1
            ) R.string.delete_messages else R.string.delete_message
        )
        dialogBinding.cancelAction.setOnClickListener { dialog.dismiss() }
        // The bar is hidden and selection mode is left before deleteMessages runs on the view
        // model's selected IDs. The outcome comes back as a Success or Error state.
        dialogBinding.positiveAction.setOnClickListener {
            dialog.dismiss()
            binding.deleteMessagesLyt.visibility = View.GONE
            selectionMode = false
            viewModel.deleteMessages()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Display a given list of messages in the UI.
     * @param list The list of messages to display
     */
    private fun showMessages(list: List<ConversationObject>) {
        // The empty-state view appears only when there are no messages and the composer is not
        // focused.
        binding.noMessagesLyt.visibility =
            if (list.isEmpty() && binding.newMessage.hasFocus().not()) View.VISIBLE else View.GONE
        // A new ArrayList makes the ListAdapter diff against a separate instance. The commit
        // callback runs after the diff is applied, so itemCount already counts the new list.
        messageAdapter.submitList(ArrayList(list)) {
            if (list.isNotEmpty()) {
                // Example: a refresh with the same last created_at causes no scroll, while a new
                // last message, or the first load with lastMessageDate empty, collapses the app
                // bar and jumps to the bottom.
                val date = (list.takeLast(1)[0] as MessageObject).message.created_at
                if (lastMessageDate.isEmpty() || lastMessageDate != date) {
                    binding.appBarLayout.setExpanded(false)
                    binding.messages.scrollToPosition(messageAdapter.itemCount - 1)
                }
                lastMessageDate = date
            }
        }
    }

    /** On message long-press listener.
     * @param message The pressed message
     */
    override fun onMessageLongPress(message: MessageObject) {
        // Only the first long press enters selection mode and selects a message. Further long
        // presses are ignored while the bar is open, and the count label starts blank.
        if (!selectionMode) {
            selectionMode = true
            binding.deleteMessagesLyt.visibility = View.VISIBLE
            binding.selectedMessagesLbl.text = ""
            viewModel.selectMessage(message)
        }
    }

    /** On avatar click listener.
     * @param contact The contact for the avatar image they clicked
     */
    override fun onAvatarClick(contact: Contact?) {
        contact?.let {
            goTo.previewContactScreen(contact.id)
        }
    }

    /** Add a camera image data as an attachment. */
    private fun addCameraAttachment() {
        // Does nothing when no camera entry was created.
        cameraImageUri?.let {
            attachments.add(Attachment(System.currentTimeMillis(), it.uriToBase64(this), false))
            updateSendButton()
        }
    }

    /**
     * Show a popup dialog with a given message. The popup will be closed after tapping on its positive button
     * @param message The message to display
     */
    private fun showPopupDialog(message: String?) {
        val dialogBinding = SendMessageDialogBinding.inflate(LayoutInflater.from(this))
        val dialog = AlertDialog.Builder(this).create()
        dialog.setView(dialogBinding.root)
        // A null message keeps the layout's default text.
        message?.let { dialogBinding.messageTxt.text = it }
        dialogBinding.positiveAction.setOnClickListener { dialog.dismiss() }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.popup_slide_animation
        dialog.setCancelable(true)
        dialog.show()
    }

    /** Request for camera permission. */
    private fun requestCameraPermission(){
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /** Clear the composer UI states including the message text and attachments. */
    private fun clearComposer() {
        binding.newMessage.setText("")
        attachments.clear()
        updateSendButton()
    }

    /** Launch camera and get an image data. */
    private fun launchCamera() {
        // Below Android 10, writing into shared MediaStore storage needs WRITE_EXTERNAL_STORAGE,
        // so it is requested first and its grant re-enters this method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            // Create a MediaStore entry for the captured image
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, "New Attachment")
                put(MediaStore.Images.Media.DESCRIPTION, "From Camera")
            }
            // EXTRA_OUTPUT makes the camera app write the full image into this entry, so the
            // result usually has no data URI and ends in addCameraAttachment.
            cameraImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            }
            cameraLauncher.launch(cameraIntent)
        }
    }

    /** Launch a file picker for attachments. */
    private fun launchFilePicker() {
        // The picker result comes back through cameraLauncher, where its data URI marks it as a
        // picked file.
        pickImageDocument(cameraLauncher)
    }

    /** Send the composed message and its attachments. */
    private fun sendMessage() {
        // Uses the same rule as updateSendButton: non-empty text or at least one attachment.
        if (binding.newMessage.text.toString().length > 0 || attachments.isNotEmpty()) {
            // The send button is reachable even when no subscription was found; then nothing is sent.
            val subscription = selectedSubscription ?: return binding.rootCopy.showSnackbar(R.string.subscription_not_active)
            viewModel.sendMessage(binding.newMessage.text.toString(), phoneNumber, subscription.id,
                attachments.mapIndexed { i, file ->
                    val jpeg = file.thumbnail.decodeBase64().saveJpeg("${cacheDir.absolutePath}${File.separator}file_${i}", 100)
                    MultipartBody.Part.createFormData(
                        "attachments[$i]",
                        jpeg.name,
                        jpeg.asRequestBody()
                )}.toTypedArray())
        }
    }

    /** Show or hide the send button based on whether there is text or attachments. */
    private fun updateSendButton() {
        // A copy is submitted so the adapter's diff sees a new list after each add or remove.
        attachmentAdapter.submitList(ArrayList(attachments))
        binding.sendBtn.visibility = if (attachments.isNotEmpty() || (binding.newMessage.text.toString().length > 0)) View.VISIBLE else View.GONE
    }

    /**
     * Change the selected subscription in the composer.
     * @param number The selected number subscription
     */
    fun updateSubscription(number: PurchasedPhoneNumber?) {
        // The change-number button shows only when several numbers are cached. Its label is the
        // initials of the number's name and is empty when number is null.
        binding.changeNumberBtn.visibility = if (PurchasedNumbersCache.hasMultipleNumbers()) View.VISIBLE else View.GONE
        binding.changeNumberBtn.text = number?.name?.run { this.initials() }
        // Polling for the previous number is stopped before the send status is fetched for this
        // conversation under the new number.
        number?.let {
            selectedSubscription = it
            viewModel.stopPolling()
            viewModel.getMessageSendStatus(phoneNumber, it.id)
        }
    }

    /**
     * On attachment removed.
     * @param attachment The attachment removed
     */
    override fun onAttachmentClick(attachment: Attachment) {
        // remove drops the first attachment equal to the clicked one, then the strip and the send
        // button are refreshed.
        attachments.remove(attachment)
        updateSendButton()
    }

    /** On media click
     * @param link The link to the image to preview
     */
    override fun onMediaClick(link: String) {
        goTo.mediaScreen(link)
    }

    /** Listen when a user changes the message text to hide/show the send button. */
    private class SendButtonWatcher constructor(private val binding: ActivityMessagesBinding): TextWatcher {
        /**
         * Reads the attachment strip's child count, not the attachments list, so it relies on the
         * strip having laid out its items.
         */
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            binding.sendBtn.visibility =
                if (charSequence.length > 0 || binding.attachments.childCount != 0) View.VISIBLE else View.GONE
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(editable: Editable) {}
    }
}
