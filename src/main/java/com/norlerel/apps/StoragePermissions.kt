package com.norlerel.apps

import android.Manifest
import android.os.Build
import androidx.core.app.ActivityCompat
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

val writePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
private val readWritePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/**
 * These codes route results in onRequestPermissionsResult, so they must stay distinct.
 */
const val REQUEST_DOWNLOAD = 0
const val REQUEST_PICK_AUDIO_FILE = 1

/**
 * Only one download request waits at a time. A newer request replaces the older one.
 */
private var pendingRequest: GrantableRequest? = null

/** Show download permissions request dialog */
internal fun MainActivity.requestDownloadPermission(requestCode: Int) {
    // Storage permission is only requested up to Android 9
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        downloadRewardedRingtones(requestCode)
        return
    }

    if (PermissionUtils.hasSelfPermissions(this, *writePermissions)) {
        downloadRewardedRingtones(requestCode)
    } else {
        // The request code is kept so the download resumes with it once permission is granted.
        pendingRequest = DownloadPermissionRequest(this, requestCode)
        ActivityCompat.requestPermissions(this, writePermissions, REQUEST_DOWNLOAD)
    }
}

/** On request permissions result */
internal fun MainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DOWNLOAD -> {
            // Request for write permission result received
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // permission has been granted, proceed with the pending download
                pendingRequest?.grant()
            }
            // This is cleared on denial too, so a refused request can never be granted by a later
            // result.
            pendingRequest = null
        }

        REQUEST_PICK_AUDIO_FILE -> {
            // On denial nothing happens, and no message or retry follows.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pickAudioFile()
            }
        }
    }
}

/** Show pick audio file permissions request dialog */
internal fun MainActivity.requestPickAudioPermission() {
    // Storage permission is only requested up to Android 9
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        pickAudioFile()
        return
    }

    // Picking needs both read and write permission. Holding only one still shows the dialog.
    if (PermissionUtils.hasSelfPermissions(this, *readWritePermissions)) {
        pickAudioFile()
        return
    } else {
        ActivityCompat.requestPermissions(this, readWritePermissions, REQUEST_PICK_AUDIO_FILE)
    }
}
