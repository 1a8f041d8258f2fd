/*
 * Holds a per-contact ringtone assignment, together with its contact intent, until WRITE_CONTACTS
 * is answered. grant() applies it, cancel() reports the denial, and proceed() asks again with code
 * 8, which onRequestPermissionsResult routes back here. Each call does nothing once the weakly
 * held activity is gone.
 */
package com.norlerel.apps

import android.content.Intent
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference
import com.norlerel.apps.data.Ringtone

internal class SetContactRingtoneRequest(target: RingtoneActivity, private val ringtone: Ringtone?, private val intent: Intent?) : GrantableRequest {
    private val activityRef: WeakReference<RingtoneActivity> = WeakReference(target)

    override fun cancel() {
        val activity = activityRef.get() ?: return
        activity.onPermissionDeniedWriteContacts()
    }

    override fun grant() {
        val activity = activityRef.get() ?: return
        activity.setRingtoneForContact(ringtone, intent)
    }

    override fun proceed() {
        val activity = activityRef.get() ?: return

        ActivityCompat.requestPermissions(
                activity, writeContactsPermissions, 8)

    }

}
