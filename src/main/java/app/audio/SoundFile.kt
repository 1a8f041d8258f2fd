package app.audio

import de.sciss.jump3r.mp3.BitStream
import de.sciss.jump3r.mp3.Enc
import de.sciss.jump3r.mp3.GainAnalysis
import de.sciss.jump3r.mp3.GetAudio
import de.sciss.jump3r.mp3.ID3Tag
import de.sciss.jump3r.mp3.Lame
import de.sciss.jump3r.mp3.LameGlobalFlags
import de.sciss.jump3r.mp3.MPEGMode
import de.sciss.jump3r.mp3.Parse
import de.sciss.jump3r.mp3.Presets
import de.sciss.jump3r.mp3.Quantize
import de.sciss.jump3r.mp3.QuantizePVT
import de.sciss.jump3r.mp3.Reservoir
import de.sciss.jump3r.mp3.Takehiro
import de.sciss.jump3r.mp3.VBRTag
import de.sciss.jump3r.mp3.Version
import de.sciss.jump3r.mpg.Common
import de.sciss.jump3r.mpg.Interface
import de.sciss.jump3r.mpg.MPGLib
import org.jcodec.codecs.aac.AACDecoder
import org.jcodec.common.io.NIOUtils
import org.jcodec.containers.mp4.demuxer.AbstractMP4DemuxerTrack
import org.jcodec.containers.mp4.demuxer.MP4Demuxer
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * A decoded MP3, AAC in MPEG-4 or 16-bit PCM WAV file: interleaved 16-bit samples, cut into frames
 * of [SAMPLES_PER_FRAME] samples per channel, with one gain per frame for the waveform. MP3 decoding
 * and encoding use jump3r (pure Java LAME), AAC decoding jcodec, so the same code runs on a device
 * and on the JVM.
 */
class SoundFile private constructor(private val file: File) {

    fun interface ProgressListener {
        /** Returns false to cancel loading. */
        fun reportProgress(fractionComplete: Double): Boolean
    }

    private var filetype = ""
    private var sampleRate = 0
    private var channels = 0
    private var numSamples = 0
    private var samples = ShortArray(0)
    private var frameGains = IntArray(0)
    private val fadeUndo = ArrayList<Pair<Int, ShortArray>>()

    fun getFiletype(): String = filetype
    fun getSampleRate(): Int = sampleRate
    fun getChannels(): Int = channels
    fun getSamplesPerFrame(): Int = SAMPLES_PER_FRAME
    fun getNumFrames(): Int = frameGains.size
    fun getFrameGains(): IntArray = frameGains
    /** Interleaved samples, with any fade applied: what playback and save read. */
    fun getSamples(): ShortArray = samples

    fun getAvgBitrateKbps(): Int =
        if (numSamples == 0) 0 else (file.length() * 8 * sampleRate / numSamples / 1000).toInt()

    /**
     * Fade-in ramps the gain 0→1 over inFrames frames from inStart, fade-out 1→0 over outFrames
     * frames from outStart; the samples themselves change, and 0 frames means no fade. Each call
     * first restores what the previous call changed.
     */
    @Synchronized
    fun setFades(inStart: Int, inFrames: Int, outStart: Int, outFrames: Int) {
        for ((from, original) in fadeUndo.asReversed()) {
            original.copyInto(samples, from)
            updateGains(from, from + original.size)
        }
        fadeUndo.clear()
        fade(inStart, inFrames, true)
        fade(outStart, outFrames, false)
    }

    private fun fade(startFrame: Int, numFrames: Int, fadeIn: Boolean) {
        val from = (startFrame * SAMPLES_PER_FRAME).coerceIn(0, numSamples)
        val to = ((startFrame + numFrames) * SAMPLES_PER_FRAME).coerceIn(from, numSamples)
        if (to == from) return
        fadeUndo.add(from * channels to samples.copyOfRange(from * channels, to * channels))
        for (i in from until to) {
            val t = (i - from).toDouble() / (to - from)
            val gain = if (fadeIn) t else 1 - t
            for (c in 0 until channels) {
                val k = i * channels + c
                samples[k] = (samples[k] * gain).toInt().toShort()
            }
        }
        updateGains(from * channels, to * channels)
    }

