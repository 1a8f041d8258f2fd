/*
 * Navigation destination for the timer dialog: confirming passes the chosen seconds and the
 * current ringtone to the hosting activity's setAsTimer and pops the dialog, while dismissing only
 * navigates up.
 */
package com.norlerel.apps

import android.content.Context

import androidx.compose.runtime.Composable

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.fadein.TimerDialog

import app.player.ActivityViewModel

class SetTimerDialogContent(
    private val context: Context,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        p1: NavBackStackEntry
    ) {
        renderContent(
            p1
        )
    }

    @Composable
    fun renderContent(
        entry: NavBackStackEntry
    ) {
        TimerDialog(
            onSetTimerOkButtonClicked = { seconds ->
                handleTimerSelected(
                    context,
                    navController,
                    seconds
                )
            },
            onDismissRequest = { navigateUp(navController) }
        )
    }

    companion object {

        private fun handleTimerSelected(
            context: Context,
            navController: NavHostController,
            seconds: Int
        ) {
            // The cast requires the given context to be a RingtoneActivity; any other context
            // throws ClassCastException.
            val activity = context as RingtoneActivity
            // The current value of the shared ActivityViewModel state flow is read at click time,
            // not captured when the dialog was composed.
            val currentRingtone =
                ActivityViewModel.stateFlow.value
            activity.setAsTimer(seconds, currentRingtone)
            navController.popBackStack()
        }

        private fun navigateUp(navController: NavHostController) {
            navController.navigateUp()
        }
    }
}
