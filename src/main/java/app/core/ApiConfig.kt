package app.core

object ApiConfig {
    /**
     * Every API path is resolved against this versioned base, which ends with a slash.
     * The system property secondsms.api.url overrides it (runs and tests point it at loopback).
     */
    fun getBaseUrl(): String {
        return System.getProperty("secondsms.api.url", "https://api.service.example/api/v1.7/")
    }
}
