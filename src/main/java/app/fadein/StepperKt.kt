/*
 * Draws a pill-shaped time stepper: a time string centred between a minus button and a plus
 * button, laid out with ConstraintLayout. IconButton makes the circular, transparent, outlined
 * button, and TimeStepper places two of them at the edges of the outlined pill. The buttons, text
 * and borders are all drawn in the theme's onPrimary colour. Both callbacks are nullable, and a
 * null callback makes that button do nothing when tapped.
 */
package app.fadein

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * The caller's modifier sets the size, and the zeroed content padding lets the icon use the whole
 * circle. The border's brush is a gradient of two identical colours, which gives a solid onPrimary
 * stroke on the outlined border.
 */
@Composable
fun IconButton(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(),
        shape = CircleShape,
        border = ButtonDefaults
            .outlinedButtonBorder
            .copy(
                brush = Brush.linearGradient(
                    listOf(
                        MaterialTheme.colorScheme.onPrimary,
                        MaterialTheme.colorScheme.onPrimary
                    )
                )
            ),
        colors = ButtonDefaults
            .outlinedButtonColors(
                containerColor = Color.Transparent
            )
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}

/**
 * A null time shows the same "00:00:00" as the default value, so callers may pass a missing value
 * straight through.
 */
@Composable
fun TimeStepper(
    modifier: Modifier = Modifier,
    time: String? = "00:00:00",
    onDecrement: (() -> Unit)?,
    onIncrement: (() -> Unit)?
) {
    // Takes 60% of the available height, and RoundedCornerShape(50) rounds each corner by half the
    // size, so the short ends become full semicircles.
    ConstraintLayout(
        modifier = modifier
            .background(Color.Transparent)
            .fillMaxHeight(0.6f)
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onPrimary
                ),
                shape = RoundedCornerShape(50)
            )
    ) {
        val (startButton, text, endButton) = createRefs()

        IconButton(
            icon = Icons.Default.Remove,
            onClick = { onDecrement?.invoke() },
            modifier = Modifier
                .constrainAs(startButton) {
                    start.linkTo(parent.start, margin = 4.dp)
                    top.linkTo(parent.top, margin = 4.dp)
                    bottom.linkTo(parent.bottom, margin = 4.dp)
                    width = Dimension.wrapContent
                    // The 1:1 ratio keeps the button square, so its CircleShape draws as a circle
                    // and not an oval.
                    height = Dimension.ratio("1:1")
                }
        )

        // The text is linked between the two buttons' inner edges and centred vertically. Its
        // horizontal padding keeps a 4 dp gap from each button.
        Text(
            text = time ?: "00:00:00",
            textAlign = TextAlign.Center,
            fontSize = getResponsiveTextSize(),
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .constrainAs(text) {
                    start.linkTo(startButton.end)
                    end.linkTo(endButton.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )

        // Mirrors the start button on the right edge, with the same margins and square ratio.
        IconButton(
            icon = Icons.Default.Add,
            onClick = { onIncrement?.invoke() },
            modifier = Modifier
                .constrainAs(endButton) {
                    end.linkTo(parent.end, margin = 4.dp)
                    top.linkTo(parent.top, margin = 4.dp)
                    bottom.linkTo(parent.bottom, margin = 4.dp)
                    width = Dimension.wrapContent
                    height = Dimension.ratio("1:1")
                }
        )
    }
}
