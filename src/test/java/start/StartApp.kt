package start

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric the way the launcher does, against the stand-in backend on loopback,
 * and prints the screens it opens. The README's start command runs it; `mvn test` skips it by its name.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start(Integer.getInteger("secondsms.backend.port", 0))
            System.setProperty("secondsms.api.url", server.baseUrl())
            println("Backend stand-in: " + server.baseUrl())
            // A device always has an ANDROID_ID, the app's user id; Robolectric's has none until set.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "start-app-device")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = server.stop()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Started: " + activity.javaClass.name)
        var next = shadowOf(app).nextStartedActivity
        while (next != null) {
            println("Then opened: " + next.component?.className)
            next = shadowOf(app).nextStartedActivity
        }
    }
}
