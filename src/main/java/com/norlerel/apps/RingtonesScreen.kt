/*
 * Builds the ringtone screen as a modal navigation drawer around a scaffold, and hands the same
 * state holders to the top bar, the snackbar host and the navigation graph. The search text, list
 * mode index, title, search flag and drawer-gesture flag are saveable MutableState holders that
 * child composables read and write. A change made in one place therefore reaches the filter and
 * the graph on the next recomposition. The filter predicate reads these holders only when it is
 * called, combining a case-insensitive text match, a mode check and a type/exclusion check. A
 * separate composable installs a back handler that exists only while the lifecycle owner is
 * resumed.
 */
package com.norlerel.apps

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import app.fadein.MainContent

import app.player.ActivityViewModel
import app.player.RingtoneEditViewModel
import app.player.RecorderViewModel
import app.player.RingtoneDownloadViewModel
import app.player.RingtonePlayerViewModel

import com.meltalio.freefunnyringtonesdownload.R

import androidx.activity.compose.BackHandler

import com.norlerel.apps.data.Ringtone
import com.norlerel.apps.data.RingtoneUtils

private fun readSearchText(state: MutableState<String>): String {
    return (state).value
}

private fun createModeIndexState(): MutableState<Int> {
    return mutableStateOf(0)
}

private fun readModeIndex(state: MutableState<Int>): Int {
    return (state).value
}

private fun matchesRingtoneFilter(
    context: Context,
    searchText: MutableState<String>,
    currentSelectedListModeIndex: MutableState<Int>,
    ringtone: Ringtone
): Boolean {
    // An empty search text matches every ringtone, since contains("") is true; the search "BELL"
    // matches a name "Doorbell" because case is ignored.
    val matchSearch = ringtone.name.contains(readSearchText(searchText), ignoreCase = true) ||
        ringtone.description.contains(readSearchText(searchText), ignoreCase = true)
    // Types 1 and 2 always pass, and any other type passes only when isExcluded is false; a type 3
    // ringtone with isExcluded true yields false.
    val durationOk = if (ringtone.type in 1..2) true else if (ringtone.type in 1..2 || ringtone.isExcluded) false else true

    // Mode 0 and any unknown index keep all search matches, mode 1 keeps only recorded ones, and
    // mode 2 keeps only ringtones for which RingtoneUtils.getUri returns non-null. For example,
    // mode 1 with search "bell" and a recorded, non-excluded type 3 ringtone named "Bell" gives
    // true.
    return when (readModeIndex(currentSelectedListModeIndex)) {
        0 -> matchSearch && durationOk
        1 -> matchSearch && ringtone.isRecorded && durationOk
        2 -> matchSearch && RingtoneUtils.getUri(ringtone, context) != null && durationOk
        else -> matchSearch && durationOk
    }
}

private fun createAppNameState(context: Context): MutableState<String> {
    // The string is read only on first composition; after recreation the saved title is restored
    // instead, so a title changed elsewhere survives.
    return mutableStateOf(context.resources.getString(R.string.app_name))
}

private fun createBooleanState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

private fun setResumedFlag(state: MutableState<Boolean>, value: Boolean) {
    writeFlag(state, value)
}

// Registers the back navigation only while the lifecycle owner is resumed.
@Composable
fun DrawerLifecycleHost(
    enabled: Boolean,
    onBackClick: () -> Unit = {}
) {
    // Starts false, so the back handler stays off until the first onResume. It is restored
    // across recreation.
    val resumed = rememberSaveable { createDrawerFlagState() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the owner, so a new owner disposes the old observer and registers a
    // fresh one. Removing the observer in onDispose stops callbacks from writing into a flag that
    // has left composition. Adding an observer to an already-resumed lifecycle delivers onResume
    // at once, which sets the flag to true.
    DisposableEffect(lifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                setResumedFlag(resumed, false)
            }

            override fun onResume(owner: LifecycleOwner) {
                setResumedFlag(resumed, true)
            }
        }
        (lifecycleOwner).lifecycle.addObserver(observer)
        onDispose { (lifecycleOwner).lifecycle.removeObserver(observer) }
    }
    // Active only between onResume and onPause.
    if (readFlag(resumed)) {
        // BackHandler leaves composition while paused; when enabled is false it stays composed but
        // does not consume back presses.
        BackHandler(
            enabled = enabled,
            onBack = { invokeAction(onBackClick) }
        )
    }
}

private fun createDrawerFlagState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

private fun readFlag(state: MutableState<Boolean>): Boolean {
    return (state).value
}

private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    (state).value = value
}

private fun invokeAction(action: () -> Unit) {
    action()
}

private fun readSession(state: State<NavBackStackEntry?>): NavBackStackEntry? {
    return (state).value
}

private fun createDrawerOpenState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

private fun readDrawerOpen(state: MutableState<Boolean>): Boolean {
    return (state).value
}

@Composable
fun RingtonesScreenContent(
    activity: Activity,
    onBackClick: () -> Unit = {},
    ringtonesListViewModel: RingtonePlayerViewModel,
    downloaderViewModel: RingtoneDownloadViewModel,
    recordViewModel: RecorderViewModel,
    editRingtoneViewModel: RingtoneEditViewModel,

) {
    val navController = rememberNavController()
    // The owner is assigned on every recomposition of this function, so it always refers to the
    // controller remembered here.
    ActivityViewModel.owner = navController
    val scope = rememberCoroutineScope()
    // Because this is a State, a destination change recomposes this function; the destination is
    // null until an entry is on the back stack.
    val navBackStackEntry = navController.currentBackStackEntryAsState()
    val currentDestination = (readSession(navBackStackEntry))?.destination

    val snackBarHostState = remember { SnackbarHostState() }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val currentActivityTitle = rememberSaveable { createAppNameState(context) }
    val isSearchActive = rememberSaveable { createBooleanState() }
    val isDrawerOpen = rememberSaveable { createDrawerOpenState() }
    val searchText = rememberSaveable { mutableStateOf("") }
    val currentSelectedListModeIndex = rememberSaveable { createModeIndexState() }
    // The keys are the holder objects, not their values, so the predicate is not rebuilt as the
    // user types. It still sees the latest search text and mode because it reads them on each
    // call.
    val isALLORRecorderORMyRingtones = remember(searchText, currentSelectedListModeIndex, context) {
    fun(ringtone: Ringtone): Boolean {
        return matchesRingtoneFilter(context, searchText, currentSelectedListModeIndex, ringtone)
    }
}

ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet(windowInsets = WindowInsets(0, 0, 0, 0)) {
                MainContent(activity)
            }
        },
        drawerState = drawerState,
        gesturesEnabled = readDrawerOpen(isDrawerOpen),
        content = {
            Scaffold  (
                topBar = { MainScreenContent(isSearchActive, currentDestination, searchText, currentSelectedListModeIndex, drawerState, currentActivityTitle)() },
                snackbarHost = { SnackbarHostContent(snackBarHostState)() },
                modifier = Modifier,
                content = { AppNavGraphContent(currentDestination, isSearchActive, isDrawerOpen, navController, ringtonesListViewModel, currentActivityTitle, context, currentSelectedListModeIndex, downloaderViewModel, isALLORRecorderORMyRingtones, drawerState, scope, onBackClick, editRingtoneViewModel, uriHandler, recordViewModel, snackBarHostState).Content(it) }
            )
        }
    )
}
