/*
 * Gives out one shared provider, always the DefaultRingtoneProvider created with the companion,
 * whose loadRingtones yields the seed ringtone list.
 */
package com.norlerel.apps.data

import android.content.Context

abstract class RingtoneProvider {
    companion object {
        private var instance: RingtoneProvider = DefaultRingtoneProvider()
        @JvmStatic
        fun getInstance(): RingtoneProvider {
            return instance
        }
    }

    abstract fun loadRingtones(context: Context): ArrayList<Ringtone>
}
