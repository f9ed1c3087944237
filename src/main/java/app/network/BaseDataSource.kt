package app.network

import com.solvetor.secondsms.AndroidApp
import com.solvetor.secondsms.R
import com.solvetor.secondsms.api.NoConnectivityException
import com.solvetor.secondsms.api.Resource

import kotlinx.coroutines.CancellationException
import retrofit2.Response

abstract class BaseDataSource {

    /**
     * Turns every outcome into a Resource, so callers never see an exception from the call; only
     * a cancellation goes on to the cancelled caller.
     */
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Resource<T> {
        try {
            val response = call()

            // A successful status with an empty body is still reported as an error.
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) return Resource.Success(body)
                return Resource.Error(AndroidApp.instance.applicationContext.getString(R.string.response_is_null))
            } else {
                // For non-2xx responses only the HTTP status message is kept, and the error body
                // is dropped.
                return Resource.Error(response.message())
            }
        } catch (e: Exception) {
            // A cancelled caller stops instead of getting an error.
            if (e is CancellationException) throw e

            // Thrown by ConnectivityInterceptor before any network I/O, so it gets its own
            // message.
            if (e is NoConnectivityException) {
                return Resource.Error(AndroidApp.instance.applicationContext.getString(R.string.no_internet_connection))
            }
            // If e.message is null, the text "null" is appended to the message.
            return Resource.Error(AndroidApp.instance.applicationContext.getString(R.string.error_message) + e.message)
        }
    }
}
