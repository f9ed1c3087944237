package app.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.solvetor.secondsms.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnackbarUtilsTest {

    // A failed purchase or request whose error carries no text still tells the user something went wrong.
    @Test
    fun missingMessageShowsTheGenericError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = CoordinatorLayout(ContextThemeWrapper(activity, R.style.AppTheme))
        val bottomBar = View(root.context)
        root.addView(bottomBar)
        activity.setContentView(root)

        root.showSnackbar(null as String?, anchorView = bottomBar)
        shadowOf(Looper.getMainLooper()).idle()

        val text = root.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.error), text.text.toString())
    }
}
