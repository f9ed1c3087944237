/*
 * Sets up process-wide state and the third-party SDKs before any activity runs. onCreate stores
 * the singleton and registers the lifecycle listener that fills activeActivities. It then bumps
 * the session count and initialises analytics, install referrer, AppsFlyer, RevenueCat and the
 * Facebook SDK, in that order. AppsFlyer comes before RevenueCat because initRevenueCat reads the
 * AppsFlyer UID, and AppsFlyer's conversion callback later forwards campaign data to RevenueCat
 * through sendAttributionToRevenueCat. The companion holds flags that can be written only through
 * their setters.
 */
package com.solvetor.secondsms

import android.app.Activity
import android.content.Intent

import com.facebook.FacebookSdk

import app.core.AnalyticsLogger
import app.core.AppPreferencesHolder
import app.core.Logger
import injection.BaseApplication
import app.ui.deviceId
import app.ui.getAppVersion

import com.android.installreferrer.api.InstallReferrerClient
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.solvetor.secondsms.ui.banned_user.BannedUserActivity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

import java.util.LinkedHashSet

class AndroidApp : BaseApplication() {


    companion object{
        /**
         * Assigned in onCreate; reading instance before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var _instance : AndroidApp
        val instance: AndroidApp
            get() = _instance
        var isAttributionEnabled: Boolean = false
            private set
        var isActivityCreated: Boolean = false
            private set
        var isBannedUserShown: Boolean = false
            private set
        var isDemoMode: Boolean = false
            private set
        var isRateUsDialogShown: Boolean = false
            private set
        // Activities currently alive, kept up to date by ActivityLifecycleListener
        internal val activeActivities: MutableSet<Activity> = LinkedHashSet<Activity>()


        /**
         * Finishes each tracked activity whose exact runtime class is in the set, so subclasses of
         * a listed class don't match. finish() only requests closing; the activity leaves
         * activeActivities later, in onActivityDestroyed.
         */
        fun finishActivities(activitiesToRemove: Set<Class<*>>) {
            for (activity in activeActivities) {
                if (activitiesToRemove.contains(activity.javaClass)) {
                    activity.finish()
                }
            }
        }


        fun setActivityCreated(activityCreated: Boolean) {
            this.isActivityCreated = activityCreated
        }


        fun setBannedUserShown(bannedUserShown: Boolean) {
            this.isBannedUserShown = bannedUserShown
        }

        fun setAttributionEnabled(isAttributionEnabled: Boolean) {
            this.isAttributionEnabled = isAttributionEnabled
        }

        fun setDemoMode(demoMode: Boolean) {
            this.isDemoMode = demoMode
        }

        fun setRateUsDialogShown(rateUsDialogShown: Boolean) {
            this.isRateUsDialogShown = rateUsDialogShown
        }

        // A non-US user who picks a US number is sent to the limited-messaging screen.
        fun setNonUsUser(nonUsUser: Boolean) {
            setAttributionEnabled(nonUsUser)
        }
    }
    override fun onCreate() {
        super.onCreate()
        // Set first so code run later in onCreate can already reach AndroidApp.instance.
        _instance = this
        // Registered before any activity is created, so activeActivities misses none.
        this.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
        AppPreferencesHolder.incrementSessionsCount()
        AnalyticsLogger.init(this)
        initInstallReferrer()
        initAppsFlyer()
        initRevenueCat()
        initThirdPartySdk()
    }

    private fun initAppsFlyer() {
        val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
            // Passes AppsFlyer's install conversion data to RevenueCat, which relies on Purchases
            // having been configured by initRevenueCat.
            override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                Logger.logError("LOG_TAG", "onConversionDataSuccess :  " + conversionData)
                sendAttributionToRevenueCat(conversionData)

            }

            override fun onConversionDataFail(errorMessage: String?) {
                Logger.logError("LOG_TAG",  "error onAttributionFailure :  " + errorMessage)
            }

            // Only logs each key/value pair; a null map is skipped.
            override fun onAppOpenAttribution(conversionData: Map<String, String>?) {
                if (conversionData != null) {
                    for ((key, value) in conversionData) {
                        Logger.logDebug("LOG_TAG",  "onAppOpen_attribute: $key = $value")
                    }
                }
            }

            override fun onAttributionFailure(errorMessage: String?) {
                Logger.logError("LOG_TAG", "error onAttributionFailure :  " + errorMessage)
            }
        }

        // Both calls use the same AppsFlyer singleton; init registers the conversion listener and
        // start begins tracking.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this)
        AppsFlyerLib.getInstance().start(this)
        AppsFlyerLib.getInstance().setDebugLog(true);
    }


    private fun initThirdPartySdk(){
        // Auto-init is off so the SDK initialises only here, after the app ID and client token are
        // set.
        FacebookSdk.setAutoInitEnabled(false)
        FacebookSdk.setApplicationId("YOUR_APP_ID")
        FacebookSdk.setClientToken("YOUR_CLIENT_TOKEN")
        FacebookSdk.sdkInitialize(this)
        FacebookSdk.fullyInitialize()

    }

    private fun initInstallReferrer(){
        val referrerClient: InstallReferrerClient

        referrerClient = InstallReferrerClient.newBuilder(this).build()
        // The connection result arrives asynchronously in InstallReferrerListener, which keeps the
        // client so it can read the details.
        referrerClient.startConnection(InstallReferrerListener(referrerClient))
    }

    /**
     * Uses the device ID as the RevenueCat app user ID; Purchases.sharedInstance is usable only
     * after configure.
     */
    private fun initRevenueCat(){
        // Use this method to configure the SDK
        Purchases.configure(
            PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY")
                .appUserID(deviceId())
                .build()
            )

        Purchases.sharedInstance.collectDeviceIdentifiers()
        // The UID comes from AppsFlyer, which initAppsFlyer set up just before this in onCreate.
        Purchases.sharedInstance.setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(this))




        val subscriberAttributes: MutableMap<String, String> = HashMap()
        subscriberAttributes["app_version"] = getAppVersion()
        Purchases.sharedInstance.setAttributes(subscriberAttributes)

    }

    /*
Pass the attribution data from the AppsFlyer conversion callback on to RevenueCat.
* */
    fun sendAttributionToRevenueCat(data: Map<String, Any>) {
        Logger.log(data.toString())
        // Each value is cast to String?, so a missing key gives null and a non-String value throws
        // ClassCastException. af_adset maps to ad group and af_ad_id to creative.
        Purchases.sharedInstance.setCampaign(data["campaign"] as String?)
        Purchases.sharedInstance.setMediaSource(data["media_source"] as String?)
        Purchases.sharedInstance.setAd(data["af_ad"] as String?)
        Purchases.sharedInstance.setAdGroup(data["af_adset"] as String?)
        Purchases.sharedInstance.setKeyword(data["af_keywords"] as String?)
        Purchases.sharedInstance.setCreative(data["af_ad_id"] as String?)
    }

    /**
     * Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK drops the
     * existing task so Back can't return to it. The returned intent has already been started and
     * is never null.
     */
    fun openBannedUserScreen(): Intent? {
        val intent = Intent(applicationContext, BannedUserActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        applicationContext.startActivity(intent)
        return intent
    }
}
