/*
 * Draws a wide, clickable list row. The row holds a tinted leading icon, a label and a trailing
 * arrow button, laid over the item background and an optional image pinned to the right edge. A
 * thin faded white line runs along the bottom. Tapping the row or the arrow button calls the same
 * callback, so callers supply one action for both tap targets.
 */
package app.fadein

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import app.theme.AppColors

/**
 * When imageResId is null, no background image is drawn; itemIcon and itemText are always shown.
 */
@Composable
fun IconTextItem(
    itemIcon: ImageVector,
    itemText: String,
    imageResId: Int?,
    onSpecialListItemClick: () -> Unit
) {
    // The height comes from the width at a 4.852:1 ratio, so a 360dp wide row is about 74.2dp
    // tall. The Box stacks its children, and later children draw on top.
    Box(
        modifier = Modifier
            .background(AppColors.listItemBackground())
            .fillMaxWidth()
            .aspectRatio(4.852f)
            .clickable {
                // This catches taps anywhere on the row except the arrow button, which handles its
                // own taps and calls the same callback.
                onSpecialListItemClick()
            },
        contentAlignment = Alignment.TopStart
    ) {

        // This is drawn first, so the icon, text and button sit on top of it. It takes the full
        // row height, gets its width from the vector's own proportions, and hugs the right edge.
        imageResId?.let {
            Image(
                imageVector = ImageVector.vectorResource(imageResId),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
            )
        }

        // The Row's weight gives it all the height left over after the 1dp divider, about 73.2dp
        // in the 360dp example. That is enough for the 50dp icon and the 54dp button. The
        // divider's own color is transparent, so only its background gradient shows: white that
        // fades to clear at both ends, running diagonally across the divider's bounds. The Text's
        // weight takes the leftover width, which keeps the arrow button at the end however long
        // the label is.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Main Row for Icon, Text, IconButton
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon before Text, at the start
                Spacer(modifier = Modifier.width(8.dp))

                // Uses onPrimary, the same tint as the label and the arrow, so all three read as
                // one color against the background.
                Icon(
                    imageVector = itemIcon,
                    contentDescription = null,
                    modifier = Modifier.size(50.dp),
                    tint = MaterialTheme.colorScheme.onPrimary
                )

                // Fixed gaps of 8dp before the icon and 16dp after it set where the label starts,
                // at 74dp from the left edge.
                Spacer(modifier = Modifier.width(16.dp))

                // Text in the middle
                Text(
                    text = itemText,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onPrimary
                )

                // IconButton at the end
                IconButton(
                    onClick = onSpecialListItemClick,
                    modifier = Modifier.size(54.dp),
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    },
                )
            }

            // Divider at the Bottom
            Divider(
                color = Color.Transparent,
                thickness = 1.dp,
                modifier = Modifier
                    .background(
                        brush = Brush.linearGradient(
                            *arrayOf(
                                0.0f to Color.White.copy(
                                    alpha = 0.0f
                                ),
                                0.5f to Color.White,
                                1.0f to Color.White.copy(
                                    alpha = 0.0f
                                )
                            ),
                            start = Offset.Zero,
                            end = Offset.Infinite
                        )
                    )
                    .fillMaxWidth()
            )
        }
    }
}
