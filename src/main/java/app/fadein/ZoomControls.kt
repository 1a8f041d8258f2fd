/*
 * Draws a compact zoom bar in Compose: an outlined, fully rounded box holding a zoom-out icon and
 * a zoom-in icon split by a vertical divider. A click on either icon calls the matching callback
 * from the caller, and the composable keeps no state of its own. ConstraintLayout places the
 * divider at the center and each icon between a parent edge and the divider.
 */
package app.fadein

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.ZoomOut
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun showZoomControls(
    modifier: Modifier = Modifier,
    onZoomIn: () -> Unit,
    onZoomOut: () -> Unit,
) {
    // The caller's modifier is applied first, so its size and placement take effect before the
    // half-height fill and the border. For example, a 100dp maximum height gives a 50dp bar, and a
    // corner percent of 50 makes both ends semicircular.
    val newModifier = modifier
        .background(Color.Transparent)
        .fillMaxHeight(0.5F)
        .border(
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimary),
            shape = RoundedCornerShape(percent = 50),
        )
    // Pill-shaped bar: zoom-out button, a thin divider, zoom-in button
    ConstraintLayout(modifier = newModifier) {
        val (zoomOut, divider, zoomIn) = createRefs()
        Icon(
            imageVector = Icons.Default.ZoomOut,
            contentDescription = "",
            modifier = Modifier
                .clickable { onZoomOut() }
                .constrainAs(zoomOut) {
                    // Linking to both parent start and divider start with 12dp gaps centers this
                    // icon in the left half.
                    start.linkTo(anchor = parent.start, margin = 12.dp)
                    end.linkTo(anchor = divider.start, margin = 12.dp)
                    top.linkTo(anchor = parent.top, margin = 4.dp)
                    bottom.linkTo(anchor = parent.bottom, margin = 4.dp)
                    width = Dimension.wrapContent
                    // A 1:1 ratio derives the height from the wrapped width, so the icon stays
                    // square.
                    height = Dimension.ratio("1:1")
                },
            tint = MaterialTheme.colorScheme.onPrimary,
        )
        Divider(
            modifier = Modifier.constrainAs(divider) {
                // Linking to both parent edges with no margin centers the 1dp line horizontally,
                // which is the anchor both icons position against.
                start.linkTo(anchor = parent.start)
                end.linkTo(anchor = parent.end)
                top.linkTo(anchor = parent.top, margin = 4.dp)
                bottom.linkTo(anchor = parent.bottom, margin = 4.dp)
                width = Dimension.value(1.dp)
                // fillToConstraints stretches the line from 4dp below the top to 4dp above the
                // bottom.
                height = Dimension.fillToConstraints
            },
            color = MaterialTheme.colorScheme.onPrimary,
        )
        Icon(
            imageVector = Icons.Default.ZoomIn,
            contentDescription = "",
            modifier = Modifier
                .clickable { onZoomIn() }
                .constrainAs(zoomIn) {
                    // This mirrors the zoom-out constraints and centers the icon in the right
                    // half.
                    end.linkTo(anchor = parent.end, margin = 12.dp)
                    start.linkTo(anchor = divider.end, margin = 12.dp)
                    top.linkTo(anchor = parent.top, margin = 4.dp)
                    bottom.linkTo(anchor = parent.bottom, margin = 4.dp)
                    width = Dimension.wrapContent
                    height = Dimension.ratio("1:1")
                },
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }
}
