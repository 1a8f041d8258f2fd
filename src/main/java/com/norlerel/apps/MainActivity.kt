/*
 * Main ringtone screen that shows the Compose UI, starts loading interstitial and rewarded ads,
 * and handles two permission-gated actions. A picked audio file goes from the GetContent launcher
 * to onAudioFileSelected, which copies it into app storage, names it and passes it to the ringtone
 * editor. A rewarded download reads one category from the database and queues it in the downloader
 * view model. Permission results are forwarded to the generated dispatcher, which calls the
 * annotated methods.
 */
package com.norlerel.apps

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import app.theme.AppTheme
import ads.AdManager
import app.storage.MediaSaver
import app.storage.PrefsCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlerel.apps.data.RingtonesDB
import com.meltalio.freefunnyringtonesdownload.R
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import com.norlerel.apps.data.Ringtone
import java.io.File
import java.io.FileOutputStream

@RuntimePermissions
class MainActivity : RingtoneActivity(), MediaSaver.SaveCallback {
  /**
   * Registered as a field so the launcher exists before the activity starts, as the result API
   * requires; the chosen URI, or null on cancel, goes to onAudioFileSelected.
   */
  private val selectAudioFileResult: ActivityResultLauncher<String> = registerForActivityResult(
    ActivityResultContracts.GetContent()) { uri -> onAudioFileSelected(uri) }
  private val mainScope = MainScope()

  fun exitFromApp() {
    PrefsCache.resetGetBackCount()
    finish()
  }

  /**
   * Reads the display name column and strips the last extension, so "my.song.mp3" gives "my.song"
   * and a name without a dot is kept whole. Falls back to "CustomSound" on a query error or a null
   * cursor.
   */
  private fun getFileNameFrom(uri: Uri): String {
    contentResolver.query(uri, null, null, null, null)?.use {
      return try {
        it.moveToFirst()
        val columnIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
        it.getString(columnIndex).substringBeforeLast('.')
      } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        "CustomSound"
      } finally {
        it.close()
      }
    }
    return "CustomSound"
  }

  private fun onAudioFileSelected(uri: Uri?) {
    uri?.also {
      try {
        // Fixed name inside private app storage, so each new pick replaces the previous upload.
        val userRingtone = File(filesDir, "user_uploaded_file.mp3")
        contentResolver.openInputStream(uri).use {
          it?.copyTo(FileOutputStream(userRingtone))
        }
        val ringtoneName = getFileNameFrom(uri)
        val path = Uri.fromFile(userRingtone).toString()
        RingtonePermissionHelper.editWithPermission(this@MainActivity,
          Ringtone(url = path, title = ringtoneName,
          localUri = Uri.fromFile(userRingtone).toString()))
      } catch (e: Exception) {
        ringtonesListViewModel.showError(e)
      }
    }
  }

  /**
   * The generated dispatcher asks for the storage permission only on API 28 and below.
   */
  @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, maxSdkVersion = 28)
  fun downloadRewardedRingtones(categoryIndex: Int) {
    // Checked first, so nothing is queried or queued while offline.
    if (!MediaSaver.isNetworkConnected(this)) {
      MediaSaver.showToast(this, getString(R.string.checkinternet))
      return
    }
    val ringtoneDao = RingtonesDB.getInstance(this)?.getRingtoneDao()
    lifecycleScope.launch {
      // A missing database or a null result list leaves the download queue untouched.
      if (ringtoneDao == null) return@launch
      val categoryRingtones = ringtoneDao.getRewardedRingtones(categoryIndex)
      if (categoryRingtones != null) {
        for (ringtone in categoryRingtones) Log.d("RingtoneDebug", ringtone.title)
        downloaderViewModel.enqueueRingtones(categoryRingtones)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The splash screen has to be installed before super.onCreate for its theme switch to take
    // effect.
    installSplashScreen()
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)
    setContent {
      AppTheme {
        RingtonesScreenContent(this, this::exitFromApp,
          ringtonesListViewModel, downloaderViewModel, recordViewModel,
          editRingtoneViewModel)
      }
    }
    AdManager.loadInterstitialAd(this)
    AdManager.loadRewardedAd(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    mainScope.cancel()
  }

  override fun onPause() {
    super.onPause()
    // Stops playback whenever the screen leaves the foreground.
    ringtonesListViewModel.stopAndReleasePlayer()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // delegate the permission handling to the generated dispatcher
    onRequestPermissionsResult(requestCode, grantResults)
  }

  override fun onResume() {
    super.onResume()
  }

  @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE, maxSdkVersion = 28)
  /**
   * Limits the picker to MP3 audio; if launching throws, the error is shown through the list view
   * model instead of crashing.
   */
  fun pickAudioFile() {
    try {
      selectAudioFileResult.launch("audio/mpeg")
    } catch (e: Exception) {
      ringtonesListViewModel.showError(e)
    }
  }
}
