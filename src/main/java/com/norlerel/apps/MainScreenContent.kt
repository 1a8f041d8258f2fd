package com.norlerel.apps

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import ui.AppTopBar

class MainScreenContent(
    private val booleanState: MutableState<Boolean>,
    private val currentDestination: NavDestination?,
    private val searchText: MutableState<String>,
    private val modeIndex: MutableState<Int>,
    private val drawerState: DrawerState,
    private val titleState: MutableState<String>
) : @Composable () -> Unit {

    @Composable
    fun renderContent() {
        // The top bar is drawn only while this flag is true. A null destination leaves the flag as
        // it was.
        if (getBooleanState(booleanState)) {
            Column {
                // Both isMainList and showNavigation are true only on the "RINGTONES_LIST" route,
                // and false when there is no destination.
                AppTopBar(
                    isMainList = currentDestination?.route == "RINGTONES_LIST",
                    title = getTitle(titleState),
                    showNavigation = currentDestination?.route == "RINGTONES_LIST",
                    modeIndex = getModeIndex(modeIndex),
                    onSearchTextChange = { setSearchText(searchText, it) },
                    onModeChange = { setSelectedListModeIndex(modeIndex, it) },
                    drawerState = drawerState
                )
            }
        }
    }

    @Composable
    override fun invoke() {
        renderContent()
    }
}
