/*
 * Runs the launch screen, which renders SplashContent from StartViewModel's state. Once LevelPlay
 * initializes, an interstitial is loaded, and its arrival switches that state to AdLoaded. Tapping
 * the splash asks AdManager to show the interstitial. Both that call's callback and the ad's close
 * handler lead to openMainActivity. Alongside this, the activity requests the consent status from
 * Google's User Messaging Platform and shows a form if one is required, only logging failures. The
 * back action passed to DrawerLifecycleHost ends the process.
 */
package com.norlerel.apps

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ads.AdManager
import app.fadein.SplashContent
import app.theme.AppTheme
import app.storage.PrefsCache
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.system.exitProcess

class StartActivity : ComponentActivity() {

    private val startViewModel by viewModels<StartViewModel>()

    private fun openMainActivity(){
        // Both a tap before the ad is ready and a failed ad load lead here; only the first one opens.
        if (isFinishing) return
        Log.d("appdebug", "On start Ad closed")
        val intent = Intent(this@StartActivity, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes this activity from the back stack, so back from MainActivity does not
        // return to the splash. It also sets isFinishing for the guard above.
        finish()
    }

    fun exitFromApp() {
        PrefsCache.resetGetBackCount()
        // exitProcess halts the whole process at once, so no later lifecycle callback runs, and
        // the counter reset has to come before it.
        exitProcess(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // installSplashScreen has to run before super.onCreate for the splash screen to take
        // effect.
        installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        PrefsCache.clearRateShowed()

        setContent {
          AppTheme {

            val startUiState = startViewModel.uiState.collectAsStateWithLifecycle().value

            // remember keeps one lambda instance across recompositions, which happen each time
            // uiState emits, so SplashContent gets a stable onClick. exitApp below is kept the
            // same way.
            val onSplashStart = remember {
                {
                    AdManager.showInterstitialAd(this@StartActivity){
                        openMainActivity()
                    }
                }
            }

            SplashContent(
                state = startUiState,
                onClick = onSplashStart
            )

            val exitApp = remember { { exitFromApp() } }

            DrawerLifecycleHost(
                enabled = true,
                onBackClick = exitApp
            )
          }
        }

        AdManager.initLevelPlay(this@StartActivity){

            AdManager.loadInterstitialAd(this@StartActivity, onLoaded = {
                startViewModel.updateUiState(StartUiState.AdLoaded)
            }, onAddClosed = {
                openMainActivity()
            })

        }




        // GOOGLE CONSENT
        val params = ConsentRequestParameters.Builder()
            .build()

        // This is assigned before the request because the success callback reads
        // consentInformation, and the lateinit field would throw if read before this.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {

                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this@StartActivity
                ) { loadAndShowError ->
                    // Consent gathering failed.
                    if (loadAndShowError != null) {
                        Log.d("appdebug", loadAndShowError.message)
                    }

                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        Log.d("DEVLOG", "user can request ads")
                    }
                }

            },
            { requestConsentError ->
                // Consent gathering failed.
                Log.d("appdebug", requestConsentError.message)
            })
    }

    private lateinit var consentInformation: ConsentInformation

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
