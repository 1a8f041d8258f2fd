/*
 * Multidex application class that keeps a static reference to itself for app-wide context access,
 * and listens to its own activity lifecycle to remember the last started activity.
 */
package com.norlerel.apps

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

class BaseApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks {
    /**
     * Only onActivityStarted assigns this, so it holds whichever activity started most recently.
     */
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Must run before any getAppContext call, because the lateinit field throws until it is
        // assigned.
        mContext = this
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    companion object {
        private lateinit var mContext: BaseApplication

        @JvmStatic
        fun getAppContext(): BaseApplication {
            return mContext
        }
    }
}
