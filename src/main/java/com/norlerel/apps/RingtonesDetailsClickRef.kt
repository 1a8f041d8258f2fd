/*
 * Wraps a player view model as a Ringtone callback, and each call selects the given ringtone
 * through selectRingtone.
 */
package com.norlerel.apps

import com.norlerel.apps.data.Ringtone
import app.player.RingtonePlayerViewModel

class RingtonesDetailsClickRef(private val viewModel: RingtonePlayerViewModel): (Ringtone) -> Unit {
    fun handleRingtonesDetailsClick(ringtone: Ringtone) {
        viewModel.selectRingtone(ringtone)
    }

    override fun invoke(p1: Ringtone) {
        handleRingtonesDetailsClick(p1)
    }
}
