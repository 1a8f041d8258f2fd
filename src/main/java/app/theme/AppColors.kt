package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Fixed colours of the app's own surfaces. Plain values, so they can be read outside composition. */
object AppColors {
    /** The tick drawn inside a white (onPrimary) checkbox. */
    val checkmark = Color(0xFF311B92)

    fun getSurface(): Color = checkmark
    fun getPrimaryColorInt(): Color = Color(0xFF4FC3F7)
    fun listItemBackground(): Color = Color(0xFF283593)
    fun buttonBackground(): Color = Color(0xFF6A1B9A)
    fun progress(): Color = Color(0xFF6A1B9A)
    fun surface(): Color = Color(0xFFEDE7F6)
    fun headerBackground(): Color = Color(0xFF4A148C)
    fun primary(): Color = Color(0xFF4A148C)
    fun background(): Brush = Brush.verticalGradient(listOf(Color(0xFF4A148C), Color(0xFF24104F)))
    fun cardBackground(): Color = Color(0xFF311B92)
    fun progressColor(): Color = Color(0xFF7B1FA2)
    fun buttonColor(): Color = Color(0xFF6A1B9A)
}

object DialogShapes {
    fun dialogShape(): Shape = RoundedCornerShape(16.dp)
}

/** Behind the navigation graph's screens. */
val ScreenBackground = Color(0xFF24104F)

/** Behind the record screen. */
val AppBackground = Color(0xFF24104F)

/** Behind the full-screen page of the selected ringtone. */
val RingtoneItemBackground = Color(0xFF311B92)
