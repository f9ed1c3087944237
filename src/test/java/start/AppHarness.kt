package start

import android.provider.Settings
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.core.PurchasedNumbersCache
import androidx.recyclerview.widget.RecyclerView
import com.solvetor.secondsms.AndroidApp
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Runs the app as it runs on a device: AndroidApp with its own object graph, against the backend stand-in
 * on loopback. The application is made lazily, so that the device's ANDROID_ID (the app's user id, which
 * Robolectric leaves unset) and the server URL are in place before AndroidApp.onCreate runs.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
abstract class AppHarness {
    /**
     * restartBackend replaces it. Read the field each time instead of keeping a copy.
     */
    protected lateinit var server: BackendServer

    @Before
    fun startDevice() {
        // Each test is a fresh start of the app's process: its app-wide flags start unset.
        AndroidApp.setAttributionEnabled(false)
        AndroidApp.setDemoMode(false)
        AndroidApp.setRateUsDialogShown(false)
        PurchasedNumbersCache.replace(emptyList(), emptyList())
        // Material's snackbar queue is app-wide too: no snackbar of an earlier test holds back this one's.
        val snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        snackbars.isAccessible = true
        // Nulls the private static singleton, so Material builds a fresh one on next use.
        snackbars.set(null, null)
        // A null resolver, not the app's: asking the app for one would create the lazy application
        // before these values are set.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "test-device")
        // Port 0 lets the system pick a free port.
        server = BackendServer.start(Integer.getInteger("secondsms.backend.port", 0))
        System.setProperty("secondsms.api.url", server.baseUrl())
    }

    /** Restarts the backend stand-in on an edited copy of its catalogue (before the app first calls it). */
    protected fun restartBackend(edit: (JsonObject) -> Unit) {
        val data = JsonParser.parseString(BackendServer.dataFile().toFile().readText()).asJsonObject.also(edit)
        val file = java.io.File.createTempFile("backend", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        server.stop()
        System.setProperty("secondsms.backend.data", file.path)
        try {
            // The finally clears the property even when the start fails, so later starts read the
            // usual data file.
            server = BackendServer.start(0)
        } finally {
            System.clearProperty("secondsms.backend.data")
        }
        // The new server has its own port, so the API URL must follow it.
        System.setProperty("secondsms.api.url", server.baseUrl())
    }

    /**
     * Taps and long-presses the row that the list's next update removes, once the update has reached the list and
     * before the list lays out again, as a quick user can while a row leaves.
     */
    protected fun tapRowAsItLeaves(list: RecyclerView) {
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                // findViewHolderForLayoutPosition finds the row because the update has arrived but
                // the list has not laid out again. The !! throws if it has.
                val row = list.findViewHolderForLayoutPosition(positionStart)!!.itemView
                // Posted, so the taps run after the notification returns, while the row is still
                // leaving.
                list.post { row.performClick(); row.performLongClick() }
            }
        })
    }

    @After
    fun stopBackend() = server.stop()
}
