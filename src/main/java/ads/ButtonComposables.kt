/*
 * Holds two RowScope content lambdas that show the localized yes and not-now labels, matching the
 * content slot of Material 3 buttons.
 */
package ads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltalio.freefunnyringtonesdownload.R

object ButtonComposables {
    val yesButton: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(R.string.yes) )
        }

    /**
     * Sets onSurface explicitly, while yes keeps whatever content colour surrounds it.
     */
    val notNowButton: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(R.string.not_now), color = MaterialTheme.colorScheme.onSurface)
        }
}
