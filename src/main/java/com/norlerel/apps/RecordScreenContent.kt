/*
 * Renders the recording screen. The view model's state and position feed RecordingControls, and
 * the button callbacks are wrapped in holder objects remembered per view model. A back handler
 * ties the screen to the shared drawer: back first closes an open drawer, and only when it is
 * closed does it stop the recorder, request an interstitial ad and pop the back stack. The top bar
 * title is reset to the app name each time Content composes.
 */
package com.norlerel.apps

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.player.RecorderViewModel
import com.meltalio.freefunnyringtonesdownload.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.fadein.RecordingControls
import ads.AdManager

internal class RecordScreenContent(
    private val context: Context,
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val recordViewModel: RecorderViewModel,
    private val navController: NavHostController,
    private val topAppBarTitle: MutableState<String>,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    fun Content(composable: AnimatedContentScope, it: NavBackStackEntry) {
        // Runs on every composition, so coming back to this screen restores the app name as the
        // title.
        topAppBarTitle.value = context.resources.getString(R.string.app_name)

        Column {
            // Keyed on recordViewModel, so the three callback holders keep their identity across
            // recompositions and are rebuilt only when a different view model is passed.
            val recordButtonAction = remember(recordViewModel) { RecordButtonActionRef(recordViewModel) }
            // State and position are read fresh on each composition and are not remembered.
            val recordState = recordViewModel.getState()
            val position = recordViewModel.getPosition()
            val deleteButtonClick = remember(recordViewModel) { DeleteButtonClickRef(recordViewModel) }
            val doneClick = remember(recordViewModel) { DoneClickRef(recordViewModel) }

            // weight(1f) lets the controls fill the remaining height of the Column.
            RecordingControls(
                Modifier.weight(1f),
                recordButtonAction,
                recordState, position,
                deleteButtonClick,
                doneClick,
                snackbarHostState
            )
        }

        // Intercepts system back while this screen is composed, so the default pop does not run;
        // handleBackNavigation decides what back does.
        BackHandler {
            handleBackNavigation(
                drawerState, coroutineScope, recordViewModel, context, navController
            )
        }
    }

    private fun doNothing() {}

    // Back closes an open drawer first; otherwise recording stops and the screen is left.
    private fun handleBackNavigation(
        drawerState: DrawerState,
        coroutineScope: CoroutineScope,
        recordViewModel: RecorderViewModel,
        context: Context,
        navController: NavHostController
    ) {
        // close() suspends, so it is launched on the shared scope; in this branch recording and
        // the screen are left untouched.
        if (drawerState.isOpen) {
            coroutineScope.launch {
                drawerState.close()
            }
        } else {
            // Runs before the pop, so the recorder is stopped before the screen leaves the back
            // stack.
            recordViewModel.stopAll()
            // showInterstitialAd skips the ad while the SDK is not initialized. popBackStack() is
            // called right away without waiting for the ad, whose callback does nothing.
            // Requires context to be MainActivity; any other Context throws
            // ClassCastException.
            AdManager.showInterstitialAd(context as MainActivity) {
                doNothing()
            }
            navController.popBackStack()
        }
    }
}
