/*
 * Wraps each API call in a cold flow that emits Resource.Loading and then whatever safeApiCall
 * returns, with flowOn moving that upstream work onto Dispatchers.IO; nothing runs until a
 * collector subscribes. Contacts are observed straight from the database's contact DAO.
 */
package app.conversations

import app.network.ApiService
import app.network.BaseDataSource
import com.solvetor.secondsms.api.Resource
import com.solvetor.secondsms.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ConversationsRepository(
    private val api: ApiService,
    database: AppDatabase
) : BaseDataSource() {

    private val contactDao = database.getContactDao()

    fun fetchConversations() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getConversations() })
    }.flowOn(Dispatchers.IO)

    fun deleteConversation(id: String) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.deleteConversation(id) })
    }.flowOn(Dispatchers.IO)

    fun allContacts() = contactDao.observeAllContacts()
}
