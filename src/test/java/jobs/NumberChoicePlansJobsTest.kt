/*
 * Robolectric tests that drive the number-choice screens (country, number type, area, number) and
 * the plans paywall, then check what each screen shows and which intent it sends next. Each test
 * first calls config(), which lays overrides over the default remote-config JSON, points a system
 * property at a temporary copy, fetches it and clears the property again. start() builds and
 * resumes an activity from an intent, and next() takes the app's next started intent and checks
 * its target class, so a flow test can feed each screen's outgoing intent into the next start().
 * waitUntil() and waitFor() keep idling the main looper until a condition or value appears,
 * failing after 20 seconds.
 */
package jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.AppPreferencesHolder
import app.core.RemoteConfigManager
import app.ui.getAppVersion
import com.google.android.material.snackbar.Snackbar
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesErrorCode
import com.solvetor.secondsms.AndroidApp
import com.solvetor.secondsms.R
import com.solvetor.secondsms.models.responses.Country
import com.solvetor.secondsms.ui._main.MainActivity
import com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaActivity
import com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryActivity
import com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberActivity
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypeActivity
import com.solvetor.secondsms.ui.plans.PlansActivity
import com.solvetor.secondsms.ui.plans.PickAnotherNumberSheet
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppHarness
import java.io.File
import java.util.UUID

/**
 * Every test depends on config() running first. Without it, the remote values from the previous
 * test's fetch may still apply.
 */
class NumberChoicePlansJobsTest : AppHarness() {

    /**
     * A getter, so the current Robolectric application is looked up on each use rather than held
     * in a field.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // ------------------------------------------------------------------ jobs

    /** Country → number type → area → number → the plans screen for that number. */
    @Test
    fun choosesANumberCountryByCountry() {
        // With no overrides, the defaults file applies unchanged. That is list type A and no
        // banners.
        config()
        // The three extras are present but empty, as the onboarding caller would send them when
        // there is no pool number.
        val countries = start<SelectCountryActivity>(Intent(app, SelectCountryActivity::class.java)
            .putExtra("ON_BOARDING_CASE", "").putExtra("PHONE_NUMBER_FROM_POOL", "").putExtra("OFFER_TXT", ""))
        val list = countries.findViewById<RecyclerView>(R.id.countries)
        // Under the default list type only two countries are listed, while the label below offers
        // all 4.
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(app.getString(R.string.see_all_countries, 4), text(countries, R.id.see_all_countries_lbl))
        click(list, 0)
        // next() fails unless the country tap targeted NumberTypeActivity, and its intent, extras
        // included, is what starts that screen.
        val types = start<NumberTypeActivity>(next(NumberTypeActivity::class.java))
        val typeList = types.findViewById<RecyclerView>(R.id.number_types)
        waitUntil { typeList.adapter?.itemCount == 2 }
        click(typeList, 0)
        val areas = start<SelectAreaActivity>(next(SelectAreaActivity::class.java))
        val areaList = areas.findViewById<RecyclerView>(R.id.regions)
        // The adapter can still be null while the areas load, so null counts as 0 and the wait
        // keeps polling.
        waitUntil { (areaList.adapter?.itemCount ?: 0) == 2 }
        click(areaList, 0)
        val numbers = start<SelectNumberActivity>(next(SelectNumberActivity::class.java))
        val numberList = numbers.findViewById<RecyclerView>(R.id.numberList)
        waitUntil { (numberList.adapter?.itemCount ?: 0) == 3 }
        click(numberList, 0)
        // The plans screen is not started here; only the extras the number screen put on its
        // intent are checked.
        val plans = next(PlansActivity::class.java)
        assertEquals("+12015550101", plans.getStringExtra("NUMBER"))
        assertEquals("1", plans.getStringExtra("COUNTRY_ID"))
        assertEquals("201", plans.getStringExtra("AREA_ID"))
    }

