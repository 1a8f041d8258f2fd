// A stand-in for the microphone under Robolectric (these machines have none): a shadow of
// android.media.MediaRecorder (registered in src/test/resources/robolectric.properties) on top of
// Robolectric's ShadowMediaRecorder, which keeps the recorder's state and settings. When a recording
// stops, the output file set with setOutputFile(path) receives a short real tone as a phone writes it
// for the app's settings (MPEG-4 output, AAC, mono, 48 kHz, 96 kbps): stubs/files/recording_tone.m4a,
// made by tools/make-server-files.sh. The app names its take TopMobile-Rec.mp3 all the same.
package stubs.host

import android.media.MediaRecorder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File

@Implements(MediaRecorder::class)
class HostMediaRecorder : ShadowMediaRecorder() {

    @Implementation
    override fun stop() {
        super.stop()
        outputPath?.let { path -> TONE.copyTo(File(path), overwrite = true) }
    }

    companion object {
        /** The tone every recording holds. */
        @JvmStatic
        val TONE: File
            get() = File(RingtoneServer.folder, "recording_tone.m4a")
    }
}
