/*
 * Renders an expandable floating action menu: a round main button that switches a SheetValue
 * between Collapsed and Expanded and, while expanded, shows a column of labelled mini buttons
 * above it and a clickable label beside it. The expanded state is not held here. The caller passes
 * `state` in and receives changes through `onStateChange`, so the menu only moves once the caller
 * recomposes with the new value. Each mini button paints a shadowed circle with its vector icon on
 * a Canvas and reports its RingtoneTarget through a callback. Inside FabMenu, every click callback
 * is gated on `enabled`, and miniFabItems supplies the default six actions.
 */
package app.fadein

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Alarm
import androidx.compose.material.icons.outlined.AvTimer
import androidx.compose.material.icons.outlined.ContentCut
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material.icons.outlined.Widgets
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.fadein.SheetValue.Collapsed
import app.fadein.SheetValue.Expanded

import com.norlerel.apps.RingtoneActions
import com.meltalio.freefunnyringtonesdownload.R

/**
 * Both the whole row and the inner canvas call the callback with the same `item.userAction`, so a
 * tap on the label or on the icon has the same effect.
 */
@Composable
fun MiniFab(item: ListAction, showLabel: Boolean = true, onMinFabItemClick: (item: RingtoneActions.RingtoneTarget) -> Unit) {
    // The theme colour is read here during composition because drawFabIcon runs inside the draw
    // lambda, where MaterialTheme cannot be read.
    val surfaceColor = MaterialTheme.colorScheme.surface

    val shadowColor = Color.Black.copy(alpha = 0.5f)
    // The painter is remembered, so it is not rebuilt on every recomposition for the same icon.
    val vectorPainter = rememberVectorPainter(item.icon)

    Row(modifier = Modifier.clickable {
        onMinFabItemClick(item.userAction)
    }, horizontalArrangement = Arrangement.End, verticalAlignment = CenterVertically) {
        // With `showLabel` false, only the 56dp icon box is laid out.
        if(showLabel){
            Text(item.label, fontSize = 12.sp, color = Color.White)
            Spacer(modifier = Modifier.size(16.dp))
        }

        // The 56dp box matches the main button's size, so the mini icons line up above it in the
        // end-aligned column.
        Box(modifier = Modifier.size(56.dp), contentAlignment = TopStart) {

            Canvas(
                modifier = Modifier
                    .size(40.dp).align(Alignment.Center)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {
                        onMinFabItemClick(item.userAction)

                    }
            ) {
                drawFabIcon(shadowColor, surfaceColor, vectorPainter, this)
            }

        }
    }

}

// Draws a shadowed circle with the icon centered on it; the icon width is used for both offsets.
private fun drawFabIcon(shadowColor: Color, surfaceColor: Color, vectorPainter: VectorPainter, canvasScope: DrawScope) {
    val shadowWidth = 2f
    // Radii and offsets here are raw pixels, not dp. On a 40dp canvas at density 2 (80px wide), a
    // 40px radius fills the canvas exactly. At higher densities the circle is smaller than the
    // canvas. The shadow sits 2px right and 2px down.
    canvasScope.drawCircle(shadowColor, radius = 40f, center = canvasScope.center + Offset(shadowWidth, shadowWidth))
    // Drawing the surface circle second covers the shadow, leaving only the 2px crescent at the
    // lower right.
    canvasScope.drawCircle(surfaceColor, radius = 40f)

    val scale = 0.9f

    val w = vectorPainter.intrinsicSize.width

    // Example: with a 100px canvas and an icon 60px wide, the scaled size is 54, so dx = 50 - 27 =
    // 23 and the icon spans 23 to 77.
    val dx = (canvasScope.center.x - w * scale / 2f)
    val dy = (canvasScope.center.y - w * scale / 2f)

    // `draw` paints from the current origin, so the origin is shifted first. The `finally` block
    // undoes the shift so later drawing in this scope is not moved, even if `draw` throws.
    canvasScope.drawContext.transform.translate(dx, dy)
    try {
        with(vectorPainter) {
            canvasScope.draw(
                size = vectorPainter.intrinsicSize * scale
            )
        }
    } finally {
        canvasScope.drawContext.transform.translate(-dx, -dy)
    }
}

