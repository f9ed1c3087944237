// Stand-in for RevenueCat's Purchases SDK (com.revenuecat.purchases): local billing that answers unpaid; offerings come from
// a local catalogue (system property secondsms.billing.catalogue, default stubs/data/billing.json), read on every request.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.revenuecat.purchases.models.GoogleProrationMode
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import org.json.JSONObject
import java.io.File
import java.util.UUID

class Purchases private constructor(private val configuration: PurchasesConfiguration) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val subscriberAttributes = LinkedHashMap<String, String?>()
    private val activeSubscriptions = LinkedHashSet<String>()
    private val activeEntitlements = LinkedHashMap<String, EntitlementInfo>()
    private var approvedEntitlementId: String? = null
    private var approvedToken = ""
    private var purchaseCount = 0

    companion object {
        private const val TAG = "Purchases"
        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance
                ?: throw UninitializedPropertyAccessException("Purchases.configure must be called first")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }

    /**
     * ANDROID_ID is kept only as a local attribute, while the real SDK sends device identifiers to
     * RevenueCat.
     */
    fun collectDeviceIdentifiers() {
        setAttribute(
            "\$androidId",
            Settings.Secure.getString(configuration.context.contentResolver, Settings.Secure.ANDROID_ID)
        )
    }

    fun setAttributes(attributes: Map<String, String>) = attributes.forEach { (key, value) -> setAttribute(key, value) }
    fun setAppsflyerID(appsflyerID: String?) = setAttribute("\$appsflyerId", appsflyerID)
    fun setPhoneNumber(phoneNumber: String?) = setAttribute("\$phoneNumber", phoneNumber)
    fun setCampaign(campaign: String?) = setAttribute("\$campaign", campaign)
    fun setMediaSource(mediaSource: String?) = setAttribute("\$mediaSource", mediaSource)
    fun setAd(ad: String?) = setAttribute("\$ad", ad)
    fun setAdGroup(adGroup: String?) = setAttribute("\$adGroup", adGroup)
    fun setKeyword(keyword: String?) = setAttribute("\$keyword", keyword)
    fun setCreative(creative: String?) = setAttribute("\$creative", creative)

    /**
     * Attributes stay in memory and are only logged, while the real SDK syncs subscriber
     * attributes to RevenueCat's backend.
     */
    private fun setAttribute(key: String, value: String?) {
        synchronized(subscriberAttributes) { subscriberAttributes[key] = value }
        Log.d(TAG, "attribute $key=$value for ${configuration.appUserID}")
    }

    /**
     * For tests only: lets the next purchase succeed and makes [entitlementId] active; its transaction carries
     * [purchaseToken] (a test may mark that token paid at the backend). Nothing in the app calls this, so without
     * a test every purchase fails.
     */
    @Synchronized
    fun approveNextPurchase(entitlementId: String, purchaseToken: String = UUID.randomUUID().toString()) {
        approvedEntitlementId = entitlementId
        approvedToken = purchaseToken
    }

    @Synchronized
    private fun customerInfo() =
        CustomerInfo(LinkedHashSet(activeSubscriptions), EntitlementInfos(LinkedHashMap(activeEntitlements)))

    internal fun getCustomerInfo(onSuccess: (CustomerInfo) -> Unit) {
        val info = customerInfo()
        mainHandler.post { onSuccess(info) }
    }

    /**
     * The catalogue file is read again on every call, and any read or parse failure is reported as
     * ConfigurationError, while the real SDK fetches offerings from RevenueCat.
     */
    internal fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        val path = System.getProperty("secondsms.billing.catalogue", "stubs/data/billing.json")
        val offerings = try {
            readCatalogue(File(path).readText())
        } catch (e: Exception) {
            mainHandler.post { onError(PurchasesError(PurchasesErrorCode.ConfigurationError, e.message)) }
            return
        }
        mainHandler.post { onSuccess(offerings) }
    }

    private fun readCatalogue(text: String): Offerings {
        val json = JSONObject(text).getJSONObject("offerings")
        val all = LinkedHashMap<String, Offering>()
        json.keys().forEach { offeringId ->
            val items = json.getJSONArray(offeringId)
            val packages = (0 until items.length()).map { i ->
                val item = items.getJSONObject(i)
                val period = item.optString("period").takeIf { it.isNotEmpty() }?.let { Period(it) }
                Package(StoreProduct(item.getString("product_id"), Price(item.getString("price")), period))
            }
            all[offeringId] = Offering(packages)
        }
        return Offerings(all)
    }

    /**
     * A purchase is declined unless approveNextPurchase was called first, and no Play billing flow
     * is opened; the activity and the proration mode are ignored.
     */
    internal fun purchase(
        params: PurchaseParams,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
    ) {
        val product = params.packageToPurchase.product
        val transaction: StoreTransaction
        synchronized(this) {
            val entitlementId = approvedEntitlementId
            if (entitlementId == null) {
                Log.d(TAG, "purchase of ${product.id} declined")
                mainHandler.post {
                    onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "no payment method on this device"), false)
                }
                return
            }
            approvedEntitlementId = null
            purchaseCount++
            transaction = StoreTransaction("GPA.local-$purchaseCount", approvedToken)
            // Only products with a period change state, and an oldProductId is dropped at once,
            // unlike RevenueCat, where one-time products can also grant entitlements.
            if (product.period != null) {
                params.oldProductId?.let { activeSubscriptions.remove(it) }
                activeSubscriptions.add(product.id)
                activeEntitlements[entitlementId] = EntitlementInfo(isActive = true, periodType = PeriodType.NORMAL)
            }
        }
        val info = customerInfo()
        mainHandler.post { onSuccess(transaction, info) }
    }
}

class PurchasesConfiguration private constructor(builder: Builder) {
    internal val context: Context = builder.context
    internal val apiKey: String = builder.apiKey
    internal val appUserID: String? = builder.appUserID

    class Builder(internal val context: Context, internal val apiKey: String) {
        internal var appUserID: String? = null

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }

        fun build() = PurchasesConfiguration(this)
    }
}

class PurchaseParams private constructor(builder: Builder) {
    internal val activity: Activity = builder.activity
    internal val packageToPurchase: Package = builder.packageToPurchase
    internal val oldProductId: String? = builder.oldProductId
    internal val googleProrationMode: GoogleProrationMode? = builder.googleProrationMode

    class Builder(internal val activity: Activity, internal val packageToPurchase: Package) {
        internal var oldProductId: String? = null
        internal var googleProrationMode: GoogleProrationMode? = null

        fun oldProductId(oldProductId: String) = apply { this.oldProductId = oldProductId }

        fun googleProrationMode(googleProrationMode: GoogleProrationMode) =
            apply { this.googleProrationMode = googleProrationMode }

        fun build() = PurchaseParams(this)
    }
}

/**
 * onError is never called here, while the real call reports backend and network failures through
 * it.
 */
fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
    getCustomerInfo(onSuccess)

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) =
    getOfferings(onError, onSuccess)

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
) = purchase(purchaseParams, onError, onSuccess)
