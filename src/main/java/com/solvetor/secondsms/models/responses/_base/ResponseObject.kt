/*
 * Wraps a single nullable payload of T with a success flag, an integer code and a nullable
 * message.
 */
package com.solvetor.secondsms.models.responses._base

data class ResponseObject<T>(
    val data: T?,
    val success: Boolean,
    val code: Int,
    val message: String?
)
