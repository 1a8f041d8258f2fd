/*
 * Builds the splash screen: a ConstraintLayout stacks the app icon, the app name below it, and a
 * bottom slot that holds either the start button or a progress bar. Each element takes its
 * position from a constraint object (IconConstraints, TitleConstraints, ButtonConstraints or
 * ProgressConstraints) passed to constrainAs. SplashBackground is a separate full-screen surface
 * with no content.
 */
package app.fadein

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltalio.freefunnyringtonesdownload.R
import app.theme.AppColors
import com.norlerel.apps.StartUiState

/**
 * Shows a progress bar while the state is Loading and the start button in the same bottom slot
 * otherwise. A null onClick still draws the button, but tapping it does nothing.
 */
@Composable
fun SplashContent(modifier: Modifier = Modifier, state: StartUiState = StartUiState.Default, onClick: (() -> Unit)? = null) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The button reference is shared by the button and the progress bar; only one branch
        // composes, so the reference is never bound twice.
        val (icon, title, button) = createRefs()

        Image(
            painter = painterResource(id = R.drawable.app_icon),
            contentDescription = "",
            modifier = Modifier
                .size(125.dp)
                .constrainAs(icon, IconConstraints)
        )

        // The title is positioned relative to the icon's reference, and remember(icon) keeps one
        // TitleConstraints instance until that reference changes.
        Text(
            text = stringResource(id = R.string.app_name),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(title, remember(icon) { TitleConstraints(icon) })
        )

        // Every state except Loading, including Default, shows the button.
        if (state != StartUiState.Loading) {
            // ClickAction is rebuilt only when the onClick instance changes. The button's color
            // comes from the background modifier drawn in the button shape, since the container
            // color is transparent.
            Button(
                onClick = remember(onClick) { ClickAction(onClick) },
                modifier = Modifier
                    .background(AppColors.buttonBackground(), shape = ButtonDefaults.shape)
                    .height(ButtonDefaults.MinHeight)
                    .constrainAs(button, ButtonConstraints),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                content = { Text(stringResource(R.string.start), color = MaterialTheme.colorScheme.onPrimary) }
            )
        }
        else {
            LinearProgressIndicator(
                modifier = Modifier.constrainAs(button, ProgressConstraints),
                color = AppColors.progress()
            )
        }
    }
}

/**
 * Full-screen surface painted with AppColors.surface; its content is empty, so it only provides a
 * backdrop.
 */
@Composable
fun SplashBackground() {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.surface()),
        content = {}
    )
}
