/*
 * Draws a full-screen, 60%-opaque black backdrop with no content, and a tap anywhere on it writes
 * Collapsed into the state the caller passed in. The renderer is an extension on
 * AnimatedVisibilityScope, so callers must supply that scope, for example from inside an
 * AnimatedVisibility content block.
 */
package com.norlerel.apps

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.fadein.SheetValue as MultiFloatingState

class FloatingOverlayContent(
    private val state: MutableState<MultiFloatingState>
)
{

    // Dimmed backdrop; tapping it collapses the floating menu
    @Composable
    fun AnimatedVisibilityScope.renderOverlay()
    {
        // The clickable on a full-size Column takes every tap inside its bounds, so taps here do
        // not reach the list drawn underneath.
        Column(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.6f))
                .fillMaxSize()
                .clickable {
                    // The caller owns this state and shows the overlay only while it is Expanded,
                    // so this write is what hides the overlay.
                    state.value = MultiFloatingState.Collapsed
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
        }
    }
}
