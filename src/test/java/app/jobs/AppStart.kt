/*
 * Gives Robolectric Compose tests a rule and helpers to run the real app from a clean state.
 * AppRule resets the database, the preferences and static view-model fields before each test, and
 * closes every scenario it launched afterwards. startApp goes through the splash screen and
 * launches the MainActivity the splash asked for, recording both scenarios in the rule. The scroll
 * and wait helpers poll the Compose tree until rows filled from background threads appear.
 */
package app.jobs

import android.app.Application
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import app.player.ActivityViewModel
import app.storage.PrefsCache
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.MainActivity
import com.norlerel.apps.StartActivity
import com.norlerel.apps.data.RingtonesDB
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ThreadPoolExecutor
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * The Compose rule of a test that starts the app. The app's singletons outlive a test in this JVM, so
 * each test begins with a fresh database, preferences and no selected ringtone, and the activities it started are closed
 * after it (a screen left running keeps the next test's Compose from getting idle).
 */
class AppRule(private val compose: ComposeTestRule = createEmptyComposeRule()) : ComposeTestRule by compose {
    val launched = mutableListOf<ActivityScenario<*>>()

    /**
     * The reset runs inside the Compose rule's statement, so the Compose environment is already
     * set up while state is cleared and the test runs.
     */
    override fun apply(base: Statement, description: Description): Statement = compose.apply(object : Statement() {
        override fun evaluate() {
            forgetDatabase()
            // A Kotlin delegated property keeps its Lazy in a field named prefs$delegate. Reading
            // value creates the preferences if needed, and commit clears them before the test
            // starts.
            val prefs = PrefsCache::class.java.getDeclaredField("prefs\$delegate").apply { isAccessible = true }
            ((prefs.get(PrefsCache) as Lazy<*>).value as SharedPreferences).edit().clear().commit()
            val selected = ActivityViewModel::class.java.getDeclaredField("ioScope").apply { isAccessible = true }
            (selected.get(null) as MutableStateFlow<Any?>).value = null
            ActivityViewModel.owner = null
            try {
                base.evaluate()
            } finally {
                // Scenarios close newest first, so MainActivity closes before the splash. This
                // runs in finally, so a failing test closes them too.
                launched.asReversed().forEach { it.close() }
            }
        }
    }, description)
}

/**
 * Closes the app's database and forgets it, so the next use opens the file again. Room computes LiveData on the
 * IO pool of ArchTaskExecutor; closing while a query runs there throws on that thread, so that pool is let finish first.
 */
fun forgetDatabase() {
    val executor = ArchTaskExecutor::class.java.getDeclaredField("mDefaultTaskExecutor").apply { isAccessible = true }
    val io = DefaultTaskExecutor::class.java.getDeclaredField("mDiskIO").apply { isAccessible = true }
        .get(executor.get(ArchTaskExecutor.getInstance())) as ThreadPoolExecutor
    // Polls every 10 ms until no task is running on the IO pool and none is waiting in its queue.
    while (io.activeCount > 0 || io.queue.isNotEmpty()) Thread.sleep(10)
    val db = RingtonesDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (db.get(null) as RingtonesDB?)?.close()
    db.set(null, null)
}

/** Test helper: starts the app as a person does (splash, Start) and returns the MainActivity it opens. */
fun ComposeTestRule.startApp(): ActivityScenario<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Outside an AppRule, the scenarios go to a throwaway list and nothing closes them.
    val launched = (this as? AppRule)?.launched ?: mutableListOf()
    launched += ActivityScenario.launch(StartActivity::class.java)
    onNodeWithText(app.getString(R.string.start)).performClick()
    waitForIdle()
    // Robolectric records the splash's startActivity instead of running it, so the test checks the
    // intent and launches it itself.
    val intent = shadowOf(app).nextStartedActivity
    check(intent.component?.className == MainActivity::class.java.name) { "splash opened $intent" }
    return ActivityScenario.launch<MainActivity>(intent).also { launched += it; waitForIdle() }
}

/**
 * Scrolls a list to the row showing [text], waiting while the database fills on a background thread;
 * a list composes only the rows in view.
 */
fun ComposeTestRule.scrollToText(text: String, timeoutMillis: Long = 10_000) = waitUntil(timeoutMillis) {
    val lists = onAllNodes(hasScrollAction())
    (0 until lists.fetchSemanticsNodes().size).any { runCatching { lists[it].performScrollToNode(hasText(text)) }.isSuccess }
}

/** Scrolls to the row showing [text] and taps it. */
fun ComposeTestRule.tapText(text: String) {
    scrollToText(text)
    onNodeWithText(text).performClick()
}

/** [this] view and every view below it. */
fun View.all(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** Waits until a node with [text] exists (work posted from background threads lands meanwhile). */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 10_000) =
    waitUntilAtLeastOneExists(hasText(text), timeoutMillis)
