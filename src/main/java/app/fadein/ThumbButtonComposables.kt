/*
 * Collects composable lambdas for a rating prompt: thumb-up and thumb-down images, a "not now"
 * label, and a RateDialog with a no-op dismiss callback. Getters expose three of these lambdas by
 * returning the stored instances.
 */
package app.fadein

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.meltalio.freefunnyringtonesdownload.R

object ThumbButtonComposables {
    /**
     * The image fills whatever size its parent gives it. The caller therefore controls how large
     * the thumb appears.
     */
    val thumbUpLambda: (@Composable () -> Unit) = {
        Image(
            painter = painterResource(id = R.drawable.ic_thumb_up),
            contentDescription = "thumb_up",
            modifier = Modifier.fillMaxSize()
        )
    }

    val thumbDownLambda: (@Composable () -> Unit) = {
        Image(
            painter = painterResource(id = R.drawable.ic_thumb_down),
            contentDescription = "thumb_down",
            modifier = Modifier.fillMaxSize()
        )
    }
    /**
     * The RowScope receiver means this lambda can only run inside a row-based content slot. The
     * string resource is resolved at composition, so it follows the current configuration.
     */
    val notNowTextLambda: (@Composable RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.not_now))
    }
    /**
     * The dismiss callback does nothing, so closing this dialog triggers no further action.
     */
    val dismissibleContentLambda: @Composable () -> Unit = {
        RateDialog(
            onRateDialogDismissed = {}
        )
    }

    val thumbUp get() = thumbUpLambda
    val thumbDown get() = thumbDownLambda
    val notNowText get() = notNowTextLambda
}
