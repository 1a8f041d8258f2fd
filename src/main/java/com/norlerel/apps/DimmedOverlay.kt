/*
 * Draws a full-screen black layer at 60% opacity as composable content that takes an
 * AnimatedVisibilityScope. Tapping it sets the shared floating state to Collapsed.
 */
package com.norlerel.apps

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.fadein.SheetValue as MultiFloatingState

class DimmedOverlay(
    private val multiFloatingState: MutableState<MultiFloatingState>
) : @Composable (AnimatedVisibilityScope) -> Unit {

    private fun collapseFab(multiFloatingState: MutableState<MultiFloatingState>) {
        multiFloatingState.value = MultiFloatingState.Collapsed
    }

    @Composable
    fun renderOverlay(scope: AnimatedVisibilityScope) {
        // Alpha 0.6 lets the content underneath show through, while the full-size clickable
        // catches every tap inside the area it covers.
        val modifier = Modifier
            .background(Color.Black.copy(alpha = 0.6f))
            .fillMaxSize()
            .clickable { collapseFab(multiFloatingState) }

        // The empty Column only carries the modifier, so the overlay has no children of its own.
        Column(modifier = modifier) {}
    }

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        renderOverlay(scope)
    }
}
