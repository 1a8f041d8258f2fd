/*
 * Pairs an icon and a label with the ringtone target that the action applies to.
 */
package app.fadein

import androidx.compose.ui.graphics.vector.ImageVector

import com.norlerel.apps.RingtoneActions

class ListAction(
    val icon: ImageVector,
    val label: String,
    val userAction: RingtoneActions.RingtoneTarget
)
