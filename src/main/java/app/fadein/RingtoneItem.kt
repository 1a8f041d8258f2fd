/*
 * Draws one ringtone list row with Jetpack Compose and sends its taps to callbacks supplied by the
 * caller. RingtoneRow reads the ringtone's playState, isLocked and isFavorite to choose what to
 * show: a spinner or a reward, stop or play image, the title, a time label, a favorite toggle and
 * a details arrow. While playing, a full-size progress bar fills behind the content, driven by
 * elapsedMillis from the caller. The row, play button and arrow taps pass through private helpers
 * that send a locked ringtone's rewardedRingtone to the rewarded callback instead. The row keeps
 * no state, so the caller must recompose it with a new ringtone or elapsedMillis to update it.
 */
package app.fadein

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.storage.MediaSaver
import com.norlerel.apps.PlayState
import com.meltalio.freefunnyringtonesdownload.R
import app.theme.AppColors
import com.norlerel.apps.data.Ringtone

/**
 * Stateless: everything shown comes from ringtone and elapsedMillis, and with the default of 0 the
 * progress bar and time label reflect no elapsed playback.
 */
@Composable
fun RingtoneRow(
    ringtone: Ringtone,
    onRingtonePlayStopClick: (Ringtone) -> Unit,
    onRewardedRingtoneClick: (Ringtone) -> Unit,
    onRingtoneDetailsClick: (Ringtone) -> Unit,
    onRingtoneFavoriteClick: (Ringtone) -> Unit,
    elapsedMillis: Long = 0L
) {
    LocalInspectionMode.current
    // Needed further down to look up a string resource by the ringtone's title.
    val context = LocalContext.current
    // The 4.852 aspect ratio ties height to width, so a 360dp wide row is about 74dp tall; a tap
    // anywhere outside the buttons goes to handleRowClick.
    Box(
        modifier = Modifier
            .background(AppColors.cardBackground())
            .fillMaxWidth()
            .aspectRatio(4.852f)
            .clickable { handleRowClick(ringtone, onRewardedRingtoneClick, onRingtoneDetailsClick) },
        contentAlignment = Alignment.CenterStart
    ) {
        // Playback progress
        if (ringtone.playState == PlayState.PLAYING) {
            // Progress is elapsed time over duration in milliseconds, so 15000 ms into a 30 second
            // ringtone gives 0.5; it is drawn before the Column so it sits behind the text and
            // buttons.
            LinearProgressIndicator(
                progress = elapsedMillis / (ringtone.durationSeconds * 1000f),
                color = AppColors.progressColor(),
                trackColor = Color.Transparent,
                modifier = Modifier.fillMaxSize()
            )
        }

        Column (
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this row all the height left after the 1dp divider below it.
            Row(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 6.dp).weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Spacer(modifier = Modifier.width(8.dp))
                // The 50dp box matches the play button's size, so the title does not shift when
                // loading starts or ends.
                if (ringtone.playState == PlayState.LOADING) {
                    // Show loading indicator instead of play button
                    Box(
                        modifier = Modifier.size(50.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            strokeWidth = 2.dp
                        )
                    }
                } else {
                    // Show reward, play or stop button
                    IconButton(
                        onClick = { handlePlayClick(ringtone, onRewardedRingtoneClick, onRingtonePlayStopClick) },
                        modifier = Modifier.size(50.dp)
                    ) {
                        Image(
                            painter = painterResource(
                                id = when {
                                    // Locked is checked first, so a locked ringtone shows the
                                    // reward image whatever its playState.
                                    ringtone.isLocked -> R.drawable.ic_reward
                                    ringtone.playState == PlayState.PLAYING -> R.drawable.btn_stop
                                    else -> R.drawable.btn_play
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }

                Spacer(modifier = Modifier.width(8.dp))

                // weight(1f) takes the width between the play button and the trailing icons, so a
                // long title wraps to at most two lines instead of pushing the icons out.
                Column (
                    modifier = Modifier.fillMaxHeight().weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A non-numeric title may be the name of a string resource
                    var finalTitle = ringtone.title
                    // A title that parses as an integer, such as "123", is shown as it is; any
                    // title that fails to parse goes on to the resource lookup.
                    try {
                        Integer.parseInt(ringtone.title)
                    } catch (e: Exception) {
                        // getIdentifier returns 0 when no string resource has that name, and the
                        // raw title is then kept.
                        val resId = context.resources.getIdentifier(ringtone.title, "string", context.packageName)
                        if (resId != 0) {
                            finalTitle = stringResource(id = resId)
                        }
                    }
                    Text(
                        text = finalTitle,
                        color = MaterialTheme.colorScheme.onPrimary,
                        maxLines = 2
                    )
                    Text(
                        text = MediaSaver.formatDuration(
                            if (ringtone.playState == PlayState.PLAYING) {
                                // While playing, the label counts down: a 30 second ringtone 12000
                                // ms in passes 18000 ms to formatDuration; otherwise the full
                                // duration is shown.
                                ringtone.durationSeconds * 1000L - elapsedMillis
                            } else {
                                ringtone.durationSeconds * 1000L
                            }
                        ),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Only unlocked ringtones get the favorite toggle, drawn filled or as an outline
                // according to isFavorite.
                if (!ringtone.isLocked) {
                    IconButton(
                        onClick = { handleFavoriteClick(onRingtoneFavoriteClick, ringtone) },
                        modifier = Modifier
                            .size(54.dp)
                    ) {
                        Icon(
                            imageVector = if (ringtone.isFavorite) Icons.Outlined.Favorite else Icons.Outlined.FavoriteBorder,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
                // The details arrow is always shown; for a locked ringtone its tap goes to the
                // rewarded callback through handleDetailsClick.
                IconButton(
                    onClick = { handleDetailsClick(ringtone, onRewardedRingtoneClick, onRingtoneDetailsClick) },
                    modifier = Modifier
                        .size(54.dp)
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
            // The divider itself is transparent; its gradient background fades from clear at both
            // ends to solid white in the middle, and Offset.Infinite stretches the gradient to the
            // divider's far corner.
            Divider(
                color = Color.Transparent,
                thickness = 1.dp,
                modifier = Modifier
                    .background(
                        Brush.linearGradient(
                            colorStops = arrayOf(
                                0.0f to Color.White.copy(alpha = 0f),
                                0.5f to Color.White,
                                1.0f to Color.White.copy(alpha = 0f)
                            ),
                            start = Offset.Zero,
                            end = Offset.Infinite
                        )
                    )
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Handles a row click: locked ringtones go to the rewarded ringtone callback,
 * unlocked ones to the details callback
 */
private fun handleRowClick(
    ringtone: Ringtone,
    onRewardedRingtoneClick: (Ringtone) -> Unit,
    onRingtoneDetailsClick: (Ringtone) -> Unit
) {
    when {
        ringtone.isLocked -> {
            // The callback receives ringtone.rewardedRingtone rather than the tapped ringtone
            // itself.
            onRewardedRingtoneClick(ringtone.rewardedRingtone)
        }
        else -> {
            onRingtoneDetailsClick(ringtone)
        }
    }
}

/**
 * Handles a play button click: locked ringtones go to the rewarded ringtone callback,
 * unlocked ones to the play/stop callback
 */
private fun handlePlayClick(
    ringtone: Ringtone,
    onRewardedRingtoneClick: (Ringtone) -> Unit,
    onRingtonePlayStopClick: (Ringtone) -> Unit
) {
    when {
        ringtone.isLocked -> {
            onRewardedRingtoneClick(ringtone.rewardedRingtone)
        }
        else -> {
            // One callback serves both play and stop, so the caller must decide which from the
            // ringtone's playState.
            onRingtonePlayStopClick(ringtone)
        }
    }
}

/**
 * Has no lock check, because RingtoneRow shows the favorite button only for unlocked ringtones.
 */
private fun handleFavoriteClick(
    onRingtoneFavoriteClick: (Ringtone) -> Unit,
    ringtone: Ringtone
) {
    onRingtoneFavoriteClick(ringtone)
}

/**
 * Handles a details button click: locked ringtones go to the rewarded ringtone callback,
 * unlocked ones to the details callback
 */
private fun handleDetailsClick(
    ringtone: Ringtone,
    onRewardedRingtoneClick: (Ringtone) -> Unit,
    onRingtoneDetailsClick: (Ringtone) -> Unit
) {
    when {
        ringtone.isLocked -> {
            onRewardedRingtoneClick(ringtone.rewardedRingtone)
        }
        else -> {
            // Same routing as handleRowClick, so the arrow and a row tap behave identically.
            onRingtoneDetailsClick(ringtone)
        }
    }
}
