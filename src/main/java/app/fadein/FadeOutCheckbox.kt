/*
 * Shows a row with a rotated icon and a checkbox whose checked state lives only inside this
 * composable and is reported to the caller's callback on each change. A click on the row and a
 * click on the checkbox both write the same state, so the two stay in step, and the callback
 * always receives the value just stored.
 */
package app.fadein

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun FadeOutCheckbox(
    onFadeOutClicked: (Boolean) -> Unit,
) {
    // Starts unchecked on first composition and is kept across recompositions by remember, so the
    // caller cannot set an initial value.
    val checked = remember { mutableStateOf(false) }
    Row(modifier = Modifier.clickable { checked.onRowClick(onFadeOutClicked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = Icons.Default.LineWeight,
            contentDescription = "",
            modifier = Modifier.rotate(90f).padding(horizontal = 16.dp).size(24.dp),
            tint = MaterialTheme.colorScheme.onPrimary,
        )

        Checkbox(checked = checked.isChecked,
            onCheckedChange = { checked.onCheckedChange(onFadeOutClicked, it) },
            enabled = true,
            colors = CheckboxDefaults.colors(
                checkedColor = MaterialTheme.colorScheme.onPrimary,
                uncheckedColor = MaterialTheme.colorScheme.onPrimary,
                checkmarkColor = AppColors.checkmark,
            )
        )
    }
}

private inline var MutableState<Boolean>.isChecked: Boolean
    get() = value
    set(value) {
        this.value = value
    }

/**
 * Toggles rather than reads the checkbox, e.g. false becomes true, and the callback receives the
 * new value.
 */
private fun MutableState<Boolean>.onRowClick(onFadeOutClicked: (Boolean) -> Unit) {
    isChecked = !isChecked
    onFadeOutClicked(isChecked)
}

/**
 * Stores the value the checkbox reports instead of flipping, so the callback gets exactly what the
 * checkbox shows.
 */
private fun MutableState<Boolean>.onCheckedChange(onFadeOutClicked: (Boolean) -> Unit, checked: Boolean) {
    isChecked = checked
    onFadeOutClicked(isChecked)
}
