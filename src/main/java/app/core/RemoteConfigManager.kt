/*
 * Loads a fixed set of A/B test values from Firebase Remote Config into an in-memory map that
 * other code reads by key. fetchAndActivate runs asynchronously. On success, every listed key is
 * copied into the map. The callback is invoked with the map either way; after a failure the map
 * keeps whatever it held before. getAbValue gives an empty string for any key not loaded.
 */
package app.core

import app.core.Logger.logDebug
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigManager {

    private val abKeys = listOf(
        "android_demo_is_active", "android_demo_code",
        "ab_onboarding", "entrance_options", "rate_app_after", "should_display_custom_rate_on_home",
        "should_display_native_rate_on_home", "rate_app_after_onboarding",
        "should_display_custom_rate_on_onboarding", "should_display_native_rate_on_onboarding", "ab_plans",
        "preselected_plan", "should_show_weekly_tag", "should_show_monthly_tag", "should_show_three_months_tag",
        "plan_list_type", "country_list_type", "should_show_see_more_plans_button", "single_onboarding_plan",
        "should_show_update_popup_android", "current_app_version_android", "is_update_forced_android",
        "should_show_banner_on_country_list", "should_show_banner_on_number_list",
        "should_show_banner_on_area_list"
    )

    private val abValues = HashMap<String, String>()

    fun getAbValue(key: String): String {
        return abValues[key] ?: ""
    }

    fun fetchAbValues(onFetched: (HashMap<String, String>) -> Unit) {
        // The server is contacted at most once per 1800 seconds (30 minutes). Sooner fetches are
        // served from the cached config.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1800L)
            .build()

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task -> onFetchComplete(onFetched, remoteConfig, task) }
    }

    private fun onFetchComplete(
        onFetched: (HashMap<String, String>) -> Unit, remoteConfig: FirebaseRemoteConfig,
        task: Task<*>,
    ) {
        if (task.isSuccessful) {
            // A key absent from the config still gets the library's default string, so every
            // listed key ends up with an entry.
            abKeys.forEach { key ->
                remoteConfig.getString(key)
                    .let { value: String ->
                        abValues[key] = value
                    }
            }
        } else {
            "data from Remote Config was not collected, ab values are empty"
                .logDebug()
        }
        // Passes the shared map itself, so the receiver also sees values from later fetches.
        onFetched.invoke(abValues)
    }
}
