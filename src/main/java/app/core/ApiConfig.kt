package app.core

object ApiConfig {
    /**
     * Every API path is resolved against this versioned base, which ends with a slash.
     */
    fun getBaseUrl(): String {
        return "https://api.service.example/api/v1.7/"
    }
}
