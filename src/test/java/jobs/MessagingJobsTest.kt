/*
 * Drives the app's messaging screens end to end under Robolectric against the harness's local
 * server, checking both what the screens show and what the server stores. Helpers build state the
 * way a user or another device would: subscribe buys lines with tokens marked paid, sendFromServer
 * and server.receive create conversations, and addContact writes the app's own contact table.
 * Tests then build activities and wait for asynchronous loads with waitUntil, which idles the main
 * looper while polling. Results are read back through view trees, recorded intents, dialogs,
 * snackbars, and the server's JSON via call, conversationsJson and messagesJson.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.graphics.Bitmap
import android.net.Uri
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.PurchasedNumbersCache
import com.google.android.material.snackbar.Snackbar
import com.solvetor.secondsms.R
import com.solvetor.secondsms.ui._main.MainActivity
import contacts.ContactPhone
import contacts.Contact
import kotlinx.coroutines.runBlocking
import providers.AppDatabaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHarness
import java.net.HttpURLConnection
import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ToggleButton
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.solvetor.secondsms.services.MyFirebaseMessagingService
import com.solvetor.secondsms.ui.messages.conversation.MessagesActivity
import com.solvetor.secondsms.ui.messages.create.CreateMessageActivity
import com.solvetor.secondsms.ui.messages.media.MediaActivity
import com.solvetor.secondsms.ui.splash.StartActivity
import com.solvetor.secondsms.ui.packages.PackagesActivity
import com.solvetor.secondsms.ui.contacts.preview.PreviewContactActivity
import navigation.ActivityNavigator
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * Takes server and restartBackend from AppHarness. Tests share the application, its database file
 * and the process-wide PurchasedNumbersCache, so each test creates its own purchases and contacts
 * before opening screens.
 */
class MessagingJobsTest : AppHarness() {

    /**
     * A getter rather than a stored value, so every use reads the application Robolectric has set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The user buys a plan (and a second line) as the app would, with Play purchases the test marks paid. */
    private fun subscribe(lines: Int = 1) {
        // The token is marked paid before the request that presents it, so the purchase carrying
        // tok-1 is accepted. In the query, %2B encodes the leading plus, which a raw '+' would
        // turn into a space.
        server.markPaid("tok-1")
        call("POST", "plans/subscribe?plan_id=1&transaction_id=t1&original_transaction_id=t1&purchase_token=tok-1&phone_number=%2B12015550101&area_id=201")
        // Any value above 1 buys exactly one extra line. It uses its own token, but it passes the
        // first purchase's t1 as original_transaction_id.
        if (lines > 1) {
            server.markPaid("tok-2")
            call("POST", "phones/buy?plan_id=4&transaction_id=t2&purchase_token=tok-2&original_transaction_id=t1&phone_number=%2B12015550102&area_id=201")
        }
    }

