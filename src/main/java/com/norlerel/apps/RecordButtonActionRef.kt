package com.norlerel.apps

import com.norlerel.apps.viewmodel.RecordButtonAction
import app.player.RecorderViewModel

/**
 * Function object that forwards each record button action to the recorder view model.
 */
class RecordButtonActionRef(
    private val recorderViewModel: RecorderViewModel
) : (RecordButtonAction) -> Unit {

    override fun invoke(value: RecordButtonAction) {
        recorderViewModel.onRecordButtonAction(value)
    }
}
