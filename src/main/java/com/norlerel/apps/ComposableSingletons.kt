/*
 * Holds composable lambdas as shared single values. The two navigation-destination contents ignore
 * their back stack entry and draw only SplashBackground, and the snackbar lambda draws a Material
 * 3 Snackbar.
 */
package com.norlerel.apps

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.fadein.SplashBackground

internal object ComposableSingletons {
  val nativeAdScreen: (@Composable AnimatedContentScope.(active: NavBackStackEntry) -> Unit) = {
    SplashBackground()
  }
  /**
   * Colors are read from MaterialTheme when the snackbar composes, so it follows whichever theme
   * encloses the snackbar host.
   */
  val snackbar: (@Composable (data: SnackbarData) -> Unit) = { data ->
    Snackbar(
      snackbarData = data,
      containerColor = MaterialTheme.colorScheme.surface,
      contentColor = MaterialTheme.colorScheme.onBackground,
      actionColor = MaterialTheme.colorScheme.primary,
    )
  }
  val gdprDialog: (@Composable AnimatedContentScope.(active: NavBackStackEntry) -> Unit) = {
    SplashBackground()
  }
}