    /** Recomputes the gains of the frames holding interleaved samples [from, to). */
    private fun updateGains(from: Int, to: Int) {
        val frameLen = SAMPLES_PER_FRAME * channels
        for (f in from / frameLen..min((to - 1) / frameLen, frameGains.size - 1)) {
            // As Ringdroid: the square root of the frame's peak (channels averaged).
            var peak = 0
            val end = min((f + 1) * frameLen, samples.size)
            var k = f * frameLen
            while (k < end) {
                var v = 0
                for (c in 0 until channels) v += abs(samples[k + c].toInt())
                peak = max(peak, v / channels)
                k += channels
            }
            frameGains[f] = sqrt(peak.toDouble()).toInt()
        }
    }

    private fun finish(decoded: ShortArray, count: Int) {
        samples = if (count == decoded.size) decoded else decoded.copyOf(count)
        numSamples = count / channels
        frameGains = IntArray((numSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME)
        if (samples.isNotEmpty()) updateGains(0, samples.size)
    }

    private fun readWav(listener: ProgressListener) {
        val bytes = file.readBytes()
        val bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        var format = 0
        var bits = 0
        var dataStart = -1
        var dataLen = 0
        var pos = 12
        while (pos + 8 <= bytes.size && dataStart < 0) {
            val id = String(bytes, pos, 4, Charsets.US_ASCII)
            val len = bb.getInt(pos + 4)
            val body = pos + 8
            if (id == "fmt ") {
                format = bb.getShort(body).toInt() and 0xffff
                channels = bb.getShort(body + 2).toInt()
                sampleRate = bb.getInt(body + 4)
                bits = bb.getShort(body + 14).toInt()
            } else if (id == "data") {
                dataStart = body
                dataLen = if (len < 0 || len > bytes.size - body) bytes.size - body else len
            }
            pos = body + len + (len and 1)
        }
        if ((format != 1 && format != 0xfffe) || bits != 16 || channels !in 1..2 || dataStart < 0) {
            throw IOException("Unsupported WAV file (format $format, $bits bits, $channels channels)")
        }
        val decoded = ShortArray(dataLen / 2 / channels * channels)
        bb.position(dataStart)
        bb.slice().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(decoded)
        listener.reportProgress(1.0)
        finish(decoded, decoded.size)
    }

    private fun readMp3(listener: ProgressListener) {
        val lame = LameModules()
        lame.lame.lame_init_params(lame.gfp)
        lame.parse.input_format = GetAudio.sound_file_format.sf_mp3
        val enc = Enc()
        lame.audio.init_infile(lame.gfp, file.absolutePath, enc)
        channels = lame.gfp.num_channels
        sampleRate = lame.gfp.in_samplerate
        if (channels !in 1..2) throw IOException("Unsupported MP3 file ($channels channels)")
        // The codec delay and padding are cut as lame --decode does: from the file's LAME tag, else LAME's 576 + 529.
        var skip = when {
            enc.enc_delay > -1 -> enc.enc_delay + 529
            enc.enc_padding > -1 -> 0
            else -> 576 + 529
        }
        val expected = max(lame.parse.mp3input_data.nsamp, SAMPLES_PER_FRAME)
        var decoded = ShortArray(expected * channels)
        var count = 0
        var read = 0
        val buffer = Array(2) { ShortArray(SAMPLES_PER_FRAME) }
        try {
            while (true) {
                val n = lame.audio.get_audio16(lame.gfp, buffer)
                if (n <= 0) break
                read += n
                for (i in 0 until n) {
                    if (skip > 0) { skip--; continue }
                    if (count + channels > decoded.size) decoded = decoded.copyOf(decoded.size * 2)
                    for (c in 0 until channels) decoded[count++] = buffer[c][i]
                }
                if (!listener.reportProgress(min(1.0, read.toDouble() / expected))) break
            }
        } finally {
            lame.audio.close_infile()
        }
        if (enc.enc_padding > 529) count = max(0, count - (enc.enc_padding - 529) * channels)
        finish(decoded, count)
    }

    /** Decodes the first audio track, AAC, cut to its first edit as a player plays it (the encoder's delay and padding go). */
    private fun readMp4(listener: ProgressListener) {
        val demuxer = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(file))
        try {
            val track = demuxer.audioTracks.firstOrNull() as? AbstractMP4DemuxerTrack ?: throw IOException("No audio track")
            val decoder = AACDecoder(track.meta.codecPrivate)
            val packets = max(track.meta.totalFrames, 1)
            val out = ByteBuffer.allocate(1 shl 16)
            var decoded = ShortArray(0)
            var count = 0
            var read = 0
            while (true) {
                val packet = track.nextFrame() ?: break
                out.clear()
                val pcm = decoder.decodeFrame(packet.data, out)
                if (channels == 0) {
                    channels = pcm.format.channels
                    sampleRate = pcm.format.sampleRate
                    if (channels !in 1..2) throw IOException("Unsupported AAC file ($channels channels)")
                    decoded = ShortArray(packets * 1024 * channels)
                }
                val shorts = pcm.data.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                val n = shorts.remaining()
                if (count + n > decoded.size) decoded = decoded.copyOf(max(decoded.size * 2, count + n))
                shorts.get(decoded, count, n)
                count += n
                read++
                if (!listener.reportProgress(read.toDouble() / packets)) break
            }
            // Edit times are in the track's and the movie's timescales.
            val edit = track.edits?.firstOrNull()
            val from = min(count, ((edit?.mediaTime ?: 0) * sampleRate / track.timescale).toInt() * channels)
            val to = if (edit == null) count else min(count.toLong(), from + edit.duration * sampleRate / demuxer.movie.timescale * channels).toInt()
            finish(decoded.copyOfRange(from, to), to - from)
        } finally {
            demuxer.close()
        }
    }

