/*
 * Holds an editor launch that waits on storage permission; proceed() asks with code 3, grant()
 * opens the editor for the ringtone, and cancel() reports a storage denial. All three do nothing
 * once the weakly held activity is gone.
 */
package com.norlerel.apps

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference
import com.norlerel.apps.data.Ringtone

internal class StorageEditRequest(target: RingtoneActivity, private val ringtone: Ringtone) : GrantableRequest {
    private val activityRef: WeakReference<RingtoneActivity> = WeakReference(target)

    override fun cancel() {
        val activity = activityRef.get() ?: return
        activity.onPermissionDeniedStorage()
    }

    override fun grant() {
        val activity = activityRef.get() ?: return
        activity.goToEditActivity(ringtone)
    }

    override fun proceed() {
        val activity = activityRef.get() ?: return

        ActivityCompat.requestPermissions(
                activity, editPermissions, 3)
    }
}
