/*
 * Drives the app's main activity under Robolectric to check four behaviours. A timer schedules an
 * exact wake-up alarm and plays the saved alarm file when it fires. A remote ringtone is
 * downloaded only while a network is active and is reused offline. The drawer's guides and links
 * work, and back closes the drawer, the menu and the page in turn before finishing the activity.
 * Each test starts the app through the compose rule, moves around with the private helpers, then
 * checks Robolectric shadows (alarms, media players, toasts, started intents) and the ringtones
 * database. The @Before hook must run first, so that every MediaPlayer is recorded and reports a
 * 10-second length.
 */
package app.jobs

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.text.HtmlCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.MainActivity
import com.norlerel.apps.data.RingtonesDB
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.host.HostDownloadManager
import stubs.host.RingtoneServer
import java.io.File
import java.time.Duration

/** Timer, remote download, drawer, back. */
@RunWith(RobolectricTestRunner::class)
class NetworkDrawerBackTest {
    @get:Rule val compose = AppRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so the shadow is taken again from the system AlarmManager on every access instead
     * of being held in a field.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    /**
     * Every MediaPlayer the app creates, in creation order, filled by the create listener that
     * media() sets; tests take last() as the one created most recently.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun media() {
        // Every data source reports 10,000 ms of audio and no preparation delay, so a started
        // player completes after ten seconds of main-looper time; the timer test idles 11 s to get
        // past this.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        // Records each player when it is constructed, before the app sets a data source on it, so
        // the list also holds players that never start.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    /**
     * Opens a ringtone's page by tapping its title in the list, then waits for Compose to settle
     * so the page's nodes exist before the next lookup.
     */
    private fun openPage(title: String) {
        compose.tapText(title)
        compose.waitForIdle()
    }

    /** Picks [label] in the open page's action menu. */
    private fun menuAction(label: String) {
        // The floating button has to be expanded first; the action is then tapped by its label.
        compose.onNodeWithContentDescription("Expandable Button").performClick()
        compose.onNodeWithText(label).performClick()
        compose.waitForIdle()
    }

    private fun back(scenario: ActivityScenario<MainActivity>) {
        // Sends back through the activity's dispatcher, the same path a system back key takes, on
        // the main thread via onActivity; waitForIdle lets the resulting recomposition finish
        // before the caller asserts.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    /** [column] of [title]'s row in the app's database. */
    private fun column(title: String, column: String): String =
        RingtonesDB.getInstance(app)!!.openHelper.readableDatabase
            .query("SELECT $column FROM ringtones WHERE ringtoneName = ?", arrayOf(title))
            .use { it.moveToFirst(); it.getString(0) }

    /**
     * The drawer's guide text is checked as a TextView in the view tree from all(); isShown drops
     * views that are collapsed or hidden, so a closed guide's text is not counted.
     */
    private fun shownTexts(activity: Activity) =
        activity.window.decorView.all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Sets the timer at the dialog's starting choice, "15 sec", and returns when it was set. */
    private fun setTimer(): Long {
        // The OK button appears only once the timer dialog is up, so the wait makes sure the click
        // below lands on it.
        compose.waitForText(app.getString(android.R.string.ok))
        // Read just before the click, so the alarm's delay from this moment is at least the 15,000
        // ms choice; a click handled 300 ms later gives about 15,300.
        val now = System.currentTimeMillis()
        compose.onNodeWithText(app.getString(android.R.string.ok)).performClick()
        compose.waitForIdle()
        return now
    }

    @Test
    fun timerPlaysTheRingtoneWhenTheAlarmGoesOff() {
        // Exact alarms are allowed here, so the timer schedules at once instead of sending the
        // user to the settings page as in the next test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        compose.startApp()
        openPage("Ba Da Boom")
        menuAction(app.getString(R.string.set_timer))
        val now = setTimer()

        // The !! fails the test if no alarm was scheduled at all.
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // The message prints the actual delay if the check fails; the upper bound leaves one
        // second for the time between reading now and the click being handled.
        assertTrue("${alarm.triggerAtTime - now}", alarm.triggerAtTime - now in 15_000..16_000)
        // The alarm copy's location stored in the row before the alarm fires; the player must
        // later play exactly this URI.
        val saved = column("Ba Da Boom", "locationFileSystemAlarm")
        // Nothing may play before the alarm fires.
        assertTrue(players.none { it.isPlaying })

        // The clock reaches it: the system sends the alarm's broadcast.
        alarms.fireAlarm(alarm)
        // The broadcast is delivered on the main looper, so the looper is idled before the new
        // player is looked for.
        shadowOf(Looper.getMainLooper()).idle()
        val player = players.last()
        assertTrue(player.isPlaying)
        // Both data sources are built the same way, from the app context and the saved URI, so
        // equality means the row's alarm copy is what plays.
        assertEquals(DataSource.toDataSource(app, Uri.parse(saved)), shadowOf(player).dataSource)

        // The sound ends: its player is released (the timer's broadcast names no widget).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // END is the shadow state a player reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun timerWithoutExactAlarmAccessAsksForItFirst() {
        // Exact alarms are not granted in this test, so the first setTimer must leave nothing
        // scheduled.
        val scenario = compose.startApp()
        openPage("Ba Da Boom")
        menuAction(app.getString(R.string.set_timer))
        setTimer()
        assertNull(alarms.peekNextScheduledAlarm())

        scenario.onActivity { activity ->
            // The snackbar's OK leads to the system's exact-alarm page.
            activity.window.decorView.all().filterIsInstance<TextView>()
                .first { it.isShown && it.text.toString() == app.getString(R.string.dialog_ok) }.performClick()
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, request.intent.action)
            // The request code the app uses for this page; the result below is delivered with the
            // same request.
            assertEquals(1002, request.requestCode)
            // Access is granted before the result comes back, so the following setTimer finds the
            // dialog again and this time an alarm is scheduled.
            ShadowAlarmManager.setCanScheduleExactAlarms(true)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        }
        val now = setTimer()
        assertTrue(alarms.peekNextScheduledAlarm()!!.triggerAtTime - now in 15_000..16_000)
    }

