/*
 * Constraint lambda for the progress bar, giving it the same bottom slot and side margins as
 * ButtonConstraints so the two swap in place.
 */
package app.fadein

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ProgressConstraints: (ConstrainScope) -> Unit {
    fun ConstrainScope.applyConstraints() {
        bottom.linkTo(parent.bottom, margin = 65.dp)
        start.linkTo(parent.start, margin = 24.dp)
        end.linkTo(parent.end, margin = 24.dp)
        width = Dimension.fillToConstraints
        // Height follows the indicator's own size.
        height = Dimension.wrapContent
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.applyConstraints()
    }
}
