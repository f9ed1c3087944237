/*
 * Drives the settings screen and the screens it opens (manage numbers, manage plans, packages) end
 * to end against the test server, with Robolectric building each activity. Helpers set up server
 * state by calling its HTTP API directly, to subscribe or buy a second line. They read results
 * back from that API and from the app's Room table phone_numbers. Server and database work finish
 * later than the clicks that start them, so most checks go through waitUntil, which drains the
 * main looper and retries for up to five seconds. Started screens are only recorded: a test pops
 * the next started intent and builds that activity itself when it needs it.
 */
package jobs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import app.core.AppPreferencesHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvetor.secondsms.R
import com.solvetor.secondsms.db.AppDatabase
import com.solvetor.secondsms.ui._main.MainActivity
import com.solvetor.secondsms.ui.settings.SettingsActivity
import android.hardware.biometrics.BiometricManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.revenuecat.purchases.Purchases
import com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberActivity
import com.solvetor.secondsms.ui.manage_plans.ManagePlansActivity
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumberBottomSheet
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersActivity
import com.solvetor.secondsms.ui.packages.PackagesActivity
import com.solvetor.secondsms.ui.plans.PlansActivity
import app.core.RemoteConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHarness
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

class SettingsManagementJobsTest : AppHarness() {

