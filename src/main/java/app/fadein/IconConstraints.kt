/*
 * Constraint lambda for the icon: it sits a fixed 250dp below the parent's top and is centered
 * horizontally, because both start and end link to the parent.
 */
package app.fadein

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object IconConstraints: (ConstrainScope) -> Unit {

    fun ConstrainScope.applyConstraints() {
        top.linkTo(parent.top, margin = 250.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.applyConstraints()
    }
}