    /** List type "B" shows every country at once and no "see all"; a one-type country skips the type screen. */
    @Test
    fun countryListTypeBAndOneTypeCountries() {
        config("country_list_type" to "B")
        val countries = start<SelectCountryActivity>(Intent(app, SelectCountryActivity::class.java))
        val list = countries.findViewById<RecyclerView>(R.id.countries)
        // Type B shows all four countries, against two for the default type.
        waitUntil { list.adapter!!.itemCount == 4 }
        assertEquals(View.GONE, countries.findViewById<View>(R.id.see_all_countries_btn).visibility)
        // Position 2 is a country with a single number type and no areas. Its tap goes straight to
        // the number screen.
        click(list, 2)
        // United Kingdom: one type, no areas
        val number = next(SelectNumberActivity::class.java)
        // The selected country travels as a Country parcelable, and this one's id is "3".
        assertEquals("3", number.getParcelableExtra<Country>("COUNTRY")!!.id)
    }

    /** Banners: the pool number and its offer on the country, area and number lists; the area banner opens plans "S". */
    @Test
    fun poolNumberBanners() {
        // A single intent carrying a pool number and its offer is reused for both starts below.
        val pool = Intent(app, SelectCountryActivity::class.java)
            .putExtra("ON_BOARDING_CASE", "").putExtra("PHONE_NUMBER_FROM_POOL", "+12015550103")
            .putExtra("OFFER_TXT", "Get this New Jersey number with your first plan")
        config() // the shipped flags are off: no banner
        // Under the default flags, the same pool extras still leave the banner hidden.
        assertEquals(View.GONE, start<SelectCountryActivity>(pool).findViewById<View>(R.id.banner_lyt).visibility)
        config("should_show_banner_on_country_list" to "true", "should_show_banner_on_area_list" to "true",
            "should_show_banner_on_number_list" to "true")
        val countries = start<SelectCountryActivity>(pool)
        assertEquals(View.VISIBLE, countries.findViewById<View>(R.id.banner_lyt).visibility)
        // The banner joins the offer text and the formatted number with a newline. The number uses
        // en dashes, not hyphens.
        assertEquals("Get this New Jersey number with your first plan\n+1 201–555–0103", text(countries, R.id.banner_txt))
        val list = countries.findViewById<RecyclerView>(R.id.countries)
        waitUntil { list.adapter!!.itemCount == 2 }
        click(list, 0)
        val types = start<NumberTypeActivity>(next(NumberTypeActivity::class.java))
        val typeList = types.findViewById<RecyclerView>(R.id.number_types)
        waitUntil { typeList.adapter?.itemCount == 2 }
        click(typeList, 0)
        val areas = start<SelectAreaActivity>(next(SelectAreaActivity::class.java))
        // The area banner fills in asynchronously, so it is polled rather than asserted once.
        waitUntil { text(areas, R.id.banner_txt) == "Get this New Jersey number with your first plan\n+1 201–555–0103" }
        val areaList = areas.findViewById<RecyclerView>(R.id.regions)
        waitUntil { (areaList.adapter?.itemCount ?: 0) == 2 }
        click(areaList, 0)
        val numbers = start<SelectNumberActivity>(next(SelectNumberActivity::class.java))
        waitUntil { text(numbers, R.id.banner_txt) == "Get this New Jersey number with your first plan\n+1 201–555–0103" }
        // The area screen's banner is clicked, not the number screen's. Its intent is the next one
        // queued, because next() already consumed the number screen's.
        areas.findViewById<View>(R.id.banner_lyt).performClick()
        idle()
        val plans = next(PlansActivity::class.java)
        // The banner opens plans as case "S", with the pool number and the id of the country
        // chosen earlier.
        assertEquals("S", plans.getStringExtra("ON_BOARDING_CASE"))
        assertEquals("+12015550103", plans.getStringExtra("NUMBER"))
        assertEquals("1", plans.getStringExtra("COUNTRY_ID"))
    }

