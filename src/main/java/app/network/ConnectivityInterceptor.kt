/*
 * Stops a request before it reaches the network when the device reports no connected network, by
 * throwing NoConnectivityException. safeApiCall in BaseDataSource turns that exception into the
 * no-internet error message. Otherwise the request goes on with its contents unchanged.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager

import com.solvetor.secondsms.AndroidApp
import com.solvetor.secondsms.api.NoConnectivityException

import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkAvailable) {
            throw NoConnectivityException()
        }

        val request = chain.request()

        val builder = request.newBuilder()
        return chain.proceed(builder.build())
    }

    companion object {

        /**
         * Reads the state on every access, so each request checks afresh; a null active network
         * counts as offline.
         */
        val isNetworkAvailable: Boolean
            get() {
                val connectivityManager = AndroidApp.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                return networkInfo != null && networkInfo.isConnected
            }
    }
}
