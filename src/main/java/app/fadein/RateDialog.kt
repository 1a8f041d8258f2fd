/*
 * Shows a modal rating prompt and reports the user's choice through one callback as a DialogButton
 * value. Thumbs up reports POSITIVE, thumbs down reports NEGATIVE, and both the back press and the
 * full-width "not now" button report NOT_NOW. The dialog never hides itself: it stays on screen
 * while the caller keeps composing it, so the callback must clear whatever state shows it.
 */
package app.fadein

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.meltalio.freefunnyringtonesdownload.R
import app.theme.DialogShapes

@Composable
fun RateDialog(
    modifier: Modifier = Modifier,
    onRateDialogDismissed: (DialogButton) -> Unit
) {
    // Taps outside are ignored because dismissOnClickOutside is false, so only the back press
    // reaches onDismissRequest. It is mapped to NOT_NOW, the same value as the text button, so the
    // caller cannot tell the two apart.
    Dialog(
        onDismissRequest = { onRateDialogDismissed.invoke(DialogButton.NOT_NOW) },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )
    ) {
        // The Surface is clipped to the dialog shape and the Column paints its surface color in
        // that same shape, so the rounded outline stays consistent and the background color is
        // hidden beneath.
        Surface(
            modifier = modifier
                .clip(DialogShapes.dialogShape()),
            color = MaterialTheme.colorScheme.background
        ) {
            Column(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        shape = DialogShapes.dialogShape()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // FillWidth scales the header image to the dialog's full width, and its height
                // follows the drawable's aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.dialog_top_rate_image),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(id = R.string.rate_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(32.dp))
                // SpaceEvenly gives equal gaps before, between and after the two thumb buttons.
                // Their icons come from ThumbButtonComposables.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    IconButton(
                        onClick = { onRateDialogDismissed.invoke(DialogButton.POSITIVE) },
                        content = ThumbButtonComposables.thumbUp
                    )
                    IconButton(
                        onClick = { onRateDialogDismissed.invoke(DialogButton.NEGATIVE) },
                        content = ThumbButtonComposables.thumbDown
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The divider separates the thumb choices from the neutral "not now" action below
                // it.
                Divider(color = MaterialTheme.colorScheme.onSurface)
                // The text color is forced to onSurface so that this neutral action does not take
                // the default accent color of a text button.
                TextButton(
                    onClick = { onRateDialogDismissed.invoke(DialogButton.NOT_NOW) },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                    content = ThumbButtonComposables.notNowText
                )
            }
        }
    }
}
