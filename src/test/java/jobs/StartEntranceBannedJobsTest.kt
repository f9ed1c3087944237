/*
 * Covers start-up routing, biometric unlock, the entrance and limited-messaging screens, demo mode
 * and the banned-account screen, each in Robolectric against the test server. Tests set app inputs
 * before building a screen: device contacts come from a registered content provider and remote
 * config from a JSON file named by a system property. The Android id, network state and biometric
 * availability are set through the platform and its shadows. Results are read from started
 * intents, snackbars found in the view tree, preferences and the Room database. The @After method
 * clears the config property and demo mode, so these do not carry over between tests.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.hardware.biometrics.BiometricManager as PlatformBiometricManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.hardware.biometrics.BiometricPrompt as PlatformBiometricPrompt
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.core.AppPreferencesHolder
import app.core.RemoteConfigManager
import com.solvetor.secondsms.AndroidApp
import com.solvetor.secondsms.R
import com.solvetor.secondsms.db.AppDatabase
import com.solvetor.secondsms.ui._main.MainActivity
import com.solvetor.secondsms.ui.banned_user.BannedUserActivity
import com.solvetor.secondsms.ui.entrance.EntranceActivity
import com.solvetor.secondsms.ui.limited_messaging.LimitedMessagingActivity
import com.solvetor.secondsms.ui.plans.PlansActivity
import com.solvetor.secondsms.ui.settings.SettingsActivity
import com.solvetor.secondsms.ui.splash.StartActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import providers.ApiServiceProvider
import providers.HttpClientProvider
import start.AppHarness

class StartEntranceBannedJobsTest : AppHarness() {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetAppState() {
        System.clearProperty("secondsms.remote.config")
        AndroidApp.setDemoMode(false)
    }

    // ---- start-up routing ----

    @Test
    fun launcherMergesDeviceContactsAndSendsUnpaidUserToEntrance() {
        // Two contacts, with phones keyed by contact id and written in two formats.
        DeviceContacts.install(listOf("1" to "Ann Lee", "2" to "Bo"), listOf("1" to "555-010-0001", "2" to "+1 555 010 0002"))
        // Granted before the splash starts, so the merge can read the contacts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()

        // This device has not subscribed, so start-up ends at EntranceActivity and the splash
        // finishes.
        val next = waitForStarted()
        assertEquals(EntranceActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // A separate Room instance on the app's database file, closed right after the read.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "app_database").build()
        val stored = runBlocking { db.getContactDao().getAllContacts() }
        db.close()
        assertEquals(listOf("Ann Lee", "Bo"), stored.map { it.name }.sorted())
        // Separators are stripped on the way in, so 555-010-0001 is stored as 5550100001.
        assertEquals("5550100001", stored.first { it.name == "Ann Lee" }.phoneNumbers.single().number)
    }

    @Test
    fun notificationTapOpensMainScreen() {
        // NUMBER and NOTIFICATION_TYPE extras send start-up straight to MainActivity.
        val tap = Intent(app, StartActivity::class.java).putExtra("NUMBER", "+15550100001").putExtra("NOTIFICATION_TYPE", "sms")
        Robolectric.buildActivity(StartActivity::class.java, tap).setup()
        val next = waitForStarted()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun offlineStartShowsNoInternetAndStays() {
        // A null active network makes the device look offline to the app.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(StartActivity::class.java, launcher()).setup().get()
        // 300 ms of looper draining gives start-up time to react before the check that no screen
        // started.
        idle(300)
        assertEquals(app.getString(R.string.no_internet), snackbarText(splash))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun failedFirstConfigFetchAsksForRestart() {
        // Empties the cached values, so start-up depends on a fetch that fails, because the
        // property below names a missing file.
        clearAbValues()
        System.setProperty("secondsms.remote.config", File("does-not-exist.json").absolutePath)
        val splash = Robolectric.buildActivity(StartActivity::class.java, launcher()).setup().get()
        val end = System.currentTimeMillis() + 5000
        while (snackbarText(splash) == null && System.currentTimeMillis() < end) idle(20)
        assertEquals(app.getString(R.string.error_restart_needed), snackbarText(splash))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // ---- biometric unlock ----

    @Test
    fun biometricUnlockAtStartWaitsForSuccessAndShowsErrors() {
        biometricsAvailable()
        // Set before the splash is built, so start-up asks for the unlock instead of routing on.
        AppPreferencesHolder.setBiometricUnlock(true)
        val splash = Robolectric.buildActivity(StartActivity::class.java, launcher()).setup().get()
        idle(300)
        val unlock = splash.findViewById<View>(R.id.unlock_btn)
        assertEquals(View.VISIBLE, unlock.visibility)
        assertNull(shadowOf(app).nextStartedActivity)
        unlock.performClick()
        idle(100)
        // The shadowed prompt ends the current session with an error, whose message the splash
        // shows in a snackbar.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(PlatformBiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        idle(100)
        assertEquals("Too many attempts", snackbarText(splash))
        assertNull(shadowOf(app).nextStartedActivity)

        unlock.performClick()
        idle(100)
        // Success lets start-up go on to EntranceActivity, as for any unpaid device.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(EntranceActivity::class.java.name, waitForStarted().component!!.className)
    }

    @Test
    fun settingsTogglesBiometricUnlockOnlyAfterSuccess() {
        biometricsAvailable()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        val row = settings.findViewById<View>(R.id.biometric_unlock_row)
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        idle(100)
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(PlatformBiometricPrompt.BIOMETRIC_ERROR_CANCELED, "Cancelled")
        idle(100)
        assertEquals("Cancelled", snackbarText(settings))
        assertFalse(AppPreferencesHolder.isBiometricUnlock())
        // Each successful prompt flips the setting, first on, then off, and the switch follows it.
        for (expected in listOf(true, false)) {
            row.performClick()
            idle(100)
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            idle(100)
            assertEquals(expected, AppPreferencesHolder.isBiometricUnlock())
            assertEquals(expected, settings.findViewById<android.widget.CompoundButton>(R.id.biometric_unlock_switch).isChecked)
        }
    }

    // ---- entrance options ----

    @Test
    fun entranceOptionOpensPlansForItsCountry() {
        // Starting from the launcher gives the entrance intent exactly as start-up builds it.
        Robolectric.buildActivity(StartActivity::class.java, launcher()).setup()
        val entranceIntent = waitForStarted()
        val entrance = Robolectric.buildActivity(EntranceActivity::class.java, entranceIntent).setup().get()
        val list = entrance.findViewById<RecyclerView>(R.id.options)
        assertEquals(3, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The row at position 1 opens the paywall for CA with onboarding case B and turns
        // attribution on.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val plans = shadowOf(app).nextStartedActivity
        assertEquals(PlansActivity::class.java.name, plans.component!!.className)
        assertEquals("B", plans.getStringExtra("ON_BOARDING_CASE"))
        assertEquals("CA", plans.getStringExtra("COUNTRY_CODE"))
        assertTrue(AndroidApp.isAttributionEnabled)
    }

    @Test
    fun entranceWithoutOptionsShowsError() {
        // Both a missing key (null) and an empty value must end in the generic error snackbar.
        for (options in listOf(null, "")) {
            fetchConfig(mapOf("entrance_options" to options))
            val entrance = Robolectric.buildActivity(EntranceActivity::class.java, Intent(app, EntranceActivity::class.java)).setup().get()
            idle(100)
            assertEquals(app.getString(R.string.error), snackbarText(entrance))
        }
    }

    // ---- demo mode ----

    @Test
    fun demoCodeTurnsDemoModeOnAndOpensMain() {
        // The server's first banned-device entry becomes google_review_demo; the same request gets
        // 200 before demo mode and 401 after it.
        restartBackend { it.getAsJsonArray("banned_devices").set(0, com.google.gson.JsonPrimitive("google_review_demo")) }
        fetchConfig(mapOf("android_demo_is_active" to "true", "android_demo_code" to "4321"))
        val entrance = Robolectric.buildActivity(EntranceActivity::class.java, Intent(app, EntranceActivity::class.java)).setup().get()
        assertEquals(200, purchasedPhonesStatus())

        // The title opens the code dialog only while demo is active, as the next test checks.
        entrance.findViewById<View>(R.id.title).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.code_txt)!!.setText("4321")
        dialog.findViewById<View>(R.id.verify_btn)!!.performClick()

        assertTrue(AndroidApp.isDemoMode)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The 401 makes the app start BannedUserActivity, popped after the MainActivity intent
        // from the verify step.
        assertEquals(401, purchasedPhonesStatus())
        assertEquals(BannedUserActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun demoDialogRejectsWrongCodeAndStaysHiddenWhenInactive() {
        fetchConfig(mapOf("android_demo_is_active" to "false", "android_demo_code" to "4321"))
        val hidden = Robolectric.buildActivity(EntranceActivity::class.java, Intent(app, EntranceActivity::class.java)).setup().get()
        hidden.findViewById<View>(R.id.title).performClick()
        // While demo is inactive, tapping the title opens no dialog.
        assertNull(ShadowDialog.getLatestDialog())

        fetchConfig(mapOf("android_demo_is_active" to "true", "android_demo_code" to "4321"))
        val entrance = Robolectric.buildActivity(EntranceActivity::class.java, Intent(app, EntranceActivity::class.java)).setup().get()
        entrance.findViewById<View>(R.id.title).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val code = dialog.findViewById<EditText>(R.id.code_txt)!!
        code.setText("1234")
        dialog.findViewById<View>(R.id.verify_btn)!!.performClick()
        // A wrong code only sets an error on the field; the dialog stays open and nothing else
        // changes.
        assertEquals(app.getString(R.string.code_is_not_valid), code.error.toString())
        assertTrue(dialog.isShowing)
        assertFalse(AndroidApp.isDemoMode)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // ---- limited-messaging notice ----

    @Test
    fun limitedMessagingReturnsOkOrOpensPuertoRicoPlans() {
        // An empty map fetches the default config unchanged.
        fetchConfig(emptyMap())
        val notice = Robolectric.buildActivity(LimitedMessagingActivity::class.java, Intent(app, LimitedMessagingActivity::class.java)).setup().get()
        notice.findViewById<View>(R.id.messaging_number).performClick()
        val plans = shadowOf(app).nextStartedActivity
        assertEquals(PlansActivity::class.java.name, plans.component!!.className)
        assertEquals("PR", plans.getStringExtra("COUNTRY_CODE"))
        assertEquals("B", plans.getStringExtra("ON_BOARDING_CASE"))

        notice.findViewById<View>(R.id.us_number).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(notice).resultCode)
        assertTrue(notice.isFinishing)

        // the Puerto Rico paywall offers a number with priced plans
        val paywall = Robolectric.buildActivity(PlansActivity::class.java, plans).setup().get()
        // Waits up to ten seconds for the priced plans; if none appear, the assertion message
        // carries any snackbar text.
        val end = System.currentTimeMillis() + 10000
        while (!paywall.findViewById<View>(R.id.subscribe_btn).isShown) {
            assertTrue("no priced plans: ${snackbarText(paywall)}", System.currentTimeMillis() < end)
            idle(10)
        }
        assertEquals("+1 787–555–0151", paywall.findViewById<TextView>(R.id.random_number).text.toString())
    }

    // ---- banned account ----

    @Test
    fun unauthorizedResponseOpensBannedScreenWhoseActionsWork() {
        // The server answers this Android id with 401, and the app reacts by starting the banned
        // screen in a new, cleared task.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "banned-device")
        assertEquals(401, purchasedPhonesStatus())
        val banned = shadowOf(app).nextStartedActivity
        assertEquals(BannedUserActivity::class.java.name, banned.component!!.className)
        // Masking with the two flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            banned.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

        val screen = Robolectric.buildActivity(BannedUserActivity::class.java, banned).setup().get()
        screen.findViewById<View>(R.id.terms_button).performClick()
        assertEquals("https://vendor.example/terms-conditions/", shadowOf(app).nextStartedActivity.dataString)
        screen.findViewById<View>(R.id.privacy_button).performClick()
        assertEquals("https://vendor.example/app-privacy/", shadowOf(app).nextStartedActivity.dataString)
        screen.findViewById<View>(R.id.feedback_button).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The feedback mail sits inside the chooser, and its body includes the device's Android
        // id.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("banned-device"))
    }

    // ---- helpers ----

    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * Drains at least once even for 0 ms, sleeping 10 ms between passes until ms has elapsed.
     */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Polls for up to five seconds for the next started intent, draining the looper on every pass.
     */
    private fun waitForStarted(): Intent {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no screen started")
    }

    /**
     * Matches the snackbar's text view by id and returns null when none is in the window.
     */
    private fun snackbarText(activity: Activity): String? =
        find(activity.window.decorView) { it is TextView && it.id == com.google.android.material.R.id.snackbar_text }
            ?.let { (it as TextView).text.toString() }

    /**
     * Depth-first with the parent before its children, so the first match wins.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The app's own client and API, as its object graph builds them. */
    private fun purchasedPhonesStatus(): Int = runBlocking {
        ApiServiceProvider.create(HttpClientProvider.create(app)).getPurchasedPhones(1).code()
    }

    /** Remote config as the stand-in serves it: the default values with these changed (null = key absent), fetched by the app. */
    private fun fetchConfig(values: Map<String, String?>) {
        // Starts from the default config file; a null value removes the key and any other value
        // replaces it.
        val base = org.json.JSONObject(File("stubs/data/remote_config.json").readText())
        values.forEach { (k, v) -> if (v == null) base.remove(k) else base.put(k, v) }
        val file = File.createTempFile("remote_config", ".json")
        file.writeText(base.toString())
        // A fresh temp file on each call, named by the property that the @After method clears.
        System.setProperty("secondsms.remote.config", file.absolutePath)
        var done = false
        RemoteConfigManager.fetchAbValues { done = true }
        val end = System.currentTimeMillis() + 5000
        // Waits up to five seconds for the fetch callback; on timeout it returns quietly and the
        // test goes on.
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun clearAbValues() {
        // The private field is reached by reflection and cleared in place.
        val field = RemoteConfigManager::class.java.getDeclaredField("abValues")
        field.isAccessible = true
        (field.get(RemoteConfigManager) as HashMap<*, *>).clear()
    }

    private fun biometricsAvailable() {
        val manager = Shadow.extract<ShadowBiometricManager>(app.getSystemService(PlatformBiometricManager::class.java))
        // Only canAuthenticate is set, which is enough for the prompts in this file.
        manager.setCanAuthenticate(true)
    }

    /** The device's contacts, as the contacts provider serves them. */
    class DeviceContacts(private val people: List<Pair<String, String>>, private val phones: List<Pair<String, String>>) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Phone-data queries get rows of contact id, number, mobile type and no label. Any other
         * uri gets the contacts, with id, name and no photo. Projection, selection and sort order
         * are ignored.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.LABEL)).apply {
                    phones.forEach { addRow(arrayOf(it.first, it.second, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, null)) }
                }
            } else {
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI)).apply {
                    people.forEach { addRow(arrayOf(it.first, it.second, null)) }
                }
            }
        /**
         * Read-only: inserts, deletes and updates change nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            fun install(people: List<Pair<String, String>>, phones: List<Pair<String, String>>) {
                val provider = DeviceContacts(people, phones)
                // Registered under the contacts authority in Robolectric's resolver, so the app's
                // contact queries reach this provider.
                org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider)
            }
        }
    }
}
