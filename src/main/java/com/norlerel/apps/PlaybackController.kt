/*
 * Streams a decoded SoundFile's 16-bit samples to an AudioTrack from a writer thread, and reports
 * the playback position from the clock rather than from the track. play() records the start frame
 * and time, starts the track, and starts a thread that writes one frame of samples at a time.
 * pause, stop and seekTo go through halt(), which ends that thread before any state changes. Every
 * public state change holds the controller's lock, and a completion posted to the main thread
 * takes the same lock and checks a run counter, so only the latest play() can finish.
 */
package com.norlerel.apps

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.audio.SoundFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min

/**
 * Plays a SoundFile's samples through an AudioTrack, from a thread that writes PCM from the
 * current frame. Positions are SoundFile frames; the position while playing is the start frame
 * plus the time elapsed since play().
 */
class PlaybackController(private val soundFile: SoundFile?) {

    private val sampleRate = soundFile?.getSampleRate() ?: 0
    private val channels = soundFile?.getChannels() ?: 1
    private val samplesPerFrame = soundFile?.getSamplesPerFrame() ?: SoundFile.SAMPLES_PER_FRAME
    private val numFrames = soundFile?.getNumFrames() ?: 0
    private val track: AudioTrack? = soundFile?.let {
        val config = if (channels == 1) AudioFormat.CHANNEL_OUT_MONO else AudioFormat.CHANNEL_OUT_STEREO
        // Four frames of 16-bit samples at 2 bytes each set a floor: 1152 samples in stereo give
        // 1152 * 2 * 2 * 4 = 18432 bytes.
        val bufferSize = maxOf(
            AudioTrack.getMinBufferSize(sampleRate, config, AudioFormat.ENCODING_PCM_16BIT),
            samplesPerFrame * channels * 2 * 4,
        )
        @Suppress("DEPRECATION")
        AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, config, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM)
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    private var onCompletion: (() -> Unit)? = null
    private var thread: Thread? = null
    /**
     * The writer thread reads this without the lock, hence volatile; clearing it ends both of the
     * thread's loops.
     */
    @Volatile private var keepPlaying = false
    /**
     * Each play() bumps this, so a completion posted by an earlier run sees a different number and
     * does nothing.
     */
    private var run = 0
    private var startFrame = 0
    private var startTime = 0L

    var isPlaying = false
        private set
    var isPaused = false
        private set

    fun setOnCompletionListener(listener: () -> Unit) {
        onCompletion = listener
    }

    @Synchronized
    fun currentFrame(): Int {
        if (!isPlaying) return startFrame
        val elapsed = SystemClock.elapsedRealtime() - startTime
        // At 44100 Hz and 1152 samples per frame, 1000 ms elapsed adds 44100000 / 1000 / 1152 = 38
        // frames; the result never passes numFrames.
        return min(numFrames, startFrame + (elapsed * sampleRate / 1000 / samplesPerFrame).toInt())
    }

    @Synchronized
    fun play() {
        val track = track ?: return
        if (isPlaying) return
        isPlaying = true
        isPaused = false
        keepPlaying = true
        startTime = SystemClock.elapsedRealtime()
        val thisRun = ++run
        val samples = soundFile!!.getSamples()
        val from = startFrame * samplesPerFrame * channels
        // This is when the last written frame should have played: 60 frames left at 1152 samples
        // and 44100 Hz give 60 * 1152 * 1000 / 44100 = 1567 ms after startTime.
        val endTime = startTime + (numFrames - startFrame).toLong() * samplesPerFrame * 1000 / sampleRate
        track.play()
        thread = Thread {
            val bytes = ByteBuffer.allocate(samplesPerFrame * channels * 2).order(ByteOrder.LITTLE_ENDIAN)
            var i = from
            while (keepPlaying && i < samples.size) {
                val n = min(samplesPerFrame * channels, samples.size - i)
                bytes.clear()
                bytes.asShortBuffer().put(samples, i, n)
                track.write(bytes.array(), 0, n * 2)
                i += n
            }
            // All written: wait until the last frame has played, then report completion.
            while (keepPlaying && SystemClock.elapsedRealtime() < endTime) Thread.sleep(20)
            if (keepPlaying) {
                mainHandler.post {
                    // Inside the lambda, this is the controller, so the completion takes the same
                    // lock as the synchronized methods.
                    synchronized(this) {
                        if (thisRun != run || !isPlaying) return@post
                        halt()
                        startFrame = numFrames
                    }
                    onCompletion?.invoke()
                }
            }
        }.apply { start() }
    }

    @Synchronized
    fun pause() {
        if (!isPlaying) return
        // This is read before halt(), which clears isPlaying and would make currentFrame() return
        // the old start.
        startFrame = currentFrame()
        halt()
        isPaused = true
    }

    @Synchronized
    fun stop() {
        if (isPlaying || isPaused) {
            halt()
            isPaused = false
        }
    }

    @Synchronized
    fun seekTo(frame: Int) {
        val wasPlaying = isPlaying
        if (wasPlaying) halt()
        startFrame = frame.coerceIn(0, numFrames)
        if (wasPlaying) play()
    }

    fun release() {
        stop()
        track?.release()
    }

    /**
     * Stops the writer thread and the track. Flushing the paused track frees a write that is
     * blocked on a full buffer; the thread takes no lock, so joining here is safe.
     */
    private fun halt() {
        keepPlaying = false
        isPlaying = false
        track?.pause()
        track?.flush()
        thread?.join()
        thread = null
        track?.flush()
        track?.stop()
    }
}
