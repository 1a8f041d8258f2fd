/*
 * Builds the ringtone list screen. On each composition, renderScreen reads the orientation and
 * selected-ringtone flows and turns pending view-model flags into dialog navigation. It then lays
 * out the list, a dimming overlay, an optional FAB menu and an ad banner, and installs a back
 * handler. The FAB's expanded or collapsed state is one remembered MutableState. That object is
 * passed to the private helpers, which mutate it, and the overlay is shown only while it is
 * Expanded. A back press is handled by closing the drawer, else collapsing the menu, else calling
 * onMenuAction or returning from horizontal to vertical layout.
 */
package com.norlerel.apps

import ads.AdManager
import ads.AdBanner
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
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
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.meltalio.freefunnyringtonesdownload.R
import app.fadein.FabMenu
import app.fadein.SheetValue as MultiFloatingState
import app.fadein.RingtonesList
import app.fadein.miniFabItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.norlerel.apps.data.Ringtone
import app.storage.PrefsCache
import app.player.ActivityViewModel
import app.player.ListOrientation
import app.player.RingtoneDownloadViewModel
import app.player.RingtonePlayerViewModel

/**
 * The context is cast to RingtoneActivity and to MainActivity on different paths, and each cast
 * throws ClassCastException if the context is not of that type.
 */
