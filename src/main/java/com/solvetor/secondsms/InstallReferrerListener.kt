/*
 * Receives the result of the install referrer connection opened in AndroidApp. On OK it reads the
 * referrer details from the same client and logs the referrer, click time and install start time.
 * Disconnection is only logged, and other response codes are ignored.
 */
package com.solvetor.secondsms

import android.os.RemoteException

import app.core.Logger

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails

class InstallReferrerListener(private val referrerClient:InstallReferrerClient) :
    InstallReferrerStateListener {


    override fun onInstallReferrerServiceDisconnected() {
        Logger.log("Service disconnected..")
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                val response: ReferrerDetails
                try {
                    // Reading the details is a remote call; a RemoteException is caught and
                    // printed, and nothing is logged.
                    response = referrerClient.installReferrer
                    val referrerUrl = response.installReferrer
                    val referrerClickTime = response.referrerClickTimestampSeconds
                    val appInstallTime = response.installBeginTimestampSeconds
                    val params = "$referrerUrl\nClick Time is : $referrerClickTime\nApp Install Time : $appInstallTime"
                    Logger.log(params)




                } catch (e: RemoteException) {
                    e.printStackTrace()
                }

            }
        }
    }
}
