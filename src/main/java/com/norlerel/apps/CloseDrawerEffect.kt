/*
 * Closes the held navigation drawer when invoked, suspending until the drawer state's close call
 * returns.
 */
package com.norlerel.apps

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class CloseDrawerEffect(private val drawerState: DrawerState) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        drawerState.close()
    }
}