    /**
     * A getter, not a stored value, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // ------------------------------------------------------------------ jobs

    @Test
    fun settingsShowsTheAccountCopiesTheNumberAndOpensItsTargets() {
        // Without a subscription on the server the screen shows an error snackbar instead of these
        // fields, as settingsErrorShowsItsSnackbar checks.
        subscribe()
        val settings = openSettings()
        assertEquals(app.getString(R.string.settings), settings.supportActionBar!!.title)
        // The balance is the credits string resource filled with 250, the same count the top-up
        // test reads from the server's settings.
        assertEquals(app.getString(R.string.credits, 250), text(settings, R.id.balance))
        assertEquals("Monthly", text(settings, R.id.subscription_desc))
        // The screen shows the number formatted with separators, not the raw +12015550101 that was
        // subscribed.
        assertEquals("+1 201\u2013555\u20130101", text(settings, R.id.your_number))
        // one line: no rename, no number management
        assertEquals(View.GONE, settings.findViewById<View>(R.id.rename_btn).visibility)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.change_number_btn_arrow).visibility)

        // Copying puts the formatted number, not the raw one, on the clipboard and confirms it in
        // a snackbar that quotes it.
        click(settings, R.id.copy_number_btn)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("+1 201\u2013555\u20130101", clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.number_copied, "+1 201\u2013555\u20130101"), snackbar(settings))

        // Each click is followed by started, which pops the next recorded intent, so clicks and
        // checks must alternate in this order.
        click(settings, R.id.top_up_btn)
        assertEquals(250, started(PackagesActivity::class.java).getIntExtra("CREDIT", -1))
        click(settings, R.id.subscription_btn)
        assertEquals(false, started(ManagePlansActivity::class.java).getBooleanExtra("SUBSCRIPTION_EXPIRED", true))
        click(settings, R.id.buy_number_btn)
        val buy = started(SelectNumberActivity::class.java)
        assertEquals(2, buy.getIntExtra("LINES", 0))
        assertEquals("201", buy.getStringExtra("AREA_ID"))
        click(settings, R.id.contact_support_btn)
        // Support mail goes through a chooser, so the mail intent is read from the chooser's
        // EXTRA_INTENT.
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        click(settings, R.id.privacy_policy_btn)
        assertEquals("https://company.example/privacy/", shadowOf(app).nextStartedActivity.dataString)
        click(settings, R.id.rate_us_btn)
        assertEquals("market://details?id=com.solvetor.secondsms", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun renamingTheSelectedNumberReachesServerAndLocalTable() {
        // A second line is needed here, because with one line the rename button is GONE, as the
        // first test checks.
        subscribe()
        buySecondLine()
        val settings = openSettings()
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.rename_btn).visibility)
        click(settings, R.id.rename_btn)
        val dialog = ShadowDialog.getLatestDialog()
        // An empty name is rejected with a snackbar, and the same dialog is used again for the
        // second try below.
        dialog.findViewById<EditText>(R.id.new_name).setText("")
        dialog.findViewById<View>(R.id.save).performClick()
        idle()
        assertEquals(app.getString(R.string.name_cannot_be_empty), snackbar(settings))

        dialog.findViewById<EditText>(R.id.new_name).setText("Work")
        dialog.findViewById<View>(R.id.save).performClick()
        // Saving goes to the server first, so the snackbar only appears after that round trip.
        waitUntil("snackbar number_name_saved") { snackbar(settings) == app.getString(R.string.number_name_saved) }
        // The server flags the selected line with current, and its id keys the local table, whose
        // pair holds the name first.
        val selected = serverPhones().first { it["current"].asBoolean }
        assertEquals("Work", selected["name"].asString)
        assertEquals("Work", numbers()[selected["id"].asString]!!.first)

        // two lines: "buy another number" only tells that a third is not available yet
        click(settings, R.id.buy_number_btn)
        // Null means no screen started; what appears is a new showing dialog, distinct from the
        // rename one.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun biometricUnlockFlipsOnlyAfterASuccessfulPrompt() {
        // The shadowed biometric manager reports a strong biometric as available, so the unlock
        // row is shown and can start a prompt.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        subscribe()
        val settings = openSettings()
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.biometric_unlock_row).visibility)
        assertFalse(AppPreferencesHolder.isBiometricUnlock())
        // a prompt that ends in an error shows it and leaves the setting
        click(settings, R.id.biometric_unlock_row)
        // The androidx BiometricFragment's private method is called by reflection to end the
        // prompt with an error code and the message Cancel.
        prompt(settings).let { p ->
            p.javaClass.getDeclaredMethod("sendErrorAndDismiss", Int::class.java, CharSequence::class.java)
                .apply { isAccessible = true }.invoke(p, 13, "Cancel")
        }
        idle()
        assertEquals("Cancel", snackbar(settings))
        assertFalse(AppPreferencesHolder.isBiometricUnlock())

        click(settings, R.id.biometric_unlock_row)
        val prompt = prompt(settings)
        // AuthenticationResult has no public constructor, so the first declared one is made
        // accessible. It is called with null alone, or with null and 2 when it takes two
        // parameters.
        val result = androidx.biometric.BiometricPrompt.AuthenticationResult::class.java.declaredConstructors
            .first().apply { isAccessible = true }
            .let { c -> if (c.parameterCount == 2) c.newInstance(null, 2) else c.newInstance(null) }
        // The method is looked up by the result's runtime class and invoked, so the settings
        // callback sees a success.
        prompt.javaClass.getDeclaredMethod("sendSuccessAndDismiss", result.javaClass).apply { isAccessible = true }
            .invoke(prompt, result)
        idle()
        assertTrue(AppPreferencesHolder.isBiometricUnlock())
        assertTrue(settings.findViewById<android.widget.CompoundButton>(R.id.biometric_unlock_switch).isChecked)
    }

    @Test
    fun manageNumbersListsSelectsRenamesAndStopsDeleteAtTheGate() {
        subscribe()
        buySecondLine()
        val screen = openManageNumbers()
        val list = screen.findViewById<RecyclerView>(R.id.numbers)
        // A RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // would return null without this.
        layout(list)
        // Row 0 is the country header and rows 1 and 2 are the two lines, which is why
        // openManageNumbers waits for three items.
        assertEquals("United States", findText(list.getChildAt(0)))
        // The id of the line the server does not mark current, that is, the one bought second.
        val second = serverPhones().first { !it["current"].asBoolean }["id"].asString

        // tap the other number: it becomes the default on the server and in the local table
        list.getChildAt(2).performClick()
        waitUntil("the local selection") { numbers()[second]?.second == true }
        assertTrue(serverPhones().first { it["id"].asString == second }["current"].asBoolean)
        // Exactly one row of the local table stays selected after the switch.
        assertEquals(1, numbers().values.count { it.second })

        // rename from the sheet
        layout(list)
        list.getChildAt(2).findViewById<View>(R.id.more).performClick()
        idle()
        // first picks the only sheet open at this point, while deleteFromItsSheet uses last
        // because sheets from earlier steps may still be in the fragment manager.
        val sheet = screen.supportFragmentManager.fragments.first { it is ManageNumberBottomSheet }
        sheet.requireView().findViewById<View>(R.id.rename_btn).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.new_name).setText("Office")
        dialog.findViewById<View>(R.id.positive_action).performClick()
        waitUntil("the local name") { numbers()[second]?.first == "Office" }
        assertEquals("Office", serverPhones().first { it["id"].asString == second }["name"].asString)

        // delete: billing has no active subscription
        deleteFromItsSheet(screen, list)
        waitUntil("subscription_not_active") { snackbar(screen) == app.getString(R.string.subscription_not_active) }
        assertEquals(2, serverPhones().size)
    }

    /** A user who subscribed through the paywall deletes the second line: the downgrade goes through billing first. */
    @Test
    fun deletingTheSecondLineDowngradesThroughBilling() {
        // Config loading starts before the paywall is built and is not awaited; the waitUntil
        // below waits for the priced button instead.
        RemoteConfigManager.fetchAbValues { }
        val paywall = Robolectric.buildActivity(PlansActivity::class.java, Intent(app, PlansActivity::class.java)
            .putExtra("ON_BOARDING_CASE", "B").putExtra("COUNTRY_CODE", "US")).setup().get()
        waitUntil("the priced paywall") { paywall.findViewById<View>(R.id.subscribe_btn).isShown }
        val token = UUID.randomUUID().toString()
        // The same token is marked paid on the server and given to the billing client for the next
        // purchase, so the paywall's subscribe reaches the server with a paid token.
        server.markPaid(token)
        Purchases.sharedInstance.approveNextPurchase("secondsms.sub", token)
        paywall.findViewById<View>(R.id.subscribe_btn).performClick()
        // One phone on the server shows that the paywall subscription went through.
        waitUntil("the subscription") { serverPhones().size == 1 }
        buySecondLine()
        val screen = openManageNumbers()
        val list = screen.findViewById<RecyclerView>(R.id.numbers)
        deleteFromItsSheet(screen, list)
        // The first delete ends in a store error and keeps both lines.
        waitUntil("the billing error") { snackbar(screen) == "There was a problem with the store." }
        assertEquals(2, serverPhones().size)
        // This time the next purchase is approved with only the product id, and the second delete
        // goes through.
        Purchases.sharedInstance.approveNextPurchase("secondsms.sub")
        tapRowAsItLeaves(list)
        deleteFromItsSheet(screen, list)
        waitUntil("the line deleted") { serverPhones().size == 1 }
        // Two items remain: the country header and the one line left.
        waitUntil("its row gone") { list.adapter!!.itemCount == 2 }
    }

