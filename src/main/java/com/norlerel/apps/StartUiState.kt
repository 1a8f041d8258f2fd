package com.norlerel.apps

/** Loading: the interstitial is being prepared. AdLoaded: it is ready. Default: no ad is awaited. */
enum class StartUiState { Default, Loading, AdLoaded }
