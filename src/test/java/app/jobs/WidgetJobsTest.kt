/*
 * Robolectric tests of the home-screen widget. A ringtone is first saved the way the app keeps a
 * library copy. The shadow AppWidgetManager then creates a widget and its configure screen is
 * launched for a result. Finally, clicks on the widget's inflated view check playback and the
 * play/stop icon. Every media file is faked as 2 seconds long, and each created player is appended
 * to players, so players.last() is the one made by the latest action. The helpers need this order:
 * startAndSave, then addWidget, then playPreview or tapWidget.
 */
package app.jobs

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.data.RingtonesDB
import com.norlerel.apps.widgets.ConfigureWidgetActivity
import com.norlerel.apps.widgets.RingtoneWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {
    @get:Rule val compose = AppRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val home get() = shadowOf(AppWidgetManager.getInstance(app))
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun media() {
        // MediaInfo(2_000, 0) gives every data source a 2 000 ms duration and no preparation
        // delay, which the 2 100 ms clock advance below relies on.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // A launcher rebuilds a widget from its latest views (after a restart), so no earlier tap action lingers.
        home.setAlwaysRecreateViewsDuringUpdate(true)
    }

    /** Saves [title] where MediaSaver puts the library copy (Music/<package>) and stores its URI in the row, as RingtoneDownloadViewModel does. */
    private fun save(title: String): Uri {
        val dao = RingtonesDB.getInstance(app)!!.getRingtoneDao()
        // The empty observer keeps the LiveData active, so Room runs the query and value fills in;
        // without one, value would stay null.
        val all = dao.getAll().apply { observeForever {} }
        // Idling the main looper on each poll delivers Room's result, which is posted to the main
        // thread; this gives up after 10 000 ms if the prefilled row never appears.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); all.value?.any { it.name == title } == true }
        val ringtone = all.value!!.first { it.name == title }
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "${app.packageName}/$title.mp3")
        file.parentFile!!.mkdirs()
        // The row's url names an asset, and its bytes become the saved library file.
        app.assets.open(ringtone.url).use { input -> file.outputStream().use { input.copyTo(it) } }
        val uri = Uri.fromFile(file)
        ringtone.libraryUri = uri.toString()
        // Room rejects database work on the main thread by default, hence the IO dispatcher;
        // runBlocking waits for the write so the widget later finds the new libraryUri.
        runBlocking(Dispatchers.IO) { dao.updateRingtones(ringtone) }
        return uri
    }

    /** Starts the app, saves [title], and leaves the app for the home screen. */
    private fun startAndSave(title: String): Uri {
        val main = compose.startApp()
        return save(title).also { main.close() }
    }

    /** The home screen adds a widget and opens its configure screen. */
    private fun addWidget(): Pair<Int, ActivityScenario<ConfigureWidgetActivity>> {
        val id = home.createWidget(RingtoneWidgetProvider::class.java, R.layout.layout_widget)
        val intent = Intent(app, ConfigureWidgetActivity::class.java)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        // Launched for a result so tests can read the result code and widget id the screen
        // returns; the helper returns only once "Ba Da Boom" is shown.
        return id to ActivityScenario.launchActivityForResult<ConfigureWidgetActivity>(intent).also { compose.launched += it; compose.waitForText("Ba Da Boom") }
    }

    /** A preview plays through the list's player (the row's first button). */
    private fun playPreview(): MediaPlayer {
        compose.onNode(hasText("Ba Da Boom") and hasClickAction()).onChildren().filter(hasClickAction())[0].performClick()
        compose.waitForIdle()
        // The newest recorded player belongs to the preview; the test fails here if it isn't
        // playing.
        return players.last().also { assertTrue(it.isPlaying) }
    }

    private fun tapWidget(id: Int) {
        // Clicks the root of the view the shadow inflated for this widget, then idles the main
        // looper so whatever the tap posted, including the widget update, runs before icons are
        // read.
        home.getViewFor(id)!!.findViewById<View>(R.id.widgetLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun icon(id: Int) =
        shadowOf(home.getViewFor(id)!!.findViewById<ImageView>(R.id.btn_play_pause)!!.drawable).createdFromResId

    @Test
    fun configureWidgetWithSavedRingtone() {
        startAndSave("Ba Da Boom")
        val (id, scenario) = addWidget()
        // A ringtone with no saved copy can't be picked.
        compose.onNodeWithText("Funny Car Horn").performClick()
        compose.waitForIdle()
        // Still RESUMED means the tap on the unsaved row didn't finish the screen.
        assertEquals(Lifecycle.State.RESUMED, scenario.state)
        val preview = playPreview()

        compose.onNodeWithText("Ba Da Boom").performClick()
        compose.waitForIdle()
        // Picking the saved ringtone stops the preview and finishes with RESULT_OK and this
        // widget's id.
        assertFalse(preview.isPlaying)
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals(id, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))

        // Backing out of another widget's configuration cancels it, and stops its preview.
        scenario.close()
        val (other, second) = addWidget()
        val secondPreview = playPreview()
        second.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertEquals(Activity.RESULT_CANCELED, second.result.resultCode)
        assertEquals(other, second.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        second.close() // the finished screen is destroyed
        assertFalse(secondPreview.isPlaying)
    }

    @Test
    fun widgetPlaysAndStopsWithIcons() {
        val saved = startAndSave("Ba Da Boom")
        val (id, _) = addWidget()
        compose.onNodeWithText("Ba Da Boom").performClick()
        compose.waitForIdle()
        // A freshly configured widget shows the play icon.
        assertEquals(R.drawable.ic_play, icon(id))

        tapWidget(id)
        val player = players.last()
        assertTrue(player.isPlaying)
        // The widget plays the saved library file, not the asset: its data source equals the URI
        // that save returned.
        assertEquals(DataSource.toDataSource(app, saved), shadowOf(player).dataSource)
        assertEquals(R.drawable.ic_stop, icon(id))

        tapWidget(id)
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.ic_play, icon(id))

        // Playing to the end brings back the play icon, and the widget still answers taps.
        tapWidget(id)
        assertEquals(R.drawable.ic_stop, icon(id))
        // 2 100 ms passes the faked 2 000 ms length, so the player completes and the widget must
        // switch back to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        assertEquals(R.drawable.ic_play, icon(id))
        tapWidget(id)
        assertTrue(players.last().isPlaying)
        tapWidget(id) // the receiver's player is static: leave nothing playing
    }

    @Test
    fun widgetItemOpensTheGuide() {
        compose.startApp()
        compose.tapText("Ba Da Boom")
        compose.onNodeWithContentDescription("Expandable Button").performClick()
        compose.onNodeWithText(app.getString(R.string.set_as_widget)).performClick()
        // The drawer has an item with the guide's title too, so look inside the dialog.
        val guide = hasText(app.getString(R.string.widget_title_guide)) and hasAnyAncestor(isDialog())
        // The guide dialog must appear, and it must close once its OK button is pressed.
        compose.waitUntilAtLeastOneExists(guide)
        compose.onNode(hasText(app.getString(R.string.dialog_ok)) and hasAnyAncestor(isDialog())).performClick()
        compose.waitUntilDoesNotExist(guide)
    }
}
