/*
 * Zero-argument click callback that resets the recorder view model's state.
 */
package com.norlerel.apps

import app.player.RecorderViewModel

class DeleteButtonClickRef(
    private val recorderViewModel: RecorderViewModel
) : () -> Unit {

    override fun invoke() {
        recorderViewModel.resetState()
    }
}
