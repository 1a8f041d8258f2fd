/*
 * Gates each ringtone action (download, edit, contact pick, alarm, notification, ringtone,
 * per-contact ringtone) behind the permission it needs, and runs the action at once when it is
 * already allowed. Otherwise it stores a GrantableRequest in a file-level slot, then either passes
 * it to the activity's rationale callback or asks the system directly with a fixed request code.
 * The activity must forward permission results to onRequestPermissionsResult and activity results
 * to onWriteSettingsResult; these match the code, call grant() on success and clear the slot. Each
 * kind has one slot, so a second call before the answer replaces the first request.
 */
package com.norlerel.apps

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils
import com.norlerel.apps.data.Ringtone

val downloadPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
val editPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
val readContactsPermissions = arrayOf(Manifest.permission.READ_CONTACTS)
/**
 * The three WRITE_SETTINGS arrays are only checked, never requested by dialog; that access is
 * granted on the system write-settings screen instead.
 */
private val alarmPermissions = arrayOf(Manifest.permission.WRITE_SETTINGS)
private val notificationPermissions = arrayOf(Manifest.permission.WRITE_SETTINGS)
private val ringtonePermissions = arrayOf(Manifest.permission.WRITE_SETTINGS)
val writeContactsPermissions = arrayOf(Manifest.permission.WRITE_CONTACTS)

// currently pending permission requests
private var downloadRequest: GrantableRequest? = null
private var editRequest: GrantableRequest? = null
private var pickContactRequest: GrantableRequest? = null

/**
 * The alarm, notification and ringtone slots are filled only by the settings-screen flows (codes 5
 * to 7), while contactRingtoneRequest uses the runtime dialog with code 8.
 */
private var alarmRequest: GrantableRequest? = null
private var notificationRequest: GrantableRequest? = null
private var ringtoneRequest: GrantableRequest? = null
private var contactRingtoneRequest: GrantableRequest? = null

object RingtonePermissionHelper {

fun downloadWithPermission(activity: RingtoneActivity, ringtone: Ringtone, saveUri: Uri?): Unit = with(activity) {
    // Above Android 9 (API 28) storage permission is not asked for at all and the download runs
    // straight away.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        downloadRingtone(ringtone, saveUri)
        return
    }

    if (PermissionUtils.hasSelfPermissions(this, *downloadPermissions)) {
        downloadRingtone(ringtone, saveUri)
        return
    }

    // Stored before asking so that the code-2 branch of onRequestPermissionsResult can resume this
    // same ringtone and saveUri.
    downloadRequest = RingtonePermissionRequest(this, ringtone, saveUri)

    // After an earlier refusal the activity shows its rationale with the stored request instead of
    // the system dialog being opened right away.
    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *downloadPermissions)) {
        downloadRequest?.let {
            onShowRationaleStorage(it)
        }
    } else {
        ActivityCompat.requestPermissions(this, downloadPermissions, 2)
    }
}

fun editWithPermission(activity: RingtoneActivity, ringtone: Ringtone): Unit = with(activity) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        goToEditActivity(ringtone)
        return
    }

    if (PermissionUtils.hasSelfPermissions(this, *editPermissions)) {
        goToEditActivity(ringtone)
        return
    }

    // Same flow as downloadWithPermission but with code 3; StorageEditRequest.proceed() also asks
    // with code 3, so both paths end in the same result branch.
    editRequest = StorageEditRequest(this, ringtone)

    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *editPermissions)) {
        editRequest?.let {
            onShowRationaleStorage(it)
        }
    } else {
        ActivityCompat.requestPermissions(this, editPermissions, 3)
    }
}

/**
 * The settings screen returns no grant flag, so access is judged by checking the permission or
 * Settings.System.canWrite again. The slot is cleared either way, so a refusal just drops the
 * request with no denial callback.
 */
fun onWriteSettingsResult(activity: RingtoneActivity, requestCode: Int): Unit = with(activity) {
    when (requestCode) {
        5 -> {
            if (PermissionUtils.hasSelfPermissions(this, *alarmPermissions) || Settings.System.canWrite(this)) {
                alarmRequest?.grant()
            }

            alarmRequest = null
        }

        6 -> {
            if (PermissionUtils.hasSelfPermissions(this, *notificationPermissions) || Settings.System.canWrite(this)) {
                notificationRequest?.grant()
            }

            notificationRequest = null
        }

        7 -> {
            if (PermissionUtils.hasSelfPermissions(this, *ringtonePermissions) || Settings.System.canWrite(this)) {
                ringtoneRequest?.grant()
            }

            ringtoneRequest = null
        }
    }
}