    /**
     * HttpURLConnection.getInputStream throws on an error status, so a failing request ends the
     * test there. The success check passes the whole body as the assertion message, so a failure
     * shows what the server answered.
     */
    private fun call(method: String, path: String): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Device-Id", "test-device")
        c.setRequestProperty("Second-Layer-Auth", "test")
        val body = c.inputStream.bufferedReader().readText()
        assertTrue(body, body.contains("\"success\":true"))
        return body
    }

    /**
     * Opens the database file named app_database in private mode (0) for raw queries. Each call
     * returns a new handle, so callers close only their cursors.
     */
    private fun db(): SQLiteDatabase = app.openOrCreateDatabase("app_database", 0, null)

    /** A contact in the app's own table (the app's database, opened as the app opens it). */
    private fun addContact(name: String, vararg numbers: String) {
        // A separate Room instance is opened and closed around each insert. runBlocking waits for
        // the insert to finish before a screen is built. Each number becomes a ContactPhone
        // labelled "mobile", and a call with no numbers stores a contact with an empty list.
        val room = AppDatabaseProvider.create(app)
        runBlocking { room.getContactDao().insertContacts(listOf(Contact(name, numbers.map { ContactPhone(it, "mobile") }))) }
        room.close()
    }

    /**
     * Polls for up to 10 seconds of wall time. Each round idles the main looper so posted
     * callbacks run, then sleeps 10 ms so background threads can progress. The condition is
     * checked before the deadline, so one that is already true returns at once after a single
     * final idle.
     */
    private fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Searches the window's view tree depth first and returns the text of the first Snackbar
     * layout found, or null if none is attached. If an older snackbar is still attached, it may be
     * the one found.
     */
    private fun snackbar(activity: Activity): String? {
        fun find(v: View): String? {
            if (v is Snackbar.SnackbarLayout) return v.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(activity.window.decorView)
    }

    /**
     * Launches the screen as a new, cleared task and explicitly puts a null NUMBER extra. setup()
     * runs the activity through create, start and resume before it is returned.
     */
    private fun mainScreen(): MainActivity {
        val intent = Intent(app, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("NUMBER", null as String?)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The user's phone ids, as the server lists them. */
    private fun phoneIds(): List<String> {
        // The server's data array holds entries that each carry a phones array. flatMap keeps
        // server order, so index 0 is the first line of the first entry, and with two lines ids[1]
        // is the second.
        val list = JsonParser.parseString(call("GET", "phones?android_app_version=17")).asJsonObject.getAsJsonArray("data")
        return list.flatMap { c -> c.asJsonObject.getAsJsonArray("phones").map { it.asJsonObject.get("id").asString } }
    }

    /** A text sent from the user's number (as another device of the user would), so a conversation exists. */
    private fun sendFromServer(to: String, text: String, phoneId: String = phoneIds()[0]) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("message", text).addFormDataPart("to_phone", to).addFormDataPart("from_phone_id", phoneId).build()
        val req = Request.Builder().url(server.baseUrl() + "messages/send").post(body)
            .header("Device-Id", "test-device").header("Second-Layer-Auth", "test").build()
        OkHttpClient().newCall(req).execute().use { assertTrue(it.body!!.string().contains("\"success\":true")) }
    }

    /**
     * Returns data.conversations from the server; the delete test counts it and reads its
     * last_message.
     */
    private fun conversationsJson() =
        JsonParser.parseString(call("GET", "conversations")).asJsonObject.getAsJsonObject("data").getAsJsonArray("conversations")

    /**
     * Only the plus sign in the foreign number is escaped. The data array holds one element per
     * stored message, so size() counts messages.
     */
    private fun messagesJson(foreign: String, phoneId: String) =
        JsonParser.parseString(call("GET", "conversation/messages?foreign_number=" + foreign.replace("+", "%2B") + "&phone_id=" + phoneId))
            .asJsonObject.getAsJsonArray("data")

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 so its adapter binds rows into child
     * views. Callers call it again before each read so that rows added since the last layout
     * become children.
     */
    private fun list(activity: Activity, id: Int): RecyclerView {
        val rv = activity.findViewById<RecyclerView>(id)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /**
     * Collects the text of every TextView in each attached row, depth first and in row order.
     * Hidden and empty TextViews are included, and rows beyond the laid-out height are not.
     */
    private fun rowTexts(rv: RecyclerView): List<String> {
        val out = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        for (i in 0 until rv.childCount) collect(rv.getChildAt(i))
        return out
    }

    /** The main screen with its numbers loaded, as the user reaches it after buying. */
    private fun mainScreenLoaded(lines: Int = 1): MainActivity {
        val activity = mainScreen()
        waitUntil("numbers") { PurchasedNumbersCache.getNumbers().size == lines }
        return activity
    }

    /**
     * The navigator records the start on the application, and the test builds MessagesActivity
     * from that recorded intent, so the extras are the navigator's own. nextStartedActivity
     * removes the intent from the queue.
     */
    private fun conversationScreen(from: MainActivity, number: String, fromNumber: String?): MessagesActivity {
        ActivityNavigator(from).conversationScreen(number, fromNumber)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(MessagesActivity::class.java, intent).setup().get()
    }

    /** The stand-in server restarted with a catalogue whose first plan gives one credit (one text's worth). */
    private fun planGivesOneCredit() = restartBackend {
        it.getAsJsonArray("plan_groups")[0].asJsonObject.getAsJsonArray("plans")[0].asJsonObject.addProperty("credits", 1)
    }

    /** A picture picked from the gallery (a PNG file) returned to the screen's picker. */
    private fun pickPicture(a: MessagesActivity) {
        // The picture button must start a chooser. The test answers it with a file Uri to an 80 by
        // 40 PNG written to the cache directory, then idles so the screen handles the result.
        a.findViewById<View>(R.id.picture_btn).performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)
        val file = java.io.File(app.cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    // ------------------------------------------------------------------ main screen

    @Test
    fun mainScreenLoadsPurchasedNumbers() {
        // Two lines are bought, so the cache and the phone_numbers table are both expected to
        // reach a size of 2.
        subscribe(lines = 2)
        val activity = mainScreen()
        waitUntil("numbers") { PurchasedNumbersCache.getNumbers().size == 2 }
        // The table is saved just after the cache is filled.
        waitUntil("table") {
            // The query can run before the table exists. A SQLiteException is treated as "not yet"
            // rather than as a failure.
            try { db().rawQuery("SELECT number FROM phone_numbers ORDER BY number", null).use { it.count == 2 } } catch (e: android.database.sqlite.SQLiteException) { false }
        }
        // Ordered by number, the first row is +12015550101, the line from subscribe, which sorts
        // before +12015550102.
        db().rawQuery("SELECT number FROM phone_numbers ORDER BY number", null).use {
            it.moveToFirst()
            assertEquals("+12015550101", it.getString(0))
        }
        assertTrue(activity.findViewById<View>(R.id.pager).isShown)
    }

    @Test
    fun deniedNotificationsShowTheirSnackbar() {
        // With notifications disabled, the screen is expected to ask for POST_NOTIFICATIONS during
        // setup. The test answers that request as denied by calling onRequestPermissionsResult
        // directly.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = mainScreen()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0])
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.push_notifications_permission_denied), snackbar(activity))
    }

    // ------------------------------------------------------------------ conversations

    @Test
    fun conversationsAreListedNamedFromContactsAndSearchable() {
        subscribe()
        sendFromServer("+15550100", "hello Alice")
        sendFromServer("+15550199", "hello stranger")
        // The contact's number is stored formatted with a space and a dash, yet the row for
        // +15550100 must still show the contact's name.
        addContact("Alice Smith", "+1 555-0100")
        val activity = mainScreenLoaded()
        val rv = list(activity, R.id.conversations)
        waitUntil("rows") { rv.adapter!!.itemCount == 3 } // with the welcome text
        val texts = rowTexts(list(activity, R.id.conversations))
        assertTrue(texts.toString(), texts.contains("Alice Smith"))
        // newest first, and just now (not in the future)
        assertFalse(texts.toString(), texts.any { it.startsWith("In ") })
        // A lower index is higher in the list. The later-sent "hello stranger" must come before
        // "hello Alice".
        assertTrue(texts.toString(), texts.indexOf("hello stranger") < texts.indexOf("hello Alice"))
        val search = activity.findViewById<View>(R.id.search_view).findViewById<androidx.appcompat.widget.SearchView>(R.id.custom_search_view)
        // A lowercase fragment of the name finds "Alice Smith". The later query "0199", a fragment
        // of a number, finds only the stranger's row.
        search.setQuery("alice", false)
        waitUntil("the name's row alone") { rv.adapter!!.itemCount == 1 && rowTexts(list(activity, R.id.conversations)).contains("Alice Smith") }
        search.setQuery("0199", false)
        waitUntil("the number's row alone") { rv.adapter!!.itemCount == 1 && rowTexts(list(activity, R.id.conversations)).contains("hello stranger") }
        // A cleared search shows every row, and a list that arrives after it shows its new row.
        search.setQuery("", false)
        waitUntil("every row") { rowTexts(list(activity, R.id.conversations)).containsAll(listOf("Alice Smith", "hello stranger")) }
        sendFromServer("+15550142", "hello again")
        // The REFRESH local broadcast makes the list reload. It is the same action the push
        // service broadcasts in pushPostsANotificationThatOpensTheApp.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("REFRESH"))
        waitUntil("the new row") { rowTexts(list(activity, R.id.conversations)).contains("hello again") }
    }

    @Test
    fun pushRefreshAndRowTapOpenTheConversation() {
        subscribe()
        val activity = mainScreenLoaded()
        val rv = list(activity, R.id.conversations)
        waitUntil("first load") { rv.adapter!!.itemCount == 1 } // the welcome text
        sendFromServer("+15550100", "hi")
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("REFRESH"))
        waitUntil("row after refresh") { rv.adapter!!.itemCount == 2 }
        // Child 0 is the newest row, the conversation just sent to +15550100.
        list(activity, R.id.conversations).getChildAt(0).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MessagesActivity::class.java.name, next.component!!.className)
        assertEquals("+15550100", next.getStringExtra("NUMBER"))
        // FROM_NUMBER carries the server's phone id, not a phone number.
        assertEquals(phoneIds()[0], next.getStringExtra("FROM_NUMBER"))
    }

    @Test
    fun zeroCreditsBarOpensThePackages() {
        // With one credit, the single text sent from the server spends it, leaving 0. The -1
        // default on CREDIT separates a missing extra from a real zero.
        planGivesOneCredit()
        subscribe()
        sendFromServer("+15550100", "last credit")
        val activity = mainScreenLoaded()
        val bar = activity.findViewById<View>(R.id.zero_credits_lyt)
        waitUntil("zero credits bar") { bar.isShown }
        activity.findViewById<View>(R.id.zero_credits_lbl).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PackagesActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("CREDIT", -1))
    }

    @Test
    fun pullToRefreshShowsAMissedTextAndTheWelcomeRow() {
        val welcomeText = "Welcome! Texts to and from your new number show up here."
        planGivesOneCredit()
        subscribe()
        val activity = mainScreenLoaded()
        val rv = list(activity, R.id.conversations)
        waitUntil("welcome row") { rv.adapter!!.itemCount == 1 }
        // Both texts arrive after the only credit is bought. The screen must show the first one's
        // text and show the second only as "Missed text".
        server.receive("+15550177", "+12015550101", "spends the last credit")
        server.receive("+15550188", "+12015550101", "finds no credits")
        val swipe = activity.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh)
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh, which is
        // the same callback a pull gesture triggers.
        val pulled = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        pulled.isAccessible = true
        (pulled.get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Three rows: the missed text, the text that spent the credit, and the welcome row.
        waitUntil("rows after the pull") { rv.adapter!!.itemCount == 3 }
        val texts = rowTexts(list(activity, R.id.conversations))
        assertTrue(texts.toString(), texts.containsAll(listOf("Missed text", "spends the last credit", welcomeText)))
        assertFalse(texts.toString(), texts.contains("finds no credits"))

        // The missed row (newest, first) offers credits; the welcome row (oldest, last) opens its text.
        list(activity, R.id.conversations).getChildAt(0).performClick()
        // The missed row's dialog must lead, through its positive action, to the packages screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_action).performClick()
        assertEquals(PackagesActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        list(activity, R.id.conversations).getChildAt(2).performClick()
        val welcome = shadowOf(app).nextStartedActivity
        assertEquals(welcomeText, welcome.getStringExtra("ON_BOARDING_MESSAGE"))
        val shown = Robolectric.buildActivity(MessagesActivity::class.java, welcome).setup().get()
        assertTrue(rowTexts(list(shown, R.id.messages)).contains(welcomeText))
        // The welcome conversation is titled with its sender number, +18885550100.
        assertEquals("+18885550100", shown.supportActionBar!!.title)
        // Once read, the welcome row shows without its text.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("REFRESH"))
        waitUntil("read welcome row") { !rowTexts(list(activity, R.id.conversations)).contains(welcomeText) }
    }

    @Test
    fun deleteConversationsRemovesThemOnServerAndList() {
        subscribe()
        sendFromServer("+15550100", "one")
        sendFromServer("+15550101", "two")
        val activity = mainScreenLoaded()
        val rv = list(activity, R.id.conversations)
        waitUntil("rows") { rv.adapter!!.itemCount == 3 } // with the welcome text
        // A long press on the newest row, "two", selects it and shows the delete bar. After the
        // deletion, "one" and the welcome row remain.
        list(activity, R.id.conversations).getChildAt(0).performLongClick()
        assertTrue(activity.findViewById<View>(R.id.delete_chats_lyt).isShown)
        activity.findViewById<View>(R.id.delete_chats_lyt).findViewById<View>(R.id.delete_btn).performClick()
        tapRowAsItLeaves(rv)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_btn).performClick()
        // The server count drops from 3 to 2, and the list's item count must follow it.
        waitUntil("server deleted") { conversationsJson().size() == 2 }
        waitUntil("list updated") { rv.adapter!!.itemCount == 2 }
        assertEquals("one", conversationsJson()[0].asJsonObject.get("last_message").asString)
        // No activity start was recorded during the delete flow, including the row tap made as the
        // row left.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    // ------------------------------------------------------------------ new message

    private fun createMessage(from: MainActivity): CreateMessageActivity {
        // The new-message button must start CreateMessageActivity, which is built from the
        // recorded intent.
        from.findViewById<View>(R.id.new_msg_btn).performClick()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(CreateMessageActivity::class.java, intent).setup().get()
    }

    private fun done(activity: CreateMessageActivity, text: String, byName: Boolean, matches: Int = -1) {
        // Lets an earlier snackbar time out, as it does while the user types.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        // Checking the dialer switch turns the field into a search by contact name. A negative
        // matches skips waiting for the result count.
        if (byName) activity.findViewById<ToggleButton>(R.id.dialer_switch).isChecked = true
        val field = activity.findViewById<EditText>(R.id.sendTo)
        field.setText(text)
        val results = activity.findViewById<RecyclerView>(R.id.contacts)
        if (matches >= 0) waitUntil("search results") { results.adapter!!.itemCount == matches }
        // A 300 ms wall-clock pause and an idle give work started by the text change time to post
        // its result before Done is pressed.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // Sends IME_ACTION_DONE to the field, as the keyboard's Done key would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newMessageOpensTheConversationOfANumberOrContact() {
        subscribe()
        addContact("Bob", "+15550142")
        val main = mainScreenLoaded()
        val typed = createMessage(main)
        done(typed, "+15550177", byName = false)
        assertEquals("+15550177", shadowOf(app).nextStartedActivity.getStringExtra("NUMBER"))
        // A typed number opens its conversation and closes the new-message screen. By name, "Bob"
        // must resolve to his stored +15550142.
        assertTrue(typed.isFinishing)
        val byName = createMessage(main)
        done(byName, "Bob", byName = true, matches = 1)
        assertEquals("+15550142", shadowOf(app).nextStartedActivity.getStringExtra("NUMBER"))
    }

    @Test
    fun newMessageChecksItsInput() {
        subscribe()
        // Carol is stored with no numbers, so choosing her must give contact_no_phone_number.
        addContact("Carol")
        val main = mainScreenLoaded()
        val a = createMessage(main)
        // One screen is reused for three inputs: an empty field, a name with no match, and a
        // contact without a number. Each must leave the screen open with its own snackbar.
        done(a, "", byName = false)
        assertEquals(app.getString(R.string.phone_number_empty), snackbar(a))
        done(a, "Nobody", byName = true, matches = 0)
        assertEquals(app.getString(R.string.invalid_contact), snackbar(a))
        done(a, "Carol", byName = true, matches = 1)
        assertEquals(app.getString(R.string.contact_no_phone_number), snackbar(a))
        assertFalse(a.isFinishing)
    }

    // ------------------------------------------------------------------ conversation

    @Test
    fun conversationShowsMessagesContactAndComposer() {
        subscribe()
        sendFromServer("+15550100", "hello Alice")
        // Two texts arrive in a row from the same sender after one is sent to that sender.
        server.receive("+15550100", "+12015550101", "hi")
        server.receive("+15550100", "+12015550101", "are you there?")
        addContact("Alice Smith", "+15550100")
        val main = mainScreenLoaded()
        val a = conversationScreen(main, "+15550100", phoneIds()[0])
        val rv = list(a, R.id.messages)
        waitUntil("messages") { rv.adapter?.itemCount == 4 }
        assertTrue(rowTexts(list(a, R.id.messages)).contains("hello Alice"))
        // Two texts in a row from Alice: only the last one has her picture beside it.
        val pics = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<android.widget.ImageView>(R.id.pic) }
        assertEquals(listOf(false, true), pics.map { it.drawable != null })
        // The local contact is bound: its name is the title, and its profile button shows and opens its card.
        val profile = a.findViewById<View>(R.id.view_profile_btn)
        waitUntil("contact bound") { profile.visibility == View.VISIBLE }
        assertEquals("Alice Smith", a.supportActionBar!!.title)
        profile.performClick()
        val card = shadowOf(app).nextStartedActivity
        assertEquals(PreviewContactActivity::class.java.name, card.component!!.className)
        // CONTACT_ID must be a positive stored id; 0 is the default for a missing extra.
        assertTrue(card.getIntExtra("CONTACT_ID", 0) > 0)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.send_message_lyt).visibility)
    }

    @Test
    fun conversationWithoutNumbersCloses() {
        // With no subscription there are no numbers. waitUntil with a constant true only idles the
        // looper once.
        val main = mainScreen()
        waitUntil("load") { true }
        // A null sending number must show the error toast and finish the screen.
        val a = conversationScreen(main, "+15550100", null)
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun sendFromANumberNoLongerOwnedShowsItIsNotActive() {
        subscribe()
        // The id "no-such-line" matches none of the user's lines. The screen must say the
        // subscription is not active, both on opening and on a send.
        val a = conversationScreen(mainScreenLoaded(), "+15550123", "no-such-line")
        assertEquals(app.getString(R.string.subscription_not_active), snackbar(a))
        assertFalse(a.findViewById<View>(R.id.change_number_btn).isShown)
        a.findViewById<EditText>(R.id.new_message).setText("hello")
        a.findViewById<View>(R.id.send_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.subscription_not_active), snackbar(a))
        // The failed send must leave the server with no messages for that conversation.
        assertEquals(0, messagesJson("+15550123", phoneIds()[0]).size())
    }

    @Test
    fun sendAMessageThatThenAppears() {
        subscribe()
        val main = mainScreenLoaded()
        val a = conversationScreen(main, "+15550123", phoneIds()[0])
        // Sending waits until the composer is visible. A stored message and a cleared field then
        // show the send went through.
        waitUntil("composer") { a.findViewById<View>(R.id.send_message_lyt).visibility == View.VISIBLE }
        a.findViewById<EditText>(R.id.new_message).setText("see you")
        a.findViewById<View>(R.id.send_btn).performClick()
        waitUntil("sent") { messagesJson("+15550123", phoneIds()[0]).size() == 1 }
        waitUntil("composer cleared") { a.findViewById<EditText>(R.id.new_message).text.isEmpty() }
    }

    @Test
    fun deniedCameraShowsItsSnackbar() {
        subscribe()
        val main = mainScreenLoaded()
        val a = conversationScreen(main, "+15550123", phoneIds()[0])
        a.findViewById<View>(R.id.camera_btn).performClick()
        val request = shadowOf(a).lastRequestedPermission
        // The camera permission request is answered as denied, which must show
        // camera_permission_denied.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.camera_permission_denied), snackbar(a))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures are decoded by ImageDecoder
    fun sendPicturesFromTheGalleryAndTheCamera() {
        subscribe()
        val id = phoneIds()[0]
        val a = conversationScreen(mainScreenLoaded(), "+15550123", id)
        pickPicture(a)
        a.findViewById<View>(R.id.camera_btn).performClick()
        val request = shadowOf(a).lastRequestedPermission
        // The permission is granted in the shadow application and also reported as GRANTED, so
        // later permission checks agree with the result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val camera = shadowOf(a).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The screen chooses the photo's output Uri. The test serves a 30 by 60 PNG at that Uri,
        // as a camera would have written it, and returns a null data intent.
        val photo = camera.intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
        val bytes = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.contentResolver).registerInputStream(photo, bytes.toByteArray().inputStream())
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitUntil("two attachments") { list(a, R.id.attachments).adapter!!.itemCount == 2 }
        assertTrue(a.findViewById<View>(R.id.send_btn).isShown)

        a.findViewById<View>(R.id.send_btn).performClick()
        waitUntil("sent") { messagesJson("+15550123", id).size() == 1 }
        // One stored message carries both attachments, one media_url entry each.
        assertEquals(2, messagesJson("+15550123", id)[0].asJsonObject.getAsJsonArray("media_url").size())
        waitUntil("composer cleared") { list(a, R.id.attachments).adapter!!.itemCount == 0 }
        // The conversation is polled every two seconds: the next poll shows the sent message.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        waitUntil("message shown") { list(a, R.id.messages).adapter?.itemCount == 2 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun outOfCreditsShowsTheServersNotice() {
        // With a single credit, sending a picture must be refused. The server's notice appears in
        // a dialog, and no message is stored.
        planGivesOneCredit()
        subscribe()
        val id = phoneIds()[0]
        val a = conversationScreen(mainScreenLoaded(), "+15550123", id)
        pickPicture(a)
        a.findViewById<View>(R.id.send_btn).performClick()
        waitUntil("notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val notice = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message_txt)
        assertEquals("You are out of credits. Buy a package to keep texting.", notice.text.toString())
        assertEquals(0, messagesJson("+15550123", id).size())
    }

    @Test
    fun deleteAMessage() {
        subscribe()
        val id = phoneIds()[0]
        sendFromServer("+15550100", "keep")
        sendFromServer("+15550100", "drop")
        val main = mainScreenLoaded()
        val a = conversationScreen(main, "+15550100", id)
        val rv = list(a, R.id.messages)
        waitUntil("messages") { rv.adapter?.itemCount == 3 }
        val rows = list(a, R.id.messages)
        // The last laid-out row is the one selected. The server then keeps only "keep", so the
        // removed row is the later text, "drop".
        rows.getChildAt(rows.childCount - 1).performLongClick()
        assertTrue(a.findViewById<View>(R.id.delete_messages_lyt).isShown)
        a.findViewById<View>(R.id.delete_btn).performClick()
        tapRowAsItLeaves(rv)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_action).performClick()
        waitUntil("deleted") { messagesJson("+15550100", id).size() == 1 }
        assertEquals("keep", messagesJson("+15550100", id)[0].asJsonObject.get("body").asString)
        // The removal reaches the list only after the two-second poll has run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        waitUntil("removed from the list") { list(a, R.id.messages).adapter?.itemCount == 2 }
    }

    @Test
    fun switchTheSendingNumber() {
        subscribe(lines = 2)
        val ids = phoneIds()
        val main = mainScreenLoaded(lines = 2)
        val a = conversationScreen(main, "+15550100", ids[0])
        val button = a.findViewById<TextView>(R.id.change_number_btn)
        // The change-number button shows when the user owns two lines.
        assertTrue(button.isShown)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The button opens a sheet, taken as the last fragment added. Its list is laid out by hand
        // so its rows exist to be tapped.
        val sheet = a.supportFragmentManager.fragments.last()
        val rv = sheet.requireView().findViewById<RecyclerView>(R.id.numbers)
        waitUntil("numbers listed") { rv.adapter?.itemCount == 2 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        // Row 1 is the second line. The message must then be stored under ids[1] rather than
        // ids[0].
        rv.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        a.findViewById<EditText>(R.id.new_message).setText("from line two")
        waitUntil("composer") { a.findViewById<View>(R.id.send_message_lyt).visibility == View.VISIBLE }
        a.findViewById<View>(R.id.send_btn).performClick()
        waitUntil("sent from second") { messagesJson("+15550100", ids[1]).size() == 1 }
    }

    // ------------------------------------------------------------------ media

    @Test
    fun mediaViewerSharesAndDownloads() {
        val main = mainScreen()
        // The viewer needs no subscription. It is opened through the navigator with a media URL,
        // and the recorded intent is used to build it.
        ActivityNavigator(main).mediaScreen("http://127.0.0.1/media/a.jpg")
        val a = Robolectric.buildActivity(MediaActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        a.findViewById<View>(R.id.share_btn).performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Share sends the URL itself as EXTRA_TEXT. Download must show its snackbar and enqueue
        // exactly one DownloadManager request.
        assertEquals("http://127.0.0.1/media/a.jpg", share.getStringExtra(Intent.EXTRA_TEXT))
        a.findViewById<View>(R.id.download_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Download started", snackbar(a))
        val dm = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        assertEquals(1, dm.requestCount)
    }

    // ------------------------------------------------------------------ push

    @Test
    fun pushPostsANotificationThatOpensTheApp() {
        addContact("Alice Smith", "+15550100")
        // The service is driven directly with a message-type bundle whose title is the sender
        // number and whose subtitle is the text. A REFRESH receiver records that the app was told
        // to reload.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        var refreshed = false
        LocalBroadcastManager.getInstance(app).registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(c: android.content.Context, i: Intent) { refreshed = true }
        }, android.content.IntentFilter("REFRESH"))
        val data = Bundle()
        data.putString("type", "message")
        data.putString("title", "+15550100")
        data.putString("subtitle", "are you there?")
        service.onMessageReceived(RemoteMessage(data))
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil("notification") { nm.allNotifications.size == 1 }
        assertTrue(refreshed)
        val n = nm.allNotifications[0]
        // The notification's title shows the stored contact's name in place of the number.
        assertEquals("Alice Smith", n.extras.getString("android.title"))
        val tap = shadowOf(n.contentIntent).savedIntent
        // Tapping the notification opens StartActivity, carrying the notification type.
        assertEquals(StartActivity::class.java.name, tap.component!!.className)
        assertEquals("message", tap.getStringExtra("NOTIFICATION_TYPE"))
        // A second sender's notification opens with its own number, not the first one's.
        data.putString("title", "+15550199")
        service.onMessageReceived(RemoteMessage(data))
        waitUntil("second notification") { nm.allNotifications.size == 2 }
        val second = nm.allNotifications.first { it.extras.getString("android.title") == "+15550199" }
        assertEquals("+15550199", shadowOf(second.contentIntent).savedIntent.getStringExtra("NUMBER"))
    }
}
