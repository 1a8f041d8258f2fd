package app.fadein

import ads.NativeAdCard
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.player.ActivityViewModel
import app.player.DownloadState
import app.player.ListOrientation
import app.player.RingtoneDownloadViewModel
import app.player.RingtonePlayerViewModel
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.PlayState
import com.norlerel.apps.data.Ringtone

/**
 * The ringtone list of the main screen and of the widget picker. Vertical: the home tiles (main
 * screen, all-ringtones mode only) above one row per ringtone that passes the filter. Horizontal:
 * the page of the selected ringtone. When a download reaches SUCCESS, the selected ringtone (the
 * download filled in its saved copy; the list's copy may not have it yet) goes to onUserRequest and
 * the download state is reset.
 */
@Composable
fun RingtonesList(
    viewModel: RingtonePlayerViewModel,
    downloadViewModel: RingtoneDownloadViewModel? = null,
    modifier: Modifier = Modifier,
    selectedRingtone: Ringtone? = null,
    onRingtoneClick: (Ringtone) -> Unit,
    onPlayClick: (Ringtone) -> Unit,
    filter: (Ringtone) -> Boolean = { true },
    orientation: ListOrientation = ListOrientation.VERTICAL,
    listMode: Int = 0,
    onUserRequest: (Ringtone?) -> Unit = {},
    downloadState: DownloadState = DownloadState.IDLE,
    isFromWidget: Boolean = false,
    isRingtonePlayable: (Ringtone) -> Boolean = { true },
) {
    val ringtones by viewModel.getRingtoneListFlow().collectAsStateWithLifecycle()
    LaunchedEffect(downloadState) {
        if (downloadState == DownloadState.SUCCESS) {
            onUserRequest(selectedRingtone)
            downloadViewModel?.resetState()
        }
    }
    // The widget picker takes only ringtones it can play.
    val onDetails = { r: Ringtone -> if (!isFromWidget || isRingtonePlayable(r)) onRingtoneClick(r) }
    val onLocked = { r: Ringtone -> if (isFromWidget) onDetails(r) else viewModel.showRewardAd(r.categoryIndex) }

    Box(modifier = modifier) {
        // The list's copy carries the live play state and favourite flag.
        val selected = selectedRingtone?.let { s -> ringtones.firstOrNull { it.id == s.id } ?: s }
        if (orientation == ListOrientation.HORIZONTAL && selected != null) {
            RingtoneItem(selected, onPlayClick, onLocked, viewModel::toggleFavorite, viewModel.getPosition())
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // More apps stays in the drawer.
                if (!isFromWidget && listMode == 0) items(HomeItem.values().filter { it != HomeItem.MORE_APPS_ITEM }) {
                    HomeItemTile(it, viewModel)
                }
                items(ringtones.filter(filter), key = { it.id }) {
                    RingtoneRow(it, onPlayClick, onLocked, onDetails, viewModel::toggleFavorite,
                        if (it.playState == PlayState.PLAYING) viewModel.getPosition() else 0L)
                }
            }
        }
        if (downloadState == DownloadState.LOADING) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

@Composable
private fun HomeItemTile(item: HomeItem, viewModel: RingtonePlayerViewModel) {
    val count = stringResource(R.string.no_of_ringtones) + " " + stringResource(R.string.ringtones)
    when (item) {
        HomeItem.RECORD_ITEM -> IconTextItem(ImageVector.vectorResource(R.drawable.ic_record), stringResource(R.string.record), null) {
            ActivityViewModel.owner?.navigate("RECORD_RINGTONE")
        }
        HomeItem.UPLOAD_ITEM -> IconTextItem(ImageVector.vectorResource(R.drawable.ic_upload), stringResource(R.string.upload), null, viewModel::openMainScreen)
        HomeItem.NATIVE_AD_ITEM -> NativeAdCard("ringtones_list")
        HomeItem.FIRST_APP_ITEM -> IconTextItem(ImageVector.vectorResource(R.drawable.ic_reward), stringResource(R.string.first_app_title) + "\n" + count, R.drawable.ic_first_app) {
            viewModel.showRewardAd(3)
        }
        HomeItem.SECOND_APP_ITEM -> IconTextItem(ImageVector.vectorResource(R.drawable.ic_reward), stringResource(R.string.second_app_title) + "\n" + count, R.drawable.ic_second_app) {
            viewModel.showRewardAd(4)
        }
        HomeItem.MORE_APPS_ITEM -> Unit
    }
}
