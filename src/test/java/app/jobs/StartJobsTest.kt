/*
 * Compose UI tests under Robolectric for the first screen. Each test starts the app through
 * AppRule and reaches the "Ba Da Boom" row before acting, then drives the top bar's search or
 * list-mode menu. Nodes are picked by semantics alone. A top-bar button is anything clickable that
 * sits beside the drawer's "Menu" button, and the two buttons are told apart by whether their
 * content description is empty.
 */
package app.jobs

import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule val compose = AppRule()

    /** The top bar's buttons stand beside the drawer button; the list-mode menu's icon has an empty description. */
    private val topBarButton = hasClickAction() and hasAnySibling(hasContentDescription("Menu"))
    private val searchButton = topBarButton and hasContentDescription("").not()
    private val modeMenuButton = topBarButton and hasContentDescription("")

    /** Whether any list can scroll to a row showing [text]. */
    private fun ComposeTestRule.listShows(text: String): Boolean {
        waitForIdle()
        val lists = onAllNodes(hasScrollAction())
        // Tries every scrollable node in turn. performScrollToNode throws when no child matches,
        // runCatching turns that into a failure, and any() stops at the first list that reaches
        // the row. With no scrollable node the range is empty, so the answer is false.
        return (0 until lists.fetchSemanticsNodes().size).any { runCatching { lists[it].performScrollToNode(hasText(text)) }.isSuccess }
    }

    @Test
    fun startShowsTheList() {
        compose.startApp()
        compose.scrollToText("Ba Da Boom")
    }

    @Test
    fun searchTextFiltersTheList() {
        compose.startApp()
        compose.scrollToText("Ba Da Boom")
        compose.onNode(searchButton).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("trombone")
        compose.scrollToText("Sad Trombone")
        // The search must hide non-matching rows. listShows gives false only when no list at all
        // can reach the row.
        assertFalse(compose.listShows("Ba Da Boom"))
    }

    @Test
    fun modeMenuSwitchesToFavourites() {
        compose.startApp()
        compose.scrollToText("Ba Da Boom")
        // The row's buttons: play, favourite (heart), details.
        compose.onNode(hasText("Ba Da Boom") and hasClickAction()).onChildren().filter(hasClickAction())[1].performClick()
        compose.onNode(modeMenuButton).performClick()
        // The second clickable item of the open popup is taken as the favourites mode. After it,
        // only the favourited row may still be reachable.
        compose.onAllNodes(hasAnyAncestor(isPopup()) and hasClickAction())[1].performClick()
        compose.scrollToText("Ba Da Boom")
        assertFalse(compose.listShows("Funny Car Horn"))
        assertFalse(compose.listShows("Sad Trombone"))
    }
}
