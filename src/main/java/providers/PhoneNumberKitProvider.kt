package providers

import android.app.Application
import phone.PhoneNumberKit

/**
 * The app-wide phone number formatter.
 */
object PhoneNumberKitProvider {
    /**
     * Takes the application, so the shared instance holds no activity context.
     */
    @JvmStatic
    fun create(application: Application): PhoneNumberKit = PhoneNumberKit(application)
}
