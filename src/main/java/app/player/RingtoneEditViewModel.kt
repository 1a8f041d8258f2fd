/*
 * Drives a ringtone trimming screen. It copies the chosen audio into a cache file, decodes it on a
 * background thread into a SoundFile, hands that to a WaveformView, and keeps a start and end
 * selection that the two MarkerViews and the waveform gestures move. Positions are kept in
 * waveform pixels and are converted to seconds or frames only for labels, seeking and saving. A
 * main-looper Handler runs a 100 ms label timer and receives results posted by the load and save
 * threads. After each change, updateUi recomputes the scroll offset, the playhead and the marker
 * layout.
 */
package app.player

import android.app.AlertDialog
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.audio.SoundFile
import app.storage.MediaSaver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlerel.apps.MarkerView
import com.norlerel.apps.PlaybackController
import com.norlerel.apps.RingtoneActions
import com.norlerel.apps.RingtoneActions.RingtoneTarget
import com.norlerel.apps.RingtoneActivity
import com.norlerel.apps.RingtoneLoader
import com.norlerel.apps.WaveformView
import com.meltalio.freefunnyringtonesdownload.R
import java.io.File
import java.io.FileInputStream
import java.util.Locale

/**
 * Implements both view listener interfaces, so the waveform and the markers report touches and
 * layout changes straight into this object.
 */
class RingtoneEditViewModel(savedStateHandle: SavedStateHandle) : ActivityViewModel(savedStateHandle), MarkerView.MarkerListener, WaveformView.WaveformListener {

    private val zoomStep = 0.01

    /**
     * Both progress states are read by the UI. mProgress is null while saving, because
     * startPlaying(true) sets it that way, and holds a 0..1 fraction while loading.
     */
    private val mIsLoading = mutableStateOf(false)
    private val mProgress = mutableStateOf<Float?>(null)

    private val mStartTime = mutableStateOf("00:00:00")
    private val mEndTime = mutableStateOf("00:00:00")
    private val mLengthTime = mutableStateOf("00:00:00")

    private val mCompactTitle = mutableStateOf("")
    private val mInfo = mutableStateOf("")

    private val mIsPlaying = mutableStateOf(false)

    /**
     * Selection bounds in waveform pixels at the current zoom. Most handlers clamp them to
     * 0..mMaxPos.
     */
    private var mStartPos = 0
    private var mEndPos = 0

    /**
     * These flags mirror each marker's alpha, so updateUi changes the alpha only when a marker
     * crosses the left edge.
     */
    private var mLeftMarkerVisible = false
    private var mRightMarkerVisible = false
    /**
     * The last positions written into the labels. A value of -1 makes the next timer tick refresh
     * the label.
     */
    private var mStartVisible = 0
    private var mEndVisible = 0

    /**
     * mMaxPos is the waveform length in pixels and mOffset is the current scroll. mTargetOffset is
     * the scroll that easing moves toward. mLastPlayPos and mPlaybackEndPos are frames, not
     * pixels.
     */
    private var mMaxPos = 0
    private var mOffset = 0
    private var mTargetOffset = 0
    private var mWidth = 0
    private var mFlingVelocity = 0
    private var mLastPlayPos = 0
    private var mPlaybackEndPos = 0

    private var mHandler: Handler? = null
    /**
     * Null until the load thread has decoded the file, so playFromPosition does nothing before
     * then.
     */
    private var mPlaybackController: PlaybackController? = null

    private var mWaveformView: WaveformView? = null
    private var mStartMarker: MarkerView? = null
    private var mEndMarker: MarkerView? = null

    /**
     * While true, onLayoutChanged skips the easing redraw. onWaveformIdle and onMarkerTouchEnd
     * clear it.
     */
    private var mMarkerMoving = false
    /**
     * While true, setTargetOffset ignores requests and updateUi neither flings nor eases, so the
     * finger alone drives mOffset.
     */
    private var mTouchDragging = false
    private var mTouchStart = 0f
    private var mTouchInitialOffset = 0
    private var mTouchInitialStartPos = 0
    private var mTouchInitialEndPos = 0
    /**
     * Compared with now() in onScrollEnd to tell a tap, shorter than 300 ms, from a scroll.
     */
    private var mWaveformTouchStartMsec: Long = 0L
    private var mDensity = 0f
    private var mMarkerLeftInset = 0
    private var mMarkerRightInset = 0
    private var mMarkerTopOffset = 0
    private var mMarkerBottomOffset = 0

    private var mFinishActivity = false
    private var mWorking = false
    private var mLoadSoundFileThread: Thread? = null
    private var mWorkerThread: Thread? = null
    private var mSaveSoundFileThread: Thread? = null

    private var mTitle: String? = null
    private var mArtist: String? = null
    private var mSoundFile: SoundFile? = null
    private var mSoundFileObj: File? = null

    private var mContainerLayout: RelativeLayout? = null

