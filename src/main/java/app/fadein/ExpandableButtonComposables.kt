/*
 * Holds the icon lambda for an expandable button and a preview of the FAB menu it belongs to. The
 * icon lambda swaps icons based on the sheet state it receives. The preview feeds FabMenu fixed
 * sample data.
 */
package app.fadein

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhonelinkRing
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ExpandableButtonComposables {
    /**
     * The receiver is AnimatedContentScope, so this lambda is meant to be passed as animated
     * content. The SheetValue argument is the target state, and it alone picks the icon.
     */
    val expandableButtonLambda: (@Composable AnimatedContentScope.(SheetValue) -> Unit) =
        { targetState ->
            when (targetState) {
                SheetValue.Expanded ->
                    Icon(
                        imageVector = Icons.Default.PhonelinkRing,
                        contentDescription = "Expandable Button",
                    )

                // Both branches use the same contentDescription, so the accessibility label does
                // not change with state. Passing plain Modifier applies no changes.
                SheetValue.Collapsed ->
                    Icon(
                        imageVector = Icons.Outlined.MoreHoriz,
                        contentDescription = "Expandable Button",
                        modifier = Modifier,
                    )
            }
        }

    /**
     * Every callback is a no-op and the state is fixed at Expanded, so interacting with this
     * preview never changes what it shows.
     */
    val expandableButtonPreviewLambda: (@Composable () -> Unit) = {
        FabMenu(
            onStateChange = {},
            items = miniFabItems(),
            state = SheetValue.Expanded,
            mainButtonAction = { },
            onMiniFabItemClicked = {},
        )
    }

    /**
     * Each read returns the same lambda instance held in expandableButtonLambda.
     */
    val expandableButton get() = expandableButtonLambda
}
