/*
 * Logs the current navigation destination and sets two shared Boolean states from its route when
 * invoked. With a null destination only the log runs, and both states keep their values.
 */
package com.norlerel.apps

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import kotlinx.coroutines.CoroutineScope

class DestinationChangeEffect(
    private val currentDestination: NavDestination?,
    private val booleanState: MutableState<Boolean>,
    private val drawerOpenFlag: MutableState<Boolean>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        Log.d("appdebug", "RingtoneApp: Current destination: $currentDestination")
        currentDestination?.let {
            val route = it.route
            val isGdprDialog = route == "GDPR_DIALOG"
            // This is true for every route except GDPR_DIALOG and NATIVE_AD_SCREEN, so a
            // destination with a null route also yields true.
            setBooleanState(
                booleanState,
                !isGdprDialog && route != "NATIVE_AD_SCREEN"
            )
            // EDIT_RINGTONE is excluded here as well, so on that route the first state is true but
            // this flag is false.
            setDrawerOpenFlag(
                drawerOpenFlag,
                when (it.route) {
                    "EDIT_RINGTONE", "GDPR_DIALOG", "NATIVE_AD_SCREEN" -> false
                    else -> true
                }
            )
        }
    }

    private fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    private fun setDrawerOpenFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
}
