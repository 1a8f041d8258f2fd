package app.jobs

import android.app.Application
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.MainActivity
import com.norlerel.apps.StartActivity
import org.robolectric.Shadows.shadowOf

/** Test helper: starts the app as a person does (splash, Start) and returns the MainActivity it opens. */
fun ComposeTestRule.startApp(): ActivityScenario<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    ActivityScenario.launch(StartActivity::class.java)
    onNodeWithText(app.getString(R.string.start)).performClick()
    waitForIdle()
    val intent = shadowOf(app).nextStartedActivity
    check(intent.component?.className == MainActivity::class.java.name) { "splash opened $intent" }
    return ActivityScenario.launch<MainActivity>(intent).also { waitForIdle() }
}

/**
 * Scrolls a list to the row showing [text], waiting while the database fills on a background thread;
 * a list composes only the rows in view.
 */
fun ComposeTestRule.scrollToText(text: String, timeoutMillis: Long = 10_000) = waitUntil(timeoutMillis) {
    val lists = onAllNodes(hasScrollAction())
    (0 until lists.fetchSemanticsNodes().size).any { runCatching { lists[it].performScrollToNode(hasText(text)) }.isSuccess }
}

/** Waits until a node with [text] exists (work posted from background threads lands meanwhile). */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 10_000) =
    waitUntilAtLeastOneExists(hasText(text), timeoutMillis)
