/*
 * Signals that no network connection is available, typed as an IOException.
 */
package com.solvetor.secondsms.api

import java.io.IOException

class NoConnectivityException : IOException()
