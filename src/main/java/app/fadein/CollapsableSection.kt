package app.fadein

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Empty rows marks an action entry, not a collapsible section.
 * Equality compares all four fields; icon and link may be null.
 */
data class CollapsableSection(
    val title: String,
    val rows: List<String>,
    val icon: ImageVector?,
    val link: String?
)
