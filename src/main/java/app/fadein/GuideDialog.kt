/*
 * Draws the body of a guide dialog inside a clipped surface: a header bar with the title, the
 * guide text rendered as HTML, and a full-width outlined button that passes clicks to
 * onDismissRequest. The caller decides how dismissal happens; this composable holds no state and
 * only reports the button press. The JvmName annotation sets the generated class name that Java
 * callers see.
 */
@file:JvmName("GuideDialog")

package app.fadein

import app.theme.AppColors
import app.theme.DialogShapes
import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.meltalio.freefunnyringtonesdownload.R

@Composable
fun show(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    // Clipping the caller's modifier to the dialog shape makes the background color follow the
    // shape's outline instead of a plain rectangle.
    Surface(
        modifier = modifier.clip(DialogShapes.dialogShape()), color = MaterialTheme.colorScheme.background
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header is 48 dp tall and spans the full width, with the title centred on both
            // axes over the header background color.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(AppColors.headerBackground()),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.widget_title_guide),
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(18.dp))
            // The guide string is a format resource: the app name is resolved first and passed in
            // as its format argument, then the result is drawn as HTML text aligned to the start
            // edge.
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = stringResource(
                    R.string.widget_text_guide,
                    stringResource(R.string.app_name)
                ),
                color = MaterialTheme.colorScheme.primary,
                gravity = Gravity.START
            )
            // A linear gradient from primary to primary shows no change in color, so the border is
            // solid primary and keeps the default outlined border's other settings; the label
            // comes from GuideDialogLambdas.okButtonLambda.
            OutlinedButton(
                onClick = onDismissRequest,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.surface
                ),
                border = ButtonDefaults.outlinedButtonBorder.copy(
                    brush = Brush.linearGradient(
                        listOf(
                            MaterialTheme.colorScheme.primary,
                            MaterialTheme.colorScheme.primary
                        )
                    )
                ),
                content = GuideDialogLambdas.okButtonLambda
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}
