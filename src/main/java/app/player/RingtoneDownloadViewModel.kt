/*
 * Downloads one ringtone or a queue of them and hands each file to MediaSaver, exposing progress
 * through uiState. startDownload chooses a source: a content Uri or an asset is saved at once, and
 * any other url is enqueued with DownloadManager, with the id stored on the ringtone. A receiver
 * registered in init waits for the completion broadcast, checks the status of the active id, saves
 * the file and starts the next queued ringtone. MediaSaver reports back through
 * onRingtoneAddedToLibrarySucess or onFail, and onCleared unregisters the receiver and cancels an
 * unfinished download.
 */
package app.player

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norlerel.apps.BaseApplication
import com.norlerel.apps.RingtoneActions
import com.norlerel.apps.RingtoneActivity
import com.norlerel.apps.data.RingtonesDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.norlerel.apps.data.Ringtone
import com.norlerel.apps.data.RingtoneDao
import com.norlerel.apps.data.RingtoneUtils
import app.storage.MediaSaver

class RingtoneDownloadViewModel(
    private val savedStateHandle: SavedStateHandle
) : ActivityViewModel(savedStateHandle), MediaSaver.SaveCallback {

    /**
     * Set by each startDownload call; the receiver and onCleared check isInitialized before
     * reading it, since no download may have started yet.
     */
    private lateinit var ringtoneForDownload: Ringtone
    private var downloadManager =
        BaseApplication.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    var uiState by mutableStateOf(DownloadState.IDLE)
        private set

    private val ringtoneDao: RingtoneDao? =
        RingtonesDB.getInstance(BaseApplication.getAppContext())?.getRingtoneDao()

    /**
     * FIFO queue filled by enqueueRingtones; startNextDownload always takes index 0.
     */
    private var pendingRingtones = ArrayList<Ringtone>()

    private var currentFileName: String = ""
    private var currentDestination: String = ""

    private var downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return

            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // Used only for the log line; reading the id without the isInitialized check would
            // throw UninitializedPropertyAccessException.
            val active = if (this@RingtoneDownloadViewModel::ringtoneForDownload.isInitialized) getActiveDownloadId() else -1L
            Log.d("appdebug", "onReceive: id=$id, current=$active")

            // Oprește dacă nu e relevant
            if (!this@RingtoneDownloadViewModel::ringtoneForDownload.isInitialized || id <= 0 || id != getActiveDownloadId()) return

            // Status-check
            when (val status = queryDownloadStatus(id)) {
                // For an unfinished download the state is kept at LOADING and no file is read.
                DownloadManager.STATUS_PENDING,
                DownloadManager.STATUS_PAUSED,
                DownloadManager.STATUS_RUNNING -> {
                    Log.d("appdebug", "Status - $status (in progress)")
                    uiState = DownloadState.LOADING
                    return
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    Log.d("appdebug", "Status - SUCCESSFUL")

                    // Continuă flow-ul
                    val uri = downloadManager.getUriForDownloadedFile(id)
                        ?: run {
                            // A successful status without a Uri counts as a failure, and the queue
                            // is not advanced.
                            onFail(Exception("Downloaded file URI is null"))
                            resetState()
                            return
                        }
                    // Unlike the asset and Uri paths in startDownload, the DownloadManager Uri is
                    // also passed to MediaSaver. If the resolver or stream is null, nothing is
                    // saved and no MediaSaver callback runs.
                    context?.contentResolver?.openInputStream(uri)?.use { input ->
                        val act = getActivity() as RingtoneActivity
                        MediaSaver.saveRingtone(input, ringtoneForDownload, act.userActionStarted, this@RingtoneDownloadViewModel, uri)
                    }

                    // Pornește următorul, dacă mai există
                    if (pendingRingtones.isNotEmpty()) {
                        // Only the successful case advances the queue; failed, unknown and
                        // missing-Uri cases return earlier and leave the remaining ringtones
                        // queued.
                        startNextDownload()
                    }
                }

                DownloadManager.STATUS_FAILED -> {
                    onFail(Exception("DownloadManager.STATUS_FAILED"))
                    resetState()
                    return
                }

                else -> {
                    onFail(Exception("STATUS_UNKNOWN"))
                    resetState()
                    return
                }
            }
        }
    }

    init {
        val app = BaseApplication.getAppContext()
        // From API 33, registerReceiver needs an explicit exported flag; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                android.content.Context.RECEIVER_EXPORTED // <-- pe API 33+ DownloadManager trimite broadcast cross-process
            )
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            app.registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }
    /**
     * Returns true only when the id still has a row in DownloadManager and remove reports exactly
     * one row removed; a null id or an unknown id gives false.
     */
    private fun cancelDownload(downloadId: Long?): Boolean {
        downloadId ?: return false
        val dm = downloadManager

        // Verifică întâi dacă download-ul există
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = dm.query(query)
        val exists = cursor != null && cursor.moveToFirst()
        cursor?.close()
        if (!exists) return false

        // Anulează (remove cancel’ează tranzitorii și poate șterge fișierele parțiale)
        return dm.remove(downloadId) == 1
    }
    private fun startNextDownload() {
        if (pendingRingtones.isNotEmpty()) {
            val next = pendingRingtones.removeAt(0)
            startDownload(next)
        }
    }

    private fun getActiveDownloadId(): Long = ringtoneForDownload.downloadId
    /**
     * Returns the COLUMN_STATUS value of the first row for id, or -1 when the cursor is null,
     * empty or lacks the column, which the receiver then treats as STATUS_UNKNOWN.
     */
    private fun queryDownloadStatus(id: Long): Int {
        val q = DownloadManager.Query().setFilterById(id)
        downloadManager.query(q)?.use { c ->
            if (c.moveToFirst()) {
                val idx = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                return if (idx >= 0) c.getInt(idx) else -1
            }
        }
        return -1
    }

    /**
     * Replaces ringtoneForDownload first, so a later broadcast for an earlier id fails the id
     * comparison in the receiver and is ignored.
     */
    fun startDownload(ringtone: Ringtone, uri: Uri? = null) {
        val app = BaseApplication.getAppContext()
        ringtoneForDownload = ringtone
        val fileName = RingtoneUtils.fileName(ringtoneForDownload)
        Log.d("appdebug", "Starting download of ${ringtone.name}...")

        uiState = DownloadState.LOADING

        // DEZVOLTATOR: SALVARE DIN URI
        if (uri != null) {
            // A caller-supplied Uri takes precedence over the ringtone's url; the file is saved
            // synchronously and the queue is not advanced here.
            app.contentResolver.openInputStream(uri).use { input ->
                val act = getActivity() as RingtoneActivity
                MediaSaver.saveRingtone(input, ringtoneForDownload, act.userActionStarted, this)
            }
            return
        }

        val url = ringtone.url
        if (!url.isNullOrEmpty()) {
            // DEZVOLTATOR: SALVARE DIN ASSET
            if (RingtoneUtils.isAsset(ringtone)) {
                // Asset paths are opened from the app's assets and saved at once, so the next
                // queued ringtone starts right after.
                app.assets.open(url).use { input ->
                    val act = getActivity() as RingtoneActivity
                    MediaSaver.saveRingtone(input, ringtoneForDownload, act.userActionStarted, this)
                }
                startNextDownload()
                return
            }

            // DEZVOLTATOR: SALVARE DOWNLOAD PUBLIC, ÎN DOWNLOAD FOLDER
            try {
                // The file goes to the public Downloads folder under the name from RingtoneUtils;
                // completion arrives later as the broadcast handled by downloadReceiver.
                val req = DownloadManager.Request(Uri.parse(url))
                    .setTitle(ringtoneForDownload.name ?: fileName)
                    .setMimeType("audio/mpeg")
                    .setVisibleInDownloadsUi(false)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    @Suppress("DEPRECATION")
                    req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                }

                // Enqueue
                ringtoneForDownload.downloadId = downloadManager.enqueue(req)
                Log.d("appdebug", "Enqueued: id=${ringtoneForDownload.downloadId}, dest=Downloads/$fileName")
            } catch (e: Exception) {
                // Any exception from building or enqueueing the request reports an error and
                // returns the state to IDLE.
                onFail(Exception("Cannot download: ${e.localizedMessage}"))
                resetState()
            }
        } else {
            onFail(Exception("No download url provided"))
            resetState()
        }
    }

    /**
     * Replaces any earlier queue with the given list after starting the user action with target
     * DOWNLOAD_REWARDED_RINGTONE, the target that onRingtoneAddedToLibrarySucess maps to
     * libraryUri. An empty list starts nothing.
     */
    fun enqueueRingtones(ringtones: List<Ringtone>){
        val act = getActivity() as RingtoneActivity
        act.startUserAction(RingtoneActions.RingtoneTarget.DOWNLOAD_REWARDED_RINGTONE, null)
        pendingRingtones.clear()
        pendingRingtones.addAll(ringtones)
        startNextDownload()
    }
    fun resetState() {
        uiState = DownloadState.IDLE
    }

    /**
     * The receiver is registered on the application context, so it must be unregistered here or it
     * would outlive the view model. Only the last started download is cancelled; queued ringtones
     * are never started.
     */
    override fun onCleared() {
        super.onCleared()
        BaseApplication.getAppContext().unregisterReceiver(downloadReceiver)
        if (::ringtoneForDownload.isInitialized) {
            if (cancelDownload(getActiveDownloadId())) {
                Log.d("appdebug", "onCleared: Download with ${getActiveDownloadId()} was canceled")
            }
        }
    }

    /**
     * Resets to IDLE before logging and showing the error, so every failure reported through
     * onFail ends in IDLE.
     */
    override fun onFail(exception: Exception) {
        resetState()
        exception.message?.let { Log.e("appdebug", it) }
        showError(exception)
    }

    /**
     * The value is cast to Uri?, and a null value skips everything, leaving uiState at LOADING.
     * The current user action chooses which field receives the Uri; for example, CONTACT stores it
     * in ringtoneUri and WIDGET in libraryUri.
     */
    override fun onRingtoneAddedToLibrarySucess(value: Any?) {
        (value as Uri?)?.let { uri ->
            val act = getActivity() as RingtoneActivity
            when (act.userActionStarted) {
                RingtoneActions.RingtoneTarget.RINGTONE,
                RingtoneActions.RingtoneTarget.CONTACT -> ringtoneForDownload.ringtoneUri = uri.toString()
                RingtoneActions.RingtoneTarget.TIMER,
                RingtoneActions.RingtoneTarget.ALARM -> ringtoneForDownload.alarmUri = uri.toString()
                RingtoneActions.RingtoneTarget.NOTIFICATION -> ringtoneForDownload.notificationUri = uri.toString()
                RingtoneActions.RingtoneTarget.NONE -> Unit
                RingtoneActions.RingtoneTarget.EDIT_RINGTONE,
                RingtoneActions.RingtoneTarget.DOWNLOAD_REWARDED_RINGTONE,
                RingtoneActions.RingtoneTarget.WIDGET -> ringtoneForDownload.libraryUri = uri.toString()
            }

            // SUCCESS is set only after the DAO update inside the coroutine, not when the file is
            // saved. The ringtone is taken now: the next queued download replaces ringtoneForDownload.
            val ringtone = ringtoneForDownload
            viewModelScope.launch(Dispatchers.IO) {
                // The saved ringtone is unlocked before the DAO update; a null DAO skips the write
                // but still reports SUCCESS.
                ringtone.isLocked = false
                ringtoneDao?.updateRingtones(ringtone)
                Log.d("appdebug", "Started thread: ringtone ${ringtone.name} was updated - status & location")
                uiState = DownloadState.SUCCESS
            }
        }
    }
}
