/*
 * Turns each navigation request into an explicit Intent for one screen, packs the arguments as
 * string-keyed extras and starts it from the Activity this instance holds. The receiving screens
 * must read the same key strings, so renaming a key here means renaming it where it is read. Some
 * transitions also finish the calling Activity or clear the task, and that decides what Back
 * returns to. selectNumberOrAreaScreen is the only method that picks its destination instead of
 * naming it, and it hands off to selectAreaScreen or selectNumberScreen.
 */
package navigation

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.solvetor.secondsms.models.responses.Area
import com.solvetor.secondsms.models.responses.Country
import com.solvetor.secondsms.models.responses.NumberType
import com.solvetor.secondsms.ui._main.MainActivity
import com.solvetor.secondsms.ui._number_selection_flow.area.SelectAreaActivity
import com.solvetor.secondsms.ui._number_selection_flow.country.SelectCountryActivity
import com.solvetor.secondsms.ui._number_selection_flow.number.SelectNumberActivity
import com.solvetor.secondsms.ui._number_selection_flow.number_type.NumberTypeActivity
import com.solvetor.secondsms.ui.contacts.edit.EditContactActivity
import com.solvetor.secondsms.ui.contacts.preview.PreviewContactActivity
import com.solvetor.secondsms.ui.entrance.EntranceActivity
import com.solvetor.secondsms.ui.limited_messaging.LimitedMessagingActivity
import com.solvetor.secondsms.ui.manage_plans.ManagePlansActivity
import com.solvetor.secondsms.ui.messages.conversation.MessagesActivity
import com.solvetor.secondsms.ui.messages.create.CreateMessageActivity
import com.solvetor.secondsms.ui.messages.media.MediaActivity
import com.solvetor.secondsms.ui.multiline.manage_number.ManageNumbersActivity
import com.solvetor.secondsms.ui.packages.PackagesActivity
import com.solvetor.secondsms.ui.plans.PlansActivity

/**
 * The wrapped Activity is the Context for every Intent and the only Activity any method here
 * finishes, so one instance serves only that Activity.
 */
class ActivityNavigator(private val activity: Activity) : Navigator {

    override fun entranceScreen() {
        val intent = Intent(activity, EntranceActivity::class.java)
        activity.startActivity(intent)
        // Finishing after the start removes the caller from the back stack, so Back from the
        // entrance screen does not return to it.
        activity.finish()
    }

    // The bought number is already stored with the others; the main screen shows them.
    override fun showBoughtNumber(id: String) = mainScreen()

    override fun mainScreen(phoneNumber: String?) {
        val intent = Intent(activity, MainActivity::class.java)
        /*** FLAG_ACTIVITY_CLEAR_TASK will finish all existing activities in the task (Destroy them)*/
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // phoneNumber defaults to null in Navigator; a null is still stored, so the main screen
        // reads null for NUMBER just as if the key were absent.
        intent.putExtra("NUMBER", phoneNumber)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun editContactScreen(contactId: Int, numberToAdd: String?) {
        val intent = Intent(activity, EditContactActivity::class.java)
        intent.putExtra("CONTACT_ID", contactId)
        // numberToAdd is nullable and is stored even when null.
        intent.putExtra("NUMBER_TO_ADD", numberToAdd)
        activity.startActivity(intent)
    }

    override fun createContactScreen() {
        // Opens the same screen as editContactScreen but sends no extras, leaving CONTACT_ID and
        // NUMBER_TO_ADD absent.
        val intent = Intent(activity, EditContactActivity::class.java)
        activity.startActivity(intent)
    }

    override fun previewContactScreen(contactId: Int) {
        val intent = Intent(activity, PreviewContactActivity::class.java)
        intent.putExtra("CONTACT_ID", contactId)
        activity.startActivity(intent)
    }

    override fun conversationScreen(
        contactPhone: String,
        fromNumber: String?,
        byName: Boolean,
        onBoardingMessage: String?
    ) {
        val intent = Intent(activity, MessagesActivity::class.java)
        intent.putExtra("NUMBER", contactPhone)
        intent.putExtra("FROM_NUMBER", fromNumber)
        // byName is stored as a Boolean under the NUMBER_TYPE key, so the conversation screen must
        // read a Boolean there, while the number selection screens use the same key string for a
        // NumberType object.
        intent.putExtra("NUMBER_TYPE", byName)
        intent.putExtra("ON_BOARDING_MESSAGE", onBoardingMessage)
        activity.startActivity(intent)
    }

    override fun createMessageScreen() {
        val intent = Intent(activity, CreateMessageActivity::class.java)
        activity.startActivity(intent)
    }

    override fun limitedMessagingScreen(resultLauncher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, LimitedMessagingActivity::class.java)
        // Goes through the caller's launcher instead of startActivity, so the result comes back to
        // the callback the caller registered with that launcher; the caller is not finished.
        resultLauncher.launch(intent)
    }

