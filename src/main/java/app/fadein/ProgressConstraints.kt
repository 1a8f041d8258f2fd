package app.fadein

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Uses the same margins as ButtonConstraints so the bar takes the button's place when the state
 * changes.
 */
object ProgressConstraints: (ConstrainScope) -> Unit {
    fun ConstrainScope.applyConstraints() {
        bottom.linkTo(parent.bottom, margin = 65.dp)
        start.linkTo(parent.start, margin = 24.dp)
        end.linkTo(parent.end, margin = 24.dp)
        width = Dimension.fillToConstraints
        // Fixes the height to Dp.Hairline instead of the indicator's own height.
        height = Dimension.value(Dp.Hairline)
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.applyConstraints()
    }
}
