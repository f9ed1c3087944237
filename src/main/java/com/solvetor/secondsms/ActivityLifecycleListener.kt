/*
 * Keeps the shared set AndroidApp.activeActivities in step with activity lifetimes: each activity
 * is added when created and removed when destroyed, so finishActivities can reach every activity
 * still alive. The other callbacks do nothing.
 */
package com.solvetor.secondsms

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        AndroidApp.activeActivities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        AndroidApp.activeActivities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
