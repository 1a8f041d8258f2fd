/*
 * Drives the app's editor, upload and recording screens end to end under Robolectric, through the
 * Compose tree and the activity's view models. Each test starts the app through AppRule and opens
 * the editor by a different route. It waits on decoding and saving with waitFor, which advances
 * the main looper's clock. It then checks the result in view-model fields, in files in filesDir
 * and cacheDir, and in the default ringtone the save sets. saveAsRingtone decodes that saved file
 * to check its length and, in the edit test, its fades.
 */
package app.jobs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.audio.SoundFile
import app.player.RecorderViewModel
import app.player.RecorderViewModel.RecordState
import app.player.RingtoneEditViewModel
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubs.host.HostMediaRecorder
import java.io.File
import java.time.Duration
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class EditUploadRecordTest {
    @get:Rule val compose = AppRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Waits while background work (decoding, saving) posts back to the main thread and the editor's 100 ms timer runs. */
    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /**
     * The owner and class match the activity's, so this returns the editor view model the screen
     * uses.
     */
    private fun editor(main: MainActivity) = ViewModelProvider(main)[RingtoneEditViewModel::class.java]

    /** Waits until the editor has decoded its file and shows the selection. */
    private fun editorOpened(vm: RingtoneEditViewModel) = waitFor { !vm.isLoading && vm.getWaveformView()?.hasSoundFile() == true }

    private fun role(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)

    /**
     * The !! fails the test when create returns null.
     */
    private fun decode(file: File) = SoundFile.create(file.path) { true }!!

    /** The loudest sample of frame [frame]. */
    private fun peak(sound: SoundFile, frame: Int) =
        (frame * SoundFile.SAMPLES_PER_FRAME until (frame + 1) * SoundFile.SAMPLES_PER_FRAME).maxOf { abs(sound.getSamples()[it].toInt()) }

    /** Steppers (start −/+, end −/+): the selection becomes frames [3, frames - 1). */
    private fun trim() {
        // The matcher finds clickable nodes beside a time label containing a colon. Indices 0 to 3
        // follow the order above, so this presses start plus three times and end minus once.
        val steppers = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(":", substring = true)))
        repeat(3) { steppers[1].performClick() }
        steppers[2].performClick()
    }

    /**
     * The action menu's main button: set as ringtone. The default ringtone is then a saved MP3 that
     * holds exactly the selection of [frames] frames, plus under one frame of padding; returns it decoded.
     */
    private fun saveAsRingtone(frames: Int): SoundFile {
        compose.onNodeWithContentDescription("Expandable Button").performClick()
        // The first click opens the menu and the second presses its main button, which has the
        // same description.
        compose.onNodeWithContentDescription("Expandable Button").performClick()
        // The completion toast marks the end of the save, which runs in the background.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.complete) }
        val uri = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
        assertEquals("audio/mpeg", app.contentResolver.getType(uri))
        val saved = File(app.cacheDir, "saved.mp3")
        app.contentResolver.openInputStream(uri)!!.use { input -> saved.outputStream().use { input.copyTo(it) } }
        val clip = decode(saved)
        // Counts samples per channel: with frames = 20, selected is 23040 and the length must lie
        // in 23040 until 24192.
        val length = clip.getSamples().size / clip.getChannels()
        val selected = frames * SoundFile.SAMPLES_PER_FRAME
        assertTrue("$length samples for $selected", length in selected until selected + SoundFile.SAMPLES_PER_FRAME)
        return clip
    }

    @Test
    fun editSavesTheSelectionWithFadesAndSetsItAsRingtone() {
        // Writing the default ringtone needs WRITE_SETTINGS.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS)
        val scenario = compose.startApp()
        lateinit var main: MainActivity
        scenario.onActivity { main = it }
        val vm = editor(main)
        compose.tapText("Ba Da Boom")
        compose.onNodeWithContentDescription("Expandable Button").performClick()
        compose.onNodeWithText(app.getString(R.string.edit_ringtone)).performClick()
        editorOpened(vm)

        // The waveform with both markers, the steppers and the length: the whole short file is selected.
        val waveform = vm.getWaveformView()!!
        assertTrue(waveform.isShown && vm.getStartMarker()!!.isShown && vm.getEndMarker()!!.isShown)
        // temp.mp3 is the editor's working copy; at the opening zoom of 1 px per frame, maxPos
        // equals its frame count.
        val frames = decode(File(app.cacheDir, "temp.mp3")).getNumFrames()
        assertEquals(frames, waveform.maxPos())
        assertEquals("00:00:00", vm.startTime)
        assertEquals(vm.lengthTime, vm.endTime)

        // The clickable images: play/stop, zoom out, zoom in.
        val images = compose.onAllNodes(hasClickAction() and role(Role.Image))
        // The zoom icons are square, not squeezed against the bar's ends.
        for (zoom in 1..2) with(images[zoom].fetchSemanticsNode().boundsInRoot) { assertEquals(height, width, 0.5f) }
        images[2].performClick()
        // Zoom in goes to 2 px per frame, which doubles maxPos; zoom out returns to 1.
        assertEquals(2 * frames, waveform.maxPos())
        images[1].performClick()
        assertEquals(frames, waveform.maxPos())

        trim()
        // 3 frames of 1152 samples at 16 kHz.
        waitFor { compose.onAllNodes(hasText("00:00:21")).fetchSemanticsNodes().isNotEmpty() }

        // Play the selection and stop, zoomed in: the save below then also runs at another zoom.
        images[2].performClick()
        // The first image toggles playback: on, then off.
        images[0].performClick()
        assertTrue(vm.isPlaying)
        images[0].performClick()
        assertFalse(vm.isPlaying)

        // Fade in, fade out.
        val fades = compose.onAllNodes(isToggleable())
        fades[0].performClick()
        fades[1].performClick()

        // trim() removed 3 frames at the start and 1 at the end.
        val clip = saveAsRingtone(frames - 4)
        val source = decode(File(app.cacheDir, "temp.mp3"))
        // Fade in and fade out are in the saved samples: 12 frames up from silence, 12 down to it.
        assertTrue(peak(clip, 0) < peak(source, 3) / 4)
        assertTrue(peak(clip, frames - 8) < peak(source, frames - 5) / 2)

        // Back leaves the editor and releases its player.
        main.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        // Reads the private player field by reflection; null means the editor has let go of it.
        assertNull(RingtoneEditViewModel::class.java.getDeclaredField("mPlaybackController").apply { isAccessible = true }.get(vm))
    }

    @Test
    fun uploadOpensThePickedFileInTheEditor() {
        // The file the user picks: an audio item named "My Tune.mp3".
        val bytes = app.assets.open("TopMobile_060.mp3").use { it.readBytes() }
        // The picked file is a MediaStore audio row holding a bundled asset's bytes.
        val picked = app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, "My Tune.mp3")
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
        })!!
        app.contentResolver.openOutputStream(picked)!!.use { it.write(bytes) }
        val scenario = compose.startApp()
        lateinit var main: MainActivity
        scenario.onActivity { main = it }
        compose.tapText(app.getString(R.string.upload))
        compose.waitForIdle()

        // The system picker (the host's part) returns the file.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("audio/mpeg", request.intent.type)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        val vm = editor(main)
        editorOpened(vm)
        // The title shown is the display name without its extension.
        compose.waitForText("My Tune")
        // The picked bytes are copied unchanged to the upload file and to the editor's working
        // copy.
        assertArrayEquals(bytes, File(main.filesDir, "user_uploaded_file.mp3").readBytes())
        assertArrayEquals(bytes, File(main.cacheDir, "temp.mp3").readBytes())
    }

    @Test
    fun recordPlayBackDeleteAndEditTheTake() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_SETTINGS)
        // Every MediaPlayer source reports 2000 ms and prepares with no delay, so the take can
        // play back.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2_000, 0) }
        val scenario = compose.startApp()
        lateinit var main: MainActivity
        scenario.onActivity { main = it }
        val recorder = ViewModelProvider(main)[RecorderViewModel::class.java]
        compose.tapText(app.getString(R.string.record))
        // The record/stop/play button, then Done; the delete icon.
        val buttons = compose.onAllNodes(hasClickAction() and role(Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
        val record = buttons[0]
        val delete = compose.onNode(hasClickAction() and role(Role.Image))

        record.performClick()
        // Each press moves the recorder one step: recording, finished, playing, finished; delete
        // then returns it to idle.
        waitFor { recorder.getState() == RecordState.RECORDING }
        record.performClick()
        waitFor { recorder.getState() == RecordState.RECORDING_FINISHED }
        // The recorder writes its take to filesDir under this name.
        val take = File(main.filesDir, "TopMobile-Rec.mp3")
        // The take matches, byte for byte, the tone the host recorder writes.
        assertArrayEquals(HostMediaRecorder.TONE.readBytes(), take.readBytes())
        record.performClick()
        waitFor { recorder.getState() == RecordState.PLAYING }
        record.performClick()
        waitFor { recorder.getState() == RecordState.RECORDING_FINISHED }
        delete.performClick()
        waitFor { recorder.getState() == RecordState.IDLE }

        // A new take, then Done: the editor opens on it.
        record.performClick()
        record.performClick()
        waitFor { recorder.getState() == RecordState.RECORDING_FINISHED }
        // This is Done, the second button without text or description.
        buttons[1].performClick()
        val vm = editor(main)
        editorOpened(vm)
        compose.waitForText("SampleApp-Rec")
        assertArrayEquals(HostMediaRecorder.TONE.readBytes(), File(main.cacheDir, "temp.mp3").readBytes())
        // Decoded from AAC in MPEG-4: 2 s at 48 kHz, in frames of 1152 samples.
        assertTrue(vm.artist, vm.artist.startsWith("AAC, 48000 Hz"))
        // Rounds up: (96000 + 1151) / 1152 = 84 frames.
        val frames = (2 * 48_000 + SoundFile.SAMPLES_PER_FRAME - 1) / SoundFile.SAMPLES_PER_FRAME
        assertEquals(frames, vm.getWaveformView()!!.maxPos())

        // Trimmed and saved as ringtone.
        trim()
        // 84 - 4 = 80 frames, so the saved length must be between 92160 and 93311 samples.
        saveAsRingtone(frames - 4)
    }
}