/**
 * verifyPermissions passes only when every entry in results is granted. After a refusal, a false
 * shouldShowRequestPermissionRationale is read as never-ask-again, otherwise as a plain denial;
 * for example, a user who ticks don't-ask-again for contacts sends code 4 to
 * onNeverAskAgainReadContacts. Codes 5 to 7 do not arrive here, and unknown codes are ignored.
 */
fun onRequestPermissionsResult(activity: RingtoneActivity, requestCode: Int, results: IntArray): Unit = with(activity) {
    when (requestCode) {
        2 -> {
            if (PermissionUtils.verifyPermissions(*results)) {
                downloadRequest?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *downloadPermissions))
                    onNeverAskAgainStorage()
                else
                    onPermissionDeniedStorage()
            }

            downloadRequest = null
        }
        3 -> {
            if (PermissionUtils.verifyPermissions(*results)) {
                editRequest?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *editPermissions))
                    onNeverAskAgainStorage()
                else
                    onPermissionDeniedStorage()
            }

            editRequest = null
        }
        4 -> {
            if (PermissionUtils.verifyPermissions(*results)) {
                pickContactRequest?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *readContactsPermissions))
                    onNeverAskAgainReadContacts()
                else
                    onPermissionDeniedReadContacts()
            }

            pickContactRequest = null
        }

        8 -> {
            if (PermissionUtils.verifyPermissions(*results)) {
                contactRingtoneRequest?.grant()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *writeContactsPermissions))
                    onNeverAskAgainWriteContacts()
                else
                    onPermissionDeniedWriteContacts()
            }

            contactRingtoneRequest = null
        }
    }
}

fun pickContactWithPermission(activity: RingtoneActivity, ringtone: Ringtone?): Unit = with(activity) {
    // Unlike the storage flows there is no API-level shortcut, so contacts permission is checked
    // on every Android version.
    if (PermissionUtils.hasSelfPermissions(this, *readContactsPermissions)) {
        pickContact(ringtone)
        return
    }

    pickContactRequest = PickContactRequest(this, ringtone)

    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *readContactsPermissions)) {
        pickContactRequest?.let {
            onShowRationaleReadContacts(it)
        }
    } else {
        ActivityCompat.requestPermissions(this, readContactsPermissions, 4)
    }
}

fun setAsAlarmWithPermission(activity: RingtoneActivity, ringtone: Ringtone?): Unit = with(activity) {
    if (PermissionUtils.hasSelfPermissions(this, *alarmPermissions) || Settings.System.canWrite(this)) {
        setAsAlarm(ringtone)
        return
    }

    // The user is sent to this app's page in system write settings; the result comes back through
    // onWriteSettingsResult with code 5, which grants this stored request.
    alarmRequest = SetAlarmRequest(this, ringtone)
    val permissionIntent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:$packageName")
    )
    startActivityForResult(permissionIntent, 5)
}

fun setAsNotificationWithPermission(activity: RingtoneActivity, ringtone: Ringtone?): Unit = with(activity) {
    if (PermissionUtils.hasSelfPermissions(this, *notificationPermissions) || Settings.System.canWrite(this)) {
        setAsNotification(ringtone)
        return
    }

    // Same settings-screen flow as setAsAlarmWithPermission, with code 6 matching the notification
    // branch of onWriteSettingsResult.
    notificationRequest = SetNotificationRequest(this, ringtone)
    val permissionIntent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:$packageName")
    )

    startActivityForResult(permissionIntent, 6)
}

fun setAsRingtoneWithPermission(activity: RingtoneActivity, ringtone: Ringtone?): Unit = with(activity) {
    if (PermissionUtils.hasSelfPermissions(this, *ringtonePermissions) || Settings.System.canWrite(this)) {
        setAsRingtone(ringtone)
        return
    }

    // Same settings-screen flow as setAsAlarmWithPermission, with code 7 matching the ringtone
    // branch of onWriteSettingsResult.
    ringtoneRequest = SetRingtoneRequest(this, ringtone)
    val permissionIntent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
            Uri.parse("package:$packageName")
    )

    startActivityForResult(permissionIntent, 7)
}

fun setRingtoneForContactWithPermission(activity: RingtoneActivity, ringtone: Ringtone?, intent: Intent?): Unit = with(activity) {
    if (PermissionUtils.hasSelfPermissions(this, *writeContactsPermissions)) {
        setRingtoneForContact(ringtone, intent)
        return
    }

    // The contact intent is kept in the request so that setRingtoneForContact gets the same intent
    // after the code-8 answer is granted.
    contactRingtoneRequest = SetContactRingtoneRequest(this, ringtone, intent)

    if (PermissionUtils.shouldShowRequestPermissionRationale(this, *writeContactsPermissions)) {
        contactRingtoneRequest?.let {
            onShowRationaleWriteContacts(it)
        }
    } else {
        ActivityCompat.requestPermissions(this, writeContactsPermissions, 8)
    }
}

}
