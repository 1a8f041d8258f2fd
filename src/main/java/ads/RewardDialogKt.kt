/*
 * Shows the reward prompt as a modal dialog, picking a header image and a string resource from the
 * variant number. It passes them, with the callbacks, to RewardDialogContent. The dialog stays up
 * only while the caller keeps composing this function.
 */
package ads

import app.theme.DialogShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.meltalio.freefunnyringtonesdownload.R

@Composable
fun showDialog(
    modifier: Modifier = Modifier,
    onDialogPositiveButtonClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    variant: Int
) {

    // Variant 2 and any unlisted value, such as 0 or 5, get the bonus header, while 3 and 4 each
    // get their own image.
    val dialogImageResId = when (variant) {
        2 -> R.drawable.ic_dialog_header_bonus
        3 -> R.drawable.ic_dialog_header_first_app
        4 -> R.drawable.ic_dialog_header_second_app
        else -> R.drawable.ic_dialog_header_bonus // default
    }
    // Variants 3 and 4 share one message, so they differ only in their image.
    val text = when (variant) {
        2 -> R.string.bonus_watch_video_ad
        3 -> R.string.watch_video_ad
        4 -> R.string.watch_video_ad
        else -> R.string.bonus_watch_video_ad

    }

    val image = painterResource(id = dialogImageResId)
    // Back press reaches onDismissRequest, but taps outside the dialog are ignored.
    Dialog(
        onDismissRequest = { onDismissRequest.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )
    ) {

        Surface(
            modifier = modifier.clip(shape = DialogShapes.dialogShape()),
            color = MaterialTheme.colorScheme.onSurface,
            shadowElevation = 18.dp
        ) {
            RewardDialogContent(
                text = stringResource(text),
                onDialogPositiveButtonClicked = onDialogPositiveButtonClicked,
                onDismissRequest = onDismissRequest,
                painter = image
            ).composeContent()
        }

    }
}