    /**
     * Returned by the decode progress listener, where false cancels decoding. It also decides
     * whether the load thread shows the result or releases resources.
     */
    private var mLoadingKeepGoing = false
    private var mLoadingLastUpdateTime: Long = 0

    private var mProgressDialog: AlertDialog? = null

    val startTime: String get() = mStartTime.value
    val endTime: String get() = mEndTime.value
    val lengthTime: String get() = mLengthTime.value
    val title: String get() = mCompactTitle.value
    val artist: String get() = mInfo.value
    val isLoading: Boolean get() = mIsLoading.value
    val progress: Float? get() = mProgress.value
    val isPlaying: Boolean get() = mIsPlaying.value

    fun getStartMarker(): MarkerView? = mStartMarker

    fun getEndMarker(): MarkerView? = mEndMarker

    fun getWaveformView(): WaveformView? = mWaveformView

    /**
     * The waveform view and both markers must be set beforehand, because initLayout calls
     * updateUi, which dereferences them with !!.
     */
    fun initViewModel() {
        Log.v("appdebug","Edit view model initialized")
        mPlaybackController = null
        setPlayingFlag(false)
        setInfoText("")
        mProgressDialog = null
        mLoadSoundFileThread = null
        mWorkerThread = null
        mSaveSoundFileThread = null
        mSoundFile = null
        mMarkerMoving = false

        mHandler = Handler(Looper.getMainLooper())
        initLayout()
        // The timer starts before the file is decoded. Until then formatTime returns "00:00:00".
        mHandler?.postDelayed(mTimerRunnable, 100)
        loadSoundFile()
    }

