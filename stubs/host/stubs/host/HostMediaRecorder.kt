// A stand-in for the microphone under Robolectric (these machines have none): a shadow of
// android.media.MediaRecorder (registered in src/test/resources/robolectric.properties) on top of
// Robolectric's ShadowMediaRecorder, which keeps the recorder's state and settings. When a recording
// stops, the output file set with setOutputFile(path) receives a short real tone, an MP3
// (stubs/files/recording_tone.mp3, made by tools/make-server-files.sh), since the app names its take
// TopMobile-Rec.mp3 and the editor decodes by extension.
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
            get() = File(RingtoneServer.folder, "recording_tone.mp3")
    }
}
