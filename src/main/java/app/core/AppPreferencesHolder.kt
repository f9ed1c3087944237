/*
 * Reads and writes a few app settings in the private SharedPreferences file SECOND_SMS_PREFS
 * through static companion methods. Every call fetches the file again through AndroidApp.instance,
 * so that instance must exist first. Writes use apply, which updates memory at once and saves to
 * disk in the background.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.solvetor.secondsms.AndroidApp

class AppPreferencesHolder {

    companion object {
        fun getRatedVersion(): String {
            // An empty default means no version has been stored yet. The !! never fires on a
            // missing key because a non-null default is passed.
            return prefs().getString("RATED_VERSION", "")!!
        }

        fun setRatedVersion(currentVersion: String) {
            prefs().edit().putString("RATED_VERSION", currentVersion).apply()
        }

        fun getSelectedNumber(): String {
            return prefs().getString("SELECTED_NUMBER", "")!!
        }

        fun setSelectedNumber(number: String) {
            prefs().edit().putString("SELECTED_NUMBER", number).apply()
        }

        fun getUserSessionsCount(): Int {
            return prefs().getInt("USER_SESSIONS_COUNT", 0)
        }

        fun incrementSessionsCount() {
            // A missing key reads as 0, so the first call stores 1 and the second stores 2.
            prefs().edit().putInt("USER_SESSIONS_COUNT", getUserSessionsCount() + 1).apply()
        }

        fun isOnboardingMessageRead(): Boolean {
            return prefs().getBoolean("ONBOARDING_MESSAGE_READ", false)
        }

        fun setOnboardingMessageRead(value: Boolean) {
            prefs().edit().putBoolean("ONBOARDING_MESSAGE_READ", value).apply()
        }

        fun isBiometricUnlock(): Boolean {
            return prefs().getBoolean("BIOMETRIC_UNLOCK", false)
        }

        fun setBiometricUnlock(value: Boolean) {
            prefs().edit().putBoolean("BIOMETRIC_UNLOCK", value).apply()
        }

        /**
         * The platform keeps one instance per file name in a process, so a value written with
         * apply is visible to the next read through this lookup.
         */
        private fun prefs(): SharedPreferences = AndroidApp.instance.getSharedPreferences(
            "SECOND_SMS_PREFS", Context.MODE_PRIVATE
        )
    }
}
