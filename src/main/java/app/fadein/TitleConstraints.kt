/*
 * Constraint lambda for the title, built with the reference of the element it sits under.
 */
package app.fadein

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TitleConstraints(
    private val refs: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {

    fun ConstrainScope.applyConstraints() {
        // Places the title 24dp below that element and centers it between the element's start and
        // end.
        top.linkTo(refs.bottom, margin = 24.dp)
        start.linkTo(refs.start)
        end.linkTo(refs.end)
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.applyConstraints()
    }
}
