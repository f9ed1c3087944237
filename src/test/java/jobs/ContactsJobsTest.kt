/*
 * End-to-end Robolectric tests of the contacts screens. Each test seeds the app's own Room
 * database, which it reaches by reflection through the Hilt component, and then drives real
 * activities built by Robolectric. Database and background work finish off the main looper, so
 * checks poll with waitUntil, which alternates draining the main looper with short sleeps. Device
 * contacts come from a ContentProvider registered under the contacts authority. Purchased numbers
 * are created by calling the test server directly over HttpURLConnection. Activities the screens
 * start are read back from the shadow application as recorded intents; they are not launched.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.core.PurchasedNumbersCache
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvetor.secondsms.R
import com.solvetor.secondsms.db.AppDatabase
import com.solvetor.secondsms.ui._main.MainActivity
import com.solvetor.secondsms.ui.contacts.edit.EditContactActivity
import com.solvetor.secondsms.ui.contacts.list.ContactsFragment
import com.solvetor.secondsms.ui.contacts.preview.PhoneNumberSheet
import com.solvetor.secondsms.ui.contacts.preview.PreviewContactActivity
import com.solvetor.secondsms.ui.messages.conversation.MessagesActivity
import contacts.Contact
import contacts.ContactPhone
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.runBlocking
import numbermenu.ChangeNumberMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppHarness
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

class ContactsJobsTest : AppHarness() {

    /**
     * Read on each access, so it returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // ------------------------------------------------------------------ jobs

    @Test
    fun contactsTabListsSearchesAndOpensContacts() {
        // Bob has no number; he is used later to trigger the no-number snackbar.
        seed(Contact("Alice Smith", listOf(ContactPhone("+12015550123", "mobile"))), Contact("Bob", emptyList()))
        val main = openContactsTab()
        val list = contactsView(main).findViewById<RecyclerView>(R.id.contacts)
        waitUntil("all contacts") { names(list) == listOf("Alice Smith", "Bob") }

        // Lays the list out so that row 1 has a bound view before the next step.
        row(list, 1)
        tapRowAsItLeaves(list)
        search(main, "ali")
        waitUntil("name search") { names(list) == listOf("Alice Smith") }
        // Matches the middle of Alice's stored "+12015550123", so number search works on
        // substrings.
        search(main, "5550123")
        waitUntil("number search") { names(list) == listOf("Alice Smith") }
        // An empty query brings back the full list.
        search(main, "")
        waitUntil("cleared search") { names(list) == listOf("Alice Smith", "Bob") }

        // Bob, in row 1, has no phone number, so tapping him shows a snackbar instead of opening
        // the card.
        row(list, 1).performClick()
        assertEquals(app.getString(R.string.contact_no_phone_number), snackbar(main))
        row(list, 0).performClick()
        // Pops the intent the shadow application recorded. The preview screen is not actually
        // started.
        val preview = shadowOf(app).nextStartedActivity
        assertEquals(PreviewContactActivity::class.java.name, preview.component!!.className)
        // The -1 default makes the check fail if CONTACT_ID is missing.
        assertEquals(contact("Alice Smith")!!.id, preview.getIntExtra("CONTACT_ID", -1))

        contactsView(main).findViewById<View>(R.id.new_msg_btn).performClick()
        val create = shadowOf(app).nextStartedActivity
        assertEquals(EditContactActivity::class.java.name, create.component!!.className)
        // A new contact is opened without CONTACT_ID, so the editor starts empty.
        assertFalse(create.hasExtra("CONTACT_ID"))
    }

    @Test
    fun importExplainsAsksAndImportsDeviceContactsKeepingAppContacts() {
        // Alice also exists in the app with a different number, Carol has two numbers and Dan has
        // none.
        DeviceContacts.install(
            DeviceContacts.Person("1", "Alice Smith", listOf("+1 201-555-0999" to Phone.TYPE_HOME)),
            DeviceContacts.Person("2", "Carol Jones", listOf("+1 212-555-0100" to Phone.TYPE_MOBILE, "+1 212-555-0101" to Phone.TYPE_WORK)),
            DeviceContacts.Person("3", "Dan", emptyList())
        )
        // Alice is seeded first, so the import must keep this app-made entry rather than add or
        // merge the device one.
        seed(Contact("Alice Smith", listOf(ContactPhone("+12015550123", "made in app"))))
        val main = openContactsTab()
        val importIcon = contactsView(main).findViewById<View>(R.id.nav_import)
        // The import icon is shown before the permission is granted; it is checked as gone once
        // the import has run.
        assertEquals(View.VISIBLE, importIcon.visibility)

        importIcon.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Confirming closes the explanation dialog; the permission request that follows is checked
        // and granted by grantRequested.
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        assertFalse(dialog.isShowing)
        grantRequested(main, Manifest.permission.READ_CONTACTS)

        // Only Carol and Dan are added; Alice is not added a second time.
        waitUntil("imported contacts") { allContacts().map { it.name } == listOf("Alice Smith", "Carol Jones", "Dan") }
        // Alice keeps only her app number; the device's home number is not merged in.
        assertEquals(listOf(ContactPhone("+12015550123", "made in app")), contact("Alice Smith")!!.phoneNumbers)
        // Imported numbers lose their separators: "+1 212-555-0100" becomes "+12125550100". The
        // type constants become the labels "Mobile" and "Work".
        assertEquals(listOf(ContactPhone("+12125550100", "Mobile"), ContactPhone("+12125550101", "Work")), contact("Carol Jones")!!.phoneNumbers)
        val list = contactsView(main).findViewById<RecyclerView>(R.id.contacts)
        waitUntil("listed") { names(list) == listOf("Alice Smith", "Carol Jones", "Dan") }
        assertEquals(View.GONE, importIcon.visibility)
    }

    @Test
    fun contactCardWithoutPurchasedNumberSaysSo() {
        // Empty lists mean no purchased numbers are loaded.
        PurchasedNumbersCache.replace(emptyList(), emptyList()) // a fresh process: no numbers loaded
        seed(Contact("Alice Smith", listOf(ContactPhone("+12015550123", "mobile"), ContactPhone("+12015550124", "work"))))
        val card = openCard(contact("Alice Smith")!!.id)
        waitUntil("card") { text(card, R.id.name) == "Alice Smith" }
        val numbers = card.findViewById<RecyclerView>(R.id.numbers)
        // One row for each stored number of the contact.
        assertEquals(2, numbers.adapter!!.itemCount)
        assertEquals("mobile", text(row(numbers, 0), R.id.desc))

        row(numbers, 0).findViewById<View>(R.id.chat).performClick()
        assertEquals(app.getString(R.string.no_number), snackbar(card))
        // Null confirms that tapping chat started no activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun contactCardTextsFromTheChosenNumberEditsAndClosesWhenDeleted() {
        // Creates two purchased numbers on the server: a subscription on area 201, then a second
        // line on area 212.
        subscribe("+12015550101", "201")
        buySecondLine("+12125550111", "212")
        // Starting MainActivity loads the purchased numbers into PurchasedNumbersCache; the test
        // waits until both are there.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        waitUntil("purchased numbers") { PurchasedNumbersCache.getNumbers().size == 2 }
        seed(Contact("Alice Smith", listOf(ContactPhone("+13055550123", "mobile"))))
        val id = contact("Alice Smith")!!.id
        val card = openCard(id)
        val numbers = card.findViewById<RecyclerView>(R.id.numbers)
        waitUntil("card") { numbers.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.change_number_lyt).visibility)
        // The selected number is the default sender; other is the number that is not selected.
        val selected = PurchasedNumbersCache.findSelectedNumber()!!
        val other = PurchasedNumbersCache.getNumbers().first { it.id != selected.id }

        row(numbers, 0).findViewById<View>(R.id.chat).performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(MessagesActivity::class.java.name, chat.component!!.className)
        // NUMBER is the contact's number, and FROM_NUMBER is the id of the selected purchased
        // number.
        assertEquals("+13055550123", chat.getStringExtra("NUMBER"))
        assertEquals(selected.id, chat.getStringExtra("FROM_NUMBER"))

        card.findViewById<View>(R.id.change_number_lyt).performClick()
        idle()
        // single() also asserts that exactly one number sheet is open.
        val sheet = card.supportFragmentManager.fragments.filterIsInstance<ChangeNumberMenuFragment>().single()
        val sheetList = sheet.requireView().findViewById<RecyclerView>(R.id.numbers)
        waitUntil("numbers in the sheet") { sheetList.adapter?.itemCount == 2 }
        // Picks the row whose text contains "212" rather than relying on row order. The later
        // check expects that row to be the number that was not selected.
        val otherRow = (0 until 2).map { row(sheetList, it) }.first { (it as? ViewGroup)?.let { v -> allText(v).any { t -> t.contains("212") } } == true }
        otherRow.performClick()
        idle()
        row(numbers, 0).findViewById<View>(R.id.chat).performClick()
        // Choosing a number in the sheet changes the sender the card uses for the next chat.
        assertEquals(other.id, shadowOf(app).nextStartedActivity.getStringExtra("FROM_NUMBER"))

        card.findViewById<View>(R.id.toolbar_icon).performClick()
        val edit = shadowOf(app).nextStartedActivity
        assertEquals(EditContactActivity::class.java.name, edit.component!!.className)
        assertEquals(id, edit.getIntExtra("CONTACT_ID", -1))

        val editor = Robolectric.buildActivity(EditContactActivity::class.java, edit).setup().get()
        // The editor splits the stored "Alice Smith" so that "Alice" fills the first-name field.
        waitUntil("contact in the editor") { editor.findViewById<EditText>(R.id.first_name).text.toString() == "Alice" }
        editor.findViewById<View>(R.id.delete_contact_btn).performClick()
        assertTrue(editor.isFinishing)
        // Deleting in the editor also makes the card finish on its own, without any action on the
        // card.
        waitUntil("card closed") { card.isFinishing }
        assertNull(contact("Alice Smith"))
    }

    @Test
    fun createContactWithTwoLabelledNumbers() {
        val editor = Robolectric.buildActivity(EditContactActivity::class.java, Intent(app, EditContactActivity::class.java)).setup().get()
        val save = editor.findViewById<View>(R.id.save_btn)
        // On an empty form, save is off and delete is hidden, because this is a new contact.
        assertFalse(save.isEnabled)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.delete_contact_btn).visibility)

        type(editor, R.id.first_name, "Eve")
        type(editor, R.id.last_name, "Stone")
        type(editor, R.id.new_number, "+1 201 555 0142")
        type(editor, R.id.new_number_desc, "mobile")
        // Adding moves the typed number into the list and clears the input (checked next).
        editor.findViewById<View>(R.id.add_number_btn).performClick()
        waitUntil("the number listed") { editor.findViewById<RecyclerView>(R.id.numbers).adapter!!.itemCount == 1 }
        assertEquals("", editor.findViewById<EditText>(R.id.new_number).text.toString())
        // This number stays in the input; save still stores it as the contact's second number.
        type(editor, R.id.new_number, "+12015550143")
        type(editor, R.id.new_number_desc, "work")
        assertTrue(save.isEnabled)
        save.performClick()
        assertTrue(editor.isFinishing)

        waitUntil("saved") { contact("Eve Stone") != null }
        // Both numbers are stored as typed; the spaces in the first are kept.
        assertEquals(listOf(ContactPhone("+1 201 555 0142", "mobile"), ContactPhone("+12015550143", "work")), contact("Eve Stone")!!.phoneNumbers)
    }

    @Test
    fun editPrefillsRemovesANumberThroughItsSheetAndSaves() {
        seed(Contact("Alice Smith", listOf(ContactPhone("+12015550123", "mobile"), ContactPhone("+12015550124", "work"))))
        val id = contact("Alice Smith")!!.id
        // NUMBER_TO_ADD prefills the new-number field, and CONTACT_ID loads the existing contact.
        val intent = Intent(app, EditContactActivity::class.java).putExtra("CONTACT_ID", id).putExtra("NUMBER_TO_ADD", "+12015550199")
        val editor = Robolectric.buildActivity(EditContactActivity::class.java, intent).setup().get()
        val numbers = editor.findViewById<RecyclerView>(R.id.numbers)
        waitUntil("contact in the editor") { numbers.adapter!!.itemCount == 2 }
        assertEquals("Alice", editor.findViewById<EditText>(R.id.first_name).text.toString())
        assertEquals("Smith", editor.findViewById<EditText>(R.id.last_name).text.toString())
        assertEquals("+12015550199", editor.findViewById<EditText>(R.id.new_number).text.toString())

        // The more button opens a PhoneNumberSheet for the first row, the "mobile" number. Delete
        // there removes it.
        row(numbers, 0).findViewById<View>(R.id.more).performClick()
        idle()
        val sheet = editor.supportFragmentManager.fragments.filterIsInstance<PhoneNumberSheet>().single()
        sheet.requireView().findViewById<View>(R.id.delete).performClick()
        idle()
        waitUntil("number removed") { numbers.adapter!!.itemCount == 1 }

        row(numbers, 0).findViewById<View>(R.id.more).performClick()
        idle()
        // last() takes the sheet added most recently in the fragment list.
        editor.supportFragmentManager.fragments.filterIsInstance<PhoneNumberSheet>().last().requireView().findViewById<View>(R.id.edit).performClick()
        idle()
        val numberInput = row(numbers, 0).findViewById<EditText>(R.id.number)
        // Choosing edit makes the row's number field editable.
        assertTrue(numberInput.isEnabled)
        // Typed with separators; the saved result below shows "+12015550125", so edited numbers
        // are stored without them.
        numberInput.setText("+1 201-555-0125")
        numberInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        row(numbers, 0).findViewById<EditText>(R.id.desc).apply { setText("cell") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()

        // The prefilled "+12015550199" is saved as a second number with this label.
        type(editor, R.id.new_number_desc, "other")
        editor.findViewById<View>(R.id.save_btn).performClick()
        waitUntil("updated") { contact("Alice Smith")!!.phoneNumbers.size == 2 }
        assertEquals(listOf(ContactPhone("+12015550125", "cell"), ContactPhone("+12015550199", "other")), contact("Alice Smith")!!.phoneNumbers)
        // The id is unchanged, so saving updated the existing row.
        assertEquals(id, contact("Alice Smith")!!.id)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is decoded by ImageDecoder
    fun photoFromTheGalleryCanBeRemovedAndIsSaved() {
        val editor = Robolectric.buildActivity(EditContactActivity::class.java, Intent(app, EditContactActivity::class.java)).setup().get()
        val remove = editor.findViewById<View>(R.id.remove_photo)
        // The remove button stays hidden until a photo is picked.
        assertEquals(View.GONE, remove.visibility)
        pickPhoto(editor)
        assertEquals(View.VISIBLE, remove.visibility)
        remove.performClick()
        assertEquals(View.GONE, remove.visibility)
        // Picked again so that a photo is present when saving.
        pickPhoto(editor)

        type(editor, R.id.first_name, "Eve")
        type(editor, R.id.new_number, "+12015550142")
        editor.findViewById<View>(R.id.save_btn).performClick()
        waitUntil("saved") { contact("Eve") != null }
        // The picked photo is stored as a base64 string in newAvatarBase64.
        assertTrue(contact("Eve")!!.newAvatarBase64!!.isNotEmpty())
    }

    // ------------------------------------------------------------------ rules

    @Test
    fun saveNeedsANameAndAValidNumber() {
        val editor = Robolectric.buildActivity(EditContactActivity::class.java, Intent(app, EditContactActivity::class.java)).setup().get()
        val save = editor.findViewById<View>(R.id.save_btn)
        // Sets all three fields, then reads whether save is enabled for that combination.
        fun enabled(first: String, last: String, number: String): Boolean {
            type(editor, R.id.first_name, first)
            type(editor, R.id.last_name, last)
            type(editor, R.id.new_number, number)
            return save.isEnabled
        }
        assertTrue(enabled("Eve", "", "+12015550142"))
        assertTrue(enabled("", "Stone", "+12015550142"))
        // Names that are only whitespace count as empty.
        assertFalse(enabled("  ", " ", "+12015550142"))
        // "12" is rejected as a number.
        assertFalse(enabled("Eve", "", "12"))
        assertFalse(enabled("Eve", "", ""))
    }

    @Test
    fun importOnResumeAddsOnlyContactsNotYetStored() {
        DeviceContacts.install(
            DeviceContacts.Person("1", "Alice Smith", listOf("+1 201-555-0999" to Phone.TYPE_HOME)),
            DeviceContacts.Person("2", "Carol Jones", listOf("212 555 0100" to Phone.TYPE_MOBILE))
        )
        // Bob is the only app contact, and READ_CONTACTS has not been granted yet.
        seed(Contact("Bob", listOf(ContactPhone("+12015550150", "made in app"))))
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        selectContactsTab(controller.get())
        idle()
        // Without the permission, nothing is imported.
        assertEquals(listOf("Bob"), allContacts().map { it.name })

        // Allowed later from the system settings: the next resume imports, and every later one merges again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The first resume after the grant imports the device contacts.
        controller.pause().resume()
        waitUntil("imported") { allContacts().size == 3 }
        controller.pause().resume()
        idle()
        // A second resume runs the merge again. The sleep between idles gives background work time
        // to finish, so a duplicate insert would show in the checks below.
        Thread.sleep(200)
        idle()
        assertEquals(listOf("Alice Smith", "Bob", "Carol Jones"), allContacts().map { it.name })
        assertEquals(listOf(ContactPhone("+12015550150", "made in app")), contact("Bob")!!.phoneNumbers)
        // "212 555 0100" has no "+", and it is stored as "2125550100": separators are dropped and
        // no plus is added.
        assertEquals(listOf(ContactPhone("2125550100", "Mobile")), contact("Carol Jones")!!.phoneNumbers)
    }

    // ------------------------------------------------------------------ helpers

    /** The device's contacts, served from ContactsContract's authority as the contacts provider would. */
    class DeviceContacts : ContentProvider() {
        /**
         * The id links the person's row to their phone rows. Each phone is a number paired with a
         * Phone.TYPE constant.
         */
        class Person(val id: String, val name: String, val phones: List<Pair<String, Int>>)

        companion object {
            /**
             * Robolectric creates the provider instance itself, so the data sits in the companion
             * object, and install replaces it.
             */
            private var people = listOf<Person>()
            fun install(vararg p: Person) {
                people = p.toList()
                // Registered under ContactsContract.AUTHORITY, so content resolver queries for
                // contacts URIs reach this provider.
                Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
            }
        }

        /**
         * Projection, selection and arguments are ignored. The Contacts URI returns every person
         * sorted by name; any other URI returns every phone row of every person. Dan therefore
         * appears as a contact but has no phone rows.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri == ContactsContract.Contacts.CONTENT_URI)
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI)).apply {
                    people.sortedBy { it.name }.forEach { addRow(arrayOf(it.id, it.name, null)) }
                }
            else MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.NUMBER, Phone.TYPE, Phone.LABEL)).apply {
                // The label column is always null, so the type constant alone sets the label.
                people.forEach { p -> p.phones.forEach { addRow(arrayOf(p.id, it.first, it.second, null)) } }
            }

        /**
         * Reads only: insert, update and delete change nothing.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The app's own database instance (the one its screens observe). */
    private val db: AppDatabase by lazy {
        // Reads the component's private databaseProvider field, so the test shares the database
        // the screens receive through injection. The lookup depends on that field name.
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val field = component.javaClass.getDeclaredField("databaseProvider").apply { isAccessible = true }
        (field.get(component) as javax.inject.Provider<*>).get() as AppDatabase
    }

    /**
     * Calls the suspending DAO on the test thread.
     */
    private fun seed(vararg contacts: Contact) = runBlocking { db.getContactDao().insertContacts(contacts.toList()) }

    /**
     * Sorted by name so the comparisons do not depend on the order the DAO returns.
     */
    private fun allContacts() = runBlocking { db.getContactDao().getAllContacts() }.sortedBy { it.name }

    /**
     * Returns null when no contact has that name.
     */
    private fun contact(name: String) = runBlocking { db.getContactDao().getContact(name) }

    private fun openContactsTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        selectContactsTab(main)
        return main
    }

    private fun selectContactsTab(main: MainActivity) {
        // Setting selectedItemId switches tabs as a tap would, and idle lets the fragment
        // transaction run.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.nav_contacts
        idle()
    }

    /**
     * single() also asserts that exactly one ContactsFragment is present.
     */
    private fun contactsView(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<ContactsFragment>().single().requireView()

    private fun openCard(id: Int) =
        Robolectric.buildActivity(PreviewContactActivity::class.java, Intent(app, PreviewContactActivity::class.java).putExtra("CONTACT_ID", id)).setup().get()

    private fun search(main: MainActivity, query: String) {
        // With submit false, only the query-text change reaches the screen.
        contactsView(main).findViewById<SearchView>(R.id.custom_search_view).setQuery(query, false)
        idle()
    }

    /**
     * Reads the adapter's current list rather than the row views, so it sees submitted items even
     * before any layout.
     */
    private fun names(list: RecyclerView) = (list.adapter as data.ContactsAdapter).currentList.map { it.name }

    private fun row(list: RecyclerView, position: Int): View {
        idle()
        // Measures and lays out at 1080x1920 so view holders exist for visible positions. A
        // position outside that area has no holder, and the !! below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The gallery (the chooser pickImage starts) answers with a picture file. */
    private fun pickPhoto(editor: EditContactActivity) {
        editor.findViewById<View>(R.id.gallery_btn).performClick()
        // Returns the chooser intent the editor started for a result, which this test then
        // answers.
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)
        val file = File(app.cacheDir, "photo.png")
        // Writes an 80x40 PNG to the cache folder to serve as the picked picture.
        file.outputStream().use { Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the result as the gallery would, with the file's URI as the data.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    private fun type(a: Activity, id: Int, text: String) {
        // setText fires the field's text watchers; idle then runs anything they posted.
        a.findViewById<EditText>(id).setText(text)
        idle()
    }

    private fun grantRequested(a: AppCompatActivity, permission: String) {
        // Asserts that exactly this one permission was requested before granting it.
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(permission), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(permission)
        // Grants the permission in the shadow, then delivers the result straight to the activity.
        a.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
    }

    /**
     * Collects the text of every TextView at any depth under v.
     */
    private fun allText(v: ViewGroup): List<String> = (0 until v.childCount).flatMap {
        when (val c = v.getChildAt(it)) {
            is TextView -> listOf(c.text.toString())
            is ViewGroup -> allText(c)
            else -> emptyList()
        }
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun snackbar(a: Activity): String? {
        idle()
        fun find(v: View): String? {
            // Matched by class name, so the search finds a snackbar's layout anywhere in the view
            // tree.
            if (v.javaClass.name == "com.google.android.material.snackbar.Snackbar\$SnackbarLayout")
                return v.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        // Starts from the decor view and returns null if no snackbar is showing.
        return find(a.window.decorView)
    }

    /**
     * Runs every task already posted to the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, cond: () -> Boolean) {
        // Gives up after 5 seconds. Each pass drains the main looper, checks the condition, then
        // sleeps 10 ms so background threads can progress.
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Subscribes this device on the server as the app would after a paid purchase (the test's own markPaid). */
    private fun subscribe(number: String, area: String) {
        // A random token per purchase; markPaid registers it as paid with the server before the
        // call that uses it.
        val token = UUID.randomUUID().toString()
        server.markPaid(token)
        val r = api("POST", "plans/subscribe?plan_id=2&transaction_id=GPA.1&original_transaction_id=GPA.1" +
                "&purchase_token=$token&phone_number=${enc(number)}&area_id=$area")
        // The response text becomes the failure message, so a rejection shows what the server
        // returned.
        assertTrue(r.toString(), r["success"].asBoolean)
    }

    private fun buySecondLine(number: String, area: String) {
        val token = UUID.randomUUID().toString()
        server.markPaid(token)
        // Reuses the subscription's original transaction id GPA.1, with its own transaction id
        // GPA.2.
        val r = api("POST", "phones/buy?plan_id=4&transaction_id=GPA.2&original_transaction_id=GPA.1" +
                "&purchase_token=$token&phone_number=${enc(number)}&area_id=$area")
        assertTrue(r.toString(), r["success"].asBoolean)
    }

    /**
     * Encodes "+" as "%2B" so the server does not read it as a space in the query.
     */
    private fun enc(s: String) = java.net.URLEncoder.encode(s, "UTF-8")

    private fun api(method: String, path: String): JsonObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Device-Id", "test-device")
        c.setRequestProperty("Second-Layer-Auth", "test")
        // The body is parsed as a JSON object. For an error status, HttpURLConnection throws from
        // inputStream, which fails the test.
        return c.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }
}
