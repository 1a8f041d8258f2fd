/*
 * Holds a pending set-as-notification action; proceed() opens this app's system write-settings
 * page with code 6, which onWriteSettingsResult matches to call grant() and apply the ringtone as
 * the notification sound. Both do nothing once the weakly held activity is gone.
 */
package com.norlerel.apps

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference
import com.norlerel.apps.data.Ringtone

internal class SetNotificationRequest(target: RingtoneActivity, private val ringtone: Ringtone?) : GrantableRequest {
    private val activityRef: WeakReference<RingtoneActivity> = WeakReference(target)

    override fun grant() {
        val activity = activityRef.get() ?: return
        activity.setAsNotification(ringtone)
    }

    override fun proceed() {
        val activity = activityRef.get() ?: return

        val permissionIntent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:${activity.packageName}")
        )

        activity.startActivityForResult(permissionIntent, 6)
    }

    override fun cancel() {

    }
}
