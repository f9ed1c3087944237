package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app under Robolectric the way Android does: AndroidApp is created, the launcher activity is
 * started, and each activity the app starts in turn is followed until a screen waits for the user. Prints
 * that screen's visible texts and writes a PNG of it. The README's start command runs it; `mvn test` skips
 * it by its name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppHarness() {
    @Test
    fun start() {
        println("Backend stand-in: " + server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(screen, intent).setup().get()
            println("Started: " + screen.name)
            // The app may go on after its network calls and fetches, which run off the main thread.
            val waitUntil = System.currentTimeMillis() + 5000
            var next = shadowOf(app).nextStartedActivity
            while (next == null && System.currentTimeMillis() < waitUntil) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                next = shadowOf(app).nextStartedActivity
            }
            // A 5 s spell with no new screen ends the chain. The activity last built is then the
            // one waiting.
            intent = next ?: break
        }
        println("Waiting for the user on " + activity.javaClass.name + ":")
        visibleTexts(activity.window.decorView).forEach { println("  " + it) }
        val root = activity.window.decorView
        // createBitmap throws for a zero width or height, so the window must have been laid out.
        // The qualifiers give 360x640 dp at xhdpi (2x), 720x1280 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory. outputStream throws if target is missing.
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: " + png.absolutePath)
    }

    /**
     * Hidden subtrees are skipped whole and blank texts dropped. Buttons and EditTexts count,
     * being TextViews.
     */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
