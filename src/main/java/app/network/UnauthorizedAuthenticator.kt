/*
 * Opens the banned-user screen when a reply has status 401, then returns null so that OkHttp makes
 * no retry and hands the 401 back to the caller.
 */
package app.network

import com.solvetor.secondsms.AndroidApp

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class UnauthorizedAuthenticator : Authenticator {
    private val unauthorizedCode = 401

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code == unauthorizedCode) AndroidApp.instance.openBannedUserScreen()
        return null
    }
}