    /** Writes frames [startFrame, startFrame + numFrames) as a 16-bit PCM WAV file. */
    fun saveWav(outputFile: File, startFrame: Int, numFrames: Int) {
        val (from, to) = sampleRange(startFrame, numFrames)
        val dataBytes = (to - from) * 2
        DataOutputStream(FileOutputStream(outputFile).buffered()).use { out ->
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            header.put("RIFF".toByteArray()).putInt(36 + dataBytes).put("WAVE".toByteArray())
            header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
            header.putInt(sampleRate).putInt(sampleRate * channels * 2)
            header.putShort((channels * 2).toShort()).putShort(16)
            header.put("data".toByteArray()).putInt(dataBytes)
            out.write(header.array())
            val body = ByteBuffer.allocate(dataBytes).order(ByteOrder.LITTLE_ENDIAN)
            body.asShortBuffer().put(samples, from, to - from)
            out.write(body.array())
        }
    }

    /** Encodes frames [startFrame, startFrame + numFrames) as a 128 kbps CBR MP3 file. */
    fun saveMp3(outputFile: File, startFrame: Int, numFrames: Int) {
        val (from, to) = sampleRange(startFrame, numFrames)
        val lame = LameModules()
        val gfp = lame.gfp
        gfp.num_channels = channels
        gfp.in_samplerate = sampleRate
        gfp.mode = if (channels == 1) MPEGMode.MONO else MPEGMode.JOINT_STEREO
        gfp.brate = 128
        gfp.quality = 5
        gfp.bWriteVbrTag = false
        lame.id3.id3tag_init(gfp)
        gfp.write_id3tag_automatic = false
        if (lame.lame.lame_init_params(gfp) < 0) throw IOException("MP3 encoder setup failed")
        val chunk = SAMPLES_PER_FRAME * 8
        val left = IntArray(chunk)
        val right = IntArray(chunk)
        val mp3 = ByteArray(chunk * 5 / 4 + 7200)
        FileOutputStream(outputFile).buffered().use { out ->
            var i = from
            while (i < to) {
                val n = min(chunk, (to - i) / channels)
                for (s in 0 until n) {
                    // LAME takes full-scale 32-bit samples.
                    left[s] = samples[i + s * channels].toInt() shl 16
                    right[s] = samples[i + s * channels + channels - 1].toInt() shl 16
                }
                val bytes = lame.lame.lame_encode_buffer_int(gfp, left, right, n, mp3, 0, mp3.size)
                if (bytes < 0) throw IOException("MP3 encoding failed ($bytes)")
                out.write(mp3, 0, bytes)
                i += n * channels
            }
            val bytes = lame.lame.lame_encode_flush(gfp, mp3, 0, mp3.size)
            if (bytes < 0) throw IOException("MP3 encoding failed ($bytes)")
            out.write(mp3, 0, bytes)
        }
        lame.lame.lame_close(gfp)
    }

