/*
 * Renders a decoded sound's per-frame gains as vertical lines, one per pixel column, with the
 * selection shaded and bordered and an optional playback line. All positions are pixels at the
 * current zoom level and are turned into frames through that level's pixels-per-frame scale.
 * Changing the level rescales the stored selection and offset, so they stay in step with the
 * listener's positions. Raw touches, flings and pinches go to the listener, which sends positions
 * back through setSelection and setPlayback. The fade toggles write fade ranges into the SoundFile
 * itself.
 */
package com.norlerel.apps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.audio.SoundFile
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Draws a SoundFile's per-frame gains, the selection and the playback line. Positions (selection,
 * offset, playback) are pixels at the current zoom level; ZOOM_SCALES gives pixels per frame.
 * Touch, fling and pinch go to the listener, which owns the positions and hands them back through
 * setSelection and setPlayback.
 */
class WaveformView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface WaveformListener {
        fun onWaveformTouchStart(x: Float)
        fun onWaveformTouchMove(x: Float)
        fun onScrollEnd()
        fun onFling(velocity: Float)
        /** Called at the end of every draw. */
        fun onLayoutChanged()
        fun zoomIn()
        /** Zoom out (pinch in). */
        fun playSelectionRange()
    }

    private var listener: WaveformListener? = null
    private var soundFile: SoundFile? = null
    private var zoomLevel = INITIAL_ZOOM
    /**
     * This is at least 1, so heightAt never divides by zero and a silent file draws flat.
     */
    private var maxGain = 1
    private var selectionStart = 0
    private var selectionEnd = 0
    private var offset = 0
    private var playbackPos = -1
    private var startEffect = false
    private var endEffect = false
    /**
     * These are the last fades given to the SoundFile: fade-in start frame, fade-in length,
     * fade-out start frame and fade-out length. They are compared before setFades is called again.
     */
    private var appliedFades = listOf(0, 0, 0, 0)

    var isInitialized = false
        private set
    val start: Int get() = selectionStart
    val end: Int get() = selectionEnd

    private val selectedPaint = Paint().apply { color = Color.rgb(0x4f, 0xc3, 0xf7) }
    private val unselectedPaint = Paint().apply { color = Color.rgb(0x60, 0x7d, 0x8b) }
    private val selectionBackground = Paint().apply { color = Color.argb(0x40, 0xff, 0xff, 0xff) }
    private val borderPaint = Paint().apply { color = Color.WHITE; strokeWidth = 2f }
    private val playbackPaint = Paint().apply { color = Color.rgb(0xff, 0xc1, 0x07); strokeWidth = 2f }

    /**
     * A fling returns true here, so onTouchEvent skips its own dispatch and the listener gets
     * onFling instead of onScrollEnd.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            listener?.onFling(velocityX)
            return true
        }
    })

    private var initialScaleSpan = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            initialScaleSpan = abs(detector.currentSpanX)
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val span = abs(detector.currentSpanX)
            // Each 40 px change of horizontal span, measured from the last step, makes one step: a
            // span going 100, 145, 190 triggers zoomIn twice.
            if (span - initialScaleSpan > 40) {
                listener?.zoomIn()
                initialScaleSpan = span
            } else if (span - initialScaleSpan < -40) {
                listener?.playSelectionRange()
                initialScaleSpan = span
            }
            return true
        }
    })

    fun setListener(listener: WaveformListener?) {
        this.listener = listener
    }

    fun hasSoundFile(): Boolean = soundFile != null

    fun setSoundFile(soundFile: SoundFile?) {
        this.soundFile = soundFile
        // The loudest frame gain sets the full height; an empty gain array falls back to 1.
        maxGain = max(1, soundFile?.getFrameGains()?.maxOrNull() ?: 1)
        zoomLevel = INITIAL_ZOOM
        appliedFades = listOf(0, 0, 0, 0)
        isInitialized = soundFile != null
        invalidate()
    }

    /** Screen density, for the line widths. */
    fun setDensity(density: Float) {
        borderPaint.strokeWidth = 1.5f * density
        playbackPaint.strokeWidth = 1.5f * density
        invalidate()
    }

    private val scale: Double get() = ZOOM_SCALES[zoomLevel]
    /**
     * For example, 16000 Hz at 1152 samples per frame gives about 13.89 frames per second; without
     * a file this is 0.
     */
    private val framesPerSecond: Double
        get() = soundFile?.let { it.getSampleRate().toDouble() / it.getSamplesPerFrame() } ?: 0.0

    fun maxPos(): Int = framesToPixels(soundFile?.getNumFrames() ?: 0)

    /**
     * Rounds to the nearest frame: 2 s at 13.89 frames per second is 27.78, and adding 0.5 gives
     * 28 frames.
     */
    fun secondsToFrames(seconds: Double): Int = (seconds * framesPerSecond + 0.5).toInt()

    fun secondsToPixels(seconds: Double): Int = (seconds * framesPerSecond * scale + 0.5).toInt()

    fun pixelsToSeconds(pixels: Int): Double =
        if (framesPerSecond == 0.0) 0.0 else pixels / scale / framesPerSecond

    /**
     * Both conversions truncate, so a round trip can lose frames: at 0.125 px per frame, frame 9
     * becomes pixel 1, which maps back only to frame 8.
     */
    fun pixelsToFrames(pixels: Int): Int = (pixels / scale).toInt()

    fun framesToPixels(frames: Int): Int = (frames * scale).toInt()

    /** The playback line's pixel position; -1 hides it. */
    fun setPlayback(pos: Int) {
        playbackPos = pos
    }

    fun setSelection(start: Int, end: Int, offset: Int) {
        selectionStart = start
        selectionEnd = end
        this.offset = offset
        // A moved selection moves the fades, so they are recomputed while either fade is on.
        if (startEffect || endEffect) applyFades()
    }

    fun canZoomIn(): Boolean = soundFile != null && zoomLevel < ZOOM_SCALES.size - 1

    fun canZoomOut(): Boolean = soundFile != null && zoomLevel > 0

    fun zoomIn() {
        if (canZoomIn()) setZoomLevel(zoomLevel + 1)
    }

    fun zoomOut() {
        if (canZoomOut()) setZoomLevel(zoomLevel - 1)
    }

    /** Rescales the pixel positions to the new level, keeping the view centre on the same frame. */
    private fun setZoomLevel(level: Int) {
        // Going from level 3 to 4 gives factor 2; with a 400 px view and offset 100, centre pixel
        // 300 becomes 600 and the offset becomes 400. Zooming out near the start clamps the offset
        // at 0.
        val factor = ZOOM_SCALES[level] / scale
        zoomLevel = level
        selectionStart = (selectionStart * factor).toInt()
        selectionEnd = (selectionEnd * factor).toInt()
        offset = max(0, ((offset + measuredWidth / 2) * factor).toInt() - measuredWidth / 2)
        invalidate()
    }

    fun setStartEffect(on: Boolean) {
        startEffect = on
        applyFades()
    }

    fun setEndEffect(on: Boolean) {
        endEffect = on
        applyFades()
    }

    // Fade in covers the selection's first FADE_SECONDS, fade out its last (each at most half the selection), in the SoundFile's samples.
    private fun applyFades() {
        val sf = soundFile ?: return
        val first = pixelsToFrames(selectionStart)
        val last = pixelsToFrames(selectionEnd)
        // Each fade is at most 2 s and at most half the selection: at 16 kHz and 1152 samples per
        // frame, frames 3 to 37 give min(28, 17) = 17.
        val len = min(secondsToFrames(FADE_SECONDS), (last - first) / 2)
        // A fade that is off gets length 0, so turning both off sends zero-length fades rather
        // than skipping setFades.
        val fades = listOf(first, if (startEffect) len else 0, last - len, if (endEffect) len else 0)
        if (fades != appliedFades) {
            sf.setFades(fades[0], fades[1], fades[2], fades[3])
            appliedFades = fades
            invalidate()
        }
    }

    /** The gain drawn at a pixel position, 0..1: the loudest frame the pixel covers. */
    private fun heightAt(sf: SoundFile, pos: Int): Float {
        val gains = sf.getFrameGains()
        val first = (pos / scale).toInt()
        // Pixel pos covers frames from pos / scale up to just below (pos + 1) / scale. At 0.5 px
        // per frame, pixel 10 covers frames 20 and 21; at 2 px per frame both bounds give frame 5.
        // The last frame is capped at the end of the array.
        val last = min(max(first, ((pos + 1) / scale).toInt() - 1), gains.size - 1)
        var g = 0
        for (f in first..last) g = max(g, gains[f])
        return g.toFloat() / maxGain
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sf = soundFile
        if (sf != null) {
            val width = measuredWidth
            val height = measuredHeight.toFloat()
            val center = height / 2
            // Columns stop where the sound ends, so a short file leaves the rest of the view
            // blank.
            val maxX = min(width, maxPos() - offset)
            canvas.drawRect((selectionStart - offset).toFloat(), 0f, (selectionEnd - offset).toFloat(), height, selectionBackground)
            for (x in 0 until maxX) {
                val pos = offset + x
                val paint = if (pos in selectionStart until selectionEnd) selectedPaint else unselectedPaint
                val half = heightAt(sf, pos) * (center - 1)
                // The extra 1 px keeps a line visible where the gain is 0, and scaling the half
                // height to center - 1 keeps the line inside the view.
                canvas.drawLine(x + 0.5f, center - half, x + 0.5f, center + half + 1, paint)
            }
            canvas.drawLine((selectionStart - offset) + 0.5f, 0f, (selectionStart - offset) + 0.5f, height, borderPaint)
            canvas.drawLine((selectionEnd - offset) + 0.5f, 0f, (selectionEnd - offset) + 0.5f, height, borderPaint)
            if (playbackPos >= 0) {
                canvas.drawLine((playbackPos - offset) + 0.5f, 0f, (playbackPos - offset) + 0.5f, height, playbackPaint)
            }
        }
        // This runs on every draw, with or without a sound file.
        listener?.onLayoutChanged()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event, so pinch moves still reach the listener as touch
        // moves while the pinch steps the zoom.
        scaleDetector.onTouchEvent(event)
        if (gestureDetector.onTouchEvent(event)) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> listener?.onWaveformTouchStart(event.x)
            MotionEvent.ACTION_MOVE -> listener?.onWaveformTouchMove(event.x)
            MotionEvent.ACTION_UP -> listener?.onScrollEnd()
        }
        return true
    }

    companion object {
        /** Pixels per frame at each zoom level; a file opens at 1 pixel per frame. */
        private val ZOOM_SCALES = doubleArrayOf(0.125, 0.25, 0.5, 1.0, 2.0, 4.0)
        private const val INITIAL_ZOOM = 3
        private const val FADE_SECONDS = 2.0
    }
}
