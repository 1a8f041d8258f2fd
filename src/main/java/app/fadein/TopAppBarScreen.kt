/*
 * Builds the app's top bar with Material 3 and Compose. The title slot shows either a scrolling
 * title or a search field, the navigation icon opens and closes the drawer passed in, and the
 * action slot holds an optional search toggle and an optional icon menu. One saveable flag decides
 * whether the search field is showing. The caller's onTitleChange callback receives the typed
 * search text and also an empty string whenever the search is cleared or hidden.
 */
package app.fadein

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The caller owns the drawer state and the selected menu index; this bar only shows them and
 * reports changes through onIndexChange and the drawer's own open and close calls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier, showSearch: Boolean,
    showMenu: Boolean,
    topAppBarTitle: String,
    onTitleChange: (String) -> Unit = {},
    onIndexChange: (Int) -> Unit = {},
    selectedIndex: Int,
    drawerState: DrawerState
) {
    // rememberSaveable keeps the search field open or closed across configuration changes such as
    // rotation.
    var searchFieldVisible by rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // This runs during composition, so each recomposition with search turned off sends an empty
    // query and hides the field, and no stale search stays applied.
    if (!showSearch) {
        onTitleChange("")
        searchFieldVisible = false
    }
    TopAppBar(
        title = {
            if (!searchFieldVisible)
                Text(
                    modifier = Modifier
                        .basicMarquee(),
                    text = topAppBarTitle,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
            else {
                // Leaving the search field both hides it and clears the query, so the caller never
                // keeps a filter it can no longer see.
                val onClick = {
                    searchFieldVisible = false
                    onTitleChange("")
                }
                // Every edit goes straight to onTitleChange, so the caller gets the query text
                // through the same callback that the clear actions use.
                TopAppBarSearchField(
                    Modifier
                        .background(
                            MaterialTheme.colorScheme.background,
                            RoundedCornerShape(20)
                        )
                        .padding(4.dp)
                        .height(30.dp),
                    null,
                    null,
                    "Search",
                    onBack = onClick,
                    onValueChange = onTitleChange
                )
            }
        },
        navigationIcon = {
            val onClick = remember<() -> Unit>(coroutineScope, drawerState) { {
                Log.d("appdebug", "onCreate: On nav button click")
                // DrawerState open and close are suspend calls, so the click launches them in the
                // composition's scope. The lambda is remembered against that scope and drawer
                // state.
                coroutineScope.launch {
                    if (drawerState.isClosed)
                        drawerState.open()
                    else
                        drawerState.close()
                }
            }}
            IconButton(onClick = onClick) {
                // The icon follows drawerState.isClosed: Menu while the drawer is closed, Close
                // while it is open or opening.
                Icon(
                    imageVector = if (drawerState.isClosed)
                        Icons.Outlined.Menu
                    else
                        Icons.Outlined.Close,
                    contentDescription = "Menu"
                )
            }
        },
        actions = {
            if (showSearch) {
                // This toggles the field. For example, when it goes from visible to hidden, the
                // query is also reset to an empty string, while opening it leaves the query as it
                // is.
                val onClick = {
                    searchFieldVisible = !searchFieldVisible
                    if (!searchFieldVisible)
                        onTitleChange("")
                }
                IconButton(onClick = onClick) {
                    // While the field is open this button shows Close, so the same button
                    // dismisses the search.
                    Icon(
                        imageVector = if (searchFieldVisible)
                            Icons.Outlined.Close
                        else
                            Icons.Outlined.Search,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
            if (showMenu)
                IconDropdownMenu(
                    iconList = listOf(
                        Icons.Filled.LibraryMusic,
                        Icons.Filled.Favorite
                    ),
                    index = selectedIndex,
                    onMenuItemClicked = onIndexChange
                )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary
        )
    )
}
