/*
 * Wraps a list payload of T with a success flag, two update flags that default to false, and a
 * nullable message.
 */
package com.solvetor.secondsms.models.responses._base

data class ResponseList<T>(
    val data: List<T>,
    val success: Boolean,
    val should_update: Boolean = false,
    val forced_update: Boolean = false,
    val message: String?
)
