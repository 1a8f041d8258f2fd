/*
 * Wraps one pending ringtone download as a permission request that the permissions library can
 * later grant, cancel or proceed with. Only a weak reference to the activity is kept, so each
 * callback does nothing once the activity is gone.
 */
package com.norlerel.apps

import android.net.Uri
import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.GrantableRequest
import com.norlerel.apps.data.Ringtone

internal class RingtonePermissionRequest(
    target: RingtoneActivity,
    private val ringtone: Ringtone,
    private val uri: Uri?
) : GrantableRequest {
    /**
     * Weak, so a request held after the activity is destroyed does not keep it in memory.
     */
    private val activityRef: WeakReference<RingtoneActivity> = WeakReference(target)

    override fun cancel() {
        val target: RingtoneActivity = activityRef.get() ?: return
        // Notify the activity that the storage permission was denied
        target.onPermissionDeniedStorage()
    }

    override fun grant() {
        val target: RingtoneActivity = activityRef.get() ?: return
        target.downloadRingtone(ringtone, uri)
    }

    override fun proceed() {
        val target: RingtoneActivity = activityRef.get() ?: return
        // The activity's permission-result callback receives this request code for this request.
        ActivityCompat.requestPermissions(
            target,
            downloadPermissions,
            2
        )
    }
}
