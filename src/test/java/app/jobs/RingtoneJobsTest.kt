/*
 * Exercises the ringtone actions in the main activity. These are the row preview and favourite,
 * the ringtone page and its menu, and setting the default ringtone, notification and alarm sounds.
 * They also cover the write-settings and contact-picker flows and the rate prompt that follows a
 * success. Tests tap Compose nodes, then wait on the main looper while checking an observed copy
 * of the database rows, RingtoneManager's defaults, the MediaStore copies the app saved and the
 * intents it started. A test ContentProvider takes the contacts authority for the contact test,
 * and the @Before hook records every MediaPlayer with a 4-second length.
 */
package app.jobs

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.player.RingtonePlayerViewModel
import app.storage.PrefsCache
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.MainActivity
import com.norlerel.apps.data.Ringtone
import com.norlerel.apps.data.RingtonesDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.host.RingtoneServer
import java.io.File
import java.time.Duration

/** Preview, favourite, ringtone page, set as ringtone / notification / alarm, contact ringtone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the page's action menu needs its height
class RingtoneJobsTest {
    @get:Rule val compose = AppRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val players = mutableListOf<MediaPlayer>()

    /**
     * Starts the app and returns its MainActivity scenario.
     */
    private fun start() = compose.startApp()

    @Before
    fun host() {
        // Each data source reports 4,000 ms of audio and no preparation delay; each created player
        // is recorded in creation order.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    /** Waits for [condition], letting work posted to the main thread (database results, downloads) land meanwhile. */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * A getter, so the database instance is looked up on every use.
     */
    private val dao get() = RingtonesDB.getInstance(app)!!.getRingtoneDao()
    /**
     * Lazy, so the LiveData is created and observed once, with an empty observer, only to keep its
     * value current for current(); without an active observer the value would stay null.
     */
    private val rows by lazy { dao.getAll().apply { observeForever {} } }

    /**
     * Null until the first query result arrives, or when no row has that title.
     */
    private fun current(title: String) = rows.value?.firstOrNull { it.name == title }

    private fun row(title: String): Ringtone {
        waitUntil { current(title) != null }
        return current(title)!!
    }

    /** A bonus ringtone unlocked by a reward whose saved copy is gone: it plays and saves from the catalogue's server. */
    private fun unlock(title: String) {
        // copy() keeps every other field and changes only isRewarded; the wait makes sure the
        // observed list already shows the change before the caller taps the row.
        val ringtone = row(title)
        runBlocking(Dispatchers.IO) { dao.updateRingtones(ringtone.copy(isRewarded = false)) }
        waitUntil { current(title)?.isRewarded == false }
    }

    /** A list row's buttons: play, heart (unlocked rows only), details. */
    private fun rowButtons(title: String) =
        compose.onNode(hasText(title) and hasClickAction()).onChildren().filter(hasClickAction())

    /** A playing row shows its progress bar. */
    private fun rowPlaying(title: String) = compose.onAllNodes(
        hasAnySibling(hasText(title)) and SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo),
        useUnmergedTree = true
    ).fetchSemanticsNodes().isNotEmpty()

    /**
     * The page's floating button: one click expands the menu, and a click on the expanded button
     * runs its main action, setting the ringtone.
     */
    private val fab get() = compose.onNodeWithContentDescription("Expandable Button")

    /** Opens [title]'s page from the list and expands its action menu. */
    private fun openMenu(title: String) {
        compose.tapText(title)
        fab.performClick()
    }

    /**
     * Null while no default of that type has been set.
     */
    private fun defaultUri(type: Int): Uri? = RingtoneManager.getActualDefaultRingtoneUri(app, type)

    /** The saved copy [uri] is a MediaStore file in [dir]/<package> holding [bytes]. */
    private fun assertCopy(uri: Uri, dir: String, bytes: ByteArray) {
        // The copy must live in MediaStore, not among the app's private files.
        assertEquals(MediaStore.AUTHORITY, uri.authority)
        val folder = app.contentResolver.query(uri, arrayOf(MediaStore.Audio.Media.RELATIVE_PATH), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        // trimEnd lets RELATIVE_PATH match with or without a trailing slash.
        assertEquals("$dir/${app.packageName}", folder.trimEnd('/'))
        // The copy must equal the source byte for byte.
        assertArrayEquals(bytes, app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    /** The default of [type] points at a saved copy in [dir]/<package> holding [bytes]. */
    private fun assertDefaultIsCopy(type: Int, dir: String, bytes: ByteArray) {
        // Defaults are set asynchronously, so the wait is for any URI before it is checked.
        waitUntil { defaultUri(type) != null }
        assertCopy(defaultUri(type)!!, dir, bytes)
    }

    /**
     * Bundled ringtones are assets whose path is the row's url; these are the bytes a saved copy
     * must match.
     */
    private fun asset(title: String) = app.assets.open(row(title).url).use { it.readBytes() }

    /** The rate prompt comes 2.1 s after a success. */
    private fun afterRatePromptDelay() {
        // Idles 100 ms past the prompt's delay, then lets Compose draw the prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_200))
        compose.waitForIdle()
    }

    /**
     * Sets the WRITE_SETTINGS app op for this app's uid; MODE_ERRORED denies it and MODE_ALLOWED
     * grants it.
     */
    private fun setWriteSettings(allowed: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
    )

    /** Waits until [main] starts an activity for a result with [action] (its own launch is on that list too). */
    private fun startedForResult(main: Activity, action: String): ShadowActivity.IntentForResult {
        var found: ShadowActivity.IntentForResult? = null
        waitUntil {
            // Drains the started-for-result queue, skipping entries with other actions; skipped
            // entries are gone for later calls.
            found = generateSequence { shadowOf(main).nextStartedActivityForResult }.firstOrNull { it.intent.action == action }
            found != null
        }
        return found!!
    }

    private fun ActivityScenario<MainActivity>.activity(): MainActivity {
        lateinit var main: MainActivity
        // onActivity runs on the main thread and returns after the block, so main is assigned
        // before it is returned.
        onActivity { main = it }
        return main
    }

    @Test
    fun previewPlaysAndStopsAnAssetAndAStream() {
        val scenario = start()
        compose.scrollToText("Ba Da Boom")
        // Index 0 is the play button, from the row's button order.
        rowButtons("Ba Da Boom")[0].performClick()
        waitUntil { rowPlaying("Ba Da Boom") }
        val asset = players.last()
        assertTrue(asset.isPlaying)
        // A second tap on the same button stops the preview.
        rowButtons("Ba Da Boom")[0].performClick()
        waitUntil { !rowPlaying("Ba Da Boom") }
        assertFalse(asset.isPlaying)

        // Once unlocked, Baby Rap has no saved copy, so its preview streams from the row's URL.
        unlock("Baby Rap")
        compose.scrollToText("Baby Rap")
        rowButtons("Baby Rap")[0].performClick()
        waitUntil { rowPlaying("Baby Rap") }
        val stream = players.last()
        assertEquals(DataSource.toDataSource(row("Baby Rap").url), shadowOf(stream).dataSource)
        assertTrue(stream.isPlaying)

        // Leaving the screen stops it.
        scenario.moveToState(Lifecycle.State.STARTED)
        compose.waitForIdle()
        assertFalse(stream.isPlaying)
        assertFalse(rowPlaying("Baby Rap"))
    }

    @Test
    fun heartTogglesTheFavouriteInTheDatabase() {
        // The row's heart follows the view model's list, so both that list and the stored row are
        // checked.
        val list = ViewModelProvider(start().activity())[RingtonePlayerViewModel::class.java].getRingtoneListFlow()
        /** Stored, and shown: the row's heart follows the list's copy. */
        fun favourite(value: Boolean) = waitUntil {
            current("Funny Car Horn")?.isFavorite == value && list.value.first { it.name == "Funny Car Horn" }.isFavorite == value
        }
        compose.scrollToText("Funny Car Horn")
        favourite(false)
        // Index 1 is the heart, which an unlocked row has.
        rowButtons("Funny Car Horn")[1].performClick()
        favourite(true)
        rowButtons("Funny Car Horn")[1].performClick()
        favourite(false)
    }

    @Test
    fun pageShowsTheRingtoneAndItsMenuWhoseMainButtonSetsTheRingtone() {
        start()
        openMenu("Ba Da Boom")
        // The page shows this ringtone alone.
        compose.onNodeWithText("Ba Da Boom").assertExists()
        compose.onNodeWithText("Funny Car Horn").assertDoesNotExist()
        // All seven actions must be present once the menu is expanded.
        for (label in listOf(R.string.edit_ringtone, R.string.set_as_widget, R.string.set_timer, R.string.set_as_alarm,
                R.string.set_as_notification, R.string.set_as_contact_ringtone, R.string.set_as_ringtone)) {
            compose.onNodeWithText(app.getString(label)).assertExists()
        }
        fab.performClick()
        assertDefaultIsCopy(RingtoneManager.TYPE_RINGTONE, Environment.DIRECTORY_RINGTONES, asset("Ba Da Boom"))
        assertEquals(app.getString(R.string.complete), ShadowToast.getTextOfLatestToast())

        // The rate prompt: rate opens the store page and marks the app rated.
        afterRatePromptDelay()
        // Thumbs-up opens the app's store page.
        compose.onNodeWithContentDescription("thumb_up").performClick()
        compose.waitForIdle()
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
        // The rated flag is stored, so the prompt is not shown after later successes.
        assertTrue(PrefsCache.isAppRated())
        compose.onNodeWithText(app.getString(R.string.rate_title)).assertDoesNotExist()
    }

    @Test
    fun setsNotificationAndAlarmSoundsAndAsksForARatingOnce() {
        start()
        openMenu("Ba Da Boom")
        compose.onNodeWithText(app.getString(R.string.set_as_notification)).performClick()
        assertDefaultIsCopy(RingtoneManager.TYPE_NOTIFICATION, Environment.DIRECTORY_NOTIFICATIONS, asset("Ba Da Boom"))
        assertEquals(app.getString(R.string.complete), ShadowToast.getTextOfLatestToast())
        afterRatePromptDelay()
        // "Not now" closes the prompt without marking the app rated.
        compose.onNodeWithText(app.getString(R.string.not_now)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.rate_title)).assertDoesNotExist()
        assertFalse(PrefsCache.isAppRated())

        fab.performClick()
        compose.onNodeWithText(app.getString(R.string.set_as_alarm)).performClick()
        assertDefaultIsCopy(RingtoneManager.TYPE_ALARM, Environment.DIRECTORY_ALARMS, asset("Ba Da Boom"))
        assertEquals(app.getString(R.string.sound_added_to_alarm_list), ShadowToast.getTextOfLatestToast())
        afterRatePromptDelay()
        // No prompt follows the second success, even though the app was not marked rated.
        compose.onNodeWithText(app.getString(R.string.rate_title)).assertDoesNotExist()
    }

    @Test
    fun withoutWriteSettingsTheSettingsPageIsAskedFirst() {
        RingtoneServer.start()
        // Write-settings access is denied before the app starts.
        setWriteSettings(false)
        val main = start().activity()
        unlock("Baby Rap")
        openMenu("Baby Rap")
        // The second click on the expanded button runs its main action, setting the ringtone.
        fab.performClick()
        // The file is downloaded and saved first, then the app asks for the write-settings page.
        val ask = startedForResult(main, Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The settings page is opened for this package.
        assertEquals("package:${app.packageName}", ask.intent.dataString)
        // Nothing is set while access is denied.
        assertNull(defaultUri(RingtoneManager.TYPE_RINGTONE))

        // The user allows it and comes back.
        setWriteSettings(true)
        // The result code does not matter: even with RESULT_CANCELED the ringtone is then set,
        // because the app checks access again when the page returns.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        // The served file's bytes, found in the server's folder by the row's file name.
        val served = File(RingtoneServer.folder, row("Baby Rap").fileName).readBytes()
        assertDefaultIsCopy(RingtoneManager.TYPE_RINGTONE, Environment.DIRECTORY_RINGTONES, served)
        assertEquals(app.getString(R.string.complete), ShadowToast.getTextOfLatestToast())

        // The rate prompt: no marks the app rated.
        afterRatePromptDelay()
        // Thumbs-down also marks the app rated, but opens no store page.
        compose.onNodeWithContentDescription("thumb_down").performClick()
        compose.waitForIdle()
        assertTrue(PrefsCache.isAppRated())
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
    }

    /** The phone's contacts here: one contact, which the picker returns; updates are kept by contact. */
    class Contacts : ContentProvider() {
        /**
         * The custom ringtone for each contact URI, as last updated; null until set.
         */
        val ringtones = mutableMapOf<Uri, String?>()
        override fun onCreate() = true
        /**
         * Every query returns one row, contact _ID 1, with the ringtone stored for the queried
         * URI.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.CUSTOM_RINGTONE)).apply {
                addRow(arrayOf(1L, ringtones[uri]))
            }
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?): Int {
            // Stores the new custom ringtone under the updated URI and reports one row changed;
            // values must not be null.
            ringtones[uri] = values!!.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE)
            return 1
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun contactPickedGetsTheRingtone() {
        // Registers the provider for the contacts authority, so the app's resolver calls reach it.
        val contacts = Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val main = start().activity()
        openMenu("Ba Da Boom")
        compose.onNodeWithText(app.getString(R.string.set_as_contact_ringtone)).performClick()
        val pick = startedForResult(main, Intent.ACTION_PICK)
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, pick.intent.type)
        // The request code the app passes for the contact picker.
        assertEquals(1001, pick.requestCode)

        val contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")
        // Returns contact 1 as the picked contact.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(contact))
        compose.waitForIdle()
        // The contact's stored ringtone must be a MediaStore copy in Ringtones holding the asset's
        // bytes.
        assertCopy(Uri.parse(contacts.ringtones[contact]), Environment.DIRECTORY_RINGTONES, asset("Ba Da Boom"))
        assertEquals(app.getString(R.string.complete), ShadowToast.getTextOfLatestToast())
    }
}
