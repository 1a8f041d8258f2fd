/*
 * Wraps a player view model as a Ringtone callback, so each call forwards the ringtone to
 * playRingtone.
 */
package com.norlerel.apps

import com.norlerel.apps.data.Ringtone
import app.player.RingtonePlayerViewModel

class PlayStopClickRef(private val viewModel: RingtonePlayerViewModel): (Ringtone) -> Unit {
    fun handlePlayStopClick(ringtone: Ringtone) {
        viewModel.playRingtone(ringtone)
    }

    override fun invoke(p1: Ringtone) {
        handlePlayStopClick(p1)
    }
}
