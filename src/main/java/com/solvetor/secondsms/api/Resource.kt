/*
 * Wraps a result as success, loading or error; data may go with any state, and only Error sets the
 * error message.
 */
package com.solvetor.secondsms.api

import androidx.annotation.Keep

@Keep
sealed class Resource<out T>(
    val data: T? = null,
    val error: String? = null
) {
    @Keep
    class Success<T>(data: T) : Resource<T>(data = data)

    @Keep
    class Loading<T>(data: T? = null) : Resource<T>(data = data)

    @Keep
    class Error<T>(message: String, data: T? = null) : Resource<T>(data = data, error = message)
}
