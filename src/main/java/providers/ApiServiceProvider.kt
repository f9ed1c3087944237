package providers

import app.core.ApiConfig
import app.network.ApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit API on the shared client, against the configured base URL.
 */
object ApiServiceProvider {
    /**
     * Retrofit requires the base URL to end in "/", otherwise build throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun create(client: OkHttpClient): ApiService = Retrofit.Builder()
        .baseUrl(ApiConfig.getBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
