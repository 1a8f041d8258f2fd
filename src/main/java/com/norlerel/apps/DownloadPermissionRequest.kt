/*
 * Holds a pending storage permission request for a rewarded download: proceed asks again for write
 * permission under REQUEST_DOWNLOAD, and grant starts the download with the saved request code.
 */
package com.norlerel.apps

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

/** Pending storage permission request for a rewarded download */
internal class DownloadPermissionRequest internal constructor(target: MainActivity, private val requestCode: Int) :
    GrantableRequest {
    /**
     * A weak reference, so a pending request does not keep the activity alive; both calls return
     * quietly once it is gone.
     */
    private val weakTarget: WeakReference<MainActivity>

    init {
        weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, writePermissions, REQUEST_DOWNLOAD)

    }

    override fun cancel() {
        // Do nothing
    }

    override fun grant() {
        val target = weakTarget.get() ?: return
        target.downloadRewardedRingtones(requestCode)
    }
}
