/*
 * Wraps AndroidX BiometricPrompt so callers can check for usable biometrics and run an
 * authentication with a title and a cancel label. authenticate builds the prompt settings and a
 * prompt bound to the activity. The prompt's callback forwards success and error results to the
 * caller's AuthCallback on the main-thread executor. A single failed attempt is only logged, since
 * the prompt stays open for another try.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

object BiometricHelper {

    /**
     * This is the contract callers implement. onError receives the system's error text, which
     * covers cancelling with the negative button.
     */
    interface AuthCallback {
        fun onSuccess(result: BiometricPrompt.AuthenticationResult)
        fun onError(message: String)
    }

    private class BiometricPromptCallback(
        private val listener: AuthCallback,
    ) : BiometricPrompt.AuthenticationCallback() {

        /**
         * Terminal errors, including a press on the cancel button, reach the listener only as
         * text. The error code is dropped.
         */
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            listener.onError(errString.toString())
        }

        /**
         * A biometric that does not match is not final, so the listener is not told and only a
         * warning is logged.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            Log.w(BiometricPromptCallback::class.java.simpleName,
                "Authentication failed for an unknown reason")
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            listener.onSuccess(result)
        }
    }

    fun isBiometricAvailable(context: Context): Boolean {
        // Only BIOMETRIC_SUCCESS counts. States such as no hardware or nothing enrolled all give
        // false.
        return canAuthenticateStatus(context) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun authenticate(
        title: String,
        cancelTxt: String,
        activity: Activity,
        listener: AuthCallback,
    ) {
        val promptInfo = createPromptInfo(title, cancelTxt)
        val prompt = createPrompt(activity, listener)
        prompt.authenticate(promptInfo)
    }

    /**
     * Returns the raw BiometricManager status code, which isBiometricAvailable compares.
     */
    private fun canAuthenticateStatus(context: Context): Int {
        return BiometricManager.from(context)
            .canAuthenticate()
    }

    private fun createPromptInfo(title: String, cancelTxt: String):
        BiometricPrompt.PromptInfo {
        // The builder requires negative button text when device credentials are not allowed, and
        // build throws without it.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(cancelTxt)
            .build()
    }


    private fun createPrompt(activity: Activity, listener: AuthCallback): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(activity)
        val callback = BiometricPromptCallback(listener)
        // The cast throws ClassCastException unless activity is an AppCompatActivity. The main
        // executor delivers the callbacks on the UI thread.
        return BiometricPrompt(activity as AppCompatActivity, executor, callback)
    }
}
