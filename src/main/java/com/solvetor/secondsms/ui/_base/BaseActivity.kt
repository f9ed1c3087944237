/*
 * Wraps every subclass layout in a shared frame with a toolbar, app bar and progress overlay.
 * setContentView inflates that frame, installs its toolbar as the action bar with an Up arrow and
 * adds the subclass view into its content container. binding exists only after that call, so every
 * helper touching the toolbar, app bar or progress bar must run after it. Subclasses either hide
 * the app bar (setupWindow and its aliases) or keep it expanded and undraggable (setupToolbar).
 */
package com.solvetor.secondsms.ui._base

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.core.Logger
import app.ui.binding.ActivityBaseBinding
import com.google.android.material.appbar.AppBarLayout
import com.solvetor.secondsms.R

@Suppress("LeakingThis")
open class BaseActivity() : BaseActivityBase() {

    private lateinit var binding: ActivityBaseBinding

    private lateinit var content: FrameLayout

    /**
     * Returning false stops touch drags from collapsing the app bar; setupContentBehavior attaches
     * it.
     */
    private class NoDragCallback : AppBarLayout.Behavior.DragCallback(){
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }

    /**
     * Pins fontScale to 1 and scaledDensity to density, so sp equals dp: with density 2.75, 14sp
     * is 38.5px whatever font size the user picked.
     */
    private fun resetFontScale(configuration: Configuration) {
        configuration.fontScale = 1f
        val metrics = resources.displayMetrics

        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density

        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    protected open fun setNavBarColor(color: Int){
        window.navigationBarColor = ContextCompat.getColor(this, color)
    }

    /**
     * true shows the spinner and makes the whole window ignore touches; false hides it and
     * restores input, so each true call needs a matching false.
     */
    fun showBaseProgressBar(deactivate: Boolean = true) {
        if(deactivate) {
            binding.progressBar.visibility = View.VISIBLE
            window.setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE)
        }
        else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(FLAG_NOT_TOUCHABLE)
        }
    }

    protected fun setupContentBehavior(viewGroup: ViewGroup){
        setToolbarExpanded()
        ViewCompat.setFitsSystemWindows(viewGroup, false)
        // prevent appbar from being dragged up
        val appBarLayoutParams = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        // A drag callback needs a behavior to attach to, so a default one is created when the
        // layout declares none.
        if(appBarLayoutParams.behavior == null) appBarLayoutParams.behavior = AppBarLayout.Behavior()
        (appBarLayoutParams.behavior as AppBarLayout.Behavior).setDragCallback(NoDragCallback())
    }

    protected open fun hideAppBar(){
        binding.appBar.visibility = View.GONE
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(this)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Screens that draw their own header (or none) don't show the base app bar.
    protected fun setupWindow() = hideAppBar()

    /**
     * setupBase and setupScreen have the same effect as setupWindow.
     */
    protected fun setupBase() = setupWindow()

    protected fun setupScreen() = setupWindow()

    // Screens under the base toolbar: it stays expanded and can't be dragged away.
    protected fun setupToolbar(content: ViewGroup = binding.content) = setupContentBehavior(content)

    /**
     * color is a color resource ID; the navigation bar goes through the overridable
     * setNavBarColor.
     */
    protected fun setSystemBarsColor(color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)
        setNavBarColor(color)
    }

    protected fun applySystemBars() = setSystemBarsColor(R.color.blue_nav)

    protected fun setToolbarExpanded(expanded: Boolean = true) {
        binding.appBar.apply { this.setExpanded(expanded) }
    }

    protected open fun setToolbarTitleRes(titleRes: Int){
        binding.toolbar.title = getString(titleRes)
    }

    protected open fun setToolbarTitle(title: String){
        binding.toolbar.title = title
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val conf = resources.configuration
        resetFontScale(conf)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow enabled in setContentView finishes this activity instead of navigating
            // to a parent.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setContentView(view: View?) {
        val activityName = javaClass.simpleName
        Logger.logDebug("$activityName setContentView()")

        // Each call inflates a fresh base layout, so binding and content refer to the views from
        // the latest call.
        binding = ActivityBaseBinding.inflate(layoutInflater)

        setSupportActionBar(binding.toolbar)
        // Show the Up button in the TopAppBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.img_back)
        content = binding.content
        content.addView(view)
        super.setContentView(binding.baseLayout)
    }
}
