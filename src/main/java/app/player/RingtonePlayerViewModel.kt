/*
 * Plays ringtone previews through a single MediaPlayer and publishes the ringtone list to the UI,
 * with a play status on each entry. playRingtone releases any earlier player, then plays from an
 * asset, a resolved URI or a remote path. playAsset and playFromUri register this object as the
 * player's listener, so onPrepared starts playback, marks the track PLAYING and polls a position
 * every 30 ms. onCompletion, onError and onCleared all end in stopAndReleasePlayer. loadRingtones
 * mirrors the database while keeping statuses already shown, and the full-screen flag is derived
 * from the selection and the list orientation.
 */
package app.player

import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.storage.MediaSaver
import com.norlerel.apps.data.Ringtone
import com.norlerel.apps.data.RingtoneUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlerel.apps.BaseApplication
import com.norlerel.apps.MainActivity
import com.norlerel.apps.PlayState
import com.norlerel.apps.data.RingtonesDB
import com.norlerel.apps.requestDownloadPermission
import com.norlerel.apps.requestPickAudioPermission
import com.meltalio.freefunnyringtonesdownload.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Serves as the prepared, error and completion listener for whichever player it created last, so
 * callbacks always act on the fields of this one instance.
 */
class RingtonePlayerViewModel(savedStateHandle: SavedStateHandle) : ActivityViewModel(savedStateHandle),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {

    private var player: MediaPlayer? = null
    /**
     * Set on every playRingtone call and read only in onPrepared, to know which entry to mark
     * PLAYING.
     */
    private var currentRingtone: Ringtone? = null
    private var playbackJob: Job? = null // Job to track the coroutine
    /**
     * Wall-clock start of playback; the shown position is computed from it, not read from the
     * player.
     */
    private var startTime: Long = 0

    private val fullScreenState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val fullScreenFlow: StateFlow<Boolean> = fullScreenState

    /**
     * Replaced by showRewardAd and passed on by requestDownloadPermission.
     */
    private var rewardIndex = 2

    private val ringtoneList = MutableStateFlow<List<Ringtone>>(emptyList())
    private val ringtoneListFlow: StateFlow<List<Ringtone>> = ringtoneList.asStateFlow()

    /**
     * Every use goes through a safe call, so a null instance means nothing is loaded or saved,
     * with no error.
     */
    private var db: RingtonesDB? = RingtonesDB.getInstance(BaseApplication.getAppContext())

    private val orientation = MutableStateFlow(ListOrientation.VERTICAL)

    private val position = mutableStateOf(0L)

    private val rewardDialogVisible = mutableStateOf(false)
    private val interstitialVisible = mutableStateOf(false)
    private val promptVisible = mutableStateOf(false)

    init {
        loadRingtones()

        // Full screen is true only when a selected ringtone exists, is not locked, and the list is
        // HORIZONTAL; for example selectRingtone on an unlocked track sets HORIZONTAL and so turns
        // it on.
        combine(
            stateFlow,
            orientation
        ) { selectedRingtone, orientation ->
            selectedRingtone != null && !selectedRingtone.isLocked && orientation == ListOrientation.HORIZONTAL
        }.onEach {
            fullScreenState.value = it
        }.launchIn(
            viewModelScope
        )
    }

    private fun playAsset(assetName: String) {
        try {
            player = MediaPlayer()

            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
            player?.setAudioAttributes(audioAttributes)

            // openFd gives a descriptor into the packaged file, so the start offset and length
            // must be passed along with it; use closes it once setDataSource has read it.
            val afd: AssetFileDescriptor = getActivity().assets?.openFd(assetName) ?: return
            // Unlike playFromUri, no LOADING status is set here, so the entry stays STOPPED until
            // onPrepared marks it PLAYING.
            afd.use { afdValue ->
                player?.setDataSource(afdValue.fileDescriptor, afdValue.startOffset, afdValue.length)
                attachListeners()
                player?.prepareAsync()
            }
        } catch (e: Exception) {
            reportError(e)
        }
    }

