package providers

import android.app.Application
import app.network.ConnectivityInterceptor
import app.network.HeadersInterceptor
import app.network.UnauthorizedAuthenticator
import okhttp3.OkHttpClient

/**
 * The one OkHttp client of the app: fails fast offline, signs every request, and sends a 401 to
 * the banned-user screen.
 */
object HttpClientProvider {
    /**
     * Interceptors run in the order added, so the connectivity check comes before headers are
     * attached.
     */
    @JvmStatic
    fun create(application: Application): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ConnectivityInterceptor())
        .addInterceptor(HeadersInterceptor(application.applicationContext))
        .authenticator(UnauthorizedAuthenticator())
        .build()
}
