/*
 * Draws one ringtone row inside a full-size ConstraintLayout, choosing its parts from
 * ringtone.playState and ringtone.isRewarded. A playing row shows a visualizer behind the
 * controls. A loading row swaps the play button for a spinner in the same centered slot, and
 * otherwise an image button shows reward, stop or play. The title, an optional favorite heart and
 * a time label are placed relative to one another. Clicks are forwarded through the three
 * callbacks, and the caller supplies trackPosition for the remaining-time label.
 */
package app.fadein

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.storage.MediaSaver
import com.norlerel.apps.PlayState
import com.meltalio.freefunnyringtonesdownload.R
import com.norlerel.apps.data.Ringtone
import app.theme.RingtoneItemBackground

/**
 * trackPosition only matters while the ringtone is PLAYING, where it is subtracted from the full
 * duration.
 */
@Composable
fun RingtoneItem(
    ringtone: Ringtone,
    onRingtonePlayStopClick: (Ringtone) -> Unit,
    onRewardedRingtoneClick: (Ringtone) -> Unit,
    onRingtoneFavoriteClick: (Ringtone) -> Unit,
    trackPosition: Long = 0L        // Elapsed ms of the currently playing ringtone
) {
    // The context is needed to look up title strings by resource name in this app's package.
    val cxt = LocalContext.current
    ConstraintLayout(
        modifier = Modifier.fillMaxSize().background(RingtoneItemBackground)
    ) {
        // centerRef, progressRef and favRef are attached only in some states.
        val (centerRef, playRef, titleRef, favRef, timeRef, progressRef) = createRefs()
        val playState = ringtone.playState

        // The visualizer fills the whole row through CenterConstraints and is composed only while
        // playing, so stopping removes it rather than pausing it.
        if (playState == PlayState.PLAYING) {
            LottieFileAnimation(
                modifier = Modifier.constrainAs(centerRef, CenterConstraints.Instance),
                isPlaying = playState == PlayState.PLAYING,
                filename = "vizualizator.json"
            )
        }

        // The spinner and the play button share PlayButtonConstraints, and this if/else keeps only
        // one of them in that centered slot at a time.
        if (playState == PlayState.LOADING) {
            CircularProgressIndicator(
                modifier = Modifier
                    .constrainAs(progressRef, PlayButtonConstraints.Instance)
                    .size(48.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp
            )
        } else {
            val baseSize = dimensionResource(R.dimen.big_item_play_button_width_height)
            // Rewarded items get a smaller icon at three quarters of the base dimension, so a base
            // of 48 dp would become 36 dp.
            var btnSize: Dp = if (ringtone.isRewarded) (baseSize.value * 0.75).dp else baseSize
            // Keying remember on the ringtone and both callbacks rebuilds the click lambda
            // whenever any of them changes, so it does not capture an outdated ringtone or
            // handler.
            val onPlayClick = remember(ringtone, onRewardedRingtoneClick, onRingtonePlayStopClick) {
                {
                    // Rewarded items pass ringtone.rewardedRingtone to their handler, not the
                    // ringtone itself.
                    if (ringtone.isRewarded) onRewardedRingtoneClick(ringtone.rewardedRingtone)
                    else onRingtonePlayStopClick(ringtone)
                }
            }
            // The icon priority is reward first, then stop while playing, then play, so a rewarded
            // ringtone shows the reward icon whatever its play state.
            Image(
                painter = painterResource(
                    if (ringtone.isRewarded) R.drawable.ic_reward
                    else if (playState == PlayState.PLAYING) R.drawable.btn_ringtone_stop
                    else R.drawable.btn_ringtone_play
                ),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(playRef, PlayButtonConstraints.Instance)
                    .size(btnSize)
                    .clickable(onClick = onPlayClick)
            )
        }
        val dpBigItemTitleMarginTop = dimensionResource(R.dimen.big_item_title_margin_top)
        val dpBigItemTitleMarginLeft = dimensionResource(R.dimen.big_item_title_margin_left)
        val dpBigItemTitleMarginRight = dimensionResource(R.dimen.big_item_title_margin_right)

        Text(
            text = try {
                // A title that parses as an integer is shown verbatim; parseInt serves only as a
                // test and its result is discarded.
                Integer.parseInt(ringtone.title)
                ringtone.title
            } catch (e: Exception) {
                // Any other title is treated as a string resource name, so "foo" would be looked
                // up as R.string.foo. getIdentifier returns 0 when no such resource exists, and
                // the raw title is shown instead.
                val resId = cxt.resources.getIdentifier(
                    ringtone.title, "string", cxt.packageName
                )
                if (resId != 0) stringResource(resId) else ringtone.title
            },
            fontSize = dimensionResource(R.dimen.big_item_title_text_size).value.sp,
            color = colorResource(R.color.ringtone_text_color),
            modifier = Modifier.constrainAs(titleRef) {
                start.linkTo(parent.start, dpBigItemTitleMarginLeft)
                top.linkTo(parent.top, dpBigItemTitleMarginTop)
                // The title fills the space between its left margin and the favorite icon, or the
                // parent's end when no favorite icon is shown.
                end.linkTo(if (ringtone.isRewarded) parent.end else favRef.start, dpBigItemTitleMarginRight)
                // fillToConstraints makes the title span exactly from its start link to its end
                // link instead of wrapping its text.
                width = Dimension.fillToConstraints
            }
        )

        val dpBigItemFavButtonMarginRight = dimensionResource(R.dimen.big_item_fav_button_margin_right)
        // Rewarded ringtones get no favorite control, so they cannot be toggled from this row.
        if (!ringtone.isRewarded) {
            // The click uses its own remembered interaction source with no indication, so tapping
            // the heart shows no ripple. It passes the ringtone unchanged to the favorite
            // callback.
            Image(
                imageVector = if (ringtone.isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(favRef) {
                        // Linking both top and bottom to the title centers the heart vertically on
                        // the title line.
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                        end.linkTo(parent.end, dpBigItemFavButtonMarginRight)
                    }
                    .size(dimensionResource(R.dimen.big_item_fav_button_width_height))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            onRingtoneFavoriteClick(ringtone)
                        }),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }

        val dpBigItemRingtoneTimeMarginTop = dimensionResource(R.dimen.big_item_ringtone_time_margin_top)
        // While playing, the label shows the time left. With durationSeconds 30 and trackPosition
        // 12000, it passes 18000 ms to formatDuration; in every other state it passes the full
        // 30000 ms.
        Text(
            text = MediaSaver.formatDuration(
                if (playState == PlayState.PLAYING) (ringtone.durationSeconds * 1000L) - trackPosition else ringtone.durationSeconds * 1000L),
            fontSize = dimensionResource(R.dimen.big_item_ringtone_time_text_size).value.sp,
            color = colorResource(R.color.ringtone_text_color),
            modifier = Modifier.constrainAs(timeRef) {
                // The time label sits below the title and shares its start edge, so it follows the
                // title's left margin.
                top.linkTo(titleRef.bottom, dpBigItemRingtoneTimeMarginTop)
                start.linkTo(titleRef.start)
            }
        )
    }
}

/**
 * Pins all four sides to the parent with fillToConstraints in both dimensions, so the element
 * covers the whole row.
 */
private class CenterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }

    companion object {
        /**
         * One shared instance lets every row pass the same constraint object to constrainAs,
         * instead of allocating a new lambda on each composition.
         */
        val Instance = CenterConstraints()
    }
}

/* Private Constraint Sets */
/**
 * Centers the play button in the parent, and the spinner that takes its place while loading.
 */
private class PlayButtonConstraints : (ConstrainScope) -> Unit {
    /**
     * No width or height is set, so the element keeps the size from its own size modifier and is
     * only centered.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }

    companion object {
        /**
         * Shared the same way as CenterConstraints.Instance.
         */
        val Instance = PlayButtonConstraints()
    }
}
