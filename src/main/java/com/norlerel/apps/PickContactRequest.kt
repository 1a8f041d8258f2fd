/*
 * Holds a contact pick that waits on the read-contacts permission, reaching the activity through a
 * weak reference so a pending request never keeps it alive; each callback does nothing once the
 * activity is gone.
 */
package com.norlerel.apps

import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference
import com.norlerel.apps.data.Ringtone

internal class PickContactRequest(target: RingtoneActivity, private val ringtone: Ringtone?) : GrantableRequest {
    private val activityRef: WeakReference<RingtoneActivity> = WeakReference(target)

    override fun cancel() {
        val activity = activityRef.get() ?: return
        activity.onPermissionDeniedReadContacts()
    }

    override fun grant() {
        val activity = activityRef.get() ?: return
        activity.pickContact(ringtone)
    }

    override fun proceed() {
        val activity = activityRef.get() ?: return

        // Code 4 sends the answer to the pickContactRequest branch of
        // RingtonePermissionHelper.onRequestPermissionsResult, which calls grant() on success.
        ActivityCompat.requestPermissions(
                activity, readContactsPermissions, 4)
    }
}