    /** The onboarding paywall, case B: the number, three priced plans, monthly preselected, all plans and back. */
    @Test
    fun onboardingPaywallCaseB() {
        config()
        // paywall() returns only once the subscribe button is visible, which means the plans have
        // loaded with prices.
        val plans = paywall("B")
        assertEquals("+1 201–555–0103", text(plans, R.id.random_number))
        val list = plans.findViewById<RecyclerView>(R.id.plans)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, plans.findViewById<View>(R.id.subscribe_btn).visibility)
        // The default preselection is monthly, so the button reads try_free. With weekly
        // preselected it reads subscribe instead.
        assertEquals(app.getString(R.string.try_free), text(plans, R.id.subscribe_btn))
        // The onboarding paywall hides the back button. Case D shows it.
        assertEquals(View.GONE, plans.findViewById<View>(R.id.back_btn).visibility)
        plans.findViewById<View>(R.id.see_all_plans).performClick()
        waitUntil { plans.findViewById<View>(R.id.all_plans).visibility == View.VISIBLE }
        assertEquals(3, plans.findViewById<RecyclerView>(R.id.all_plans).adapter!!.itemCount)
        plans.findViewById<View>(R.id.back_btn_more_plans).performClick()
        idle()
        assertEquals(View.VISIBLE, plans.findViewById<View>(R.id.plans).visibility)
        assertEquals(View.GONE, plans.findViewById<View>(R.id.all_plans).visibility)
        // the three-plan view keeps its way out
        assertFalse(plans.findViewById<View>(R.id.back_btn_more_plans).isShown)
        assertTrue(plans.findViewById<View>(R.id.dismiss_btn).isShown)
        plans.findViewById<View>(R.id.dismiss_btn).performClick()
        idle()
        // The dismiss button opens the exit dialog covered in leavesThePaywall.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Case C shows two tutorial pages with "next", then the paywall of case B. */
    @Test
    fun tutorialPagesCaseC() {
        config()
        val plans = start<PlansActivity>(Intent(app, PlansActivity::class.java)
            .putExtra("ON_BOARDING_CASE", "C").putExtra("COUNTRY_CODE", "US"))
        val pager = plans.findViewById<ViewPager>(R.id.pager)
        // Case C's pager has three pages: two tutorial pages followed by the paywall.
        assertEquals(3, pager.adapter!!.count)
        assertTrue(plans.findViewById<View>(R.id.next_btn).isShown)
        plans.findViewById<View>(R.id.next_btn).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        plans.findViewById<View>(R.id.next_btn).performClick()
        idle()
        assertEquals(2, pager.currentItem)
        // The next button hides on the last page, where the paywall loads its number.
        assertFalse(plans.findViewById<View>(R.id.next_btn).isShown)
        waitUntil { text(plans, R.id.random_number) == "+1 201–555–0103" }
    }

