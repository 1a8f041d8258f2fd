/*
 * Gives view models access to the hosting activity through a callback and reports errors by
 * printing, showing a toast and sending them to Crashlytics. The companion holds state shared by
 * every instance: a navigation controller and a flow of the selected ringtone. The flow starts
 * from the value stored in PrefsCache, and each updateRingtone call writes the new value back to
 * it. setContextCallback must run before getActivity is used.
 */
package app.player

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlerel.apps.BaseApplication
import com.meltalio.freefunnyringtonesdownload.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.navigation.NavHostController
import com.norlerel.apps.data.Ringtone
import app.storage.PrefsCache

/**
 * Base ViewModel for screens that need access to the hosting [android.app.Activity].
 */
open class ActivityViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Until setContextCallback replaces it, calling the provider throws IllegalStateException.
     */
    private var activityProvider: () -> Activity = { error("Context callback not set") }

    fun getActivity(): Activity = activityProvider()

    fun showError(exception: Throwable) {
        // Uses the application context, so the toast still works when no activity callback is set.
        val context: Context = BaseApplication.getAppContext()
        exception.printStackTrace()
        Toast.makeText(context, context.resources.getString(R.string.error_msg), Toast.LENGTH_SHORT).show()
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    fun setContextCallback(callback: () -> Activity) {
        activityProvider = callback
    }

    override fun onCleared() {
        // owner lives in the companion, so it is cleared only by an instance of the activity it navigates.
        if (owner?.context === runCatching { getActivity() }.getOrNull()) owner = null
        super.onCleared()
    }

    companion object {

        var owner: NavHostController? = null

        private val ioScope = MutableStateFlow<Ringtone?>(PrefsCache.getSelectedRingtone())

        val stateFlow = ioScope.asStateFlow()

        fun updateRingtone(ringtone: Ringtone) {
            ioScope.value = ringtone.copy()
            ioScope.value?.let { PrefsCache.setSelectedRingtone(it) }
        }
    }
}