    @Test
    fun remoteRingtoneDownloadsForTheActionOnlyOnline() {
        // Started before the app so that remote ringtone URLs can be fetched by the download
        // manager.
        RingtoneServer.start()
        // With WRITE_SETTINGS granted, the app can change the default alarm sound without asking
        // for the settings page.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS)
        compose.startApp()
        // A remote ringtone the user unlocked earlier, whose saved copy is gone.
        compose.scrollToText("Baby Rap")
        // Clears isRewarded on the row found among category 2's still-rewarded ringtones; the
        // database call runs on the IO dispatcher, off the main thread.
        runBlocking(Dispatchers.IO) {
            val dao = RingtonesDB.getInstance(app)!!.getRingtoneDao()
            dao.updateRingtones(dao.getRewardedRingtones(2).first { it.name == "Baby Rap" }.apply { isRewarded = false })
        }
        // Unlocked, the row gets its favourite button beside play and details.
        compose.waitUntil { compose.onNode(hasText("Baby Rap") and hasClickAction()).onChildren().filter(hasClickAction()).fetchSemanticsNodes().size == 3 }
        openPage("Baby Rap")

        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // The real network info is kept so it can be restored after the offline attempt.
        val network = manager.activeNetworkInfo
        // A null active network is how the app is made to see no connection.
        connectivity.setActiveNetworkInfo(null)
        menuAction(app.getString(R.string.set_as_alarm))
        assertEquals(app.getString(R.string.checkinternet), ShadowToast.getTextOfLatestToast())
        // No download may be queued while offline.
        assertTrue(HostDownloadManager.downloads().isEmpty())

        connectivity.setActiveNetworkInfo(network)
        menuAction(app.getString(R.string.set_as_alarm))
        // The download and the save run asynchronously; the success toast marks the end, and up to
        // 10 s is allowed.
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.sound_added_to_alarm_list) }
        // single() fails if more than one download was queued, so the online attempt downloads
        // exactly once.
        val download = HostDownloadManager.downloads().values.single()
        assertEquals("https://ringtones.example/files/Ringtone_306.mp3", download.url)
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, download.status)

        // Saved among the alarm sounds, in the row and as the phone's alarm sound.
        val saved = Uri.parse(column("Baby Rap", "locationFileSystemAlarm"))
        // The saved copy has also become the phone's actual default alarm sound.
        assertEquals(saved, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM))
        val projection = arrayOf(MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.Audio.Media.IS_ALARM, MediaStore.MediaColumns.DATA)
        app.contentResolver.query(saved, projection, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            // trimEnd lets RELATIVE_PATH match with or without a trailing slash.
            assertEquals("${Environment.DIRECTORY_ALARMS}/${app.packageName}", it.getString(0).trimEnd('/'))
            assertEquals(1, it.getInt(1))
            // The file behind the DATA column holds exactly the bytes the server serves.
            assertTrue(File(it.getString(2)).readBytes().contentEquals(File(RingtoneServer.folder, "Ringtone_306.mp3").readBytes()))
        }

        // Offline again, the notification sound is copied from the saved alarm sound, with no download.
        connectivity.setActiveNetworkInfo(null)
        menuAction(app.getString(R.string.set_as_notification))
        // The complete toast marks the end of the notification step.
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.complete) }
        assertEquals(Uri.parse(column("Baby Rap", "locationFileSystemNotification")),
            RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION))
        // Still only the one download from the alarm step, so the notification copy came from the
        // saved alarm file.
        assertEquals(1, HostDownloadManager.downloads().size)
    }

    @Test
    fun drawerGuidesLinksOptionsAndShare() {
        val scenario = compose.startApp()
        // Opens the navigation drawer through its menu icon.
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.waitForIdle()
        // Each guide title maps to its HTML text; the widget guide takes the app name as its
        // format argument.
        val guides = mapOf(
            R.string.alarm_sounds_title_guide to app.getString(R.string.alarm_sound_text_guide),
            R.string.widget_title_guide to app.getString(R.string.widget_text_guide, app.getString(R.string.app_name)),
        )
        for ((title, text) in guides) {
            // The raw strings hold markup, so each is converted the same way to get the plain text
            // the TextView shows.
            val shown = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
            // The first tap expands the guide so its text is shown.
            compose.onNodeWithText(app.getString(title)).performClick()
            compose.waitForIdle()
            scenario.onActivity { assertTrue(shownTexts(it).contains(shown)) }
            // A second tap on the same title collapses the guide again.
            compose.onNodeWithText(app.getString(title)).performClick()
            compose.waitForIdle()
            scenario.onActivity { assertFalse(shownTexts(it).contains(shown)) }
        }

        // Taps a drawer item and returns the next activity the application started, or null when
        // the item started none.
        fun tap(item: Int): Intent? {
            compose.tapText(app.getString(item))
            compose.waitForIdle()
            return shadowOf(app).nextStartedActivity
        }
        tap(R.string.privacy_policy)!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://app-maker.example/homepage/privacy-policy/", it.dataString)
        }
        // Privacy options start no activity; they show a dialog instead, checked below.
        assertNull(tap(R.string.privacy_options))
        val form = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(form.isShowing)
        assertEquals("Privacy options", shadowOf(form).title)
        // Dismissed so the dialog does not stay over the drawer items tapped next.
        form.dismiss()
        tap(R.string.moreapps)!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", it.dataString)
        }
        tap(R.string.share)!!.let {
            assertEquals(Intent.ACTION_SEND, it.action)
            val text = it.getStringExtra(Intent.EXTRA_TEXT)!!
            // The message prints the whole shared text; it must contain both the app's name and
            // its package name.
            assertTrue(text, text.contains(app.getString(R.string.app_name)) && text.contains(app.packageName))
        }
    }

    @Test
    fun backClosesDrawerThenMenuThenPageThenExits() {
        val scenario = compose.startApp()
        // Captured once, so that isFinishing can be read directly at the end.
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        val menuLabel = app.getString(R.string.set_as_ringtone)
        val drawerItem = app.getString(R.string.alarm_sounds_title_guide)
        // The interstitial count before any page is left; later counts are compared with it.
        val interstitials = LevelPlayInterstitialAd.shown

        openPage("Ba Da Boom")
        // The page's menu is expanded and then the drawer is opened on top, so back has three
        // layers to close.
        compose.onNodeWithContentDescription("Expandable Button").performClick()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.waitForIdle()
        compose.onNodeWithText(drawerItem).assertIsDisplayed()

        // The first back closes only the drawer; the menu label is still in the tree.
        back(scenario)
        compose.onNodeWithText(drawerItem).assertIsNotDisplayed()
        compose.onNodeWithText(menuLabel).assertExists()
        // The second back collapses the menu but stays on the page.
        back(scenario)
        compose.onNodeWithText(menuLabel).assertDoesNotExist()
        compose.onNodeWithContentDescription("Expandable Button").assertExists()
        // The third back leaves the page; this first page left shows no interstitial.
        back(scenario)
        compose.onNodeWithContentDescription("Expandable Button").assertDoesNotExist()
        // Finding a row proves the list is showing again.
        compose.scrollToText("Funny Car Horn")
        assertEquals(interstitials, LevelPlayInterstitialAd.shown)

        // Every second page left shows an interstitial.
        openPage("Ba Da Boom")
        // Leaving a second page raises the count by exactly one.
        back(scenario)
        compose.scrollToText("Funny Car Horn")
        assertEquals(interstitials + 1, LevelPlayInterstitialAd.shown)

        // With nothing left open, the next back finishes the activity.
        assertFalse(activity.isFinishing)
        back(scenario)
        assertTrue(activity.isFinishing)
    }
}
