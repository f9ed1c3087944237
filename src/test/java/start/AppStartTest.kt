package start

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.solvetor.secondsms.AndroidApp
import com.solvetor.secondsms.R
import com.solvetor.secondsms.ui.entrance.EntranceActivity
import com.solvetor.secondsms.ui.settings.SettingsActivity
import com.solvetor.secondsms.ui.settings.SettingsViewModel
import com.solvetor.secondsms.ui.splash.StartActivity
import navigation.ActivityNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AppStartTest : AppHarness() {

    @Test
    fun unpaidStartReachesEntranceWithItsOptions() {
        val app = RuntimeEnvironment.getApplication()
        // Reading the application here is what creates it, because the harness loads it lazily
        // after setting the device id and the server URL.
        assertTrue(app is AndroidApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartActivity::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(StartActivity::class.java, launch).setup()

        // StartActivity moves on only after work off the main thread, so the loop idles the main
        // looper every 20 ms for up to 5 s; if nothing starts, next stays null and the !! below
        // throws.
        var next: Intent? = null
        val waitUntil = System.currentTimeMillis() + 5000
        while (next == null && System.currentTimeMillis() < waitUntil) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            next = shadowOf(app).nextStartedActivity
        }
        assertEquals(EntranceActivity::class.java.name, next!!.component!!.className)

        // Robolectric only records the intents an app starts, so the entrance screen is built from
        // the recorded intent.
        val entrance = Robolectric.buildActivity(EntranceActivity::class.java, next).setup().get()
        val options = entrance.findViewById<RecyclerView>(R.id.options)
        // The three options of entrance_options in the remote-config data file.
        assertEquals(3, options.adapter!!.itemCount)
    }

    @Test
    fun settingsGetsItsFieldsAndViewModelFromTheGraph() {
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java))
            .setup().get()
        assertTrue(settings.goTo is ActivityNavigator)
        assertNotNull(settings.phoneNumberKit)
        // Only the graph's factory can build this view model: it takes a repository.
        assertNotNull(ViewModelProvider(settings)[SettingsViewModel::class.java])
    }
}
