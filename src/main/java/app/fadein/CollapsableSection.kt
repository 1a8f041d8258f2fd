package app.fadein

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Empty rows marks an action entry, not a collapsible section.
 */
class CollapsableSection(
    val title: String,
    val rows: List<String>,
    val icon: ImageVector?,
    val link: String?
)
