/*
 * Navigation destination for the rate dialog: renderContent shows RateDialog and passes the chosen
 * button to handleRateResult, which records the choice in PrefsCache, may open the app's store
 * page, and then pops the back stack.
 */
package com.norlerel.apps

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler

import app.storage.PrefsCache

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import app.fadein.RateDialog
import app.fadein.DialogButton

class RateDialogContent(
    private val uriHandler: UriHandler,
    private val navController: NavHostController
) {

    @Composable
    fun renderContent(
        entry: NavBackStackEntry
    ) {
        RateDialog(
            onRateDialogDismissed = { dialogResult ->
                handleRateResult(
                    uriHandler,
                    navController,
                    dialogResult
                )
            }
        )
    }

    @Composable
    operator fun invoke(
        p1: NavBackStackEntry
    ) {
        renderContent(
            p1
        )
    }

    companion object {
        /**
         * POSITIVE and NEGATIVE both mark the app as rated, but only POSITIVE opens the store page
         * built from the application's package name; NOT_NOW records nothing. Every branch ends by
         * popping the dialog.
         */
        private fun handleRateResult(
            uriHandler: UriHandler,
            navController: NavHostController,
            dialogResult: DialogButton
        ) {
            when (dialogResult) {
                DialogButton.POSITIVE -> {
                    PrefsCache.setAppRated()
                    uriHandler.openUri(
                        "https://play.google.com/store/apps/details?id=" + BaseApplication.Companion
                            .getAppContext().getPackageName()
                    )
                }

                DialogButton.NEGATIVE -> PrefsCache.setAppRated()
                DialogButton.NOT_NOW -> {}
            }
            navController.popBackStack()
        }
    }
}
