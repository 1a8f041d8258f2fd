/*
 * Zero-argument click callback that asks the recorder view model to share the recording.
 */
package com.norlerel.apps

import app.player.RecorderViewModel

class DoneClickRef(
    private val recorderViewModel: RecorderViewModel
) : () -> Unit {

    override fun invoke() {
        recorderViewModel.shareRecording()
    }
}
