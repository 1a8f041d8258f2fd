/*
 * Stores small app flags and the selected ringtone in the private "prefs" SharedPreferences file,
 * which is opened lazily from the application context on first use. The ringtone is stored as Gson
 * JSON. Every write uses apply, so the disk write happens asynchronously.
 */
package app.storage

import android.content.Context
import com.google.gson.Gson
import com.norlerel.apps.BaseApplication
import com.norlerel.apps.data.Ringtone

object PrefsCache {
    private const val PREF_NO_OF_GET_BACK = "noOfGetBackToMainActivity"
    private const val PREF_IS_RATED = "isAppRated"
    private const val PREF_IS_RATED_SHOWED = "isRateShowed"
    private const val PREF_RESOURCE_ID_PLAYING = "prefPlayingWidgetRingtone"
    private const val PREF_SELECTED_RINGTONE_KEY = "selected_ringtone_new"

    private val prefs by lazy { BaseApplication.getAppContext().getSharedPreferences("prefs", Context.MODE_PRIVATE) }

    fun getSelectedRingtone(): Ringtone? {
        val gson = Gson()
        val jsonRingtone = prefs.getString(PREF_SELECTED_RINGTONE_KEY, null)
        // Returns null when nothing has been saved yet.
        if (jsonRingtone != null) return gson.fromJson(jsonRingtone, Ringtone::class.java)
        return null
    }

    fun isRateShowed() = prefs.getBoolean(PREF_IS_RATED_SHOWED, false)

    var playingWidgetRingtone: String?
        get() = prefs.getString(PREF_RESOURCE_ID_PLAYING, null)
        set(resId) {
            // Setting null through putString removes the stored key.
            prefs.edit()?.putString(PREF_RESOURCE_ID_PLAYING, resId)?.apply()
        }

    fun setSelectedRingtone(ringtone: Ringtone) {
        val json = Gson().toJson(ringtone)
        prefs.edit().putString(PREF_SELECTED_RINGTONE_KEY, json).apply()
    }

    fun getNoOfGetBackToMainActivity(): Int {
        return prefs.getInt(PREF_NO_OF_GET_BACK, 0)
    }

    /**
     * Alternates between two states: a stored 0 becomes 1 and returns false, and a stored 1 resets
     * to 0 and returns true. The result is true on every second call.
     */
    fun incrementGetBackCount(): Boolean {
        val cur = getNoOfGetBackToMainActivity()
        return if (cur < 1) {
            prefs.edit().putInt(PREF_NO_OF_GET_BACK, cur + 1).apply()
            false
        } else {
            prefs.edit().putInt(PREF_NO_OF_GET_BACK, 0).apply()
            true
        }
    }

    fun resetGetBackCount() {
        prefs.edit().putInt(PREF_NO_OF_GET_BACK, 0).apply()
    }

    fun isAppRated() = prefs.getBoolean(PREF_IS_RATED, false)

    fun setAppRated() {
        prefs.edit().putBoolean(PREF_IS_RATED, true).apply()
    }

    fun setRateShowed() {
        prefs.edit().putBoolean(PREF_IS_RATED_SHOWED, true).apply()
    }

    fun clearRateShowed() {
        prefs.edit().putBoolean(PREF_IS_RATED_SHOWED, false).apply()
    }
}
