/*
 * Adds three headers to every outgoing request: Device-Id from the context, Second-Layer-Auth from
 * RsaSigner.createSignedTimestamp(), and the fixed App-Version string.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context

import app.core.RsaSigner
import app.ui.deviceId

import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor constructor(
    private val appContext: Context
) : Interceptor {

    @SuppressLint("HardwareIds")
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val deviceId = appContext.deviceId()
        // Built inside intercept, so each call gets a fresh value rather than one shared value.
        val secondLayerAuth = RsaSigner.createSignedTimestamp()

        // add keeps any existing header with the same name instead of replacing it.
        val builder = request.headers.newBuilder().add("Device-Id", deviceId).add("Second-Layer-Auth", secondLayerAuth).add("App-Version", "1.7")
        val headers = builder.build()

        return chain.proceed(request.newBuilder().headers(headers).build())
    }
}