    // Refreshes the start, end and length labels every 100 ms.
    private val mTimerRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mStartPos != mStartVisible) {
                // setEndTimeText writes mStartTime, so this line puts the start position into the
                // start label.
                setEndTimeText(formatTime(mStartPos))
                mStartVisible = mStartPos
            }
            if (mEndPos != mEndVisible) {
                // setStartTimeText writes mEndTime, so the end position goes into the end label.
                setStartTimeText(formatTime(mEndPos))
                mEndVisible = mEndPos
            }
            setLengthTimeText(formatTime(mEndPos - mStartPos))
            // The timer reschedules itself indefinitely. onCleared removes it from the handler.
            mHandler!!.postDelayed(this, 100)
        }
    }

    /**
     * The default selection covers the first 10 seconds. finishOpeningSoundFile then caps the end
     * at mMaxPos for shorter audio.
     */
    private fun initMarkerRange() {
        mStartPos = mWaveformView?.secondsToPixels(0.0) ?: 0
        mEndPos = mWaveformView?.secondsToPixels(10.0) ?: 0
    }

    private fun scrollToPosition(pos: Int) {
        setTargetOffset(pos)
        updateUi()
    }

    /**
     * Aims to put the end marker at the view's horizontal center. For example, with mEndPos 800
     * and mWidth 400 the target is 600.
     */
    private fun centerOnEnd() {
        scrollToPosition(mEndPos - mWidth / 2)
    }

    private fun setOffsetForEnd() {
        setTargetOffset(mEndPos - mWidth / 2)
    }

    private fun centerOnStart() {
        scrollToPosition(mStartPos - mWidth / 2)
    }

    private fun setOffsetForStart() {
        setTargetOffset(mStartPos - mWidth / 2)
    }

    /**
     * Clamps the target so the view center never passes mMaxPos and the offset never goes below 0.
     * For example, with mMaxPos 1000, mWidth 400 and a request of 900, the result is 800. If
     * mMaxPos is below mWidth/2, the second check brings the target to 0.
     */
    private fun setTargetOffset(offset: Int) {
        if (!mTouchDragging) {
            mTargetOffset = offset
            if (mTargetOffset + mWidth / 2 > mMaxPos) {
                mTargetOffset = mMaxPos - mWidth / 2
            }
            if (mTargetOffset < 0) {
                mTargetOffset = 0
            }
        }
    }

    /**
     * Blocks the calling thread until the given thread ends, and swallows interruptions.
     * releaseResources and saveToLibrary call it on the main thread.
     */
    private fun joinThread(thread: Thread?) {
        if (thread != null && thread.isAlive) {
            try {
                thread.join()
            } catch (_: InterruptedException) {
            }
        }
    }

    // Formats a pixel position as minutes:seconds:hundredths.
    private fun formatTime(pixels: Int): String {
        val wv = mWaveformView
        if (wv != null && wv.isInitialized) {
            val sec = wv.pixelsToSeconds(pixels)
            val intPart = sec.toInt()
            // The third field is hundredths, not seconds. For example, 75.437 s gives intPart 75,
            // hundredths 43, mm 1 and ss 15, which formats as "01:15:43".
            val hundredths = (sec % 1 * 100).toInt()
            val mm = intPart / 60
            val ss = intPart % 60
            return String.format(Locale.US, "%02d:%02d:%02d", mm, ss, hundredths)
        }
        return "00:00:00"
    }

    /**
     * Milliseconds from the monotonic clock, so changes to the wall clock do not affect the tap
     * and throttle intervals.
     */
    private fun now(): Long {
        return System.nanoTime() / 1000000
    }

    /**
     * Only shows the loading state, and starts no audio. Passing true sets a null progress value.
     */
    private fun startPlaying(initialLoading: Boolean) {
        setLoading(true)
        setProgress(if (initialLoading) null else 0f)
    }

    private fun stopLoading() {
        setLoading(false)
    }

    /**
     * Clamps a value to 0..mMaxPos. It is applied both to scroll offsets and to selection
     * positions.
     */
    private fun clampOffset(v: Int): Int {
        var x = v
        if (x < 0) x = 0
        if (x > mMaxPos) x = mMaxPos
        return x
    }

    /**
     * Synchronized on this instance together with stopPlayback and playFromPosition. It runs four
     * steps in order: follow the playhead, scroll by fling or easing, push the selection to the
     * waveform, then lay out the markers.
     */
    @Synchronized
    private fun updateUi() {
        if (isPlaying) {
            val playPos = mPlaybackController?.currentFrame() ?: 0
            val px = mWaveformView?.framesToPixels(playPos) ?: 0
            mWaveformView?.setPlayback(px)
            // While playing, the scroll target keeps the playhead centered. The check below stops
            // playback once the playhead reaches the end frame chosen in playFromPosition.
            setTargetOffset(px - mWidth / 2)
            if (playPos >= mPlaybackEndPos) {
                stopPlayback()
            }
        }

        if (!mTouchDragging) {
            val flingVelocity = mFlingVelocity
            if (flingVelocity != 0) {
                // Moves by the fling and lets its velocity decay toward zero.
                val offsetDelta = flingVelocity / 30
                // Worked example: a velocity of 600 moves the view 20 px on this call and leaves
                // 520. Each call removes 80 until the velocity is within ±80, and then it drops to
                // 0.
                mFlingVelocity = if (flingVelocity > 80) {
                    flingVelocity - 80
                } else if (flingVelocity < -80) {
                    flingVelocity + 80
                } else {
                    0
                }
                mOffset += offsetDelta
                // Hitting either scroll bound ends the fling at once.
                if (mOffset + mWidth / 2 > mMaxPos) {
                    mOffset = mMaxPos - mWidth / 2
                    mFlingVelocity = 0
                }
                if (mOffset < 0) {
                    mOffset = 0
                    mFlingVelocity = 0
                }
                // Keeps the target in step, so easing does not pull the view back after the fling
                // ends.
                mTargetOffset = mOffset
            } else {
                // Eases the offset toward the target offset.
                val delta = mTargetOffset - mOffset
                // Each call covers a tenth of the gap, and at least 1 px. For example, a delta of
                // 55 gives a step of 5, 7 gives 1, and -25 gives -2.
                val step = if (delta > 10) {
                    delta / 10
                } else if (delta > 0) {
                    1
                } else if (delta < -10) {
                    delta / 10
                } else if (delta < 0) {
                    -1
                } else {
                    0
                }
                mOffset += step
            }
        }

        mWaveformView?.setSelection(mStartPos, mEndPos, mOffset)
        mWaveformView?.invalidate()

        // Screen x of the start marker. Once it is fully off the left edge, it is hidden and
        // pinned at x 0.
        var startMarkerX = mStartPos - mOffset - mMarkerLeftInset
        val start = mStartMarker!!
        if (startMarkerX + start.width >= 0) {
            if (!mLeftMarkerVisible) {
                // Showing the marker again happens in a posted message, so the flag and the alpha
                // change after the current pass finishes.
                mHandler?.postDelayed(
                    {
                        mLeftMarkerVisible = true
                        mStartMarker?.setAlpha(1.0f)
                    },
                    0
                )
            }
        } else {
            if (mLeftMarkerVisible) {
                mStartMarker?.setAlpha(0.0f)
                mLeftMarkerVisible = false
            }
            startMarkerX = 0
        }

        // Places the end marker so its right edge sits at mEndPos, adjusted by the right inset.
        var endMarkerX = mEndPos - mOffset - mEndMarker!!.width + mMarkerRightInset
        if (endMarkerX + mEndMarker!!.width >= 0) {
            if (!mRightMarkerVisible) {
                mHandler?.postDelayed(
                    {
                        mRightMarkerVisible = true
                        mEndMarker?.setAlpha(1.0f)
                    },
                    0
                )
            }
        } else {
            if (mRightMarkerVisible) {
                mEndMarker?.setAlpha(0.0f)
                mRightMarkerVisible = false
            }
            endMarkerX = 0
        }

        val startParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The left and top margins position the marker. The right and bottom margins are the
        // negated size of the start marker.
        startParams.setMargins(
            startMarkerX,
            mMarkerTopOffset,
            -mStartMarker!!.width,
            -mStartMarker!!.height
        )
        mStartMarker?.setLayoutParams(startParams)

        val endParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The end marker sits at the bottom of the waveform: its top margin is the view height
        // minus the marker height minus the bottom offset.
        endParams.setMargins(
            endMarkerX,
            mWaveformView!!.measuredHeight - mEndMarker!!.height - mMarkerBottomOffset,
            -mStartMarker!!.width,
            -mStartMarker!!.height
        )
        mEndMarker?.setLayoutParams(endParams)
    }

    /**
     * Records where the touch began and the offset at that moment, cancels any fling, and stamps
     * the time used for tap detection.
     */
    override fun onWaveformTouchStart(x: Float) {
        mTouchDragging = true
        mTouchStart = x
        mTouchInitialOffset = mOffset
        mFlingVelocity = 0
        mWaveformTouchStartMsec = now()
    }

    override fun onWaveformTouchMove(x: Float) {
        // Moving the finger left raises the offset. For example, with a touch start of 200, an
        // initial offset of 100 and x at 150, the offset becomes 150.
        mOffset = clampOffset((mTouchInitialOffset + (mTouchStart - x)).toInt())
        updateUi()
    }

    override fun onFling(velocity: Float) {
        mTouchDragging = false
        mOffset = mTargetOffset
        // The velocity is negated, so a leftward fling scrolls forward. updateUi then lets it
        // decay.
        mFlingVelocity = (-velocity).toInt()
        updateUi()
    }

    override fun onMarkerTouchEnd(marker: MarkerView) {
        mMarkerMoving = false
        if (marker === mStartMarker) {
            setOffsetForStart()
        } else {
            setOffsetForEnd()
        }
        if (mHandler != null) {
            // Redraws 100 ms later, after the recentering target has been set.
            mHandler?.postDelayed({ updateUi() }, 100)
        }
    }

    override fun onScrollEnd() {
        mTouchDragging = false
        mOffset = mTargetOffset

        // A short tap seeks within the playing range, or starts playback at the tapped position.
        if (now() - mWaveformTouchStartMsec < 300) {
            if (isPlaying) {
                val seekFrame =
                    mWaveformView?.pixelsToFrames((mTouchStart + mOffset).toInt()) ?: 0
                // A tap while playing seeks only forward inside the range being played, between
                // the frame playback started at and its end frame. A tap anywhere else stops
                // playback.
                if (seekFrame < mPlaybackEndPos && mLastPlayPos <= seekFrame) {
                    mPlaybackController?.seekTo(seekFrame)
                } else {
                    stopPlayback()
                }
            } else {
                // Adding the tap x to the scroll offset gives an absolute waveform pixel.
                playFromPosition((mTouchStart + mOffset).toInt())
            }
        }
    }

    /**
     * posShiftDelta is subtracted, so a positive value moves the marker left.
     */
    override fun onMarkerMoved(marker: MarkerView, posShiftDelta: Int) {
        mMarkerMoving = true
        if (marker === mStartMarker) {
            val oldOffset = mStartPos
            mStartPos = clampOffset(mStartPos - posShiftDelta)
            // The end follows by the distance the start actually moved after clamping. For
            // example, with start 100, end 300 and delta 150, the start becomes 0 and the end
            // becomes 200.
            mEndPos = clampOffset(mEndPos - (oldOffset - mStartPos))
            centerOnStart()
        }
        if (marker === mEndMarker) {
            // When the selection is collapsed, both bounds move together. Otherwise only the end
            // moves.
            if (mEndPos == mStartPos) {
                mEndPos = clampOffset(mStartPos - posShiftDelta)
                mStartPos = mEndPos
            } else {
                mEndPos = clampOffset(mEndPos - posShiftDelta)
            }
            centerOnEnd()
        }
        updateUi()
    }

    override fun onMarkerDrag(marker: MarkerView, netDx: Float) {
        // The offset is measured from the x recorded in onMarkerDragStart and applied to the
        // snapshot positions, not the current ones. For example, with initial bounds 100/300, a
        // touch start of 50 and netDx 80, the bounds become 130/330.
        val delta = netDx - mTouchStart
        if (marker === mStartMarker) {
            // Each bound is clamped on its own, so near mMaxPos the selection can shrink.
            mStartPos = clampOffset((mTouchInitialStartPos + delta).toInt())
            mEndPos = clampOffset((mTouchInitialEndPos + delta).toInt())
        } else {
            mEndPos = clampOffset((mTouchInitialEndPos + delta).toInt())
            // Dragging the end marker never moves it below the start.
            if (mEndPos < mStartPos) {
                mEndPos = mStartPos
            }
        }
        updateUi()
    }

    override fun onMarkerDragStart(marker: MarkerView, x: Float) {
        // Setting mTouchDragging stops easing and target changes while the marker follows the
        // finger.
        mTouchDragging = true
        mTouchStart = x
        mTouchInitialStartPos = mStartPos
        mTouchInitialEndPos = mEndPos
    }

    override fun onMarkerReleased(marker: MarkerView) {
        // Dragging is cleared first, because setTargetOffset ignores requests while it is set.
        mTouchDragging = false
        if (marker === mStartMarker) {
            centerOnStart()
        } else {
            centerOnEnd()
        }
    }

    /**
     * The shift is added here, which is the opposite sign from onMarkerMoved. Values are capped
     * only at mMaxPos. Moving the start carries the end by the same capped amount.
     */
    override fun onMarkerAdvanced(marker: MarkerView, shift: Int) {
        mMarkerMoving = true
        if (marker === mStartMarker) {
            val oldOffset = mStartPos
            mStartPos += shift
            if (mStartPos > mMaxPos) {
                mStartPos = mMaxPos
            }
            mEndPos += mStartPos - oldOffset
            if (mEndPos > mMaxPos) {
                mEndPos = mMaxPos
            }
            centerOnStart()
        }
        if (marker === mEndMarker) {
            mEndPos += shift
            if (mEndPos > mMaxPos) {
                mEndPos = mMaxPos
            }
            centerOnEnd()
        }
        updateUi()
    }

    override fun onMarkerNoop(marker: MarkerView) {
    }

    override fun onLayoutChanged() {
        // Refreshes the width, then redraws only while the view is easing (and no marker is
        // moving), playing, or flinging.
        mWidth = mWaveformView?.measuredWidth ?: 0
        if (mOffset != mTargetOffset && !mMarkerMoving) {
            updateUi()
        } else if (isPlaying) {
            updateUi()
        } else if (mFlingVelocity != 0) {
            updateUi()
        }
    }

    /**
     * Clearing the flag lets onLayoutChanged resume easing redraws.
     */
    override fun onWaveformIdle() {
        mMarkerMoving = false
        updateUi()
    }

    override fun onNoop() {
    }

    @Synchronized
    private fun stopPlayback() {
        val c = mPlaybackController
        if (c != null && c.isPlaying) {
            c.pause()
        }
        mWaveformView?.setPlayback(-1)
        setPlayingFlag(false)
    }

    @Synchronized
    private fun playFromPosition(startPos: Int) {

        // Acts as a toggle: a call made during playback stops playback instead.
        if (isPlaying) {
            stopPlayback()
            return
        }

        if (mPlaybackController == null) {
            return
        }

        try {
            mLastPlayPos = mWaveformView?.pixelsToFrames(startPos) ?: 0
            // The end frame depends on where playback starts. With a selection of 100..300,
            // starting at 50 plays to 100, starting at 400 plays to mMaxPos, and starting at 200
            // plays to 300.
            val endFrame =
                when {
                    startPos < mStartPos -> mWaveformView?.pixelsToFrames(mStartPos) ?: 0
                    startPos > mEndPos -> mWaveformView?.pixelsToFrames(mMaxPos) ?: 0
                    else -> mWaveformView?.pixelsToFrames(mEndPos) ?: 0
                }
            mPlaybackEndPos = endFrame
            // Playback that reaches the natural end of the audio also resets the playing state.
            mPlaybackController?.setOnCompletionListener { stopPlayback() }
            setPlayingFlag(true)
            mPlaybackController?.seekTo(mLastPlayPos)
            mPlaybackController?.play()
            updateUi()
        } catch (e: Exception) {
            getActivity().runOnUiThread {
                onFail(Exception(e))
            }
        }
    }

    fun playFromCursor() {
        // Starting at mStartPos takes the else branch, so this plays the selection from start to
        // end.
        playFromPosition(mStartPos)
    }

    fun requestStop() {
        // Makes the decode listener cancel, and makes the load thread post releaseResources
        // instead of showing the file.
        mLoadingKeepGoing = false
        mFinishActivity = true
    }

    private fun initLayout() {

        val metrics = DisplayMetrics()
        getActivity().windowManager.defaultDisplay.getMetrics(metrics)
        mDensity = metrics.density
        // These values convert dp to pixels. For example, at density 2.0 the 15 dp offsets become
        // 30 px, while both insets evaluate to 0.
        mMarkerLeftInset = (0 * mDensity).toInt()
        mMarkerRightInset = (0 * mDensity).toInt()
        mMarkerTopOffset = (15 * mDensity).toInt()
        mMarkerBottomOffset = (15 * mDensity).toInt()
        stopLoading()
        mMaxPos = 0
        mStartVisible = -1
        mEndVisible = -1
        // On the initViewModel path mSoundFile has just been cleared, so this branch is skipped
        // and finishOpeningSoundFile attaches the file later.
        if (mSoundFile != null && !mWaveformView!!.hasSoundFile()) {
            mWaveformView?.setSoundFile(mSoundFile)
            mWaveformView?.setDensity(mDensity)
            mMaxPos = mWaveformView?.maxPos() ?: 0
        }
        mLeftMarkerVisible = true
        mRightMarkerVisible = true
        updateUi()
    }

    fun nudgeStartLeft() {
        // Steps by one pixel, keeping the start within 0..mEndPos.
        if (mStartPos > 0) mStartPos--
        updateUi()
    }

    fun nudgeStartRight() {
        if (mStartPos < mEndPos) mStartPos++
        updateUi()
    }

    fun playSelection() {
        playSelectionRange()
    }

    /**
     * Zooms the waveform out one level, then reads the selection and length back from the view,
     * because the pixel scale has changed. The scroll jumps to the new start. zoomOut and
     * playSelection both lead here.
     */
    override fun playSelectionRange() {
        if (mWaveformView?.canZoomOut() == true) {
            mWaveformView?.zoomOut()
            mStartPos = mWaveformView?.start ?: 0
            mEndPos = mWaveformView?.end ?: 0
            mMaxPos = mWaveformView?.maxPos() ?: 0
            mOffset = mWaveformView?.start ?: 0
            mTargetOffset = mOffset
            updateUi()
        }
    }

    override fun zoomIn() {
        if (mWaveformView?.canZoomIn() == true) {
            mWaveformView?.zoomIn()
            mStartPos = mWaveformView?.start ?: 0
            mEndPos = mWaveformView?.end ?: 0
            mMaxPos = mWaveformView?.maxPos() ?: 0
            mOffset = mWaveformView?.start ?: 0
            // Offset and target are set equal, so no easing runs after the zoom.
            mTargetOffset = mOffset
            updateUi()
        }
    }

    fun zoomOut() {
        playSelectionRange()
    }

    fun shrinkEnd() {
        // The end stays within mStartPos..mMaxPos.
        if (mEndPos > mStartPos) mEndPos--
        updateUi()
    }

    fun growEnd() {
        if (mEndPos < mMaxPos) mEndPos++
        updateUi()
    }

    /**
     * Shows any exception in an error dialog instead of letting it propagate.
     */
    fun startEffectSafely(b: Boolean) {
        try {
            applyStartEffect(b)
        } catch (e: Exception) {
            showError(e)
        }
    }

    fun applyStartEffect(foidFade: Boolean) {

        // Playback stops before the fade setting changes. The density is then applied to the view
        // again.
        stopPlayback()
        mWaveformView?.setStartEffect(foidFade)
        mWaveformView?.setDensity(mDensity)

    }

    fun endEffectSafely(b: Boolean) {
        try {
            applyEndEffect(b)

        } catch (e: Exception) {
            showError(e)
        }

    }

    fun applyEndEffect(foidFade: Boolean) {

        stopPlayback()
        mWaveformView?.setEndEffect(foidFade)
        mWaveformView?.setDensity(mDensity)

    }

    fun releaseResources() {

        // The flags are cleared before the joins, so a running decode listener returns false and
        // the loader can finish. Otherwise the joins could block until decoding completes.
        mLoadingKeepGoing = false
        mWorking = false
        joinThread(mLoadSoundFileThread)
        joinThread(mWorkerThread)
        joinThread(mSaveSoundFileThread)
        mLoadSoundFileThread = null
        mWorkerThread = null
        mSaveSoundFileThread = null
        if (mProgressDialog != null) {
            mProgressDialog?.dismiss()
            mProgressDialog = null
        }
        if (mPlaybackController != null) {
            // Stop is called only while the player is playing or paused, and release is always
            // called afterward.
            if (mPlaybackController!!.isPlaying ||
                mPlaybackController!!.isPaused
            ) {
                mPlaybackController!!.stop()
            }
            mPlaybackController!!.release()
            mPlaybackController = null
        }

    }

    fun setInfoText(b: String) {
        mInfo.value = b
    }

    fun setEndMarker(mEndMarker: MarkerView?) {
        this.mEndMarker = mEndMarker
    }

    /**
     * Writes mEndTime, the end label. The timer passes it the end position.
     */
    fun setStartTimeText(g: String) {
        mEndTime.value = g
    }

    fun setPlayingFlag(b: Boolean) {
        mIsPlaying.value = b
    }

    /**
     * Writes mStartTime, the start label. The timer passes it the start position.
     */
    fun setEndTimeText(g: String) {
        mStartTime.value = g
    }

    fun setLengthTimeText(s: String) {
        mLengthTime.value = s
    }

    fun setStartMarker(mStartMarker: MarkerView?) {
        this.mStartMarker = mStartMarker
    }
    fun setContainerLayout(containerLayout: RelativeLayout?) { this.mContainerLayout = containerLayout }

    fun setWaveformView(waveformView: WaveformView?) { this.mWaveformView = waveformView }

    fun setLoading(load: Boolean) { mIsLoading.value = load }

    fun setProgress(f: Float?) { mProgress.value = f }

    fun setTitleText(p0: String) { mCompactTitle.value = p0 }


    /**
     * Runs on the main thread, posted by the load thread after a successful decode. It resets
     * scroll and drag state and sets the 10-second default selection. The info text reads "<type>,
     * 44100 Hz, 128 kbps, 00:30:00 " for a 30-second file.
     */
    private fun finishOpeningSoundFile() {
        Log.d("appdebug", "finishOpeningSoundFile: mSoundFile = $mSoundFile")
        mContainerLayout?.visibility = View.VISIBLE
        mWaveformView?.setSoundFile(mSoundFile)
        mWaveformView?.setDensity(mDensity)
        mMaxPos = mWaveformView?.maxPos() ?: 0
        mStartVisible = -1
        mEndVisible = -1
        mTouchDragging = false
        mOffset = 0
        mTargetOffset = 0
        mFlingVelocity = 0
        initMarkerRange()
        if (mEndPos > mMaxPos) mEndPos = mMaxPos
        val fileExt = mSoundFile?.getFiletype()
        val sampleRate = mSoundFile?.getSampleRate()
        val bitrate = mSoundFile?.getAvgBitrateKbps()
        val sb = (fileExt + ", "
                + sampleRate + " Hz, "
                + bitrate + " kbps, "
                + formatTime(mMaxPos) + " ")
        setInfoText(sb)
        updateUi()
    }

    private fun loadSoundFile() {
        // Copies the content Uri into a cache file, because decoding takes a file path.
        val uri = Uri.parse(stateFlow.value?.fileUri)
        mSoundFileObj = MediaSaver.copyToCache(uri, "temp", getActivity())
        Log.d("appdebug", "loadFromFile: ")
        val loader = RingtoneLoader(getActivity(), stateFlow.value)
        mTitle = loader.title
        setTitleText(mTitle ?: "")
        mArtist = loader.artist
        mLoadingLastUpdateTime = now()
        mLoadingKeepGoing = true
        mFinishActivity = false
        startPlaying(false)
        // Reports progress at most every 100 ms; returning false cancels loading.
        val listener = SoundFile.ProgressListener { fractionComplete ->
            val now = now()
            // Runs on the loading thread and updates progress at most once per 100 ms.
            if (now - mLoadingLastUpdateTime > 100) {
                setProgress(fractionComplete.toFloat())
                mLoadingLastUpdateTime = now
            }
            mLoadingKeepGoing
        }
        mLoadSoundFileThread = Thread {
            try {
                mSoundFile = SoundFile.create(mSoundFileObj?.absolutePath, listener)
                if (mSoundFile == null) {
                    Log.d("appdebug", "run: mSoundFile is null")
                    stopLoading()
                    // When decoding yields no file, the message depends on the extension. A name
                    // with no dot gets no_extension_error. For "clip.ogg", the components are clip
                    // and ogg, so "ogg" is appended to bad_extension_error.
                    val fileName = mSoundFileObj?.name?.lowercase(Locale.getDefault())
                    val components = fileName?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()
                    val err: String = if (components != null && components.size < 2) {
                        getActivity().resources.getString(R.string.no_extension_error)
                    } else {
                        (getActivity().resources.getString(R.string.bad_extension_error) + " "
                                + components!![components.size - 1])
                    }
                    onFail(Exception(err))
                    return@Thread
                }
                // The controller is created on this thread and read on the main thread only after
                // the post below.
                mPlaybackController = PlaybackController(mSoundFile)
            } catch (e: Exception) {
                stopLoading()
                onFail(e)
                return@Thread
            }
            // Success is shown only if loading was not cancelled. A cancellation through
            // requestStop releases resources instead.
            if (mLoadingKeepGoing) {
                mHandler?.post {
                    finishOpeningSoundFile()
                    stopLoading()
                }
            } else if (mFinishActivity) {
                mHandler?.post {
                    releaseResources()
                }
            }
        }
        mLoadSoundFileThread!!.start()

    }


    fun startSaveAction(userAction: RingtoneActions.RingtoneTarget) {
        (getActivity() as RingtoneActivity).userActionStarted = userAction
        if (isPlaying) {
            stopPlayback()
        }
        val startTime = mWaveformView!!.pixelsToSeconds(mStartPos)
        val endTime = mWaveformView!!.pixelsToSeconds(mEndPos)
        // Pixels become seconds and then frames, and the written length is endFrame - startFrame.
        val startFrame = mWaveformView?.secondsToFrames(startTime) ?: 0
        val endFrame = mWaveformView?.secondsToFrames(endTime) ?: 0
        startPlaying(true)
        mSaveSoundFileThread = Thread {
            var outputFile2 = File(getActivity().filesDir, "temp.mp3")
            try {
                mSoundFile!!.saveMp3(outputFile2, startFrame, endFrame - startFrame)
            } catch (e: Exception) {
                // Falls back to WAV when the MP3 cannot be written.
                if (outputFile2.exists()) {
                    outputFile2.delete()
                }
                e.printStackTrace()
                Log.e("appdebug", "Error: Failed to create " + outputFile2.absolutePath)
                FirebaseCrashlytics.getInstance().recordException(e)
                outputFile2 = File(getActivity().filesDir, "temp.wav")
                try {
                    mSoundFile?.saveWav(outputFile2, startFrame, endFrame - startFrame)
                } catch (e: Exception) {
                    stopLoading()
                    if (outputFile2.exists()) {
                        outputFile2.delete()
                    }
                    onFail(e)
                    return@Thread
                }
            }
            try {
                // Reopens the written file. An exception here means the output cannot be read
                // back, and it is reported instead of saved. The listener always continues.
                val listener = SoundFile.ProgressListener { true }
                SoundFile.create(outputFile2.absolutePath, listener)
            } catch (e: Exception) {
                stopLoading()
                onFail(e)
                return@Thread
            }
            stopLoading()
            if (mHandler != null) {
                // saveToLibrary runs on the main thread, after this thread has done its last work.
                mHandler!!.post {
                    saveToLibrary(outputFile2, userAction)
                }
            }
        }
        mSaveSoundFileThread!!.start()
    }

    private fun saveToLibrary(outputFile: File, userAction: RingtoneActions.RingtoneTarget) {
        val outSize = outputFile.length()
        // Output of 512 bytes or less is deleted, and a failure dialog is shown instead of saving
        // it.
        if (outSize <= 512) {
            outputFile.delete()
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(getActivity())
            builder
                .setTitle(R.string.alert_title_failure)
                .setMessage(R.string.too_small_error)
                .setPositiveButton(R.string.alert_ok_button, null)
                .setCancelable(false)
                .show()
            return
        }
        var timestamp = ""
        // Contact and alarm saves get a "-" plus epoch-milliseconds suffix on the title. Other
        // targets get none.
        if (userAction == RingtoneTarget.CONTACT || userAction == RingtoneTarget.ALARM) {
            timestamp = "-" + System.currentTimeMillis()
        }

        // Titles of recordings keep the recording prefix. Every other title gets the edit prefix.
        if (stateFlow.value?.title?.startsWith("SampleApp-Rec") == true) {
            stateFlow.value?.title = "SampleApp-Rec$timestamp"
        } else {
            stateFlow.value?.title = "SampleApp-Edit$timestamp"
        }
        try {

            if (stateFlow == null) throw Exception("Selected ringtone is null")
            val input = FileInputStream(outputFile)

            MediaSaver.saveRingtone(
                input,
                // The copy takes its file name, so the extension and MIME type, from the output file.
                stateFlow.value!!.copy(locationOriginal = outputFile.path),
                userAction,
                object : MediaSaver.SaveCallback {
                    override fun onFail(exception: Exception) {
                        getActivity().runOnUiThread {
                            (getActivity() as RingtoneActivity).onFail(exception)
                        }
                    }

                    override fun onRingtoneAddedToLibrarySucess(result: Any?) {
                        val uri = result as Uri?
                        if (uri != null) {
                            // Maps the recorded action to the Uri field it fills. NONE updates
                            // nothing and still proceeds.
                            when ((getActivity() as RingtoneActivity).userActionStarted) {
                                RingtoneTarget.RINGTONE, RingtoneTarget.CONTACT -> stateFlow.value!!.ringtoneUri = uri.toString()
                                RingtoneTarget.TIMER, RingtoneTarget.ALARM -> stateFlow.value!!.alarmUri = uri.toString()
                                RingtoneTarget.NOTIFICATION -> stateFlow.value!!.notificationUri = uri.toString()
                                RingtoneTarget.EDIT_RINGTONE -> stateFlow.value!!.ringtoneUri = uri.toString()
                                RingtoneTarget.DOWNLOAD_REWARDED_RINGTONE -> stateFlow.value!!.ringtoneUri = uri.toString()
                                RingtoneTarget.WIDGET -> stateFlow.value!!.ringtoneUri = uri.toString()
                                RingtoneTarget.NONE -> {}
                            }

                            getActivity().runOnUiThread {
                                (getActivity() as RingtoneActivity).proceedUserRequest(stateFlow.value!!)
                            }
                        }
                    }
                }
            )
        } catch (e: Exception) {
            onFail(e)
        }
        // Waits for the save thread to return. It posted this call as its final step.
        joinThread(mSaveSoundFileThread)
    }

    /**
     * Safe to call from any thread, because showError always runs on the UI thread.
     */
    fun onFail(exception: Exception) {
        getActivity().runOnUiThread {
            showError(exception)
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.v("appdebug","EditViewModel onCleared")
        releaseResources()
        // The timer is removed here. Without this it would keep rescheduling itself on the main
        // looper.
        mHandler?.removeCallbacks(mTimerRunnable)
    }
}
