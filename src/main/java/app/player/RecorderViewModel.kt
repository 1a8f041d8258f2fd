/*
 * Records microphone audio into one file in app storage, plays it back, and exposes the current
 * state and elapsed milliseconds as Compose state. handleRecordAction sends each button action to
 * start or stop recording or playback. Recording starts at once, while playback prepares
 * asynchronously and only starts in onPrepared. A Timer adds 100 ms per tick while the state is
 * RECORDING or PLAYING. Every failure goes through handleError, which runs stopAll (state to IDLE,
 * release player and recorder, stop the timer) before showing the error.
 */
package app.player

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.norlerel.apps.BaseApplication
import com.norlerel.apps.MainActivity
import com.norlerel.apps.RingtonePermissionHelper
import com.norlerel.apps.data.Ringtone
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as its own listener: startPlayback registers this object for the player's prepared, error
 * and completion callbacks.
 */
class RecorderViewModel(private val savedState: SavedStateHandle) : ActivityViewModel(savedState),
    MediaRecorder.OnErrorListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener {
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var timer: Timer? = null
    /**
     * A single fixed path, so each new recording overwrites the last one; playback and sharing
     * both read this same file.
     */
    private var outputPath = BaseApplication.getAppContext().filesDir.absolutePath + "/TopMobile-Rec.mp3"
    /**
     * Elapsed time in milliseconds, written by the timer's background thread as well as by the
     * caller's thread.
     */
    private val position = mutableStateOf(0L)
    private val state = mutableStateOf(RecordState.IDLE)

    /**
     * MediaRecorder needs the source, then the format, then the file and encoder set in this order
     * before prepare(); calling them out of order throws.
     */
    private fun prepareRecorder() {
        try {
            recorder =
                MediaRecorder().apply {
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setOutputFile(outputPath)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    setAudioEncodingBitRate(96000)
                    setAudioSamplingRate(48000)
                    prepare()
                }
        } catch (e: Exception) {
            // If a setter or prepare() throws, the assignment to recorder never happens, so
            // recorder stays null.
            handleError(e)
        }
    }

    /**
     * Resources are released before the error is shown, so the user never sees an error while a
     * recorder or player is still held.
     */
    private fun handleError(e: Exception) {
        stopAll()
        showError(e)
    }

    private fun releasePlayer() {
        try {
            player?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
                player = null
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun releaseRecorder() {
        try {
            recorder?.let {
                if (state.value == RecordState.RECORDING) {
                    it.stop()
                }
                it.release()
                recorder = null
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun setState(newState: RecordState) {
        state.value = newState
    }

    /**
     * Used both when recording stops and when playback ends. The state is set to
     * RECORDING_FINISHED before the timer stops, so updateTimer keeps the last position as the
     * clip length.
     */
    private fun onPlaybackFinished() {
        setState(RecordState.RECORDING_FINISHED)
        updateTimer(false)
    }

    private fun startPlayback() {
        try {
            if (this.player == null) {
                createPlayer()
            }
            player?.apply {
                // reset() puts a reused player back to idle, which lets setDataSource be called
                // again.
                reset()
                setDataSource(outputPath)
                setOnPreparedListener(this@RecorderViewModel)
                setOnErrorListener(this@RecorderViewModel)
                setOnCompletionListener(this@RecorderViewModel)
                // Returns at once; playback begins in onPrepared, and failures arrive through
                // onError.
                prepareAsync()
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun updateTimer(enabled: Boolean) {
        if (enabled) {
            setPosition(0L)
            // TimerTask runs on the Timer's own thread. For example, 1.5 s of recording gives 15
            // ticks, so the position is 1500.
            timer = Timer()
            // Advances the elapsed time every 100 ms while recording or playing
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    if (state.value == RecordState.RECORDING || state.value == RecordState.PLAYING) {
                        setPosition(position.value + 100)
                    }
                }
            }, 100L, 100L)
        } else {
            timer?.cancel()
            timer?.purge()
            // Position is kept only if the state is already RECORDING_FINISHED when this runs, as
            // onPlaybackFinished sets it first.
            if (state.value != RecordState.RECORDING_FINISHED) {
                setPosition(0L)
            }
        }
    }

    /**
     * Does nothing unless the player is actually playing, so the state and position stay as they
     * are otherwise.
     */
    private fun stopPlayback() {
        player?.apply {
            if (isPlaying) {
                stop()
                onPlaybackFinished()
            }
        }
    }

    private fun stopRecording() {
        try {
            if (state.value == RecordState.RECORDING) {
                // The recorder is stopped here but not released; only releaseRecorder releases it.
                recorder?.apply { stop() }
                onPlaybackFinished()
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    fun createPlayer() {
        try {
            player = MediaPlayer()
            val attrs =
                AudioAttributes
                    .Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            player?.setAudioAttributes(attrs)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    fun resetState() {
        setPosition(0L)
        stopAll()
    }

    /**
     * Releases the player and recorder before handing over the file. The cast throws if the
     * current activity is not a MainActivity.
     */
    fun shareRecording() {
        stopAll()
        RingtonePermissionHelper.editWithPermission(getActivity() as MainActivity, Ringtone(
            title = "SampleApp-Rec",
            downloadUrl = Uri.fromFile(File(outputPath)).toString(),
            file = Uri.fromFile(File(outputPath)).toString()))
    }

    fun handleRecordAction(recordButtonAction: RecordAction) {
        when (recordButtonAction) {
            RecordAction.START_RECORDING -> {
                startRecording()
            }
            RecordAction.STOP_RECORDING -> {
                stopRecording()
            }
            RecordAction.START_PLAYING -> {
                startPlayback()
            }
            RecordAction.STOP_PLAYING -> {
                stopPlayback()
            }
        }
    }

    fun setPosition(newPosition: Long) {
        position.value = newPosition
    }

    /**
     * The state becomes IDLE first, so when updateTimer(false) runs it sees a state other than
     * RECORDING_FINISHED and resets the position to 0.
     */
    fun stopAll() {
        setState(RecordState.IDLE)
        releasePlayer()
        releaseRecorder()
        updateTimer(false)
    }

    fun startRecording() {
        if (this.recorder == null) {
            prepareRecorder()
        }
        try {
            recorder?.start()
            setState(RecordState.RECORDING)
            updateTimer(true)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        return onPlaybackFinished()
    }

    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        handleError(Exception("On media player error: what: $what and extra: $extra"))
        // Returning false marks the error as unhandled, and MediaPlayer then also calls the
        // completion listener.
        return false
    }

    /**
     * Called once prepareAsync finishes. The state switches to PLAYING only now, so the timer does
     * not count while the player is still preparing.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        player?.start()
        setState(RecordState.PLAYING)
        updateTimer(true)
    }

    fun getPosition() = this.position.value
    fun getState() = this.state.value

    override fun onError(recorder: MediaRecorder, what: Int, extra: Int) {
        handleError(Exception("On media recorder error: what: $what and extra: $extra"))
    }

    /**
     * RECORDING_FINISHED means a recorded clip is ready to play; the state also returns to it
     * after each playback ends.
     */
    enum class RecordState {
        IDLE,
        RECORDING,
        RECORDING_FINISHED,
        PLAYING
    }
}
