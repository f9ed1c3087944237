package start

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app under Robolectric the way the launcher does, against the stand-in backend on loopback,
 * and prints the screens it opens. The README's start command runs it; `mvn test` skips it by its name.
 */
class StartApp : AppHarness() {
    @Test
    fun start() {
        println("Backend stand-in: " + server.baseUrl())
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
