/*
 * Shows a checkbox beside a rotated icon in one row and reports each change of a local on/off flag
 * to the caller. The flag starts unchecked and is held only inside this composable, so the caller
 * can react to changes but cannot set or reset it. Tapping the row or the box both flip the flag
 * and pass the new value to the callback.
 */
package app.fadein

import app.theme.AppColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LineWeight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

@Composable
fun FadeInCheckbox(onFadeInClicked: (Boolean) -> Unit) {
    val checkedState = remember { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.clickable {
            // The flag is flipped first, so the callback gets the new value: false becomes true,
            // and true is reported.
            checkedState.value = !checkedState.value
            onFadeInClicked(checkedState.value)
        },
        horizontalArrangement = Arrangement.Start
    ) {
        // A tap on the box itself is handled here through onCheckedChange, which receives the new
        // value and reports it the same way as a row tap.
        Checkbox(
            checked = checkedState.value,
            onCheckedChange = {
                checkedState.value = it
                onFadeInClicked(checkedState.value)
            },
            enabled = true,
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colorScheme.onPrimary,
                uncheckedColor = MaterialTheme.colorScheme.onPrimary,
                checkmarkColor = AppColors.getSurface()
            )
        )
        // Rotation is applied before padding and size, so it turns the whole padded icon box a
        // quarter turn counterclockwise.
        Icon(
            Icons.Default.LineWeight,
            "",
            // Checked and unchecked states use the same tint.
            tint = if (checkedState.value) {
                MaterialTheme.colorScheme.onPrimary
            } else {
                MaterialTheme.colorScheme.onPrimary
            },
            modifier = Modifier
                .rotate(-90f)
                .padding(horizontal = 16.dp)
                .size(24.dp)
        )
    }
}
