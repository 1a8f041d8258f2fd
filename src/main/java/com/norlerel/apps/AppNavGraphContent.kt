/*
 * Builds the app's main navigation host. The constructor gathers the shared view models, UI state
 * holders and callbacks, and Content wires them into a NavHost whose start route is the ringtone
 * list. Each route builds a new screen or dialog holder from some of those fields and renders it,
 * so all screens read and write the same title, drawer, list-mode index and snackbar state.
 * Content also relaunches a destination-change effect whenever the current destination changes,
 * passing it the two boolean flags held here.
 */
package com.norlerel.apps

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.theme.ScreenBackground
import app.player.RecorderViewModel
import app.player.RingtoneDownloadViewModel
import app.player.RingtoneEditViewModel
import app.player.RingtonePlayerViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavDestination
import com.norlerel.apps.data.Ringtone

/**
 * Keeps only references and no state of its own; every MutableState passed in belongs to the
 * caller and is shared with the screens built below.
 */
internal class AppNavGraphContent(
    private val backStackEntry: NavDestination?,
    private val routeState: MutableState<Boolean>,
    private val screenState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val ringtonesListViewModel: RingtonePlayerViewModel,
    private val topAppBarTitle: MutableState<String>,
    private val context: Context,
    private val currentSelectedListModeIndex: MutableState<Int>,
    private val downloaderViewModel: RingtoneDownloadViewModel,
    private val filterLambda: (Ringtone) -> Boolean,
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val onDownloaderAction: () -> Unit,
    private val editRingtoneViewModel: RingtoneEditViewModel,
    private val uriHandler: UriHandler,
    private val recordViewModel: RecorderViewModel,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    fun Content(innerPadding: PaddingValues) {
        // Keyed on the destination, so the effect is cancelled and relaunched each time
        // backStackEntry changes, and recompositions with the same destination do not rerun it.
        LaunchedEffect(backStackEntry) {
            DestinationChangeEffect(backStackEntry, routeState, screenState)(this)
        }

        // Only the top inset of innerPadding is used; the bottom padding is a fixed 50 dp whatever
        // the scaffold reports.
        val modifier = Modifier
            .background(ScreenBackground)
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = 50.dp
            )

        // The start route must match a route registered in buildNavGraph, or the host has no
        // destination to show first.
        NavHost(navController, "RINGTONES_LIST", modifier) {
            buildNavGraph()
        }
    }

    // Registers every screen and dialog route of the main scaffold.
    private fun NavGraphBuilder.buildNavGraph() {
        composable("NATIVE_AD_SCREEN", content = ComposableSingletons.nativeAdScreen)
        // A new RingtoneListContent is built whenever this lambda composes; it shares the list and
        // downloader view models, the filter and the list-mode index with the rest of the graph.
        composable("RINGTONES_LIST") {
            RingtoneListContent(
                ringtonesListViewModel, context, navController, drawerState, coroutineScope,
                onDownloaderAction, topAppBarTitle, downloaderViewModel, filterLambda,
                currentSelectedListModeIndex
            ).renderScreen(this, it)
        }
        composable("EDIT_RINGTONE") {
            EditScreenContent(
                editRingtoneViewModel, context, ringtonesListViewModel, navController, drawerState,
                coroutineScope, topAppBarTitle
            )(this, it)
        }
        // The two flags are dismissOnBackPress and dismissOnClickOutside, so back or a tap outside
        // closes each of these dialog routes.
        dialog("SET_TIMER_DIALOG", dialogProperties = DialogProperties(true, true)) {
            SetTimerDialogContent(context, navController)(it)
        }
        dialog("RATE_DIALOG", dialogProperties = DialogProperties(true, true)) {
            RateDialogContent(uriHandler, navController)(it)
        }
        dialog("WIDGET_DIALOG", dialogProperties = DialogProperties(true, true)) {
            BackDialogContent(navController)(it)
        }
        // Despite its dialog-like name, this route is registered as a full composable destination,
        // not as a dialog.
        composable("GDPR_DIALOG", content = ComposableSingletons.gdprDialog)
        composable("RECORD_RINGTONE") {
            RecordScreenContent(
                context, drawerState, coroutineScope, recordViewModel, navController,
                topAppBarTitle, snackbarHostState
            ).Content(this, it)
        }
        // Shares ringtonesListViewModel with the list route, so the reward dialog reads its
        // variant from the same list state.
        dialog("REWARD_DIALOG", dialogProperties = DialogProperties(true, true)) {
            RewardDialogContent(navController, context, ringtonesListViewModel).Content(it)
        }
    }
}
