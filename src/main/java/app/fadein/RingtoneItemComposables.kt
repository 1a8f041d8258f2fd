/*
 * Provides composable lambdas that render a RingtoneRow filled with fixed sample data, plus a
 * reusable chevron icon. The sample rows pass no-op callbacks, so they only display state and
 * never react to input.
 */
package app.fadein

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norlerel.apps.data.Ringtone

object RingtoneItemComposables {
    /**
     * Any Ringtone fields not named here keep their constructor defaults. The name is deliberately
     * long. Every click handler ignores its input.
     */
    val ringtoneItemLambda: (@Composable () -> Unit) = {
        RingtoneRow(
            ringtone = Ringtone(
                ringtoneName = "Test ringtone with really really long name",
                categoryName = "Test category",
            ),

            onRingtonePlayStopClick = {},
            onRewardedRingtoneClick = {},
            onRingtoneFavoriteClick = {},
            onRingtoneDetailsClick = { _ -> },
        )
    }

    /**
     * This differs from ringtoneItemLambda only by isFavorite = true. The two samples show the row
     * with and without the favourite flag set.
     */
    val ringtoneItemSelectedLambda:  (@Composable () -> Unit) = {
        RingtoneRow(
            ringtone = Ringtone(
                ringtoneName = "Test ringtone with really really long name",
                isFavorite = true,
                categoryName = "Test category",
            ),

            onRingtonePlayStopClick = {},
            onRewardedRingtoneClick = {},
            onRingtoneFavoriteClick = {},
            onRingtoneDetailsClick = { _ -> },
        )
    }

    /**
     * The icon is sized at 32dp and tinted with the Material 3 onPrimary colour. A null
     * contentDescription marks it as decorative for accessibility services.
     */
    val chevronRightLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    /**
     * Each read returns the same lambda instance stored in chevronRightLambda.
     */
    val chevronRight get() = chevronRightLambda
}