    override fun managePlansScreen(expired: Boolean) {
        val intent = Intent(activity, ManagePlansActivity::class.java)
        intent.putExtra("SUBSCRIPTION_EXPIRED", expired)
        activity.startActivity(intent)
    }

    override fun manageNumbersScreen() {
        val intent = Intent(activity, ManageNumbersActivity::class.java)
        activity.startActivity(intent)
    }

    override fun mediaScreen(url: String) {
        val intent = Intent(activity, MediaActivity::class.java)
        intent.putExtra("URL", url)
        activity.startActivity(intent)
    }

    override fun plansForNumberScreen(
        countryID: String,
        phoneNumber: String,
        onboardingCase: String
    ) {
        // PlansActivity is opened by four methods with different extra sets; this one sends
        // COUNTRY_ID and NUMBER together with ON_BOARDING_CASE, while choosePlanScreen sends
        // COUNTRY_ID and NUMBER without a case.
        val intent = Intent(activity, PlansActivity::class.java)
        intent.putExtra("COUNTRY_ID", countryID)
        intent.putExtra("NUMBER", phoneNumber)
        intent.putExtra("ON_BOARDING_CASE", onboardingCase)
        activity.startActivity(intent)
    }

    override fun plansForCountryCodeScreen(case: String, countryCode: String) {
        val intent = Intent(activity, PlansActivity::class.java)
        // This entry gives a country code string rather than a country id or a Country object.
        intent.putExtra("ON_BOARDING_CASE", case)
        intent.putExtra("COUNTRY_CODE", countryCode)
        activity.startActivity(intent)
    }

    override fun choosePlanScreen(
        countryID: String,
        numberTypeId: Int,
        phoneNumber: String,
        lines: Int,
        areaId: String?,
        freeTrials: Boolean?
    ) {
        val intent = Intent(activity, PlansActivity::class.java)
        intent.putExtra("COUNTRY_ID", countryID)
        // areaId may be null and freeTrials defaults to false through Navigator; both are stored
        // either way.
        intent.putExtra("AREA_ID", areaId)
        intent.putExtra("NUMBER_TYPE_ID", numberTypeId)
        intent.putExtra("NUMBER", phoneNumber)
        intent.putExtra("LINES", lines)
        intent.putExtra("FREE_TRIALS", freeTrials)
        activity.startActivity(intent)
    }

    override fun selectAreaScreen(
        country: Country,
        numberType: NumberType,
        numberFromPool: String,
        offerTxt: String
    ) {
        val intent = Intent(activity, SelectAreaActivity::class.java)
        // Country and NumberType go in as objects, which Intent only takes through its Parcelable
        // or Serializable overloads; numberTypeScreen's use of putParcelableArrayListExtra shows
        // NumberType is Parcelable.
        intent.putExtra("COUNTRY", country)
        intent.putExtra("NUMBER_TYPE", numberType)
        intent.putExtra(
            "PHONE_NUMBER_FROM_POOL", numberFromPool
        )
        intent.putExtra(
            "OFFER_TXT", offerTxt
        )
        activity.startActivity(intent)
    }

