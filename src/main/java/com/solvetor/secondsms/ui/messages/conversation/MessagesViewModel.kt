/*
 * Drives a conversation screen. It loads a thread from the repository, turns it into a flat list
 * of date headers and messages, and pushes every outcome to the screen as a UiState through one
 * channel, which the screen reads as state. Loading repeats on a 2000 ms cycle held in polling.
 * Each reload clears and rebuilds messageItems, then reapplies the selection kept in selectedIDs
 * by message id. Sending, deleting, contact lookup and send-status checks each run in their own
 * viewModelScope coroutine and report through the same channel; in the shown code, a successful
 * send-status check is what starts polling.
 */
package com.solvetor.secondsms.ui.messages.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.formatDateDotted
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.models.chat.ConversationObject
import com.solvetor.secondsms.models.chat.DateObject
import com.solvetor.secondsms.models.chat.MessageObject
import com.solvetor.secondsms.models.responses.Message
import contacts.PurchasedPhoneNumber
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("DEPRECATION")
class MessagesViewModel(
	private val repository: MessagesRepository
) : ViewModel() {

	/**
	 * Every screen update is one of these. Loading and Sending carry a flag, so a single type both
	 * shows and hides an indicator.
	 */
	sealed class UiState {
		class Loading(val loading: Boolean) : UiState()
		class Messages(val messages: List<ConversationObject>) : UiState()
		class Contact(val contact: contacts.Contact?) : UiState()
		class Success(val successMessage: String?) : UiState()
		class Error(val message: String?) : UiState()
		class Notice(val text: String?) : UiState()
		class Sending(val sending: Boolean) : UiState()
		object Sent : UiState()
		class Detail protected constructor() : UiState() {
			var detail: PurchasedPhoneNumber? = null
				private set
		}
	}

	private var polling: Job? = null
	private val refreshDelay: Long = 2000
	val messageItems: MutableList<ConversationObject> = ArrayList()
	val selectedIDs: MutableList<String> = ArrayList()
	/**
	 * A Channel() with no capacity argument has no buffer, so each send suspends until the
	 * screen's collector takes the state. receiveAsFlow hands each state to one collector only.
	 */
	private val stateChannel: Channel<UiState> = Channel()

	val state: Flow<UiState> = stateChannel.receiveAsFlow()

	/**
	 * Error is sent before Loading(false), so the screen gets the message first and then the
	 * indicator stops.
	 */
	private suspend fun sendErrorAndHideLoading(message: String?) {
		stateChannel.send(UiState.Error(message))
		stateChannel.send(UiState.Loading(false))
	}

	/**
	 * Groups messages by the dotted form of created_at and keeps first-seen order. For dates A, B,
	 * A the map holds A to {m1, m3} and B to {m2}, so each date gets one header. The sets are
	 * LinkedHashSets, so a message equal to one already in its group is kept once.
	 */
	private suspend fun storeGroupedMessages(messages: List<Message>) {
		val groupedMessages = LinkedHashMap<String, MutableSet<Message>>()
		for (message in messages) {
			val date = message.created_at.formatDateDotted()
			if (groupedMessages.containsKey(date)) {
				groupedMessages[date]!!.add(message)
			} else {
				val messageSet: MutableSet<Message> = LinkedHashSet()
				messageSet.add(message)
				groupedMessages[date] = messageSet
			}
		}
		addGroupedMessages(groupedMessages)
	}

	/**
	 * Writes each date header followed by that date's messages, so three messages over two days
	 * give five items. It appends without clearing, so callers clear messageItems first.
	 */
	private suspend fun addGroupedMessages(map: LinkedHashMap<String, MutableSet<Message>>) {
		for (date in map.keys) {
			messageItems.add(DateObject(date))
			val messages = map[date]
			for (message in messages!!) {
				messageItems.add(MessageObject(message))
			}
		}
		checkSelectedMessages()
	}

	/**
	 * Runs in a new coroutine and returns its Job at once. It walks by index and replaces each
	 * MessageObject whose id is in selectedIDs with a copy marked selected at the same position.
	 * The list keeps its size and order, and the whole list is then published.
	 */
	private fun checkSelectedMessages() = viewModelScope.launch {
		for(i in 0 until messageItems.size) {
			val msg = messageItems[i]
			if(msg is MessageObject) {
				if(selectedIDs.contains(msg.message.id)) {
					messageItems.removeAt(i)
					messageItems.add(i, MessageObject(msg.message.copy(selected = true)))
				}
			}
		}
		stateChannel.send(UiState.Messages(messageItems))
	}

	/**
	 * Polls: after each successful load it waits refreshDelay (2000 ms) and calls itself again,
	 * launching a new coroutine. Calling stopPolling cancels the chain, and a new chain ends the
	 * one before it, so one poll runs at a time.
	 */
	private fun getConversationMessages(phoneNumber: String, fromPhoneID: String) {
		polling?.cancel()
		polling = viewModelScope.launch {
			repository.getConversationMessages(phoneNumber, fromPhoneID).catch { e ->
				sendErrorAndHideLoading(e.toString())
			}.collect {
				// Loading is ignored, so a poll shows no indicator of its own.
				when (it) {
					is Resource.Loading -> { /* Leave this */
					}
					is Resource.Error -> sendErrorAndHideLoading(it.error)
					is Resource.Success -> {
						stateChannel.send(UiState.Loading(false))
						// Both this return and the failure branch below leave before the delay. A
						// null body or an unsuccessful response therefore schedules no further
						// poll.
						val messages = it.data ?: return@collect
						if (!messages.success) {
							sendErrorAndHideLoading(messages.message)
							return@collect
						}
						messageItems.clear()
						storeGroupedMessages(messages.data)
						// The wait happens only after the list has been rebuilt and sent.
						delay(refreshDelay)
						getConversationMessages(phoneNumber, fromPhoneID)
					}
				}
			}
		}
	}

	/**
	 * Stops the polling of the previous number, so only the one loaded next is polled.
	 */
	fun stopPolling() {
		polling?.cancel()
	}

	fun selectMessage(message: MessageObject) {
		selectedIDs.add(message.message.id)
		checkSelectedMessages()
	}

	fun sendMessage(
		message: String,
		toPhone: String,
		fromPhoneID: String,
		listOfImages: Array<MultipartBody.Part>
	) {
		// The three text fields become request bodies keyed by their form names and go out with
		// the image parts. Loading(true) comes from the repository's own Loading emission.
		val reqBodies = HashMap<String, RequestBody>()
		reqBodies["message"] = message.toRequestBody()
		reqBodies["to_phone"] = toPhone.toRequestBody()
		reqBodies["from_phone_id"] = fromPhoneID.toRequestBody()
		viewModelScope.launch {
			repository.sendMessage(reqBodies, listOfImages).catch { e ->
				sendErrorAndHideLoading(e.toString())
			}.collect {
				when (it) {
					is Resource.Loading -> stateChannel.send(UiState.Loading(true))
					is Resource.Error -> sendErrorAndHideLoading(it.error)
					is Resource.Success -> {
						stateChannel.send(UiState.Loading(false))
						val body = it.data!!
						if (body.success)
							stateChannel.send(UiState.Sent)

						else if (body.code == 40)
							stateChannel.send(UiState.Notice(body.message))

						else sendErrorAndHideLoading(body.message)
					}
				}
			}
		}
	}

	fun clearSelectedMessages() = viewModelScope.launch {
		selectedIDs.clear()
		// Un-marks items by their own selected flag, not by selectedIDs, which is emptied first.
		for(i in 0 until messageItems.size) {
			val msg = messageItems[i]
			if(msg is MessageObject) {
				if(msg.message.selected) {
					messageItems.removeAt(i)
					messageItems.add(i, MessageObject(msg.message.copy(selected = false)))
				}
			}
		}
		stateChannel.send(UiState.Messages(messageItems))
	}

	fun deleteMessages() = viewModelScope.launch {
		// Every selected ID is sent, one request each; the selection ends here, as the screen's
		// selection bar does.
		val ids = selectedIDs.toList()
		selectedIDs.clear()
		// The requests run one after another in this coroutine, and each one reports its own
		// Success or Error.
		for (id in ids) repository.deleteMessages(id).catch { e ->
			sendErrorAndHideLoading(e.toString())
		}.collect {
			when (it) {
				is Resource.Loading -> stateChannel.send(UiState.Loading(true))
				is Resource.Error -> sendErrorAndHideLoading(it.error)
				is Resource.Success -> {
					stateChannel.send(UiState.Loading(false))
					val body = it.data!!
					if (!body.success)
						sendErrorAndHideLoading(body.message)

					else stateChannel.send(UiState.Success(body.message))
				}
			}
		}
	}

	fun getContact(phoneNumber: String, byName: Boolean) {
		viewModelScope.launch {
			// Each contact the repository emits is forwarded as a Contact state, including null.
			repository.observeContact(phoneNumber, byName).collect {
				stateChannel.send(UiState.Contact(it))
			}
		}
	}

	fun getMessageSendStatus(toPhone: String, fromPhoneID: String) {
		viewModelScope.launch {
			repository.getMessageSendStatus(toPhone, fromPhoneID).catch { e ->
				sendErrorAndHideLoading(e.toString())
			}.collect {
				when (it) {
					is Resource.Loading -> stateChannel.send(UiState.Loading(true))

					is Resource.Error -> sendErrorAndHideLoading(it.error)

					is Resource.Success -> {
						val body = it.data!!
						// On failure, Sending(false) is sent between the Loading stops. On
						// success, Sending(true) is sent before the first load, which then keeps
						// polling.
						if (!body.success) {
							stateChannel.send(UiState.Loading(false))
							stateChannel.send(UiState.Sending(false))
							sendErrorAndHideLoading(body.message)
						} else {
							stateChannel.send(UiState.Sending(true))
							getConversationMessages(toPhone, fromPhoneID)
						}
					}
				}
			}
		}
	}
}
