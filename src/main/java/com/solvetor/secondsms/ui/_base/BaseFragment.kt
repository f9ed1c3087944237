/*
 * Records the fragment's class name in onCreate for logging and forwards progress overlay requests
 * to the host activity.
 */
package com.solvetor.secondsms.ui._base

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.core.Logger

@Suppress("LeakingThis")
open class BaseFragment(@LayoutRes contentLayoutId: Int): BaseFragmentBase(contentLayoutId) {

    protected lateinit var fragmentName: String

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentName = javaClass.simpleName
        Logger.logDebug("$fragmentName onCreate()")
    }

    /**
     * The host must be a BaseActivity, or the cast throws ClassCastException.
     */
    fun showBaseProgressBar(deactivate: Boolean = true){
        (requireActivity() as BaseActivity).showBaseProgressBar(deactivate)
    }
}