@Composable
fun FabMenu(modifier: Modifier = Modifier,onStateChange: (SheetValue) -> Unit, items: List<ListAction>, state: SheetValue, mainButtonAction: () -> Unit, onMiniFabItemClicked: (item: RingtoneActions.RingtoneTarget) -> Unit, enabled: Boolean = true) {
    Column(modifier = modifier, horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Bottom) {

        // The mini column exists only while Expanded, fading and expanding in, and shrinking and
        // fading out.
        AnimatedVisibility (
            visible = state == Expanded,
            enter = fadeIn() + expandIn(),
            exit = fadeOut() + shrinkOut(),
            label = "Mini fab column animation",
        ) {

            Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.Bottom) {
                for (item in items) {
                    // A disabled menu still shows its items but ignores taps on them.
                    MiniFab(item, onMinFabItemClick = {
                        if(enabled) onMiniFabItemClicked(item.userAction)
                    })
                }
            }
        }

        Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = CenterVertically) {

            AnimatedVisibility(
                visible = state == Expanded,
                enter = fadeIn() + expandIn(),
                exit = fadeOut() + shrinkOut(),
                label = "FAB text animation"
            ) {
                // Tapping the label runs `mainButtonAction` without reporting a state change,
                // unlike the main button, which also collapses the menu.
                Text(text = stringResource(
                    R.string.set_as_ringtone
                ), fontSize = 12.sp, color = Color.White,
                    modifier = Modifier.clickable {
                        if(enabled) mainButtonAction()
                    })
            }

            Spacer(modifier = Modifier.size(16.dp))

            FloatingActionButton(onClick = {
                onMainButtonClick(enabled, onStateChange, state, mainButtonAction) },  modifier = Modifier.size(56.dp), shape = MaterialTheme.shapes.small.copy(CornerSize(50)), containerColor = Color.White ) {

                // The button content is swapped with an animation whenever `state` changes.
                // `ExpandableButtonComposables.expandableButton` decides what is drawn for each
                // value.
                AnimatedContent(
                    targetState = state,
                    content = ExpandableButtonComposables.expandableButton
                )
            }

        }
    }
}

/**
 * The first tap while Collapsed, or in any non-Expanded value, only reports Expanded. A tap while
 * Expanded runs the action and then reports Collapsed. When disabled, nothing happens.
 */
private fun onMainButtonClick(enabled: Boolean, onStateChange: (SheetValue) -> Unit, state: SheetValue, mainButtonAction: () -> Unit) {
    if (enabled) {
        onStateChange(
            if (state == Expanded) {
                // The action runs while the argument is being built, so it always completes before
                // `onStateChange` receives Collapsed.
                mainButtonAction()
                Collapsed
            } else {
                Expanded
            }
        )
    }
}

/**
 * This function is composable because `stringResource` needs composition. List order is column
 * order, so the first item (edit) appears at the top, farthest from the main button.
 */
@Composable
fun miniFabItems(): List<ListAction> {
    return listOf(
        ListAction(
            icon = Icons.Outlined.ContentCut,
            label = stringResource(R.string.edit_ringtone),
            userAction = RingtoneActions.RingtoneTarget.EDIT_RINGTONE
        ),
        ListAction(
            icon = Icons.Outlined.Widgets,
            label = stringResource(R.string.set_as_widget),
            userAction = RingtoneActions.RingtoneTarget.WIDGET
        ),
        ListAction(
            icon = Icons.Outlined.AvTimer,
            label = stringResource(R.string.set_timer),
            userAction = RingtoneActions.RingtoneTarget.TIMER
        ),
        ListAction(
            icon = Icons.Outlined.Alarm,
            label = stringResource(R.string.set_as_alarm),
            userAction = RingtoneActions.RingtoneTarget.ALARM
        ),
        ListAction(
            icon = Icons.Outlined.Sms,
            label = stringResource(R.string.set_as_notification),
            userAction = RingtoneActions.RingtoneTarget.NOTIFICATION
        ),
        ListAction(
            icon = Icons.Outlined.Person,
            label = stringResource(R.string.set_as_contact_ringtone),
            userAction = RingtoneActions.RingtoneTarget.CONTACT
        )
    )
}
