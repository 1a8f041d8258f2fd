/*
 * Adapts the activity's proceedUserRequest into a nullable Ringtone callback, passing each value,
 * null included, straight through.
 */
package com.norlerel.apps

import com.norlerel.apps.data.Ringtone

class ProceedUserRequestRef(private val activity: RingtoneActivity): (Ringtone?) -> Unit {
    fun handleProceedUserRequest(ringtone: Ringtone?) {
        activity.proceedUserRequest(ringtone)
    }

    override fun invoke(p1: Ringtone?) {
        handleProceedUserRequest(p1)
    }
}
