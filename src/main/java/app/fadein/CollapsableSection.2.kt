package app.fadein

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Equality compares all four fields; icon and link may be null.
 */
data class CollapsableSection(
    val title: String,
    val rows: List<Any>,
    val icon: ImageVector?,
    val link: String?
)
