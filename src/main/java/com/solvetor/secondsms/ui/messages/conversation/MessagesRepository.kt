/*
 * Wraps the network calls for a conversation's messages, along with the local contact lookups.
 * Each network method returns a cold flow that first emits Resource.Loading and then the one
 * Resource that safeApiCall returns, with that work moved to Dispatchers.IO. Contact lookups go
 * straight to the contact DAO without the Loading step or the switch to IO.
 */
package com.solvetor.secondsms.ui.messages.conversation

import app.network.ApiService
import app.network.BaseDataSource
import app.ui.wrapNormalizedNumber
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.db.AppDatabase
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MessagesRepository(
    private val api: ApiService,
    database: AppDatabase
) : BaseDataSource() {

    /**
     * Both DAOs are fetched from the database once, when the repository is built.
     */
    private val phoneNumberDao = database.getPhoneNumberDao()
    private val contactDao = database.getContactDao()

    /**
     * A collector sees Loading first and then the result. Collecting the same flow twice sends the
     * delete request twice, because each collection runs the block again.
     */
    suspend fun deleteMessages(messageId: String) = flow {
        emit(Resource.Loading())
        val result = safeApiCall {
            api.deleteMessage(messageId)
        }

        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * When byName is true the value is looked up as an exact contact name; otherwise it is passed
     * through wrapNormalizedNumber and matched against the contacts' stored numbers.
     */
    fun observeContact(phoneNumber: String, byName: Boolean) =
        if (byName) contactDao.observeContactByName(phoneNumber) else contactDao.observeContactByNumber(phoneNumber.wrapNormalizedNumber())

    suspend fun getConversationMessages(foreignNumber: String, phoneId: String) = flow {
        emit(Resource.Loading())
        val result = safeApiCall {
            api.getConversationMessages(foreignNumber, phoneId)
        }

        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Same pattern as the other calls, applied to the send status for one recipient from one of
     * the user's phone ids.
     */
    suspend fun getMessageSendStatus(toPhone: String, fromPhoneId: String) = flow {
        emit(Resource.Loading())
        val result = safeApiCall {
            api.getSendMessageStatus(toPhone, fromPhoneId)
        }

        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Text fields go in as the named parts in map, and images go in as the listOfImages parts.
     * Nothing is sent until the flow is collected.
     */
    fun sendMessage(
        map: HashMap<String, RequestBody>,
        listOfImages: Array<MultipartBody.Part>
    ) = flow {
        emit(Resource.Loading())
        val result = safeApiCall {
            api.sendMessage(map, listOfImages)
        }

        emit(result)
    }.flowOn(Dispatchers.IO)
}
