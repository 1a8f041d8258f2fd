/*
 * Picks the video format whose bitrate is nearest the device's configured bitrate, weighting MP4
 * formats by 1.5 against 1.0 for others.
 */
package yads

import android.content.Context
import kotlin.math.abs
import kotlin.math.max

class VideoFormatSelector(
    val info: DeviceConfig,
    val estimator: BitrateEstimator
) {
    constructor(context: Context) : this(ConfigBuilder(context).build())

    private constructor(info: DeviceConfig) : this(info, BitrateEstimator(info))

    fun selectBest(formats: List<VideoFormat>): VideoFormat? {
        var bestScore = -1.0
        var best: VideoFormat? = null
        for (format in formats) {
            val priority = when {
                format.mimeType == "video/mp4" -> 1.5
                else -> 1.0
            }
            var actualRate = format.bitrate
            if (actualRate == 0) {
                // Scale the configured bitrate by the format's pixel count
                val config = estimator.config
                // E.g. a 1280x720 format against a 1920x1080 config at 4000 gives
                // 921600/2073600*4000, about 1777.
                actualRate = ((format.height * format.width).toFloat() / (config.width * config.height) * config.bitrate).toInt()
            }
            val targetRate = info.bitrate
            val clampedRate = max(0.0, actualRate.toDouble()).toInt()
            val rateDiff = abs((targetRate - clampedRate).toDouble()).toInt().toDouble()
            // Rates under 100 take a fixed penalty of 10; otherwise the penalty is the relative
            // distance from the target, so an exact match scores its full priority.
            val efficiencyPenalty = if (clampedRate < 100) 10.0 else rateDiff / targetRate
            val score = priority / (efficiencyPenalty + 1.0)
            // Strict comparison keeps the earliest of equally scored formats; an empty list
            // returns null.
            if (score > bestScore) {
                best = format
                bestScore = score
            }
        }
        return best
    }
}
