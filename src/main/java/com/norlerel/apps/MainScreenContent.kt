/*
 * Renders the app top bar inside a Column, but only while the shared Boolean state is true,
 * passing in the current title, selected mode index and drawer state. The bar's title and index
 * callbacks write back into the shared search-text and mode-index states, so changes flow out to
 * whoever reads them.
 */
package com.norlerel.apps

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import app.fadein.AppTopBar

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
        // When this is false nothing is emitted, so neither the top bar nor the Column takes any
        // space.
        if (booleanState.value) {
            Column {
                // Both showSearch and showMenu are true only on the "RINGTONES_LIST" route,
                // and false when there is no destination.
                AppTopBar(
                    showSearch = currentDestination?.route == "RINGTONES_LIST",
                    topAppBarTitle = titleState.value,
                    showMenu = currentDestination?.route == "RINGTONES_LIST",
                    selectedIndex = modeIndex.value,
                    onTitleChange = { searchText.value = it },
                    onIndexChange = { modeIndex.value = it },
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
