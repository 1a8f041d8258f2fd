/*
 * Lays out the body of a reward prompt dialog, stacking a full-width header image, a text block, a
 * filled confirm button and a text-style dismiss button from top to bottom. The constructor
 * captures the text, painter and both click callbacks, and composeContent renders them. It must
 * therefore be called from a composable scope, such as the Surface built in showDialog. The class
 * keeps no state of its own.
 */
package ads

import app.theme.AppColors
import app.theme.DialogShapes
import app.fadein.HtmlText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

class RewardDialogContent(
    private val text: String,
    private val onDialogPositiveButtonClicked: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val painter: Painter
) {

    @Composable
    fun composeContent() {


        // The background uses the same dialog shape that the enclosing Surface clips to, so the
        // corners of both layers line up.
        Column(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.surface,
                    shape = DialogShapes.dialogShape()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                contentAlignment = Alignment.Center,

                ) {
                // FillWidth scales the image to the dialog width and lets its height follow the
                // image's aspect ratio.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }
            Spacer(modifier = Modifier.height(24.dp))

            // Horizontal padding keeps the text off the dialog edges, while the image above runs
            // edge to edge.
            HtmlText(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = text,
                color = MaterialTheme.colorScheme.onSurface
            )
            // Together with the next spacer, this leaves 32dp between the text and the confirm
            // button.
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(16.dp))

            // A click only invokes the callback, so closing the dialog is left to the caller.
            Button(
                onClick = onDialogPositiveButtonClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.buttonColor(),
                    contentColor = Color.White,
                ),
                content = ButtonComposables.yesButton
            )
            Spacer(modifier = Modifier.height(16.dp))


            // Uses the same onDismissRequest as the back-press handler of the enclosing Dialog, so
            // "not now" and back lead to the same callback.
            TextButton(
                onClick = onDismissRequest,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                content = ButtonComposables.notNowButton
            )


        }
    }
}
