/*
 * Checks the reward flow that unlocks the five locked ringtones of category 2, and where
 * interstitial, native and banner ads appear. The reward tests open the dialog from a locked row.
 * They then compare the rows still rewarded in category 2 and the downloads recorded by
 * HostDownloadManager after "yes", after "not now", and after "yes" while offline. The ad tests
 * read the shared interstitial counter before and after each action, and read view texts to find
 * the native tile and the banners. Tests that download start the ringtone server before the app.
 */
package app.jobs

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Observer
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ads.AdManager
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.MainActivity
import com.norlerel.apps.StartActivity
import com.norlerel.apps.data.Ringtone
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.norlerel.apps.data.RingtonesDB
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.host.HostDownloadManager
import stubs.host.RingtoneServer

@RunWith(RobolectricTestRunner::class)
class RewardAdsTest {
    @get:Rule val compose = AppRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Reads the current rows once from the DAO's LiveData: observeForever receives the value on
     * the main thread, the wait idles until it arrives, and the observer is then removed so it
     * does not outlive the call.
     */
    private fun bonusRows(): List<Ringtone> {
        var rows: List<Ringtone>? = null
        val live = RingtonesDB.getInstance(app)!!.getRingtoneDao().getAll()
        val observer = Observer<List<Ringtone>> { rows = it }
        live.observeForever(observer)
        // Idling inside the condition lets the main looper deliver the LiveData value; without it
        // rows would stay null.
        compose.waitUntil { compose.waitForIdle(); rows != null }
        live.removeObserver(observer)
        return rows!!.filter { it.categoryIndex == 2 }
    }

    /**
     * Category 2 rows still locked behind the reward, read by blocking the test thread: five
     * before a reward, none after.
     */
    private fun stillLocked() = runBlocking { RingtonesDB.getInstance(app)!!.getRingtoneDao().getRewardedRingtones(2) }

    /** Taps a locked "Bonus Ringtones" row; the reward dialog opens with the bonus variant's text. */
    private fun openBonusDialog() {
        compose.tapText("Baby Rap")
        compose.waitForText(app.getString(R.string.yes))
        // The reward dialog is a platform dialog, not a Compose node, so its text is read from the
        // latest dialog's views; a failed check prints every text found.
        val texts = ShadowDialog.getLatestDialog().window!!.decorView.texts()
        assertTrue(texts.toString(), texts.any { it.contains("bonus ringtones") })
    }

    @Test
    fun rewardUnlocksTheCategoryForGood() {
        RingtoneServer.start()
        compose.startApp()
        openBonusDialog()
        // All five bonus rows are locked before the reward.
        assertEquals(5, stillLocked().size)
        compose.onNodeWithText(app.getString(R.string.yes)).performClick()
        // Unlocking waits on five downloads, so up to 20 s is allowed; each check idles so that
        // database and download callbacks can run.
        compose.waitUntil(20_000) { compose.waitForIdle(); stillLocked().isEmpty() }
        compose.waitForIdle()
        // One download for each unlocked ringtone.
        assertEquals(5, HostDownloadManager.downloads().size)
        // After a restart the rows come from the file, unlocked and with their saved copies.
        forgetDatabase()
        val rows = bonusRows()
        assertEquals(5, rows.size)
        // Each reloaded row must be unlocked and have a non-blank saved URI; a failure prints all
        // the rows.
        assertTrue(rows.toString(), rows.all { !it.isLocked && it.libraryUri.isNotBlank() })
    }

    @Test
    fun dismissLeavesTheCategoryLocked() {
        RingtoneServer.start()
        compose.startApp()
        openBonusDialog()
        // "Not now" closes the dialog without queueing downloads or unlocking anything.
        compose.onNodeWithText(app.getString(R.string.not_now)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.yes)).assertDoesNotExist()
        assertTrue(HostDownloadManager.downloads().isEmpty())
        assertEquals(5, stillLocked().size)
    }

    @Test
    fun offlineRewardTellsToCheckTheConnectionAndQueuesNothing() {
        RingtoneServer.start()
        compose.startApp()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network from here on, so "yes" below cannot download.
        shadowOf(cm).setActiveNetworkInfo(null)
        openBonusDialog()
        compose.onNodeWithText(app.getString(R.string.yes)).performClick()
        // The toast is the only visible result; the checks below require that nothing was queued
        // and all five rows are still locked.
        compose.waitUntil { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() == app.getString(R.string.checkinternet) }
        compose.waitForIdle()
        assertTrue(HostDownloadManager.downloads().isEmpty())
        assertEquals(5, stillLocked().size)
    }

    @Test
    fun adsShowOnTheSplashEverySecondBackInTheListAndTheEditor() {
        // Read before the app starts, so the splash's interstitial is counted too.
        val shownBefore = LevelPlayInterstitialAd.shown
        val scenario = compose.startApp()
        // The splash's Start shows the interstitial; MainActivity opens once it closes.
        assertEquals(shownBefore + 1, LevelPlayInterstitialAd.shown)
        // The list's native ad tile is bound, and its banner is there.
        compose.waitUntil { compose.waitForIdle(); scenario.texts().contains("Sample ad") }
        assertTrue(scenario.texts().contains("Ad"))

        // Opens and leaves the same page twice, recording the counter after each back.
        val shown = (1..2).map {
            compose.tapText("Ba Da Boom")
            compose.waitForIdle()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
            LevelPlayInterstitialAd.shown
        }
        // The splash already added one, so the first back leaves the count at +1 and the second
        // raises it to +2: every second page left shows an interstitial.
        assertEquals(listOf(shownBefore + 1, shownBefore + 2), shown)

        compose.tapText("Ba Da Boom")
        compose.onNodeWithContentDescription("Expandable Button").performClick()
        compose.onNodeWithText(app.getString(R.string.edit_ringtone)).performClick()
        // The editor (its waveform) with its own banner, the list's gone.
        compose.waitUntil { compose.waitForIdle(); scenario.editorShown() }
        // Only the editor's banner label remains among the activity's texts; the list's tile and
        // banner are gone.
        assertEquals(listOf("Ad"), scenario.texts())
    }

    @Test
    fun withoutTheSdkTheSplashGoesStraightOn() {
        val shownBefore = LevelPlayInterstitialAd.shown
        // The splash is launched on its own, and its scenario is added to the rule's launched
        // list.
        compose.launched += ActivityScenario.launch(StartActivity::class.java)
        // Marking the ad SDK uninitialized makes Start skip the interstitial and open MainActivity
        // at once.
        AdManager.setInitialized(false)
        // The finally block restores the flag even when an assertion fails, so later tests see an
        // initialized SDK.
        try {
            compose.onNodeWithText(app.getString(R.string.start)).performClick()
            compose.waitForIdle()
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
            assertEquals(shownBefore, LevelPlayInterstitialAd.shown)
        } finally {
            AdManager.setInitialized(true) // as the stand-in's init left it
        }
    }

    private fun ActivityScenario<MainActivity>.editorShown(): Boolean {
        var shown = false
        // Read on the main thread inside onActivity; the waveform view exists only while the
        // editor is open.
        onActivity { shown = it.findViewById<View>(R.id.waveform) != null }
        return shown
    }

    private fun ActivityScenario<MainActivity>.texts(): List<String> {
        var texts = emptyList<String>()
        onActivity { texts = it.window.decorView.texts() }
        return texts
    }

    /**
     * Every TextView's text under this view, from all(), shown or not.
     */
    private fun View.texts(): List<String> = all().filterIsInstance<TextView>().map { it.text.toString() }
}