class RingtoneListContent(
    private val ringtonesListViewModel: RingtonePlayerViewModel,
    private val context: Context,
    private val navController: NavHostController,
    private val drawerState: DrawerState,
    private val coroutineScope: CoroutineScope,
    private val onMenuAction: () -> Unit,
    private val titleState: MutableState<String>,
    private val actions: RingtoneDownloadViewModel,
    private val onTapAction: (Ringtone) -> Boolean,
    private val listIndexState: MutableState<Int>
)
{
    @Composable
    fun renderScreen(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    )
    {
        // Delegated with by, so any new orientation emission recomposes the screen. Collection
        // pauses while the lifecycle is below STARTED.
        val orientation by ringtonesListViewModel.getOrientation().collectAsStateWithLifecycle()
        // Kept as a State rather than delegated, so the click helpers read .value at tap time and
        // get the current selection, not the one captured at composition.
        val ringtoneState = ActivityViewModel.stateFlow.collectAsStateWithLifecycle()

        // Starts Collapsed, and remember keeps it across recompositions only while this screen
        // stays in composition.
        val multiFloatingState = remember { mutableStateOf(MultiFloatingState.Collapsed) }
        // Runs as a side effect on every composition, resetting the shared title whenever this
        // screen recomposes.
        setTitle(titleState, context.resources.getString(R.string.app_name))

        // Each flag is cleared right after navigating so the next recomposition does not navigate
        // again. If several flags are set, all three routes are pushed in one pass, in rate,
        // timer, widget order.
        if (ringtonesListViewModel.isRewardDialogVisible())
        {
            navController.navigate("RATE_DIALOG")
            ringtonesListViewModel.hideRewardDialog()
        }
        if (ringtonesListViewModel.isInterstitialVisible())
        {
            navController.navigate("SET_TIMER_DIALOG")
            ringtonesListViewModel.hideInterstitial()
        }
        if (ringtonesListViewModel.isPromptVisible())
        {
            navController.navigate("WIDGET_DIALOG")
            ringtonesListViewModel.hidePrompt()
        }

        // Passed only to RingtonesList, while the surrounding boxes build their own modifiers.
        val modifier = Modifier.fillMaxSize()

        Box(modifier = Modifier.fillMaxSize()) {
            Column {
                // Weight lets the list area take all height left over after AdBanner.
                Box(modifier = Modifier.weight(1f)) {
                    val playStopRef = ringtonesListViewModel::playRingtone
                    val detailsRef = ringtonesListViewModel::selectRingtone

                    val activity = context as RingtoneActivity
                    val userRequestRef = activity::proceedUserRequest

                    val downloadState = actions.uiState

                    // Reading listIndexState.value here subscribes this composition to index
                    // changes.
                    RingtonesList(
                        ringtonesListViewModel,
                        actions,
                        modifier,
                        ringtoneState.value,
                        detailsRef,
                        playStopRef,
                        onTapAction,
                        orientation,
                        listIndexState.value,
                        userRequestRef,
                        downloadState
                    )

                    // Qualified so the top-level overload is used rather than the ColumnScope one
                    androidx.compose.animation.AnimatedVisibility(
                        visible = multiFloatingState.value == MultiFloatingState.Expanded,
                        enter = fadeIn() + slideIn { fullSize: IntSize ->
                            IntOffset(
                                fullSize.width,
                                fullSize.height
                            )
                        },
                        exit = fadeOut() + slideOut { fullSize: IntSize ->
                            IntOffset(
                                fullSize.width,
                                fullSize.height
                            )
                        }
                    ) {
                        // Each recomposition wraps the same remembered state in a new
                        // FloatingOverlayContent, and with() supplies it as the receiver for
                        // renderOverlay. The enter and exit offsets of (full width, full height)
                        // slide the overlay in from, and out toward, the bottom-right. For
                        // example, a 1080x2200 box starts at (1080, 2200).
                        with(FloatingOverlayContent(multiFloatingState)) { renderOverlay() }
                    }

                    // The FAB menu exists only while the full-screen flow emits true, so when it
                    // is false there is no FAB and the overlay cannot be opened from here.
                    if (ringtonesListViewModel.getFullScreenFlow().collectAsStateWithLifecycle().value)
                    {
                        FabMenu(
                            Modifier.align(Alignment.BottomEnd).padding(16.dp),
                            {
                                // Its three lambdas route to onFloatingStateChanged,
                                // onRingtoneActionClick and onUserActionSelected.
                                onFloatingStateChanged(
                                    ringtonesListViewModel,
                                    multiFloatingState,
                                    it
                                )
                            },
                            miniFabItems(),
                            multiFloatingState.value,
                            {
                                onRingtoneActionClick(multiFloatingState, ringtoneState, context)
                            },
                            {
                                onUserActionSelected(multiFloatingState, ringtoneState, context, it)
                            }
                        )
                    }
                }
                // Sits below the weighted box, which takes all the remaining height.
                AdBanner()
            }
        }

        // Back-press handling
        BackHandler {
            // No enabled flag is given, so this handler intercepts every back press while the
            // screen is composed, and the default back behaviour only happens through
            // onMenuAction.
            onMenuClicked(
                drawerState,
                coroutineScope,
                onMenuAction,
                context,
                ringtonesListViewModel,
                multiFloatingState,
                orientation
            )
        }
    }


    private fun updateFloatingState(
        multiFloatingState: MutableState<MultiFloatingState>,
        it: MultiFloatingState
    )
    {
        multiFloatingState.value = it
    }

    /**
     * Writes first and then tests the stored value, so the player is stopped whenever newValue is
     * Expanded.
     */
    private fun onFloatingStateChanged(
        viewModel: RingtonePlayerViewModel,
        multiFloatingState: MutableState<MultiFloatingState>,
        newValue: MultiFloatingState
    )
    {
        updateFloatingState(multiFloatingState, newValue)
        if (multiFloatingState.value == MultiFloatingState.Expanded)
        {
            viewModel.stopAndReleasePlayer()
        }
    }

    private fun onRingtoneActionClick(
        multiFloatingState: MutableState<MultiFloatingState>,
        selectedRingtoneState: State<Ringtone?>,
        context: Context
    )
    {
        // Collapses even when no ringtone is selected. A null selection then does nothing further.
        updateFloatingState(multiFloatingState, MultiFloatingState.Collapsed)
        selectedRingtoneState.value?.let {
            (context as RingtoneActivity).startUserAction(
                RingtoneActions.RingtoneTarget.RINGTONE,
                it
            )
        }
    }


    /**
     * Same flow as onRingtoneActionClick, but the caller chooses the target instead of RINGTONE.
     */
    private fun onUserActionSelected(
        multiFloatingState: MutableState<MultiFloatingState>,
        selectedRingtoneState: State<Ringtone?>,
        context: Context,
        userAction: RingtoneActions.RingtoneTarget
    )
    {
        updateFloatingState(multiFloatingState, MultiFloatingState.Collapsed)
        selectedRingtoneState.value?.let {
            (context as RingtoneActivity).startUserAction(
                userAction,
                it
            )
        }
    }

    private fun setTitle(titleState: MutableState<String>, title: String)
    {
        titleState.value = title
    }

    private fun onMenuClicked(
        drawerState: DrawerState,
        coroutineScope: CoroutineScope,
        onAction: () -> Unit,
        context: Context,
        viewModel: RingtonePlayerViewModel,
        multiFloatingState: MutableState<MultiFloatingState>,
        orientation: ListOrientation
    )
    {
        // Branches are tested in order, so one back press undoes only the topmost layer: the
        // drawer, then the floating menu, then the orientation.
        when
        {
            // Drawer open → close it
            drawerState.isOpen ->
            {
                // close() is a suspend function, so it runs in the supplied scope. The press
                // returns before the animation ends.
                coroutineScope.launch {
                    drawerState.close()
                }
            }

            // Floating menu expanded → collapse it
            multiFloatingState.value == MultiFloatingState.Expanded -> {
                updateFloatingState(multiFloatingState, MultiFloatingState.Collapsed)
            }

            // Otherwise hand back to the caller, or leave horizontal mode
            else -> {
                when (orientation)
                {
                    ListOrientation.VERTICAL -> onAction.invoke()
                    ListOrientation.HORIZONTAL ->
                    {
                        // The returned boolean decides whether this back press shows an
                        // interstitial. The ad's completion callback is empty, and the orientation
                        // is reset either way.
                        if (PrefsCache.incrementGetBackCount())
                        {
                            AdManager.showInterstitialAd(context as MainActivity) {}
                        }
                        viewModel.setOrientation(ListOrientation.VERTICAL)
                    }
                }
            }
        }
    }

}
