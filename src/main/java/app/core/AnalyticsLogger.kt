/*
 * Sends named user-action events to Firebase Analytics from one process-wide object. init must run
 * first with a Context so the lateinit analytics handle is set; a log call before that throws
 * UninitializedPropertyAccessException. Each log method checks the constant switch, builds a fresh
 * Bundle, adds at most one string parameter and hands the event name and bundle to logEvent. Most
 * free-text values pass through truncateLongText on the way in.
 */
package app.core

import android.content.Context
import android.os.Bundle
import app.ui.truncateLongText
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {

    /**
     * Constant switch: set to true, every log method returns before touching firebaseAnalytics, so
     * a missing init would then do no harm.
     */
    private const val isDisabled = false

    /**
     * Assigned only by init and shared by every log method for the life of the process.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Must run before any log method. Calling it again only replaces the stored reference.
     */
    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun logOnboardingGeoSubscribe() {
        if (isDisabled) return

        val params = Bundle()
        // The bundle stays empty, so only the event name is recorded.
        firebaseAnalytics.logEvent("onboarding_geo_subscribe", params)
    }

    fun logRandomNumberScreenOpened() {
        if (isDisabled) return

        val params = Bundle()
        firebaseAnalytics.logEvent("onboarding_random_number_screen_opened", params)
    }

    fun logScrollerScreenOpened() {
        if (isDisabled) return

        val params = Bundle()
        firebaseAnalytics.logEvent("onboarding_scroller_screen_opened", params)
    }

    fun logSelectCountryScreenOpened() {
        if (isDisabled) return

        val params = Bundle()
        firebaseAnalytics.logEvent("select_country_screen_opened", params)
    }

    fun logNumberSelected(numberSelected: String) {
        if (isDisabled) return

        val params = Bundle()
        // The value is shortened by truncateLongText before it is stored under the parameter key.
        params.putString("selected_number", numberSelected.truncateLongText())
        firebaseAnalytics.logEvent("number_selected", params)
    }

    fun logPhoneNumberNotAssigned(user: String) {
        if (isDisabled) return

        val params = Bundle()
        // Unlike the other string parameters, user is stored as passed, with no truncateLongText
        // call.
        params.putString("user", user)
        firebaseAnalytics.logEvent("phone_number_not_assigned", params)
    }

    fun logSubscriptionSuccess(plan: String) {
        if (isDisabled) return

        val params = Bundle()
        params.putString("selected_plan", plan.truncateLongText())
        firebaseAnalytics.logEvent("subscription_success", params)
    }

    fun logCountrySelected(country: String) {
        if (isDisabled) return

        val params = Bundle()
        params.putString("selected_country", country.truncateLongText())
        firebaseAnalytics.logEvent("country_selected", params)
    }

    fun logAreaSelected(areaSelected: String) {
        if (isDisabled) return

        val params = Bundle()
        params.putString("selected_area", areaSelected.truncateLongText())
        firebaseAnalytics.logEvent("area_selected", params)
    }

    fun logNumberTypeSelected(numberTypeSelected: String) {
        if (isDisabled) return

        val params = Bundle()
        params.putString("selected_number_type", numberTypeSelected.truncateLongText())
        firebaseAnalytics.logEvent("number_type_selected", params)
    }

    fun logBuyThirdNumberClick() {
        if (isDisabled) return

        val params = Bundle()
        firebaseAnalytics.logEvent("buy_third_number_click", params)
    }

    fun logPickAnotherNumberClick() {
        if (isDisabled) return

        val params = Bundle()
        firebaseAnalytics.logEvent("pick_another_number_click", params)
    }

    fun logPlansSubscribeFailed(error: String) {
        if (isDisabled) return

        val params = Bundle()
        // Error text can be long, so it is shortened like the other free-text values.
        params.putString("plans_subscribe_error", error.truncateLongText())
        firebaseAnalytics.logEvent("plans_subscribe_failed", params)
    }
}
