/*
 * Renders the ringtone edit destination. It sets the shared title, opens any pending dialogs
 * flagged by the player view model, and shows the editor with a floating action menu and overlay
 * above an ad banner. One remembered sheet value is shared by the menu, the animated overlay and
 * the back handler, and the companion helpers read and write it through readSheetValue and
 * writeSheetValue. Picking a save target collapses the sheet before the save starts in the edit
 * view model. Leaving the screen pops the back stack and then releases the edit view model's
 * resources.
 */
package com.norlerel.apps

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.fadein.EditRingtoneScreen
import app.fadein.FabMenu
import app.fadein.SheetValue as MultiFloatingState
import app.fadein.miniFabItems
import app.player.RingtoneEditViewModel
import app.player.RingtonePlayerViewModel
import ads.AdBanner

/**
 * The collaborators are held for the destination's lifetime; titleState is owned by the caller and
 * is overwritten on every composition.
 */
class EditScreenContent(
    private val editRingtoneViewModel: RingtoneEditViewModel,
    private val context: Context,
    private val playerViewModel: RingtonePlayerViewModel,
    private val navController: NavHostController,
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val titleState: MutableState<String>
) {
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        renderContent(
            p1,
            p2
        )
    }

    @Composable
    private fun renderContent(
        content: AnimatedContentScope,
        backStack: NavBackStackEntry
    ) {
        // The raw title is assigned first; if it parses as an integer it is kept as is, so "42"
        // stays "42".
        titleState.value = editRingtoneViewModel.title
        // A non-numeric title is treated as the name of a string resource
        try {
            Integer.parseInt(editRingtoneViewModel.title)
        } catch (e: Exception) {
            // getIdentifier returns 0 when no string resource has that name, and then the raw
            // title is kept; for example, "my_tone" with no matching resource is shown as
            // "my_tone".
            val titleResId = context.resources.getIdentifier(
                editRingtoneViewModel.title,
                "string",
                context.packageName
            )
            titleState.value =
                if (titleResId != 0) context.getString(titleResId) else editRingtoneViewModel.title
        }
        // remember keeps the sheet value across recompositions, starting Collapsed; it starts over
        // as Collapsed if this destination leaves composition and returns.
        val multiFloatingState: MutableState<MultiFloatingState> = remember {
            mutableStateOf(MultiFloatingState.Collapsed)
        }
        // Each pending dialog flag navigates to its route and is then cleared, so a later
        // recomposition does not open the same dialog again; flags are checked in this order, so
        // several set at once cause several navigations in one pass.
        if (playerViewModel.isRewardDialogVisible()) {
            navController.navigate("RATE_DIALOG")
            playerViewModel.hideRewardDialog()
        }
        if (playerViewModel.isInterstitialVisible()) {
            navController.navigate("SET_TIMER_DIALOG")
            playerViewModel.hideInterstitial()
        }
        if (playerViewModel.isPromptVisible()) {
            navController.navigate("WIDGET_DIALOG")
            playerViewModel.hidePrompt()
        }
        Column {
            // weight(1f) gives the editor all the height left after the ad banner is measured.
            Box(modifier = Modifier.weight(1f)) {
                EditRingtoneScreen(
                    Modifier.fillMaxSize(),
                    editRingtoneViewModel
                )
                // The overlay is shown only while the sheet is Expanded; it slides in from, and
                // out to, an offset of its own full width and height, that is, down and to the
                // right.
                androidx.compose.animation.AnimatedVisibility(
                    visible = readSheetValue(multiFloatingState) == MultiFloatingState.Expanded,
                    exit = fadeOut() + slideOut(
                        targetOffset = { size ->
                            IntOffset(
                                size.width,
                                size.height
                            )
                        }),
                    enter = fadeIn() + slideIn(initialOffset = { size ->
                        IntOffset(
                            size.width,
                            size.height
                        )
                    }),
                    content = {
                        with(FloatingOverlayContent(multiFloatingState)) { renderOverlay() }
                    }
                )
                // subList(2, size) drops the first two mini FAB items, so a list of five yields
                // the items at indexes 2 to 4; the last argument is true only while the edit view
                // model is not loading.
                FabMenu(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp),
                    { value ->
                        updateSheetValue(
                            multiFloatingState,
                            value
                        )
                    },
                    miniFabItems()
                        .subList(2, miniFabItems().size),
                    readSheetValue(multiFloatingState),
                    {
                        // The main button always saves with the RINGTONE target, collapsing the
                        // sheet first.
                        onRingtoneClick(editRingtoneViewModel, multiFloatingState)
                    }, { userAction ->
                        onUserActionSelected(editRingtoneViewModel, multiFloatingState, userAction)
                    },
                    !editRingtoneViewModel.isLoading
                )
            }
            AdBanner()
        }
        // While this destination is composed, system back goes through onBackPressed instead of
        // the default navigation.
        BackHandler {
            onBackPressed(
                drawerState,
                coroutineScope,
                navController,
                editRingtoneViewModel,
                multiFloatingState
            )
        }
    }

    companion object {
        private fun readSheetValue(multiFloatingState: MutableState<MultiFloatingState>): MultiFloatingState {
            return multiFloatingState.value
        }

        private fun writeSheetValue(multiFloatingState: MutableState<MultiFloatingState>, sheet: MultiFloatingState) {
            multiFloatingState.value = sheet
        }

        /**
         * Follows the same path as onUserActionSelected, with the target fixed to RINGTONE.
         */
        private fun onRingtoneClick(
            editRingtoneViewModel: RingtoneEditViewModel,
            multiFloatingState: MutableState<MultiFloatingState>
        ) {
            writeSheetValue(multiFloatingState, MultiFloatingState.Collapsed)
            editRingtoneViewModel.startSaveAction(RingtoneActions.RingtoneTarget.RINGTONE)
        }

        private fun updateSheetValue(multiFloatingState: MutableState<MultiFloatingState>, sheet: MultiFloatingState) {
            writeSheetValue(multiFloatingState, sheet)
        }

        /**
         * Back is handled in priority order: an open drawer closes first, in a coroutine because
         * close suspends; then an expanded sheet collapses; only after that is the screen popped.
         * With the drawer open and the sheet expanded, the third back press leaves the screen.
         */
        private fun onBackPressed(
            drawerState: DrawerState,
            coroutineScope: CoroutineScope,
            navController: NavHostController,
            editRingtoneViewModel: RingtoneEditViewModel,
            multiFloatingState: MutableState<MultiFloatingState>
        ) {
            when {
                drawerState.isOpen -> {
                    coroutineScope.launch {
                        drawerState.close()
                    }
                }

                readSheetValue(multiFloatingState) == MultiFloatingState.Expanded ->
                    writeSheetValue(multiFloatingState, MultiFloatingState.Collapsed)

                else -> {
                    // Resources are released only on this branch, so they are freed only when back
                    // actually leaves the screen.
                    navController.popBackStack()
                    editRingtoneViewModel.releaseResources()
                }
            }
        }

        private fun onUserActionSelected(
            editRingtoneViewModel: RingtoneEditViewModel,
            multiFloatingState: MutableState<MultiFloatingState>,
            userAction: RingtoneActions.RingtoneTarget
        ) {
            writeSheetValue(multiFloatingState, MultiFloatingState.Collapsed)
            editRingtoneViewModel.startSaveAction(userAction)
        }

        /**
         * Public entry point that writes a sheet value straight into the given state, bypassing
         * the click handlers.
         */
        fun setSheetValue(
            sheetState: MutableState<MultiFloatingState>,
            value: MultiFloatingState
        ) = writeSheetValue(sheetState, value)
    }
}
