/*
 * Renders an icon picker: a button shows the selected icon, and tapping it opens a dropdown of
 * every icon in the list. The selection itself is not stored here; the caller receives the chosen
 * index and must pass it back as index.
 */
package app.fadein

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icon button showing the icon at [index]; it toggles a dropdown listing every icon,
 * and choosing one reports its position through [onMenuItemClicked].
 */
@Composable
fun IconDropdownMenu(
    iconList: List<ImageVector>,
    index: Int,
    onMenuItemClicked: (Int) -> Unit
) {
    // Open/closed state is remembered across recompositions and starts closed.
    var expanded by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Toggling lets a second tap close an open menu; index must lie within iconList or the
        // lookup below throws.
        IconButton(onClick = { expanded = !expanded }) {
            Icon(
                imageVector = iconList[index],
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
        // A tap outside the menu dismisses it by resetting expanded.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.primary)
        ) {
            // Each item reports its position, so tapping the third icon reports 2, then closes the
            // menu.
            iconList.forEachIndexed { i, vector ->
                IconButton(onClick = {
                    onMenuItemClicked(i)
                    expanded = false
                }) {
                    Icon(
                        imageVector = vector, contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        }
    }
}