    /** The geo paywall for a country (case D) and for a pool number (case S). */
    @Test
    fun geoPaywallCasesDAndS() {
        config()
        val d = start<PlansActivity>(Intent(app, PlansActivity::class.java).putExtra("ON_BOARDING_CASE", "D")
            .putExtra("COUNTRY", Country("2", "Canada", "CA")))
        waitUntil { d.findViewById<RecyclerView>(R.id.plans).adapter?.itemCount == 3 }
        assertEquals("+1 416–555–0131", text(d, R.id.random_number))
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.back_btn).visibility)
        val s = start<PlansActivity>(Intent(app, PlansActivity::class.java).putExtra("ON_BOARDING_CASE", "S")
            .putExtra("COUNTRY_ID", "1").putExtra("NUMBER", "+12015550103"))
        waitUntil { s.findViewById<RecyclerView>(R.id.plans).adapter?.itemCount == 3 }
        assertEquals("+1 201–555–0103", text(s, R.id.random_number))
    }

    /** Unpaid billing ends in its error and the user stays; a purchase the test approves registers the number. */
    @Test
    fun subscribesOnlyThroughAPaidPurchase() {
        config()
        val plans = paywall("B")
        plans.findViewById<View>(R.id.subscribe_btn).performClick()
        // No purchase has been approved yet, so billing fails with StoreProblemError and its
        // description appears in a snackbar.
        waitUntil { snackbar(plans) != null }
        assertEquals(PurchasesErrorCode.StoreProblemError.description, snackbar(plans))
        assertFalse(plans.isFinishing)
        // nextStartedActivity returns null here because a failed purchase starts nothing. Reading
        // it also clears the queue for the second attempt.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // A fresh random token per run. The same value goes to markPaid and approveNextPurchase,
        // so both refer to one purchase.
        val token = UUID.randomUUID().toString()
        server.markPaid(token)
        Purchases.sharedInstance.approveNextPurchase("secondsms.sub", token)
        plans.findViewById<View>(R.id.subscribe_btn).performClick()
        // waitFor returns the first started intent, which must be the main screen.
        val main = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
    }

    /** "pick another number": same country → area screen; other country → country list with the pool number. */
    @Test
    fun picksAnotherNumberFromThePaywall() {
        config()
        val plans = paywall("B")
        plans.findViewById<View>(R.id.pick_another_number_btn).performClick()
        idle()
        // The sheet is a child fragment, so this searches for an added fragment with a view that
        // hosts children.
        val fragment = (plans as FragmentActivity).supportFragmentManager.fragments.first { it.isAdded && it.view != null && it.childFragmentManager.fragments.isNotEmpty() }
        // single() throws if no sheet, or more than one, is found.
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<PickAnotherNumberSheet>().single()
        sheet.requireView().findViewById<View>(R.id.same_country).performClick()
        idle()
        val area = next(SelectAreaActivity::class.java)
        // "Same country" opens the area screen for US and passes the pool number on.
        assertEquals("US", area.getParcelableExtra<Country>("COUNTRY")!!.code)
        assertEquals("+12015550103", area.getStringExtra("PHONE_NUMBER_FROM_POOL"))
        // The same sheet's view is clicked again to check the other branch.
        sheet.requireView().findViewById<View>(R.id.different_country).performClick()
        idle()
        val country = next(SelectCountryActivity::class.java)
        assertEquals("+12015550103", country.getStringExtra("PHONE_NUMBER_FROM_POOL"))
        // "Different country" goes back to the country list with both the pool number and its
        // offer text.
        assertEquals("Get this New Jersey number with your first plan", country.getStringExtra("OFFER_TXT"))
    }

    /** The exit dialog: "stay" closes it, "leave" finishes the number-choice screens. */
    @Test
    fun leavesThePaywall() {
        config()
        val plans = paywall("B")
        plans.findViewById<View>(R.id.dismiss_btn).performClick()
        idle()
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // positive_action is "stay": it only closes the dialog.
        dialog.findViewById<View>(R.id.positive_action).performClick()
        idle()
        assertFalse(dialog.isShowing)
        plans.findViewById<View>(R.id.dismiss_btn).performClick()
        idle()
        dialog = ShadowDialog.getLatestDialog()
        // negative_action is "leave", and it finishes the paywall activity.
        dialog.findViewById<View>(R.id.negative_action).performClick()
        idle()
        assertTrue(plans.isFinishing)
    }

    /** A user with lines (Settings' "buy another number") changes plan; unpaid ends in subscription_not_active. */
    @Test
    fun buysAnotherNumberOnlyWithAnActiveSubscription() {
        config()
        val plans = start<PlansActivity>(Intent(app, PlansActivity::class.java).putExtra("COUNTRY_ID", "1")
            .putExtra("AREA_ID", "201").putExtra("NUMBER_TYPE_ID", 1).putExtra("NUMBER", "+12015550102")
            .putExtra("LINES", 1).putExtra("FREE_TRIALS", false))
        waitUntil { plans.findViewById<View>(R.id.subscribe_btn).visibility == View.VISIBLE }
        // Such a user gets no dismiss button on the paywall.
        assertEquals(View.GONE, plans.findViewById<View>(R.id.dismiss_btn).visibility)
        plans.findViewById<View>(R.id.subscribe_btn).performClick()
        waitUntil { snackbar(plans) != null }
        // Without a paid purchase the error is subscription_not_active, not the store error seen
        // in onboarding.
        assertEquals(app.getString(R.string.subscription_not_active), snackbar(plans))
        assertFalse(plans.isFinishing)
    }

    /** A forced update is a dialog that can't be dismissed; otherwise a snackbar with the update action. */
    @Test
    fun updatePrompts() {
        // The config names 99.0 as the current version and forces the update.
        config("should_show_update_popup_android" to "true", "current_app_version_android" to "99.0",
            "is_update_forced_android" to "true")
        start<PlansActivity>(onboarding("B"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Being non-cancelable is what makes the forced update impossible to dismiss.
        assertFalse(shadowOf(dialog).isCancelable)

        config("should_show_update_popup_android" to "true", "current_app_version_android" to "99.0",
            "is_update_forced_android" to "false")
        // With forcing off, the country screen shows the optional prompt instead.
        val countries = start<SelectCountryActivity>(Intent(app, SelectCountryActivity::class.java)
            .putExtra("ON_BOARDING_CASE", "B"))
        // No wait is needed here, because start() already idled the looper.
        assertEquals(app.getString(R.string.update_app_message), snackbar(countries))
    }

    /** On the main screen: an update the user may postpone is offered in a snackbar with the update action. */
    @Test
    fun updatePromptOnTheMainScreen() {
        // is_update_forced_android is left at its value from the defaults file.
        config("should_show_update_popup_android" to "true", "current_app_version_android" to "99.0")
        val main = start<MainActivity>(Intent(app, MainActivity::class.java))
        waitUntil { snackbar(main) != null }
        assertEquals(app.getString(R.string.update_app_message), snackbar(main))
    }

    /** The custom rate dialog on a qualifying session; feedback opens an e-mail and records the version. */
    @Test
    fun ratePromptLeadsToFeedbackAndRecordsTheVersion() {
        config("should_display_custom_rate_on_onboarding" to "true", "rate_app_after_onboarding" to "1")
        // This clears the shown-this-session flag so the rate dialog is allowed to appear.
        AndroidApp.setRateUsDialogShown(false)
        val plans = start<PlansActivity>(onboarding("B"))
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
        // Declining the rate dialog leads to the feedback dialog.
        rate.findViewById<View>(R.id.negative_action).performClick()
        idle()
        val feedback = ShadowDialog.getLatestDialog()
        feedback.findViewById<View>(R.id.positive_action).performClick()
        idle()
        val chooser = shadowOf(plans).nextStartedActivity
        // Feedback is sent through a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        // Giving feedback stores the current app version as the rated one.
        assertEquals(app.getAppVersion(), AppPreferencesHolder.getRatedVersion())

        // The rated version gets no further prompt.
        AndroidApp.setRateUsDialogShown(false)
        // The shown-dialog count is taken before the second start, so an extra dialog would make
        // the sizes differ.
        val before = ShadowDialog.getShownDialogs().size
        start<PlansActivity>(onboarding("B"))
        assertEquals(before, ShadowDialog.getShownDialogs().size)
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    /** Cases: an unknown or empty ab_onboarding, or S/D without their extras, open the case-B paywall. */
    @Test
    fun unknownCasesFallBackToCaseB() {
        config()
        // Here S and D have no NUMBER, COUNTRY_ID or COUNTRY extras, so they are treated like ""
        // and the unknown "A".
        for (case in listOf("", "A", "S", "D")) {
            val plans = start<PlansActivity>(Intent(app, PlansActivity::class.java)
                .putExtra("ON_BOARDING_CASE", case).putExtra("COUNTRY_CODE", "US"))
            waitUntil { text(plans, R.id.random_number) == "+1 201–555–0103" }
            // A single page means no tutorial pages, which sets the fallback apart from case C's
            // three.
            assertEquals(1, plans.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        }
    }

    /** Preselection follows preselected_plan; a period nothing matches leaves no plan selected and no subscribe button. */
    @Test
    fun preselectionFollowsTheRemotePeriod() {
        config("preselected_plan" to "weekly")
        val weekly = paywall("B")
        // Weekly preselected shows subscribe rather than try_free.
        assertEquals(app.getString(R.string.subscribe), text(weekly, R.id.subscribe_btn))
        config("preselected_plan" to "yearly")
        val none = start<PlansActivity>(onboarding("B"))
        waitUntil { none.findViewById<RecyclerView>(R.id.plans).adapter?.itemCount == 3 }
        // "yearly" matches none of the three plans, so nothing is selected and the button stays
        // hidden.
        assertEquals(View.GONE, none.findViewById<View>(R.id.subscribe_btn).visibility)
    }

    /** Offerings: a catalogue without the plans' offering shows no_subs and offers nothing to buy. */
    @Test
    fun missingOfferingShowsNoSubscriptions() {
        config()
        val catalogue = File.createTempFile("billing", ".json").apply {
            // The only offering is named "other", so the catalogue lacks the one the plans ask
            // for.
            writeText("""{"offerings":{"other":[{"product_id":"sms_monthly","price":"$1","period":"P1M"}]}}""")
            deleteOnExit()
        }
        // The property stays set only for this start, and the finally block clears it so later
        // tests get the default catalogue.
        System.setProperty("secondsms.billing.catalogue", catalogue.path)
        try {
            val plans = start<PlansActivity>(onboarding("B"))
            waitUntil { snackbar(plans) != null }
            assertEquals(app.getString(R.string.no_subs), snackbar(plans))
            assertEquals(View.GONE, plans.findViewById<View>(R.id.subscribe_btn).visibility)
        } finally {
            System.clearProperty("secondsms.billing.catalogue")
        }
    }

    // ------------------------------------------------------------------ helpers

    private fun onboarding(case: String) =
        Intent(app, PlansActivity::class.java).putExtra("ON_BOARDING_CASE", case).putExtra("COUNTRY_CODE", "US")

    /** The onboarding paywall, loaded up to its priced plans. */
    private fun paywall(case: String): Activity {
        // The intent comes from onboarding(case), with COUNTRY_CODE "US".
        val plans = start<PlansActivity>(onboarding(case))
        // The safe call lets the wait keep polling if the button is not found.
        waitUntil { plans.findViewById<View>(R.id.subscribe_btn)?.visibility == View.VISIBLE }
        return plans
    }

    /** Remote config as the app fetches it: the default values file with [values] over it. */
    private fun config(vararg values: Pair<String, String>) {
        // The path is relative to the working directory the tests run from.
        val json = JSONObject(File("stubs/data/remote_config.json").readText())
        // Overrides are stored as strings, and each one replaces the key from the file.
        values.forEach { (k, v) -> json.put(k, v) }
        val file = File.createTempFile("remote", ".json").apply { writeText(json.toString()); deleteOnExit() }
        // Only config() sets this property, and only for the duration of the fetch below.
        System.setProperty("secondsms.remote.config", file.path)
        app
        RemoteConfigManager.fetchAbValues { }
        // Queued main-looper work runs before the property is cleared.
        idle()
        System.clearProperty("secondsms.remote.config")
    }

    private inline fun <reified T : Activity> start(intent: Intent): T {
        // setup() drives the activity through create, start, resume and visible. reified T
        // provides the class to build.
        val activity = Robolectric.buildActivity(T::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun next(type: Class<*>): Intent {
        // Each nextStartedActivity read consumes one intent, so consecutive next() calls step
        // through the started activities in order.
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(type.name, intent.component!!.className)
        return intent
    }

    private fun click(list: RecyclerView, position: Int) {
        // A fixed 1080 by 1920 measure and layout make the list bind its visible holders. Unbound
        // positions give null and fail on the !! below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Returns null when the view is missing or is not a TextView.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun snackbar(activity: Activity): String? {
        // A depth-first search over the view tree that returns the first SnackbarLayout found.
        fun find(v: View): Snackbar.SnackbarLayout? = when (v) {
            is Snackbar.SnackbarLayout -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Searching from the decor view covers snackbars attached anywhere in the window.
        return find(activity.window.decorView)
            ?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(condition: () -> Boolean) {
        // false becomes null so that waitFor keeps polling. Otherwise waitFor would return false
        // at once.
        waitFor { if (condition()) true else null }
    }

    private fun <T> waitFor(value: () -> T?): T {
        // The deadline is 20 seconds. If the value is ready on the third poll, the call returns
        // after about 20 ms of sleep.
        val end = System.currentTimeMillis() + 20000
        while (true) {
            idle()
            value()?.let { return it }
            // The deadline is checked only after a poll, so a value that turns up on the last poll
            // still counts.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }
}
