/*
 * Shows the user's conversation list and drives it from ConversationsViewModel, whose hasCredits
 * and events flows update the screen. A fetch is triggered on the first resume, on the first
 * resume after opening a conversation, by swipe-to-refresh, when the fragment is hidden, and by a
 * local "REFRESH" broadcast that is only listened for between onResume and onPause. Each
 * ConversationsUpdate event replaces the stored list, which the search filter and the empty-state
 * label both read. A long press enters a delete mode whose selection is held in the view model,
 * and deletion is confirmed through a custom dialog.
 */
package com.solvetor.secondsms.ui.messages.list

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.conversations.ConversationAdapter
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.conversation.Conversation
import com.solvetor.secondsms.ui._custom_views.CustomSearchView
import app.core.AppPreferencesHolder
import app.core.GlobalFlags
import databinding.DialogDeleteConversationBinding
import app.ui.binding.FragmentConversationsBinding
import navigation.Navigator
import app.ui.collectLifecycleFlow
import app.ui.showCardDialog
import app.ui.darkGrayText
import app.ui.boldBlueText
import app.ui.showSnackbar

/**
 * Registers itself as the adapter's click listener and the search view's listener, so row taps and
 * query changes call straight back into this fragment.
 */
class ConversationsFragment :
    MessagesListFragmentBase(R.layout.fragment_conversations), ConversationAdapter.ConversationListener,
    CustomSearchView.SearchListener {

    /* *********************************************************************************************
     * CLASS PROPERTIES
     *********************************************************************************************/

    // Navigation
    lateinit var goTo: Navigator

    // Properties
    private var binding: FragmentConversationsBinding? = null
    /**
     * True from the first long press until delete mode is closed or confirmed; while it is true,
     * further long presses are ignored here.
     */
    private var deleteMode: Boolean = false
    /**
     * A new receiver is created on each resume and removed on pause; the !! in onPause relies on
     * onResume having run first.
     */
    private var refreshReceiver: RefreshReceiver? = null
    /**
     * True at first so the first resume loads the list; set again when a conversation is opened and
     * consumed in onResume, so the list is fetched once on return instead of on every resume.
     */
    private var pendingRefresh = true
    /**
     * Holds the last list received from the view model, unfiltered and without onboarding changes.
     */
    private val conversations: ArrayList<Conversation> = arrayListOf()

    // Bindings
    private val requireBinding: FragmentConversationsBinding
        get() = binding!!

    // Properties
    private val viewModel: ConversationsViewModel by viewModels()

    // Adapters
    private val adapter: ConversationAdapter = ConversationAdapter(this)

    /* *********************************************************************************************
     * LIFECYCLE
     *********************************************************************************************/

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view; requireBinding throws if it is used again before the next
        // onViewCreated.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Refresh conversations
        if (hidden) {
            // The fetch runs when hidden becomes true, not when the fragment is shown again.
            viewModel.getConversations()
        }
    }

    override fun onPause() {
        super.onPause()

        // Remove receiver
        val broadcastManager = LocalBroadcastManager.getInstance(requireActivity())
        // Pairs with the registration in onResume, so a paused fragment does not react to refresh
        // broadcasts.
        broadcastManager.unregisterReceiver(refreshReceiver!!)
    }

    override fun onResume() {
        super.onResume()

        // Reload data if re-entered
        if (pendingRefresh) {
            viewModel.getConversations()
            pendingRefresh = false
        }

        // Listen for global refresh events
        refreshReceiver = RefreshReceiver()
        val broadcastManager = LocalBroadcastManager.getInstance(requireActivity())
        // Any local broadcast with action "REFRESH" starts a fetch through RefreshReceiver.
        broadcastManager.registerReceiver(refreshReceiver!!, IntentFilter("REFRESH"))
    }

    /* *********************************************************************************************
     * EVENTS
     *********************************************************************************************/

    override fun onSearchQueryChanged(query: String) {
        // Any non-empty query filters, spaces included. Contacts are matched with the lowercased
        // query, but the number is matched with the query as typed; for example, "55" matches
        // foreign_number "+15551234".
        if (query.length > 0) {
            val list: ArrayList<Conversation> = arrayListOf()
            for (conversation in conversations) {
                if (conversation.contactContains(query.lowercase()) || conversation.foreign_number.contains(query)) {
                    list.add(conversation)
                }
            }

            // Filtered rows come from the stored list, so an onboarding row shows its last message
            // here even if it was already read.
            adapter.submitList(list)
        } else {
            // Submits a copy of the stored list, without the onboarding substitution that
            // showConversations applies; the stored list itself is refilled in place later.
            adapter.submitList(conversations.toList())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflate binding
        binding = FragmentConversationsBinding.bind(view)

        // Prefetch contacts
        viewModel.getAllContacts()

        // Setup ui
        requireBinding.apply {
            swipeRefresh.apply {
                setOnRefreshListener {
                    viewModel.getConversations()
                    // The spinner is cleared at once; showBaseProgressBar covers progress while the fetch
                    // runs.
                    requireBinding.swipeRefresh.isRefreshing = false
                }
            }

            newMsgBtn.setOnClickListener {
                goTo.createMessageScreen()
            }

            // Inside this apply block, conversations resolves to the binding's list view, not the
            // fragment's stored list.
            conversations.adapter = adapter

            searchView.searchListener = this@ConversationsFragment

            zeroCreditsLbl.apply {
                setOnClickListener {
                    goTo.packagesScreen(0)
                }

                // Style text
                text = getString(R.string.zero_credits).darkGrayText(
                    requireActivity()
                )
                append(
                    getString(R.string.zero_credits_buy_more).boldBlueText(
                        requireActivity()
                    )
                )
                append(
                    getString(R.string.zero_credits_messages).darkGrayText(
                        requireActivity()
                    )
                )
            }

            closeDeleteChatsBtn.setOnClickListener {
                // Closing delete mode hides the bar and clears the selection held in the view
                // model.
                deleteChatsLyt.visibility = View.GONE
                deleteMode = false
                viewModel.clearSelectedConversations()
            }

            deleteBtn.setOnClickListener {
                showDeleteDialog()
            }
        }

        // Listen for has-credits changes
        collectLifecycleFlow(viewModel.hasCredits) { hasCredits ->
            // Update global flag
            GlobalFlags.setFlag(!hasCredits)

            // The zero-credits banner is shown only when there are no credits.
            requireBinding.zeroCreditsLyt.visibility =
                if (!hasCredits) View.VISIBLE else View.GONE
        }

        // Collect events
        collectLifecycleFlow(viewModel.events) { event ->
            when (event) {
                is ConversationsViewModel.ViewEvent.LoadingEvent -> showBaseProgressBar(event.loading)

                is ConversationsViewModel.ViewEvent.ErrorEvent -> {
                    // An error ends any loading state, and the snackbar falls back to a generic
                    // error text when the event has no message.
                    showBaseProgressBar(false)

                    // Show error snackbar
                    requireBinding.root.showSnackbar(
                        event.error ?: getString(R.string.error),
                        anchorView = requireBinding.bottom
                    )
                }

                is ConversationsViewModel.ViewEvent.ConversationsUpdate -> {
                    // Every update replaces the stored list and redraws it.
                    showConversations(event.conversations)
                }

                is ConversationsViewModel.ViewEvent.MessageEvent -> {
                    // Show message snackbar
                    requireBinding.root.showSnackbar(
                        event.message ?: getString(R.string.conversation_deleted)
                    )
                }
            }
        }
    }

    override fun onConversationLongClick(conversation: Conversation) {
        // Only the first long press enters delete mode and selects the conversation; the selection
        // label starts empty.
        if (!deleteMode) {
            deleteMode = true
            requireBinding.deleteChatsLyt.visibility = View.VISIBLE
            requireBinding.selectedChatsLbl.text = ""

            viewModel.selectConversation(conversation)
        }
    }

    override fun onConversationClick(conversation: Conversation) {
        // Missed conversations do not open; instead a dialog offers to buy credits and leads to
        // the packages screen.
        if (conversation.missed) {
            requireActivity().showCardDialog(
                R.string.someone_tried_to_sms_you,
                R.string.someone_tried_to_sms_msg,
                R.string.buy_credits,
                R.string.close
            ) {
                goTo.packagesScreen(0)
            }
        } else {
            // Indicate this page is to be refreshed if we re enter it
            pendingRefresh = true

            // Set onboarding check as complete
            if (conversation.onboarding) {
                // Marked as read before navigating, so the next showConversations blanks this
                // row's last message.
                AppPreferencesHolder.setOnboardingMessageRead(true)
            }

            // Open selected conversation
            goTo.conversationScreen(
                conversation.foreign_number,
                conversation.phone_id,
                onBoardingMessage = if (conversation.onboarding) conversation.last_message else null
            )
        }
    }

    /* *********************************************************************************************
     * INNER CLASSES
     *********************************************************************************************/

    private inner class RefreshReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Runs on each received broadcast, even if a fetch is already in progress.
            viewModel.getConversations()
        }
    }

    /* *********************************************************************************************
     * COMPONENTS
     *********************************************************************************************/

    private fun showConversations(list: List<Conversation>) {
        // Always hide loading
        showBaseProgressBar(false)

        // Replace stored conversations
        this.conversations.clear()
        // Cleared and refilled in place because the filter in onSearchQueryChanged reads from this same
        // list.
        this.conversations.addAll(list)

        // Manipulate data for onboarding display
        val display: ArrayList<Conversation> = arrayListOf()
        // For example, an onboarding row with last_message "Welcome" is displayed with "" once
        // onboarding is read; all other rows pass through unchanged.
        for (conversation in this.conversations) {
            display.add(
                if (conversation.onboarding && AppPreferencesHolder.isOnboardingMessageRead()) {
                    // Once onboarding is complete, the onboarding row is shown as a copy without its
                    // last message (already read), leaving the stored entry unchanged.
                    conversation.copy(
                        last_message = ""
                    )
                } else {
                    conversation
                }
            )
        }

        // Set list for adapter
        adapter.submitList(display)

        // Show no messages label if empty
        requireBinding.noMessages.visibility =
            if (this.conversations.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Builds the confirmation dialog from a custom layout each time delete is pressed.
     */
    private fun showDeleteDialog() {
        val binding = DialogDeleteConversationBinding.inflate(
            LayoutInflater.from(requireActivity())
        )

        // Create alert dialog
        val builder = AlertDialog.Builder(requireActivity())
        val dialog = builder.create()

        // Attach custom view
        dialog.setView(binding.root)

        // Set text
        binding.title.setText(
            getString(
                if (viewModel.selectedIdList.size > 1)
                    R.string.delete_conversations
                else
                    R.string.delete_conversation
            )
        )

        // Set listeners
        binding.cancelBtn.apply {
            setOnClickListener {
                dialog.dismiss()
            }
        }

        binding.confirmBtn.apply {
            setOnClickListener {
                // Confirming dismisses the dialog, leaves delete mode, then asks the view model to
                // delete; the outcome comes back through the events flow.
                dialog.dismiss()

                // Reset delete view
                requireBinding.deleteChatsLyt.visibility = View.GONE
                deleteMode = false

                // Delete conversations
                viewModel.deleteConversations()
            }
        }

        // Transparent window background
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Show dialog
        dialog.setCancelable(true)
        // Cancelling, by back press or a tap outside, only dismisses the dialog; delete mode and
        // the selection stay as they were.
        dialog.show()
    }
}
