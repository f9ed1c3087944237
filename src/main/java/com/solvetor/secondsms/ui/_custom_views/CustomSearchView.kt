/*
 * A search bar widget that inflates its layout into itself, restyles the inner parts of the
 * AppCompat SearchView and sends user actions outward. Each text change and each press of the
 * close button reports the current query to searchListener. The import icon calls importListener
 * only when it is set, and the settings icon starts SettingsActivity. searchListener must be
 * assigned before the user types or clears the field.
 */
package com.solvetor.secondsms.ui._custom_views

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solvetor.secondsms.R
import com.solvetor.secondsms.ui.settings.SettingsActivity
import app.ui.binding.CustomSearchBinding
import app.core.Logger

class CustomSearchView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    interface SearchListener {
        fun onSearchQueryChanged(query: String)
    }

    interface ImportListener { fun onImportClick() }

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this layout
     * and findViewById on this view can reach the SearchView's internal ids.
     */
    private val binding: CustomSearchBinding =
        CustomSearchBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read from onQueryTextChange and clearSearch with no check, so it must be set before any
     * typing or clearing, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var searchListener: SearchListener
    /**
     * Unset on screens without an import action; a click then does nothing.
     */
    var importListener: ImportListener? = null

    /**
     * Property initializers run before init, so binding already exists when these two calls look
     * up views.
     */
    init {
        setupViews()
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchView)
        val count = typedArray.indexCount
        // Only attributes actually set in XML are visited, so a layout without searchHint keeps
        // the default hint, and any other set attribute is only logged.
        for (i in 0 until count) {
            when (val index = typedArray.getIndex(i)) {
                // Hint text of the search field
                R.styleable.CustomSearchView_searchHint -> {
                    findViewById<TextView>(androidx.appcompat.R.id.search_src_text).apply {
                        hint = typedArray.getString(index)
                        setHintTextColor(ContextCompat.getColor(context, R.color.dark_gray))
                    }
                }
                else -> {
                    Logger.log("Unknown attribute for ${CustomSearchView::class.java}: $index")
                }
            }
        }
        // The TypedArray goes back to the pool here and must not be read after this line.
        typedArray.recycle()
    }

    fun setImportVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
        binding.importIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setupViews() {
        binding.settingsIcon.setOnClickListener { openSettings(it) }
        binding.importIcon.setOnClickListener {
            onImportClicked(it)
        }

        // Forward live search query to listener
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled; the listener already gets the query on
            // every change.
            override fun onQueryTextSubmit(query: String): Boolean = true
            override fun onQueryTextChange(newText: String): Boolean {
                searchListener.onSearchQueryChanged(newText)
                return true
            }
        })

        findViewById<View>(androidx.appcompat.R.id.search_plate).background = null
        findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon).setImageResource(R.drawable.img_search)

        val delBtn = findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        // MULTIPLY mixes the red colour with the close icon's own pixels to tint it.
        delBtn.setColorFilter(ContextCompat.getColor(delBtn.context, R.color.red), PorterDuff.Mode.MULTIPLY)
        // This replaces the SearchView's own close handling, so clearSearch has to empty the query
        // and notify the listener itself.
        delBtn.setOnClickListener {
            clearSearch(delBtn, it)
        }
    }

    private fun openSettings(view: View) {
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }

    private fun onImportClicked(view: View) {
        importListener?.onImportClick()
    }

    private fun clearSearch(imageView: ImageView, it: View?) {
        binding.searchView.setQuery("", false)
        // The empty query is sent explicitly so the listener resets to an unfiltered state.
        searchListener.onSearchQueryChanged("")
        imageView.clearFocus()
    }
}
