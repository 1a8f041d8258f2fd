/*
 * Constraint lambda for the start button: invoke applies the rules to the given scope, pinning it
 * 65dp above the parent's bottom and stretching it between 24dp side margins.
 */
package app.fadein

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ButtonConstraints: (ConstrainScope) -> Unit {

    fun ConstrainScope.applyConstraints() {
        bottom.linkTo(parent.bottom, margin = 65.dp)
        start.linkTo(parent.start, margin = 24.dp)
        end.linkTo(parent.end, margin = 24.dp)
        width = Dimension.fillToConstraints
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.applyConstraints()
    }
}