    @Test
    fun managePlansStopsAtTheGateUnlessExpiredAndChangesGoThroughBilling() {
        subscribe()
        val settings = openSettings()
        click(settings, R.id.subscription_btn)
        // Built from the intent that Settings started, which carries SUBSCRIPTION_EXPIRED false.
        // The screen stops at the snackbar and never sets a plans adapter.
        val gated = Robolectric.buildActivity(ManagePlansActivity::class.java, started(ManagePlansActivity::class.java)).setup().get()
        waitUntil("subscription_not_active") { snackbar(gated) == app.getString(R.string.subscription_not_active) }
        assertEquals(null, gated.findViewById<RecyclerView>(R.id.plans).adapter)

        val expired = Intent(app, ManagePlansActivity::class.java).putExtra("SUBSCRIPTION_EXPIRED", true)
        val screen = Robolectric.buildActivity(ManagePlansActivity::class.java, expired).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.plans)
        // With SUBSCRIPTION_EXPIRED true the outer list gets one item, a group whose own nested
        // RecyclerView holds the plans.
        waitUntil("the plans") { list.adapter?.itemCount == 1 }
        layout(list)
        val plans = list.getChildAt(0).findViewById<RecyclerView>(R.id.plans)
        // The nested list only gets its children once the outer one is laid out, so layout runs on
        // every retry.
        waitUntil("the plan rows") { layout(list); plans.childCount == 3 }
        val checked = (0 until 3).map { plans.getChildAt(it).findViewById<View>(R.id.checkmark).visibility == View.VISIBLE }
        // Only index 1 shows a checkmark; it is the same plans entry that the expired-subscription
        // test edits to expire this subscription.
        assertEquals(listOf(false, true, false), checked)

        // Picking another plan goes through billing, which here ends in the store error.
        plans.getChildAt(0).performClick()
        waitUntil("the billing error") { snackbar(screen) == "There was a problem with the store." }

