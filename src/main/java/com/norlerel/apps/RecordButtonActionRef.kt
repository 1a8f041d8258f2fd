/*
 * Callback that takes a RecordAction and passes it unchanged to the recorder view model's
 * handleRecordAction.
 */
package com.norlerel.apps

import app.player.RecordAction
import app.player.RecorderViewModel

class RecordButtonActionRef(
    private val recorderViewModel: RecorderViewModel
) : (RecordAction) -> Unit {

    override fun invoke(value: RecordAction) {
        recorderViewModel.handleRecordAction(value)
    }
}