    override fun selectNumberScreen(
        country: Country,
        numberType: NumberType,
        area: Area?,
        numberFromPool: String,
        offerTxt: String
    ) {
        val intent = Intent(activity, SelectNumberActivity::class.java)
        intent.putExtra("COUNTRY", country)
        intent.putExtra("NUMBER_TYPE", numberType)
        // area is null when selectNumberOrAreaScreen takes its no-area branch, and the null is
        // still stored under AREA.
        intent.putExtra("AREA", area)
        intent.putExtra("PHONE_NUMBER_FROM_POOL", numberFromPool)
        intent.putExtra("OFFER_TXT", offerTxt)
        activity.startActivity(intent)
    }

    override fun selectNumberOrAreaScreen(
        country: Country,
        numberType: NumberType,
        numberFromPool: String,
        offerTxt: String
    ) {
        // Areas are offered only when both hold: a country with has_areas true and a toll-free
        // type gives isNotTollFree false, so the flow skips area selection and opens number
        // selection with a null area.
        if (country.has_areas &&
            numberType.isNotTollFree
        ) {
            selectAreaScreen(
                country, numberType, numberFromPool, offerTxt
            )
        } else {
            selectNumberScreen(
                country, numberType, null, numberFromPool, offerTxt
            )
        }
    }

    override fun numberTypeScreen(
        country: Country,
        numberTypes: ArrayList<NumberType>,
        numberFromPool: String,
        offerTxt: String
    ) {
        val intent = Intent(activity, NumberTypeActivity::class.java)
        intent.putExtra("COUNTRY", country)
        // putParcelableArrayListExtra needs an ArrayList of a Parcelable type, which is why the
        // parameter is ArrayList rather than List.
        intent.putParcelableArrayListExtra("NUMBER_TYPES", numberTypes)
        intent.putExtra("PHONE_NUMBER_FROM_POOL", numberFromPool)
        intent.putExtra("OFFER_TXT", offerTxt)
        activity.startActivity(intent)
    }

    override fun packagesScreen(credit: Int) {
        val intent = Intent(activity, PackagesActivity::class.java)
        // credit is stored as an Int under CREDIT.
        intent.putExtra("CREDIT", credit)
        activity.startActivity(intent)
    }

    override fun plansForCountryScreen(country: Country, onboardingCase: String) {
        val intent = Intent(activity, PlansActivity::class.java)
        // Here the whole Country object is sent instead of an id or a code, with the onboarding
        // case.
        intent.putExtra("COUNTRY", country)
        intent.putExtra("ON_BOARDING_CASE", onboardingCase)
        activity.startActivity(intent)
    }

    override fun selectNumberByNameScreen(
        countryName: String,
        countryID: String,
        numberType: String,
        numberTypeId: Int,
        lines: Int,
        areaId: String?,
        areaName: String?
    ) {
        // Opens the same screen as selectNumberScreen but with plain names and ids instead of
        // Country, NumberType and Area objects, and with no pool number or offer text; AREA_NAME
        // and AREA_ID may both be null.
        val intent = Intent(activity, SelectNumberActivity::class.java)
        intent.putExtra("COUNTRY_NAME", countryName)
        intent.putExtra("COUNTRY_ID", countryID)
        intent.putExtra("NUMBER_TYPE_NAME", numberType)
        intent.putExtra("NUMBER_TYPE_ID", numberTypeId)
        intent.putExtra("LINES", lines)
        intent.putExtra("AREA_NAME", areaName)
        intent.putExtra("AREA_ID", areaId)
        activity.startActivity(intent)
    }

    override fun selectCountryScreen(
        onboardingCase: String,
        numberFromPool: String,
        offerTxt: String
    ) {
        val intent = Intent(activity, SelectCountryActivity::class.java)
        intent.putExtra("ON_BOARDING_CASE", onboardingCase)
        intent.putExtra(
            "PHONE_NUMBER_FROM_POOL", numberFromPool
        )
        intent.putExtra(
            "OFFER_TXT", offerTxt
        )
        activity.startActivity(intent)
        // With the Navigator default of "", the caller stays on the back stack; any non-empty
        // case, for example one passed during onboarding, finishes the caller after the new screen
        // is started.
        if (onboardingCase.isNotEmpty()) activity.finish()
    }
}
