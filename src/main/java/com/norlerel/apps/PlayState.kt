/*
 * Three states of a ringtone's playback, held in Ringtone.status.
 */
package com.norlerel.apps

enum class PlayState { STOPPED, LOADING, PLAYING }
