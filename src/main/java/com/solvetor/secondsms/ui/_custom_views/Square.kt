package com.solvetor.secondsms.ui._custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A null context fails here at construction.
 */
class Square(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context!!, attrs) {
    // The width spec is used for both dimensions to keep the view square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec twice makes the height follow the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
