/*
 * Dialog navigation destination: invoke forwards the back stack entry to renderContent, which
 * shows a dialog through show whose callback pops the back stack.
 */
package com.norlerel.apps

import androidx.compose.runtime.Composable

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.fadein.show

class BackDialogContent(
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
        show {
            closeDialog(navController)
        }
    }

    companion object {
        private fun closeDialog(navController: NavHostController) {
            // Popping removes this dialog destination, so the screen beneath it is shown again.
            navController.popBackStack()
        }
    }
}