    /** The interleaved sample indices [from, to) of the frames, clamped to the file. */
    private fun sampleRange(startFrame: Int, numFrames: Int): Pair<Int, Int> {
        val from = (startFrame.toLong() * SAMPLES_PER_FRAME).coerceIn(0, numSamples.toLong()).toInt()
        val to = ((startFrame.toLong() + numFrames) * SAMPLES_PER_FRAME).coerceIn(from.toLong(), numSamples.toLong()).toInt()
        return from * channels to to * channels
    }

    /** jump3r's LAME modules wired together, as its LameDecoder and LameEncoder do. */
    private class LameModules {
        val lame = Lame()
        val audio = GetAudio()
        val parse = Parse()
        val id3 = ID3Tag()
        val gfp: LameGlobalFlags

        init {
            val ga = GainAnalysis()
            val bs = BitStream()
            val presets = Presets()
            val qupvt = QuantizePVT()
            val qu = Quantize()
            val vbr = VBRTag()
            val ver = Version()
            val rv = Reservoir()
            val tak = Takehiro()
            val mpg = MPGLib()
            val intf = Interface()
            val common = Common()
            lame.setModules(ga, bs, presets, qupvt, qu, vbr, ver, id3, mpg)
            bs.setModules(ga, mpg, ver, vbr)
            id3.setModules(bs, ver)
            presets.setModules(lame)
            qu.setModules(bs, rv, qupvt, tak)
            qupvt.setModules(tak, rv, lame.enc.psy)
            rv.setModules(bs)
            tak.setModules(qupvt)
            vbr.setModules(lame, bs, ver)
            audio.setModules(parse, mpg)
            parse.setModules(ver, id3, presets)
            mpg.setModules(intf, common)
            intf.setModules(vbr, common)
            parse.silent = 10
            gfp = lame.lame_init()
            gfp.write_id3tag_automatic = false
        }
    }

    companion object {
        const val SAMPLES_PER_FRAME = 1152

        /**
         * Decodes an .mp3 or .wav file (a RIFF header means WAV whatever the extension), or AAC in
         * MPEG-4, known by its header ("ftyp" at bytes 4-8) whatever the extension. Returns null for
         * another file; throws when the file can't be read or decoded.
         */
        @JvmStatic
        fun create(path: String?, listener: ProgressListener): SoundFile? {
            val f = File(path ?: return null)
            val ext = f.name.lowercase().substringAfterLast('.', "")
            val header = ByteArray(8)
            val headerSize = if (f.exists()) f.inputStream().use { it.read(header) } else 0
            val isMp4 = headerSize == 8 && String(header, 4, 4, Charsets.US_ASCII) == "ftyp"
            if (ext != "mp3" && ext != "wav" && !isMp4) return null
            if (!f.exists()) throw java.io.FileNotFoundException(path)
            val isWav = headerSize >= 4 && String(header, 0, 4, Charsets.US_ASCII) == "RIFF"
            val soundFile = SoundFile(f)
            if (isMp4) {
                soundFile.filetype = "AAC"
                soundFile.readMp4(listener)
            } else if (isWav) {
                soundFile.filetype = "WAV"
                soundFile.readWav(listener)
            } else {
                soundFile.filetype = "MP3"
                soundFile.readMp3(listener)
            }
            return soundFile
        }
    }
}
