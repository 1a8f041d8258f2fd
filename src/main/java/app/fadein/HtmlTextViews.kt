/*
 * Renders an HTML string in Compose by hosting a classic TextView through AndroidView. HtmlText
 * parses the markup into a Spanned. createTextView builds and styles the view once. setSpannedText
 * pushes the parsed text into it on each update pass.
 */
package app.fadein

import app.theme.AppColors
import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.TextView
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colors.onSurface,
    fontSize: TextUnit = 14.sp,
    gravity: Int = Gravity.CENTER
) {
    // Keyed on text, so parsing runs only when the string changes, not on every recomposition.
    // COMPACT mode separates block elements with single line breaks.
    val spannedText = remember(text) {
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    // factory runs when the view is created, and update runs after that and on recompositions.
    // Because of this, only the text is re-applied later, while color, gravity and fontSize take
    // effect at creation.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            createTextView(color, gravity, fontSize, context)
        },
        update = {
            setSpannedText(spannedText, it)
        }
    )
}

private fun createTextView(
    color: Color,
    gravity: Int,
    fontSize: TextUnit,
    context: Context
) =
    TextView(context).apply {
        // Without a LinkMovementMethod, link spans from the HTML render but do not respond to
        // taps.
        movementMethod = LinkMovementMethod.getInstance()
        setTextColor(color.toArgb())
        setLinkTextColor(AppColors.getPrimaryColorInt().toArgb())
        this.gravity = gravity
        // TextView treats this float as sp, so 14.sp becomes 14f, which is drawn as 14sp.
        textSize = fontSize.value
    }

private fun setSpannedText(
    spannedText: Spanned,
    textView: TextView
) {
    textView.text = spannedText
}
