// The README's start command, the host's part (no assertions): starts the app under Robolectric as a
// person starts it, StartActivity (splash; its start button is tapped if shown), then the MainActivity
// it opens, and prints what each screen shows: the texts and content descriptions of its Compose
// semantics tree, one per line, and a picture of it (Robolectric's native graphics) in
// target/screen-start.png and target/screen-main.png. The stub ringtone file server runs meanwhile.
// Named AppLauncher (not *Test), so `mvn test` leaves it out. Run:
//   mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
package app.launcher

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.MainActivity
import com.norlerel.apps.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.RingtoneServer
import java.io.File
import java.time.Duration

/**
 * Native graphics let drawToBitmap render real pixels. The qualifiers fix a 360 × 640 dp screen at
 * xhdpi (2 pixels per dp), so the pictures come out 720 × 1280 pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {

    @Test
    fun launch() {
        println("ringtone server: " + RingtoneServer.start())

        // setup() drives the activity through create, start, post-create, resume and visible, so
        // the splash is on screen as on a device.
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        settle(start)
        printScreen("StartActivity", start)
        picture(start, "screen-start.png")

        // Robolectric doesn't open started activities; it only queues their intents on the shadow,
        // and startedIntents drains that queue.
        var started = startedIntents(start)
        // Only when the splash didn't move on by itself is its start button tapped; intents queued
        // by the tap are appended after the earlier ones.
        if (started.none { it.component?.className == MainActivity::class.java.name }) {
            val label = start.getString(R.string.start)
            println(if (click(start, label)) "(tapped \"$label\")" else "(no \"$label\" button shown)")
            settle(start)
            started = started + startedIntents(start)
        }
        started.forEach { println("started: $it") }
        // The last MainActivity intent wins; with none, the run ends after the splash.
        val intent = started.lastOrNull { it.component?.className == MainActivity::class.java.name }
        if (intent == null) {
            println("(StartActivity opened no MainActivity)")
            return
        }

        // Built from that intent, so MainActivity receives the extras StartActivity put in it.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle(main)
        printScreen("MainActivity", main)
        picture(main, "screen-main.png")
    }

    /** Draws the activity's window into <basedir>/target/[name] (or the folder -Dlauncher.out names). */
    private fun picture(activity: Activity, name: String) {
        // launcher.out wins; otherwise the folder is basedir/target, and ./target when basedir is
        // unset.
        val dir = File(System.getProperty("launcher.out") ?: File(System.getProperty("basedir", "."), "target").path)
        val file = File(dir.apply { mkdirs() }, name)
        // Quality 100 has no effect on PNG, which is lossless.
        file.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(picture: $file)")
    }

    /**
     * Runs the main looper over a few seconds of the clock, letting background work post back, and
     * lays the Compose roots out (as Compose's test rule does), so lazy lists compose what they show.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun settle(activity: Activity) {
        // Ten rounds of 300 ms on the looper clock (3 s in all), each with 50 ms of real sleep so
        // background threads can post results (0.5 s of wall time). Layout runs every round so
        // newly shown items get composed.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(50)
            composeRoots(activity).forEach { it.measureAndLayoutForTest() }
        }
        // A final idle runs anything the last layout pass posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startedIntents(activity: Activity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /** The Compose roots of the activity's windows (its own first, then dialogs and popups). */
    private fun composeRoots(activity: Activity): List<ViewRootForTest> {
        val decor = activity.window.decorView
        // Dialogs and popups are separate windows. WindowManagerGlobal lists every root view, so
        // only attached ones whose context leads back to this activity are kept. The decor view is
        // dropped from that list so it isn't counted twice.
        val windows = listOf(decor) + WindowManagerGlobal.getInstance().windowViews
            .filter { it !== decor && it.isAttachedToWindow && ownerOf(it) === activity }
        return windows.flatMap { findRoots(it) }
    }

    private fun ownerOf(view: View): Any? {
        var c = view.context
        // Unwraps ContextWrappers until an Activity appears. With none, the loop ends on the
        // innermost non-wrapper context, which never equals the activity.
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        return c
    }

    /**
     * Depth-first search that stops at the first ViewRootForTest on each branch, since a Compose
     * root's descendants belong to that root.
     */
    private fun findRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun printScreen(title: String, activity: Activity) {
        println("== $title ==")
        composeRoots(activity).forEach {
            val root = it.semanticsOwner.unmergedRootSemanticsNode
            // The root's bounds stand for the screen, so printNode leaves out nodes placed beyond
            // them.
            printNode(root, root.boundsInRoot, 0)
        }
    }

    /** Prints the node's texts if it lies on the screen (a closed drawer lies beside it), then its children's. */
    private fun printNode(node: SemanticsNode, screen: Rect, depth: Int) {
        val config = node.config
        // In the unmerged tree each node contributes only its own texts, its edit text and its
        // non-blank content descriptions, the descriptions in brackets.
        val lines = if (!node.boundsInRoot.overlaps(screen)) emptyList() else buildList {
            config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
            config.getOrNull(SemanticsProperties.EditableText)?.let { add(it.text) }
            config.getOrNull(SemanticsProperties.ContentDescription)?.filter { it.isNotBlank() }?.forEach { add("[$it]") }
        }.filter { it.isNotBlank() }
        lines.forEach { println("  ".repeat(depth) + it) }
        // Children are indented one more level only under a node that printed something, so empty
        // wrapper nodes add no depth. Children of an off-screen node are still visited.
        node.children.forEach { printNode(it, screen, if (lines.isEmpty()) depth else depth + 1) }
    }

    /** Taps the clickable node holding [text] (the node itself or the nearest clickable parent). */
    private fun click(activity: Activity, text: String): Boolean {
        for (root in composeRoots(activity)) {
            // Roots are searched in order: the activity's own window first, then its dialogs and
            // popups.
            val node = find(root.semanticsOwner.unmergedRootSemanticsNode) { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            } ?: continue
            var n: SemanticsNode? = node
            // Walks up to the nearest node with an OnClick action, such as the button around a
            // Text label.
            while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
            // A match with no clickable ancestor, or a null action, moves on to the next root.
            // Other matches in the same root are not tried.
            val action = n?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: continue
            action()
            return true
        }
        return false
    }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
}
