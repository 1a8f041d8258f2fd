/*
 * Holds one splash state in a MutableStateFlow and exposes it read-only; updateUiState replaces
 * the value, and collectors see only the newest one.
 */
package com.norlerel.apps

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the splash state; it starts Loading until StartActivity reports the interstitial. */
class StartViewModel : ViewModel() {
    private val state = MutableStateFlow(StartUiState.Loading)
    val uiState: StateFlow<StartUiState> = state.asStateFlow()

    fun updateUiState(s: StartUiState) {
        state.value = s
    }
}
