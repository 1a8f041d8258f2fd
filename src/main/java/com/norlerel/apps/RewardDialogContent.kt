package com.norlerel.apps

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.player.RingtonePlayerViewModel
import ads.AdManager
import ads.showDialog

internal class RewardDialogContent(
    private val navController: NavHostController,
    private val context: Context,
    private val ringtonesListViewModel: RingtonePlayerViewModel
) {
    @Composable
    fun Content(it: NavBackStackEntry) {
        val onReturn = { returnToRingtones(navController, context, ringtonesListViewModel) }
        val onNavigateBack = { navigateBack(navController) }

        showDialog(
            onDialogPositiveButtonClicked = onReturn,
            onDismissRequest = onNavigateBack,
            variant = ringtonesListViewModel.getRewardIndex()
        )
    }

    /**
     * popBackStack() runs before the rewarded ad is requested. The category download happens only
     * inside the ad callback.
     */
    private fun returnToRingtones(navController: NavHostController, context: Context, ringtonesListViewModel: RingtonePlayerViewModel) {
        navController.popBackStack()
        // Requires context to be MainActivity; any other Context throws ClassCastException.
        AdManager.showRewardedAd(context as MainActivity) {
            refreshAfterReward(context, ringtonesListViewModel)
        }
    }

    /**
     * Loads the next rewarded ad so a later reward can be shown, then downloads the rewarded category.
     */
    private fun refreshAfterReward(context: Context, ringtonesListViewModel: RingtonePlayerViewModel) {
        AdManager.loadRewardedAd(context)
        ringtonesListViewModel.requestDownloadPermission()
    }

    private fun navigateBack(navController: NavHostController) {
        navController.popBackStack()
    }
}