    private fun reportError(e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    private fun resetRingtoneStatuses() {
        ringtoneList.value = ringtoneList.value.map { track ->
            track.copy(status = PlayState.STOPPED)
        }
        Log.d(
            "appdebug",
            "resetAllRingtonesStatus: All ringtones are set to STOPPED status"
        )
    }

    private fun attachListeners() {
        player?.setOnPreparedListener(this@RingtonePlayerViewModel)
        player?.setOnErrorListener(this@RingtonePlayerViewModel)
        player?.setOnCompletionListener(this@RingtonePlayerViewModel)
    }

    private fun updateRingtoneStatus(ringtone: Ringtone, playState: PlayState) {
        // Leaves at most one entry non-STOPPED; with ids 1, 2, 3 and ringtone id 2 as LOADING the
        // result is STOPPED, LOADING, STOPPED.
        ringtoneList.value = ringtoneList.value.map {
            when {
                it.id == ringtone.id -> it.copy(status = playState)
                else -> it.copy(status = PlayState.STOPPED)
            }
        }
    }

    fun openMainScreen() {
        (getActivity() as MainActivity).requestPickAudioPermission()
    }

    fun getPosition() = position.value

    fun isRewardDialogVisible() = rewardDialogVisible.value

    fun isInterstitialVisible() = interstitialVisible.value

    fun isPromptVisible() = promptVisible.value

    fun getRewardIndex() = rewardIndex

    fun getRingtoneListFlow() = ringtoneListFlow

    fun getOrientation() = orientation

    fun getFullScreenFlow() = fullScreenFlow

    fun loadRingtones() {
        viewModelScope.launch {
            // Collects database emissions for the life of viewModelScope; each emission rebuilds
            // the whole list.
            db?.getRingtoneDao()?.getAll()?.asFlow()?.collect { ringtones ->
                // Keep the play state of ringtones that are already in the list
                ringtoneList.value = ringtones.map {
                    // Status is carried over by id from the previous list, so a database update
                    // such as a favorite toggle does not stop the visible PLAYING mark; new ids
                    // start STOPPED.
                    val playState = ringtoneList.value.firstOrNull { r ->
                        r.id == it.id
                    }?.status ?: PlayState.STOPPED
                    it.copy(status = playState)
                }
                // Pushes the fresh copy of the selected ringtone back through updateRingtone so
                // its new fields, such as isFavorite, reach the selection.
                stateFlow.value?.let { currentSelected ->
                    ringtoneList.value.firstOrNull { it.id == currentSelected.id }?.let {
                        updateRingtone(it)
                    }
                }
            }
        }
    }

    fun toggleFavorite(ringtone: Ringtone) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only writes the flipped copy; the list changes later through the database emission
            // that loadRingtones observes.
            db?.getRingtoneDao()?.updateRingtones(ringtone.copy(isFavorite = !ringtone.isFavorite))
        }
    }

    fun hideRewardDialog() {
        setRewardDialogVisible(false)
    }

    fun hideInterstitial() {
        setInterstitialVisible(false)
    }

    fun hidePrompt() {
        setPromptVisible(false)
    }

    fun playRingtone(ringtone: Ringtone) {
        currentRingtone = ringtone
        // A second tap on the playing entry acts as stop; the status is read from the argument, so
        // callers must pass the copy from the current list.
        if (ringtone.status == PlayState.PLAYING) {
            stopAndReleasePlayer()
            return
        }

        stopAndReleasePlayer()

        val path: String = ringtone.path

        val isLoadingFound = ringtoneList.value.any { track ->
            track.status == PlayState.LOADING
        }

        when {
            isLoadingFound -> {
                stopAndReleasePlayer()
            }
            player?.isPlaying == true -> {
                stopAndReleasePlayer()
            }
        }

        // Sources are tried in order: asset, then a resolved URI, then any non-blank path treated
        // as a network address; if none match, nothing plays and nothing is reported.
        val fromUri: Uri? = RingtoneUtils.getUri(ringtone, getActivity())

        when {
            RingtoneUtils.isAsset(ringtone) -> {
                playAsset(path)
            }
            fromUri != null -> {
                playFromUri(ringtone, fromUri)
            }
            ringtone.path.trim() != "" -> {
                when {
                    MediaSaver.isNetworkConnected(getActivity()) -> {
                        // Needs a connection only in this branch; without one the user gets a
                        // toast and the player stays released.
                        playFromUri(ringtone, Uri.parse(ringtone.path))
                    }
                    else -> {
                        MediaSaver.showToast(getActivity(), getActivity().getString(R.string.checkinternet))
                    }
                }
            }
        }
    }

    fun requestDownloadPermission() {
        (getActivity() as MainActivity).requestDownloadPermission(rewardIndex)
    }

    fun showRewardAd(index: Int) {
        rewardIndex = index
        owner?.navigate("REWARD_DIALOG")
    }

    fun selectRingtone(ringtone: Ringtone) {
        updateRingtone(ringtone)
        setOrientation(ListOrientation.HORIZONTAL)
    }

    fun playFromUri(ringtone: Ringtone, fromUri: Uri) {
        try {
            Log.d("appdebug", "playTrack()")
            player = MediaPlayer()

            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
            player?.setAudioAttributes(audioAttributes)

            player?.setDataSource(getActivity(), fromUri)
            attachListeners()
            player?.prepareAsync()

            // Set after prepareAsync is called, so a throw in setDataSource leaves the list as
            // stopAndReleasePlayer left it.
            updateRingtoneStatus(ringtone, PlayState.LOADING)
        } catch (e: Exception) {
            reportError(e)
        }
    }

    fun setPosition(value: Long) {
        position.value = value
    }

    fun setRewardDialogVisible(value: Boolean) {
        rewardDialogVisible.value = value
    }

    fun setInterstitialVisible(value: Boolean) {
        interstitialVisible.value = value
    }

    fun setPromptVisible(value: Boolean) {
        promptVisible.value = value
    }

    fun stopAndReleasePlayer() {
        // Position and statuses are reset even when no player exists, so this also serves as a
        // plain state reset.
        setPosition(0L)
        resetRingtoneStatuses()
        try {
            player?.let { mediaPlayer ->
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                // Cancelled before reset and release so the polling loop in onPrepared stops
                // before the player it reads is released.
                playbackJob?.cancel()
                mediaPlayer.reset()
                mediaPlayer.release()
            }
            // Cleared so later calls skip the release and playRingtone starts from a fresh player.
            player = null
            Log.d("appdebug", "stopAndReleasePlayer: Media Player Released!")
        } catch (e: Exception) {
            reportError(e)
        }
    }

    fun setOrientation(value: ListOrientation) {
        orientation.value = value
    }

    override fun onCleared() {
        stopAndReleasePlayer()
        super.onCleared()
    }

    // MediaPlayer listener
    override fun onCompletion(mp: MediaPlayer?) {
        Log.d("appdebug", "onCompletion()")
        stopAndReleasePlayer()
    }

    // MediaPlayer listener
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Built from both codes; what SERVER_DIED with extra TIMED_OUT gives "Media server died:
        // timed out", and a code matching no branch adds nothing.
        var message = ""
        when (what) {
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> message += "Unknown error in media player"
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> message += "Media server died"
        }
        when (extra) {
            MediaPlayer.MEDIA_ERROR_IO -> message += ": i/o error"
            MediaPlayer.MEDIA_ERROR_MALFORMED -> message += ": malformed stream"
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> message += ": timed out"
            MediaPlayer.MEDIA_ERROR_SYSTEM -> message += ": low-level system error"
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> message += ": unsupported playback"
        }

        stopAndReleasePlayer()

        reportError(Exception(message))
        // False tells MediaPlayer the error was not handled by this listener.
        return false
    }

    // MediaPlayer listener
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        Log.d("appdebug", "onPrepared()")
        if (mediaPlayer == null) return
        try {
            // Taken just before start so the elapsed time begins near zero.
            startTime = System.currentTimeMillis()
            mediaPlayer.start()
            currentRingtone?.let { track ->
                updateRingtoneStatus(track, PlayState.PLAYING)
                // The coroutine is launched here... and we track the job
                playbackJob = viewModelScope.launch {
                    // Position is capped at the track duration in milliseconds; with duration 5
                    // and 5040 ms elapsed it reports 5000.
                    while (mediaPlayer.isPlaying) {
                        val elapsedTime = System.currentTimeMillis() - startTime
                        setPosition(
                            if (elapsedTime < track.duration * 1000) elapsedTime else track.duration * 1000L
                        )
                        Log.d("appdebug", "onPrepared: currentPosition ${getPosition()}")
                        // Updates the position about 33 times a second until the player stops
                        // playing or the job is cancelled.
                        delay(30)
                    }
                }
            }
        } catch (e: Exception) {
            reportError(e)
        }
    }
}