        // Cancel opens the store's subscription page for this product and package.
        list.getChildAt(0).findViewById<View>(R.id.cancel).performClick()
        assertEquals("https://play.google.com/store/account/subscriptions?sku=sms_monthly&package=com.solvetor.secondsms",
            shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun topUpShowsPackagesAndOnlyAPaidPurchaseAddsCredits() {
        subscribe()
        val settings = openSettings()
        click(settings, R.id.top_up_btn)
        val screen = Robolectric.buildActivity(PackagesActivity::class.java, started(PackagesActivity::class.java)).setup().get()
        // Checked right after setup without waiting; the same 250 went out as the CREDIT extra.
        assertEquals("250", text(screen, R.id.credits))
        val list = screen.findViewById<RecyclerView>(R.id.packages)
        waitUntil("the packages") { list.adapter?.itemCount == 2 }
        layout(list)
        assertEquals("\$2.99", list.getChildAt(0).findViewById<TextView>(R.id.price).text.toString())
        assertEquals("\$9.99", list.getChildAt(1).findViewById<TextView>(R.id.price).text.toString())

        // This purchase has no approval behind it, so it fails and the server balance stays at
        // 250.
        list.getChildAt(0).findViewById<View>(R.id.price).performClick()
        waitUntil("the billing error") { snackbar(screen) == "There was a problem with the store." }
        assertEquals(250, api("GET", "settings")["data"].asJsonObject["subscription"].asJsonObject["remaining_credits"].asInt)

        val token = UUID.randomUUID().toString()
        server.markPaid(token)
        Purchases.sharedInstance.approveNextPurchase("secondsms.sub", token)
        list.getChildAt(0).findViewById<View>(R.id.price).performClick()
        waitUntil("the screen to close") { screen.isFinishing }
        // 250 plus the 100 credits of the first package gives 350 on the server.
        assertEquals(350, api("GET", "settings")["data"].asJsonObject["subscription"].asJsonObject["remaining_credits"].asInt)
    }

    // ------------------------------------------------------------------ checks

    @Test
    fun anExpiredSubscriptionOffersRenewalInsteadOfTopUp() {
        // The subscribed plan's duration is set to 0 in the server data, so the subscription made
        // below is already expired.
        restartBackend { data ->
            data["plan_groups"].asJsonArray[0].asJsonObject["plans"].asJsonArray[1].asJsonObject.addProperty("duration", 0)
        }
        subscribe()
        val settings = openSettings()
        assertEquals(app.getString(R.string.expired), text(settings, R.id.subscription_title))
        assertEquals(View.GONE, settings.findViewById<View>(R.id.top_up_btn).visibility)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.renew_btn).visibility)
        click(settings, R.id.renew_btn)
        assertEquals(true, started(ManagePlansActivity::class.java).getBooleanExtra("SUBSCRIPTION_EXPIRED", false))
    }

    @Test
    fun settingsErrorShowsItsSnackbar() {
        // Nothing is subscribed first, so the server has no subscription and the screen reports it
        // in a snackbar.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        waitUntil("the error snackbar") { snackbar(settings) == "You have no subscription yet" }
    }

    // ------------------------------------------------------------------ helpers

    /** Subscribes this device to the one-line monthly plan as the app would after a paid purchase. */
    private fun subscribe(number: String = "+12015550101", area: String = "201") {
        val token = UUID.randomUUID().toString()
        server.markPaid(token)
        val r = api("POST", "plans/subscribe?plan_id=2&transaction_id=GPA.1&original_transaction_id=GPA.1" +
                "&purchase_token=$token&phone_number=${enc(number)}&area_id=$area")
        // The response is the assertion message, so a failed subscribe shows what the server
        // returned.
        assertTrue(r.toString(), r["success"].asBoolean)
    }

    /** A second line, bought as the app buys one (two-line plan, paid purchase). */
    private fun buySecondLine(number: String = "+12125550111", area: String = "212") {
        val token = UUID.randomUUID().toString()
        server.markPaid(token)
        // The transaction id is new while the original transaction id repeats the first
        // subscription's GPA.1.
        val r = api("POST", "phones/buy?plan_id=4&transaction_id=GPA.2&original_transaction_id=GPA.1" +
                "&purchase_token=$token&phone_number=${enc(number)}&area_id=$area")
        assertTrue(r.toString(), r["success"].asBoolean)
    }

    /** Manage numbers, opened from Settings, with both lines listed under their country. */
    private fun openManageNumbers(): ManageNumbersActivity {
        // The change-number arrow is only visible with two lines, so callers buy the second line
        // first.
        click(openSettings(), R.id.change_number_btn_arrow)
        val screen = Robolectric.buildActivity(ManageNumbersActivity::class.java, started(ManageNumbersActivity::class.java)).setup().get()
        // Three items: the country header and both lines.
        waitUntil("the numbers list") { screen.findViewById<RecyclerView>(R.id.numbers).adapter!!.itemCount == 3 }
        return screen
    }

    /** Deletes the second line (the list's third row) from its sheet, confirmed. */
    private fun deleteFromItsSheet(screen: ManageNumbersActivity, list: RecyclerView) {
        layout(list)
        list.getChildAt(2).findViewById<View>(R.id.more).performClick()
        idle()
        // last takes the newest sheet, since sheets from earlier steps may still be in the
        // fragment manager.
        screen.supportFragmentManager.fragments.last { it is ManageNumberBottomSheet }
            .requireView().findViewById<View>(R.id.delete_btn).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Finds the androidx biometric fragment by class name, because that class is not imported
     * here.
     */
    private fun prompt(a: androidx.fragment.app.FragmentActivity) =
        a.supportFragmentManager.fragments.first { it.javaClass.name == "androidx.biometric.BiometricFragment" }

    /**
     * Encodes the plus sign of a phone number as %2B, so it survives the query string.
     */
    private fun enc(s: String) = java.net.URLEncoder.encode(s, "UTF-8")

    /**
     * Calls the test server directly with the same headers for every request and parses the JSON
     * body. An error status makes inputStream throw, which fails the test.
     */
    private fun api(method: String, path: String): JsonObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Device-Id", "test-device")
        c.setRequestProperty("Second-Layer-Auth", "test")
        return c.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    /** The main screen loads the purchased numbers into the local table; Settings is opened from its search bar. */
    private fun openSettings(): SettingsActivity {
        // MainActivity fills the local table from the server, so Settings opens with a number to
        // show.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        waitUntil("numbers in the local table") { numbers().isNotEmpty() }
        // Drains every intent MainActivity started, so later calls to started only see intents
        // from Settings.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        // Both fields are filled from the server's settings, so the wait covers that response.
        waitUntil("the server's settings") { text(settings, R.id.balance).isNotEmpty() && text(settings, R.id.your_number).isNotEmpty() }
        return settings
    }

    /**
     * Built lazily under the app_database name the app uses, so it reads the table the app writes.
     */
    private val db by lazy { Room.databaseBuilder(app, AppDatabase::class.java, "app_database").build() }

    /** The local phone_numbers table as id to (name, selected). */
    private fun numbers(): Map<String, Pair<String?, Boolean>> =
        db.openHelper.readableDatabase.query("SELECT id, name, selected FROM phone_numbers").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to (c.getString(1) to (c.getInt(2) == 1)) else null }.toMap()
        }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Drains, then checks, then looks at the clock, so a condition met just before the deadline
     * still passes. After five seconds it throws with the label.
     */
    private fun waitUntil(what: String = "condition", cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Pops the next started intent and fails unless its target class is cls, which also fails when
     * nothing was started.
     */
    private fun started(cls: Class<*>): Intent {
        val next = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return next
    }

    /**
     * A fixed 1080 by 4000 pixel frame, tall enough for every row these lists show to get a child
     * view.
     */
    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 4000)
    }

    /**
     * Depth-first, returning the first TextView with non-empty text.
     */
    private fun findText(v: View): String? {
        if (v is TextView && v.text.isNotEmpty()) return v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i))?.let { return it }
        return null
    }

    /** The server's numbers of this device. */
    private fun serverPhones(): List<JsonObject> =
        api("GET", "phones")["data"].asJsonArray.flatMap { it.asJsonObject["phones"].asJsonArray.map { p -> p.asJsonObject } }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Matches Snackbar's layout by class name and reads its text view, returning null when no
     * snackbar is in the window.
     */
    private fun snackbar(a: Activity): String? {
        fun find(v: View): String? {
            if (v.javaClass.name == "com.google.android.material.snackbar.Snackbar\$SnackbarLayout")
                return v.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(a.window.decorView)
    }
}
