package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Deep purple bars, rows and headers with white text on them; a light background with dark text
 * for the splash, search field and dialogs.
 */
private val AppColorScheme = lightColorScheme(
    primary = Color(0xFF4A148C),
    onPrimary = Color.White,
    secondary = Color(0xFF7B1FA2),
    onSecondary = Color.White,
    background = Color(0xFFEDE7F6),
    onBackground = Color(0xFF1C1B1F),
    surface = Color.White,
    onSurface = Color(0xFF1C1B1F),
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = AppColorScheme, content = content)
}
