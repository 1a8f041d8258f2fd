package app.fadein

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltalio.freefunnyringtonesdownload.R

/** This object contains composable lambdas used by dialogs. */
object GuideDialogLambdas {
    /** Displays the "OK" label of a dialog button. */
    val okButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.dialog_ok),
            color = MaterialTheme.colorScheme.primary
        )
    }

    /** Shows GuideDialog with a callback that does nothing. */
    val emptyContentLambda: @Composable () -> Unit = {
        show { }
    }
}
