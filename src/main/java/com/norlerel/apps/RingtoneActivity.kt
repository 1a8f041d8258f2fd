/*
 * Hosts the ringtone actions (ringtone, contact, notification, alarm, timer, widget and edit) and
 * their runtime permission callbacks. startUserAction records the chosen target in
 * userActionStarted, and that field then drives later steps. It decides which stored file location
 * counts as ready and which step proceedUserRequest repeats. It also decides which message
 * onSuccess shows before it resets the field to NONE. If the file is not where the target expects
 * it, a download is started through RingtonePermissionHelper instead of the action. Results from
 * the contact picker, the exact-alarm screen and permission dialogs come back through
 * onActivityResult and onRequestPermissionsResult.
 */
package com.norlerel.apps

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.viewModels

import app.storage.MediaSaver
import app.storage.PrefsCache

import app.player.ActivityViewModel
import app.player.RingtoneEditViewModel
import app.player.RecorderViewModel
import app.player.RingtoneDownloadViewModel
import app.player.RingtonePlayerViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meltalio.freefunnyringtonesdownload.R

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

import com.norlerel.apps.data.Ringtone
import com.norlerel.apps.data.RingtoneUtils

@RuntimePermissions()
open class RingtoneActivity : ComponentActivity(),
    MediaSaver.SaveCallback,
    RingtoneActions {

    /**
     * Each viewModels() delegate is lazy and scoped to this activity, so the same instance is kept
     * across configuration changes.
     */
    protected val downloaderViewModel: RingtoneDownloadViewModel by viewModels()
    protected val ringtonesListViewModel: RingtonePlayerViewModel by viewModels()
    protected val recordViewModel: RecorderViewModel by viewModels()
    protected val editRingtoneViewModel: RingtoneEditViewModel by viewModels()

    /**
     * Shared action state. It is written by startUserAction and read by
     * isRingtoneFileExistInRightDirectory, proceedUserRequest and onSuccess. It goes back to NONE
     * only in onSuccess.
     */
    @JvmField
    var userActionStarted: RingtoneActions.RingtoneTarget = RingtoneActions.RingtoneTarget.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each view model gets a lambda that returns this activity rather than holding a fixed
        // reference.
        downloaderViewModel.setContextCallback { this }
        ringtonesListViewModel.setContextCallback { this }
        editRingtoneViewModel.setContextCallback { this }
        recordViewModel.setContextCallback { this }
    }

    /**
     * Returns true only when the file for the current target already exists. Otherwise it starts a
     * download of the ringtone to its computed URI and returns false, so the caller skips the
     * action.
     */
    private fun canBeUsed(ringtone: Ringtone): Boolean {
        return if (isRingtoneFileExistInRightDirectory(ringtone)) {
            true
        } else {
            RingtonePermissionHelper.downloadWithPermission(this, ringtone, RingtoneUtils.getUri(ringtone, this))
            false
        }
    }

    /**
     * Picks the stored location that matches userActionStarted. For example, NOTIFICATION checks
     * locationNotification and TIMER checks locationAlarm. NONE is always false, which would make
     * canBeUsed start a download.
     */
    private fun isRingtoneFileExistInRightDirectory(ringtone: Ringtone) = when (userActionStarted) {
        RingtoneActions.RingtoneTarget.RINGTONE,
        RingtoneActions.RingtoneTarget.CONTACT -> {
            val fileOnDisk = Uri.parse(ringtone.locationRingtone)
            RingtoneUtils.isFileInRightDirectory(ringtone, fileOnDisk, this)
        }

        RingtoneActions.RingtoneTarget.NOTIFICATION -> {
            val fileOnDisk = Uri.parse(ringtone.locationNotification)
            RingtoneUtils.isFileInRightDirectory(ringtone, fileOnDisk, this)
        }

        RingtoneActions.RingtoneTarget.ALARM,
        RingtoneActions.RingtoneTarget.TIMER -> {
            val fileOnDisk = Uri.parse(ringtone.locationAlarm)
            RingtoneUtils.isFileInRightDirectory(ringtone, fileOnDisk, this)
        }

        RingtoneActions.RingtoneTarget.WIDGET,
        RingtoneActions.RingtoneTarget.EDIT_RINGTONE,
        RingtoneActions.RingtoneTarget.DOWNLOAD_REWARDED_RINGTONE -> {
            val fileOnDisk = Uri.parse(ringtone.locationFileSystem)
            RingtoneUtils.isFileInRightDirectory(ringtone, fileOnDisk, this)
        }

        RingtoneActions.RingtoneTarget.NONE -> false
    }

    /**
     * The rate prompt is offered only when the app is neither rated nor already prompted.
     */
    private fun shouldShowRateDialog(): Boolean {
        return !PrefsCache.isAppRated() && !PrefsCache.isRateShowed()
    }

    /**
     * The storage permission is only requested up to API 28. Local ringtones and saved
     * copies (fromLocalUri) skip the network check because they need no connection.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, maxSdkVersion = 28)
    fun downloadRingtone(ringtone: Ringtone, fromLocalUri: Uri? = null) {
        // The connection check is skipped for local ringtones and when a local URI is given.
        // Example: an online ringtone with fromLocalUri null while offline shows the
        // check-internet toast and returns without downloading.
        if (fromLocalUri == null && !RingtoneUtils.isLocalRingtone(ringtone)) {
            if (!MediaSaver.isNetworkConnected(this)) {
                val errorMessage = getString(R.string.checkinternet)
                MediaSaver.showToast(this, errorMessage)
                return
            }
        }
        downloaderViewModel.startDownload(ringtone, fromLocalUri)
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, maxSdkVersion = 28)
    fun goToEditActivity(ringtone: Ringtone) {
        // Editing needs both the file-system copy and the original path. A blank value is reported
        // through onFail instead of navigating.
        if (ringtone.locationFileSystem.isBlank() || ringtone.locationOriginal.isBlank()) {
            onFail(Exception("locationFileSystem or locationOriginal is blank!"))
            return
        }
        ActivityViewModel.updateRingtone(ringtone)
        // If no owner is set, the safe call makes navigation do nothing.
        ActivityViewModel.owner?.navigate("EDIT_RINGTONE")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The helper sees every result before the request codes below are handled.
        RingtonePermissionHelper.onWriteSettingsResult(this, requestCode)

        when (requestCode) {
            // contact picker result
            1001 -> {
                if (resultCode == RESULT_OK) {
                    // The ringtone comes from PrefsCache, not from a field, so it must have been
                    // stored there before the picker was opened.
                    RingtonePermissionHelper.setRingtoneForContactWithPermission(this, PrefsCache.getSelectedRingtone(), data)
                }
            }

            // exact alarm permission screen
            1002 -> {
                // The request resumes only on Android 12 (S) or later and only once exact alarms
                // are allowed. On API 30, for example, it returns without proceeding.
                if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                            MediaSaver.getAlarmManager(this).canScheduleExactAlarms())
                ) {
                    return
                }
                // proceedUserRequest uses userActionStarted, so the target chosen before the
                // permission screen must still be set.
                proceedUserRequest(PrefsCache.getSelectedRingtone())
            }
        }
    }

    override fun onFail(exception: Exception) {
        // runOnUiThread lets save callbacks report failures from any thread. Each failure is
        // printed, shown as a toast and recorded in Crashlytics.
        runOnUiThread {
            exception.printStackTrace()
            Toast.makeText(this, getString(R.string.error_msg), Toast.LENGTH_SHORT).show()
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    open fun onNeverAskAgainReadContacts() {
        MediaSaver.showSnackbar(R.string.permission_storage_denied, this)
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onNeverAskAgainReadWriteStorage() {
        MediaSaver.showSnackbar(R.string.permission_storage_denied, this)
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    open fun onNeverAskAgainStorage() {
        MediaSaver.showSnackbar(R.string.permission_storage_denied, this)
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_CONTACTS)
    open fun onNeverAskAgainWriteContacts() {
        MediaSaver.showSnackbar(R.string.permission_storage_denied, this)
    }

    override fun onPause() {
        super.onPause()
    }

    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    open fun onPermissionDeniedReadContacts() {
        MediaSaver.showSnackbar(R.string.permission_storage_denied, this)
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionDeniedReadWriteStorage() {
        MediaSaver.showSnackbar(R.string.permission_storage_denied, this)
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    open fun onPermissionDeniedStorage() {
        MediaSaver.showSnackbar(R.string.permission_storage_denied, this)
    }

    @OnPermissionDenied(Manifest.permission.WRITE_CONTACTS)
    open fun onPermissionDeniedWriteContacts() {
        MediaSaver.showSnackbar(R.string.permission_storage_denied, this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are passed to the helper after the framework handles them.
        RingtonePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
    }

    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    open fun onShowRationaleReadContacts(request: PermissionRequest) {
        MediaSaver.showSnackbar(R.string.permission_storage_rationale, this) { request.proceed() }
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onShowRationaleReadWriteStorage(request: PermissionRequest) {
        MediaSaver.showSnackbar(R.string.permission_storage_rationale, this) { request.proceed() }
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    open fun onShowRationaleStorage(request: PermissionRequest) {
        MediaSaver.showSnackbar(R.string.permission_storage_rationale, this) { request.proceed() }
    }

    @OnShowRationale(Manifest.permission.WRITE_CONTACTS)
    open fun onShowRationaleWriteContacts(request: PermissionRequest) {
        MediaSaver.showSnackbar(R.string.permission_storage_rationale, this) { request.proceed() }
    }

    override fun onSuccess(obj: Any?) {
        // The message is chosen before posting, because the posted block resets userActionStarted.
        val message: String = if (userActionStarted == RingtoneActions.RingtoneTarget.ALARM)
            getString(R.string.sound_added_to_alarm_list)
        else
            getString(R.string.complete)

        runOnUiThread {
            if (userActionStarted == RingtoneActions.RingtoneTarget.ALARM) {
                Toast.makeText(this@RingtoneActivity, message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this@RingtoneActivity, message, Toast.LENGTH_SHORT).show()
            }
            // The reset ends the action, so a later success without a new startUserAction shows
            // the generic message.
            userActionStarted = RingtoneActions.RingtoneTarget.NONE
            // The rate check runs 2100 ms after the success toast and reads the preferences at
            // that time. setRateShowed makes the reward dialog appear at most once.
            Handler(Looper.getMainLooper()).postDelayed({
                if (shouldShowRateDialog()) {
                    ringtonesListViewModel.setRewardDialogVisible(true)
                    PrefsCache.setRateShowed()
                }
            }, 2100)
        }
    }

    /**
     * Repeats the step for the current target without the file-location check of startUserAction.
     * It is used after a permission screen returns. Only EDIT_RINGTONE requires a non-null
     * ringtone. NONE and DOWNLOAD_REWARDED_RINGTONE do nothing.
     */
    fun proceedUserRequest(ringtone: Ringtone?) {
        Log.d("appdebug", "proceedUserRequest: $userActionStarted")
        when (userActionStarted) {
            RingtoneActions.RingtoneTarget.RINGTONE -> RingtonePermissionHelper.setAsRingtoneWithPermission(this, ringtone)
            RingtoneActions.RingtoneTarget.CONTACT -> RingtonePermissionHelper.pickContactWithPermission(this, ringtone)
            RingtoneActions.RingtoneTarget.NOTIFICATION -> RingtonePermissionHelper.setAsNotificationWithPermission(this, ringtone)
            RingtoneActions.RingtoneTarget.ALARM -> RingtonePermissionHelper.setAsAlarmWithPermission(this, ringtone)
            RingtoneActions.RingtoneTarget.TIMER -> ringtonesListViewModel.setInterstitialVisible(true)
            RingtoneActions.RingtoneTarget.WIDGET -> ringtonesListViewModel.setPromptVisible(true)
            RingtoneActions.RingtoneTarget.EDIT_RINGTONE -> ringtone?.let { RingtonePermissionHelper.editWithPermission(this, it) }
            else -> {}
        }
    }

    /**
     * The target is stored first so that canBeUsed checks the matching location. A null ringtone
     * stores the target but performs no action.
     */
    fun startUserAction(userAction: RingtoneActions.RingtoneTarget, ringtone: Ringtone?) {
        userActionStarted = userAction
        when (userAction) {
            RingtoneActions.RingtoneTarget.RINGTONE ->
                if (ringtone != null && canBeUsed(ringtone)) {
                    RingtonePermissionHelper.setAsRingtoneWithPermission(this, ringtone)
                }

            RingtoneActions.RingtoneTarget.CONTACT ->
                if (ringtone != null && canBeUsed(ringtone)) {
                    RingtonePermissionHelper.pickContactWithPermission(this, ringtone)
                }

            RingtoneActions.RingtoneTarget.NOTIFICATION ->
                if (ringtone != null && canBeUsed(ringtone)) {
                    RingtonePermissionHelper.setAsNotificationWithPermission(this, ringtone)
                }

            RingtoneActions.RingtoneTarget.ALARM ->
                if (ringtone != null && canBeUsed(ringtone)) {
                    RingtonePermissionHelper.setAsAlarmWithPermission(this, ringtone)
                }

            RingtoneActions.RingtoneTarget.TIMER ->
                if (ringtone != null && canBeUsed(ringtone)) {
                    // Timer and widget targets only make a view model show an interstitial or a
                    // prompt. The timer itself starts later through setAsTimer.
                    ringtonesListViewModel.setInterstitialVisible(true)
                }

            RingtoneActions.RingtoneTarget.WIDGET ->
                if (ringtone != null && canBeUsed(ringtone)) {
                    ringtonesListViewModel.setPromptVisible(true)
                }

            RingtoneActions.RingtoneTarget.EDIT_RINGTONE ->
                if (ringtone != null && canBeUsed(ringtone)) {
                    RingtonePermissionHelper.editWithPermission(this, ringtone)
                }

            // Both targets only record the state. DOWNLOAD_REWARDED_RINGTONE still affects which
            // location counts as ready if canBeUsed is called with it.
            RingtoneActions.RingtoneTarget.NONE,
            RingtoneActions.RingtoneTarget.DOWNLOAD_REWARDED_RINGTONE -> {}
        }
    }

    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    fun pickContact(ringtone: Ringtone?) {
        pickContact(this, this, ringtone)
    }

    @NeedsPermission(Manifest.permission.WRITE_SETTINGS)
    fun setAsAlarm(ringtone: Ringtone?) {
        setAsAlarm(this, ringtone, this)
    }

    @NeedsPermission(Manifest.permission.WRITE_SETTINGS)
    fun setAsNotification(ringtone: Ringtone?) {
        setAsNotification(this, ringtone, this)
    }

    @NeedsPermission(Manifest.permission.WRITE_SETTINGS)
    fun setAsRingtone(ringtone: Ringtone?) {
        setAsRingtone(ringtone, this, this)
    }

    /**
     * Unlike its neighbours, setAsTimer has no permission annotation and forwards the delay in
     * seconds directly.
     */
    fun setAsTimer(afterNoOfSeconds: Int, ringtone: Ringtone?) {
        startTimer(afterNoOfSeconds, this, ringtone, this)
    }

    @NeedsPermission(Manifest.permission.WRITE_CONTACTS)
    fun setRingtoneForContact(ringtone: Ringtone?, contactData: Intent?) {
        setContactRingtone(contactData, this, ringtone, this)
    }

}
