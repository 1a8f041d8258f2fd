/*
 * Composable content that places a SnackbarHost bound to the given host state, drawing each
 * snackbar with the shared composable from ComposableSingletons.
 */
package com.norlerel.apps

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class SnackbarHostContent(private val snackbarHostState: SnackbarHostState) : @Composable () -> Unit {
    @Composable
    fun renderSnackbarHost() {
        SnackbarHost(hostState = snackbarHostState, snackbar = ComposableSingletons.snackbar)
    }

    @Composable
    override fun invoke() {
        renderSnackbarHost()
    }
}
