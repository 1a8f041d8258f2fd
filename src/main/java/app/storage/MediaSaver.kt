/*
 * Copies a ringtone stream into shared audio storage, registers it with the media library, and
 * offers small UI and system helpers. saveRingtone first picks a public folder from the target.
 * Below Android 10 it writes a plain file and asks the media scanner to index it; onMediaScanned
 * then writes the ringtone flags onto the scanned row. From Android 10 on it removes any
 * same-named row found by getExistingRingtoneUriOrNull, inserts a new MediaStore row with the
 * flags and streams the bytes into it. Both paths report their outcome through SaveCallback.
 */
package app.storage

import android.app.Activity
import android.app.AlarmManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlerel.apps.BaseApplication
import com.norlerel.apps.RingtoneActions
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.data.Ringtone
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object MediaSaver {
    /**
     * A null context shows nothing.
     */
    fun showToast(context: Context?, message: String) {
        context?.let {
            Toast.makeText(
                context as android.content.Context?,
                message,
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. The hour part is left out when it is
     * zero, and only the seconds are zero-padded. For example 3_725_000 gives hour 1, remainder
     * 125_000, minute 2 and second 5, so the result is "1:2:05"; 65_000 gives "1:05".
     */
    fun formatDuration(ms: Long): String {
        val hour = (ms / (1000 * 60 * 60)).toInt()
        val msWithinHour = ms % (1000 * 60 * 60)
        val min = (msWithinHour.toInt() / (1000 * 60))
        val sec = ((msWithinHour % (1000 * 60))
                / 1000).toInt()
        return ((if (hour > 0) "$hour" + ":" else "")
                + min + ":"
                + (if (sec < 10) "0$sec" else "" + sec))
    }

    /**
     * Shows an indefinite snackbar on the activity's root view, so it stays up until OK is tapped.
     * The tap runs onAction first and then dismisses the snackbar.
     */
    fun showSnackbar(
        messageResId: Int,
        context: Activity,
        onAction: (() -> Unit)? = null
    ) {
        val root = context.window.decorView.rootView
        val snackbar = Snackbar.make(root, messageResId, Snackbar.LENGTH_INDEFINITE)

        snackbar.setAction(R.string.dialog_ok) {
            onAction?.invoke()
            snackbar.dismiss()
        }

        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.primary))
        snackbar.setTextColor(context.resources.getColor(android.R.color.black))
        snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.surface))

        snackbar.show()
    }

    /**
     * Both success hooks have empty default bodies, so an implementer only has to supply onFail.
     */
    interface SaveCallback {
        fun onSuccess(ringtoneUri: Any?) {}
        fun onRingtoneAddedToLibrarySucess(mediaStoreRecordUri: Any?) {}

        fun onFail(e: Exception)

        object SaveCallbackDefaults {
            fun onSuccessDefault(cb: SaveCallback, ringtoneUri: Any?) {}
            fun onRingtoneAddedDefault(cb: SaveCallback, mediaStoreRecordUri: Any?) {}
            fun onCancel(cb: SaveCallback) {}
            // Wraps the plain message in an Exception and routes it through the callback's own
            // onFail.
            fun failWithMessage(cb: SaveCallback, message: String) {
                cb.onFail(Exception(message));
            }
        }
    }

    /**
     * Reports an Android 10+ success synchronously through onRingtoneAddedToLibrarySucess. A pre-Q
     * success arrives later, from the scanner callback. Every failure goes to onFail.
     */
    @JvmStatic
    fun saveRingtone(
        inputStream: InputStream?,
        ringtone: Ringtone,
        userActionStarted: RingtoneActions.RingtoneTarget,
        callback: SaveCallback,
        deleteExistingMedia: Uri? = null
    ) {
        // The title is cut to 100 characters; a null title becomes the text "null" through
        // toString.
        val ringName = ringtone.title?.take(100).toString()
        // Takes the text after the last dot, or "mp3" when the name has no dot; "song.ogg" gives
        // "ogg".
        val ringExt = ringtone.fileName?.substringAfterLast(".", "mp3").toString()
        val applicationContext = BaseApplication.getAppContext()
        try {
            // TIMER shares the alarms folder and CONTACT shares the ringtones folder; every other
            // target falls back to music.
            val envDir = when (userActionStarted) {
                RingtoneActions.RingtoneTarget.RINGTONE -> Environment.DIRECTORY_RINGTONES
                RingtoneActions.RingtoneTarget.NOTIFICATION -> Environment.DIRECTORY_NOTIFICATIONS
                RingtoneActions.RingtoneTarget.ALARM -> Environment.DIRECTORY_ALARMS
                RingtoneActions.RingtoneTarget.TIMER -> Environment.DIRECTORY_ALARMS
                RingtoneActions.RingtoneTarget.CONTACT -> Environment.DIRECTORY_RINGTONES
                RingtoneActions.RingtoneTarget.EDIT_RINGTONE -> Environment.DIRECTORY_MUSIC
                RingtoneActions.RingtoneTarget.WIDGET -> Environment.DIRECTORY_MUSIC

                else -> {
                    Environment.DIRECTORY_MUSIC
                }
            }
            if (inputStream != null) {
                // Before Android 10 the file is written straight to a path in public storage under
                // a folder named after the package.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val dest = File(
                        Environment.getExternalStoragePublicDirectory(envDir),
                        applicationContext.packageName
                    )
                    dest.mkdirs()

                    val f = File(dest, "/" + ringName + "." + ringExt)
                    // The resolved path must stay inside dest, so a title such as "../x" that
                    // climbs out of the folder throws and ends in onFail.
                    if (!f.canonicalPath.startsWith(dest.canonicalPath + File.separator)) {
                        throw Exception("ringtone file name is outside of destination directory")
                    }
                    // A file with the same name is replaced rather than kept beside the new one.
                    if (f.exists()) f.delete()
                    inputStream.copyTo(FileOutputStream(f))
                    // Success is not reported here; it comes from onMediaScanned once the scan
                    // finishes.
                    scanFile(f.absolutePath, ringtone, applicationContext, userActionStarted, callback)
                } else {
                    val resolver = applicationContext.contentResolver
                    val baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

                    // The folder and name match the RELATIVE_PATH and DISPLAY_NAME written below,
                    // so an earlier copy is removed before the new row is inserted beside it.
                    getExistingRingtoneUriOrNull(envDir + "/" + applicationContext.packageName, ringName + "." + ringExt, BaseApplication.getAppContext())
                        ?.let { existing -> deleteMediaRecord(existing, applicationContext) }

                    val details = ContentValues()
                    details.put(MediaStore.Audio.Media.DISPLAY_NAME, ringName)
                    details.put(MediaStore.Audio.Media.TITLE, ringName)
                    // Unlike onMediaScanned, this path does not flag WIDGET as a ringtone.
                    details.put(
                        MediaStore.Audio.Media.IS_RINGTONE,
                        userActionStarted == RingtoneActions.RingtoneTarget.RINGTONE || userActionStarted == RingtoneActions.RingtoneTarget.CONTACT
                    )
                    details.put(
                        MediaStore.Audio.Media.IS_NOTIFICATION,
                        userActionStarted == RingtoneActions.RingtoneTarget.NOTIFICATION
                    )
                    details.put(
                        MediaStore.Audio.Media.IS_ALARM, userActionStarted == RingtoneActions.RingtoneTarget.ALARM || userActionStarted == RingtoneActions.RingtoneTarget.TIMER
                    )
                    details.put(
                        MediaStore.Audio.Media.IS_MUSIC,
                        (userActionStarted == RingtoneActions.RingtoneTarget.EDIT_RINGTONE || userActionStarted == RingtoneActions.RingtoneTarget.DOWNLOAD_REWARDED_RINGTONE)
                    )
                    // The MIME type comes from the extension and can be null when MimeTypeMap does
                    // not know it.
                    details.put(
                        MediaStore.Audio.Media.MIME_TYPE,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(ringExt)
                    )
                    details.put(
                        MediaStore.Audio.Media.RELATIVE_PATH,
                        envDir + "/" + applicationContext.packageName
                    )

                    // A failed insert becomes an exception, so the catch below turns it into
                    // onFail.
                    val uri = resolver.insert(baseUri, details) ?: throw Exception("SDK >= 29 - uri is null")
                    // "rwt" opens the new row for writing with truncation. Both streams are closed
                    // by use, and success fires only after the whole copy.
                    applicationContext.contentResolver.openOutputStream(uri, "rwt").use { out ->
                        if (out == null) throw Exception("SDK >= 29 - output stream is null")
                        inputStream.use { stream ->
                            stream.copyTo(out)
                            callback.onRingtoneAddedToLibrarySucess(uri)
                        }
                    }
                }
            } else throw Exception("input stream is null")
        } catch (ex: Exception) {
            // Every failure, including a null input stream, reaches the callback with this prefix.
            // The early return keeps deleteExistingMedia in place when the copy fails.
            callback.onFail(Exception("Exception in copy ringtone, message is: " + ex.message))
            return
        }
        // The replaced media record is removed only once the new copy is in place
        if (deleteExistingMedia != null) {
            try {
                // A failed delete is ignored. On the pre-Q path this runs before the scanner
                // callback has reported.
                applicationContext.contentResolver.delete(deleteExistingMedia, null, null)
            } catch (_: Exception) {
            }
        }
    }

    fun scanFile(
        absolutePath: String,
        ringtone: Ringtone,
        context: Context,
        userActionStarted: RingtoneActions.RingtoneTarget,
        callback: SaveCallback?
    ) {
        MediaScannerConnection.scanFile(
            context,
            arrayOf(absolutePath),
            arrayOf("audio/*")
        )
        { scannedPath: String?, uriScanned: Uri? ->
            onMediaScanned(
                absolutePath,
                ringtone,
                userActionStarted,
                context,
                callback,
                scannedPath,
                uriScanned
            )
        }
    }

    /**
     * Fills in the columns the scanner does not set for this target. A null scanned uri, or an
     * update that touches no rows, goes to onFail.
     */
    private fun onMediaScanned(
        dest: String,
        sourceRingtone: Ringtone,
        userActionStarted: RingtoneActions.RingtoneTarget,
        applicationContext: Context,
        callback: SaveCallback?,
        scannedPath: String?,
        uriScanned: Uri?
    ) {
        if (uriScanned != null) {
            val details = ContentValues()
            details.put(MediaStore.Audio.Media.DATA, dest)
            details.put(MediaStore.Audio.Media.TITLE, sourceRingtone.title)
            // ".mp3" and ".wav" are looked up by extension; any other ending is stored as
            // "audio/mp3".
            details.put(
                MediaStore.Audio.Media.MIME_TYPE,
                if (dest.endsWith(".mp3")) MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3") else if (dest.endsWith(
                        ".wav"
                    )
                ) MimeTypeMap.getSingleton().getMimeTypeFromExtension("wav") else "audio/mp3"
            )
            // This path also flags WIDGET saves as ringtones.
            details.put(
                MediaStore.Audio.Media.IS_RINGTONE,
                userActionStarted == RingtoneActions.RingtoneTarget.RINGTONE || userActionStarted == RingtoneActions.RingtoneTarget.CONTACT || userActionStarted == RingtoneActions.RingtoneTarget.WIDGET
            )
            details.put(
                MediaStore.Audio.Media.IS_NOTIFICATION,
                userActionStarted == RingtoneActions.RingtoneTarget.NOTIFICATION
            )
            details.put(
                MediaStore.Audio.Media.IS_ALARM,
                userActionStarted == RingtoneActions.RingtoneTarget.ALARM || userActionStarted == RingtoneActions.RingtoneTarget.TIMER
            )
            details.put(
                MediaStore.Audio.Media.IS_MUSIC,
                (userActionStarted == RingtoneActions.RingtoneTarget.EDIT_RINGTONE || userActionStarted == RingtoneActions.RingtoneTarget.DOWNLOAD_REWARDED_RINGTONE)
            )

            val rowsUpdated = applicationContext.contentResolver.update(uriScanned, details, null, null)
            Log.d("MediaScanner", "Updated " + rowsUpdated + " rows for " + uriScanned)
            if (rowsUpdated > 0) {
                callback?.onRingtoneAddedToLibrarySucess(uriScanned)
            } else {
                callback?.onFail(Exception("rowsUpdated = 0 on devices SDK<29"))
            }
        } else {
            callback?.onFail(Exception("MediaScannerConnection uriScanned is null on devices SDK<29"))
        }
    }

    /**
     * UriPathResolver is used here only to learn the source extension; the bytes are read from the
     * uri itself. For example, a source ending "a.m4a" with the name "clip" gives
     * cacheDir/clip.m4a.
     */
    fun copyToCache(
        uriOfSourceFile: Uri,
        destinationFileName: String,
        context: Context
    ): File {
        val sourcePath = UriPathResolver.resolve(context, uriOfSourceFile)
        val sourceFile = File(sourcePath)

        val extension = sourceFile.extension
        val output = File(context.cacheDir,
            "$destinationFileName.$extension")
        // An existing cache file is overwritten. If openInputStream returns null, the file is left
        // empty but is still returned.
        output.outputStream() .use { fileOut ->
            context.contentResolver
                .openInputStream(uriOfSourceFile)
                ?.use { inputStream ->
                    inputStream.copyTo(fileOut)
                }
        }

        return output
    }

    /**
     * Failures are printed, logged and recorded in Crashlytics; they are never rethrown to the
     * caller.
     */
    fun deleteMediaRecord(uri: Uri, context: Context) {
        try {
            context.contentResolver.delete(uri, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(
                "appdebug",
                "deleteFileAndMediaTableRecord: Can not delete!!!"
            )
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun getAlarmManager(context: Context): AlarmManager {
        return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Only the first match is used, and its id is appended to the external audio uri. A null
     * cursor or an empty result gives null.
     */
    fun getExistingRingtoneUriOrNull(
        inDestinationDirectory: String,
        displayName: String,
        context: Context
    ): Uri? {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.RELATIVE_PATH
        )
        val selection = "relative_path=? AND _display_name=?"
        Log.d(
            "appdebug",
            "getExistingRingtoneUriOrNull: selection query is: $selection"
        )
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val cursor = context.contentResolver.query(
            uri,
            projection,
            selection,
            arrayOf("$inDestinationDirectory/", displayName),
            null
        )
        cursor?.use {
            if (it.count >= 1) {
                Log.d(
                    "appdebug",
                    "getExistingRingtoneUriOrNull: has cursor result"
                )
                it.moveToFirst()
                val colId =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val colName =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val colPath =
                    it.getColumnIndexOrThrow(MediaStore.Audio.Media.RELATIVE_PATH)
                val id = it.getLong(colId)
                val existingName = it.getString(colName)
                val relativePath = it.getString(colPath)
                val resulted = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                Log.d(
                    "appdebug",
                    "getExistingRingtoneUriOrNull: Ringtone uri update " + existingName + " " + relativePath + " " + resulted
                )
                return resulted
            }
        }
        Log.d(
            "appdebug",
            "getExistingRingtoneUriOrNull: Ringtone not created yet"
        )
        return null
    }

    /**
     * A null context or a missing connectivity service gives false, as does having no active
     * network.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo?.isConnected ?: false
    }

    /**
     * The intent is started directly, without a chooser; a null context does nothing.
     */
    fun shareText(text: String, context: Context?) {
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TEXT, text)
        share.type = "text/plain"
        context?.startActivity(share)
    }

    /**
     * Suspends until the snackbar is dismissed or its action is tapped. onAction runs only in the
     * second case.
     */
    suspend fun showSnackbarAndWait(
        message: String,
        actionLabel: String,
        snackbarHostState: SnackbarHostState,
        onAction: (() -> Unit)? = null
    ) {
        val result = snackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            withDismissAction = false,
        )
        when (result) {
            SnackbarResult.Dismissed -> {
                Log.d("appdebug", "Snackbar dismissed")
            }

            SnackbarResult.ActionPerformed -> {
                Log.d("appdebug", "RecordButton: Snackbar action performed")
                onAction?.invoke()
            }
        }
    }
}
