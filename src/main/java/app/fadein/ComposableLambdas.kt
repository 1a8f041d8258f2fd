/*
 * Holds shared composable lambdas as values: two button labels tinted with the theme's primary
 * color, and a content block that renders TimerDialog with callbacks that do nothing.
 */
package app.fadein

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import android.R as AndroidR
import com.meltalio.freefunnyringtonesdownload.R

internal object ComposableLambdas {

    /**
     * Takes its text from the platform's own cancel string rather than an app resource.
     */
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(AndroidR.string.cancel), color = MaterialTheme.colorScheme.primary)
    }

    val setButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.set),
            color = MaterialTheme.colorScheme.primary
        )
    }
    /**
     * Both callbacks are empty, so clicks and dismiss requests in this TimerDialog have no effect.
     */
    val emptyContent: @Composable () -> Unit = {
        TimerDialog(
            onSetTimerOkButtonClicked = {},
            onDismissRequest = {}
        )
    }
}
