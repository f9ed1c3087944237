/*
 * Keeps an in-memory list of conversations for a list screen, attaches matching contacts, tracks
 * which ones are selected, and reports every change through channels exposed as flows.
 * getConversations replaces the list from the repository, and getAllContacts replaces the
 * contacts. Both paths end in matchContacts, which calls checkSelectedConversations; that
 * re-applies selection and emits ConversationsUpdate. Selection and deletion change selectedIds
 * and the list, then emit the same mutable list object rather than a copy.
 */
package com.solvetor.secondsms.ui.messages.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.conversations.ConversationsRepository
import app.ui.isSameNumber
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.responses.conversation.Conversation
import contacts.Contact
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ConversationsViewModel(private val repository: ConversationsRepository) : ViewModel() {

    sealed class ViewEvent {
        class LoadingEvent(val loading: Boolean = true) : ViewEvent()
        class ErrorEvent(val error: String?) : ViewEvent()
        class ConversationsUpdate(val conversations: List<Conversation>) : ViewEvent()
        class MessageEvent(val message: String?) : ViewEvent()
    }

    private val contacts: MutableList<Contact> = mutableListOf()
    private val conversations: MutableList<Conversation> = mutableListOf()
    private val selectedIds: MutableList<String> = mutableListOf()
    /**
     * Buffered, so the credit flags sent in getConversations do not wait for a collector unless
     * the buffer is full.
     */
    private val hasCreditsChannel = Channel<Boolean>(Channel.BUFFERED)
    val hasCredits = hasCreditsChannel.receiveAsFlow()
    /**
     * Rendezvous channel: each send suspends until a collector of events takes it, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<ViewEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Returns the backing list itself, so callers that edit it change the selection directly.
     */
    val selectedIdList: MutableList<String>
        get() = selectedIds

    /**
     * Swaps each selected item for a copy marked selected at the same index, so order is kept. It
     * only sets the flag and never clears it.
     */
    private fun checkSelectedConversations() = viewModelScope.launch {
        for (i in 0 until conversations.size) {
            if (selectedIds.contains(conversations[i].id)) {
                val conversation = conversations[i]
                conversations.removeAt(i)
                conversations.add(i, conversation.copy(selected = true))
            }
        }

        eventChannel.send(ViewEvent.ConversationsUpdate(conversations))
    }

    /**
     * IDs are cleared first, so a later checkSelectedConversations cannot re-mark the items
     * unmarked here.
     */
    fun clearSelectedConversations() = viewModelScope.launch {
        selectedIds.clear()

        for (i in 0 until conversations.size) {
            if (conversations[i].selected) {
                val conversation = conversations[i]
                conversations.removeAt(i)
                conversations.add(i, conversation.copy(selected = false))
            }
        }

        eventChannel.send(ViewEvent.ConversationsUpdate(conversations))
    }

    fun deleteConversations() = viewModelScope.launch {
        // Every selected ID is sent, one request each, and only a deleted one leaves the list.
        for (id in selectedIds.toList()) repository.deleteConversation(id).catch {
            sendErrorAndHideLoading(it.toString())
        }.collect {
            when (it) {
                is Resource.Success -> eventChannel.send(ViewEvent.LoadingEvent(false))
                is Resource.Error -> {
                    sendErrorAndHideLoading(it.error)
                    return@collect
                }
                is Resource.Loading -> {
                    eventChannel.send(ViewEvent.LoadingEvent())
                    return@collect
                }
                else -> return@collect
            }

            // Only Success reaches this line, and its data is assumed non-null.
            val response = it.data!!

            if (!response.success) {
                sendErrorAndHideLoading(response.message)
                return@collect
            }

            // Pairs a conversation with the ID only when the ID is this loop's id and is still
            // selected. For example, with selected ["a","b"], a successful delete of "a" removes
            // conversation "a" and the "a" entry, while "b" waits for its own response.
            val toRemove = conversations.flatMap { convo ->
                selectedIds.filter { selected ->
                    selected == id && selected == convo.id
                }.map { selected -> convo to selected }
            }
            toRemove.forEach { (convo, id) ->
                conversations.remove(convo)
                selectedIds.remove(id)
            }

            eventChannel.send(ViewEvent.ConversationsUpdate(conversations))
            eventChannel.send(ViewEvent.MessageEvent(response.message))
        }
    }

    fun getAllContacts() {
        viewModelScope.launch {
            repository.allContacts().collect {
                // Each emission replaces the whole contact list.
                contacts.clear()
                contacts.addAll(it)

                // With no conversations loaded, an empty update is emitted instead of matching.
                if (conversations.isEmpty()) {
                    eventChannel.send(ViewEvent.ConversationsUpdate(listOf()))
                    return@collect
                }

                matchContacts()
            }
        }
    }

    fun getConversations() {
        viewModelScope.launch {
            repository.fetchConversations().catch {
                eventChannel.send(ViewEvent.ErrorEvent(it.toString()))
            }.collect {
                when (it) {
                    is Resource.Error -> {
                        eventChannel.send(ViewEvent.ErrorEvent(it.error))
                        return@collect
                    }
                    is Resource.Loading -> {
                        eventChannel.send(ViewEvent.LoadingEvent())
                        return@collect
                    }
                    is Resource.Success -> Unit
                    else -> return@collect
                }
                // Cleared before the null check, so a Success with null data leaves the list empty
                // and emits no update.
                conversations.clear()
                val response = it.data ?: return@collect

                // Sent before the success check, so a failed response leaves hasCredits at false.
                hasCreditsChannel.send(false)
                if (!response.success) {
                    eventChannel.send(ViewEvent.ErrorEvent(response.message))
                    return@collect
                }

                hasCreditsChannel.send(response.data!!.has_credits)
                conversations.addAll(response.data!!.conversations)
                matchContacts()
            }
        }
    }

    fun selectConversation(conversation: Conversation) {
        selectedIds.add(conversation.id)
        checkSelectedConversations()
    }

    // Attaches to each conversation the first contact (in id order) owning its foreign number
    private fun matchContacts() {
        val contactsSorted = contacts.sortedWith(ContactComparator())
        val newConversations = conversations.map { c ->
            val match = contactsSorted.firstOrNull {
                it.phoneNumbers.any { num -> num.number.isSameNumber(c.foreign_number) }
            }

            // copy keeps the selected flag, so only the contact field changes here.
            c.copy(contact = match)
        }

        conversations.clear()
        conversations.addAll(newConversations)

        // This emits the update; without it, newly matched contacts would not reach the view.
        checkSelectedConversations()
    }

    /**
     * The error is sent before loading is hidden, and each send suspends until the event is
     * collected.
     */
    private suspend fun sendErrorAndHideLoading(error: String?) {
        this.eventChannel.send(ViewEvent.ErrorEvent(error))
        this.eventChannel.send(ViewEvent.LoadingEvent(false))
    }

    /**
     * Orders contacts by id with compareValues, which puts null before any value.
     */
    private class ContactComparator : Comparator<Contact> {
        override fun compare(a: Contact, b: Contact): Int {
            return compareValues(a.id, b.id)
        }
    }
}
