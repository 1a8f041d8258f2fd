package app.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun startShowsTheList() {
        compose.startApp()
        compose.scrollToText("Ba Da Boom")
    }
}
