/*
 * Lists every screen transition the UI can request, so screens depend on this contract and
 * ActivityNavigator carries it out on Android. Default argument values exist only here: a Kotlin
 * override inherits them and may not restate them, so they apply whether a call goes through this
 * type or through ActivityNavigator. Methods without defaults make the caller supply every value.
 */
package navigation

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.solvetor.secondsms.models.responses.Area
import com.solvetor.secondsms.models.responses.Country
import com.solvetor.secondsms.models.responses.NumberType

interface Navigator {
    fun entranceScreen()
    /**
     * The null default means the main screen gets no number to show.
     */
    fun mainScreen(phoneNumber: String? = null)
    fun showBoughtNumber(id: String)
    fun editContactScreen(contactId: Int, numberToAdd: String? = null)
    fun createContactScreen()
    fun previewContactScreen(contactId: Int)
    /**
     * Callers may pass only contactPhone; the rest default to null, false and null.
     */
    fun conversationScreen(
        contactPhone: String,
        fromNumber: String? = null,
        byName: Boolean = false,
        onBoardingMessage: String? = null
    )

    fun createMessageScreen()
    fun limitedMessagingScreen(resultLauncher: ActivityResultLauncher<Intent>)
    fun managePlansScreen(expired: Boolean)
    fun manageNumbersScreen()
    fun mediaScreen(url: String)
    fun plansForNumberScreen(countryID: String, phoneNumber: String, onboardingCase: String)
    fun plansForCountryCodeScreen(case: String,countryCode:String)
    /**
     * freeTrials defaults to false, not null, so callers that omit it still send an explicit
     * false.
     */
    fun choosePlanScreen(
        countryID: String,
        numberTypeId: Int,
        phoneNumber: String,
        lines: Int,
        areaId: String? = null,
        freeTrials: Boolean? = false
    )

    /**
     * Unlike selectAreaScreen and selectNumberScreen, this has no defaults, so the pool number and
     * offer text must be passed on explicitly.
     */
    fun selectNumberOrAreaScreen(
        country: Country,
        numberType: NumberType,
        numberFromPool: String,
        offerTxt: String
    )

    fun selectAreaScreen(
        country: Country,
        numberType: NumberType,
        numberFromPool: String = "",
        offerTxt: String = ""
    )

    fun selectNumberScreen(
        country: Country,
        numberType: NumberType,
        area: Area? = null,
        numberFromPool: String = "",
        offerTxt: String = ""
    )

    fun numberTypeScreen(
        country: Country,
        numberTypes: ArrayList<NumberType>,
        numberFromPool: String,
        offerTxt: String
    )

    fun packagesScreen(credit: Int)
    fun plansForCountryScreen(country: Country, onboardingCase: String)
    fun selectNumberByNameScreen(
        countryName: String,
        countryID: String,
        numberType: String,
        numberTypeId: Int,
        lines: Int,
        areaId: String?,
        areaName: String?
    )

    /**
     * Called with no arguments, the empty onboardingCase keeps the calling screen open in
     * ActivityNavigator; a non-empty case finishes it.
     */
    fun selectCountryScreen(
        onboardingCase: String = "",
        numberFromPool: String = "",
        offerTxt: String = ""
    )
}
