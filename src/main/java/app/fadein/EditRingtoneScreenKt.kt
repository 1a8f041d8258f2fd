/*
 * Builds a ringtone editing screen as a column of rows sized by weights, with an inflated waveform
 * view embedded in the middle. Every control reads its state from a RingtoneEditViewModel and
 * sends user actions back through method references. The waveform view and its two marker views
 * are registered with the view model inside the AndroidView factory, and initViewModel runs only
 * after all of them are stored. While the view model reports loading, a full-screen overlay with a
 * progress spinner covers the column. Text size comes from getResponsiveTextSize, which uses
 * isLargeScreen to read the current configuration.
 */
package app.fadein

import android.content.res.Configuration
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.player.RingtoneEditViewModel
import com.norlerel.apps.MarkerView
import com.norlerel.apps.WaveformView
import com.meltalio.freefunnyringtonesdownload.R
import app.theme.AppColors

@Composable
fun EditRingtoneScreen(modifier: Modifier = Modifier, viewModel: RingtoneEditViewModel? = null) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Throws when viewModel is null; past it the compiler treats viewModel as non-null, so the
    // later lines use it without ?.
    checkNotNull(viewModel)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The row weights add up to 102 (8+42+6+8+30+8), and each row gets its share of the column
        // height in that ratio. For example, the waveform row takes 42/102, about 41%, and the
        // play row takes about 29%.
        Column(
            modifier = Modifier.background(AppColors.background()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The start stepper, the length text and the end stepper split the row width 3:2:3.
            Row(
                modifier = Modifier
                    .weight(8f)
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The start time moves through nudgeStartLeft and nudgeStartRight, and the end
                // time moves through shrinkEnd and growEnd. The text between them shows whatever
                // string lengthTime holds.
                TimeStepper(
                    modifier = Modifier.weight(3f),
                    time = viewModel.startTime,
                    onDecrement = viewModel::nudgeStartLeft,
                    onIncrement = viewModel::nudgeStartRight,
                )

                Text(
                    text = viewModel.lengthTime,
                    modifier = Modifier.weight(2f),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = getResponsiveTextSize(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )

                TimeStepper(
                    modifier = Modifier.weight(3f),
                    time = viewModel.endTime,
                    onDecrement = viewModel::shrinkEnd,
                    onIncrement = viewModel::growEnd,
                )
            }
            Row(
                modifier = Modifier
                    .weight(42f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The view model keeps references to the container, the waveform and both markers,
                // and is set as the listener of each. This means it must implement every listener
                // type these views accept, or the code won't compile. The cast to RelativeLayout
                // throws if the root of R.layout.waveformview is any other type.
                AndroidView(
                    factory = { context ->
                        Log.w("appdebug", "EditRingtoneScreen: FACTORY BLOCK EXECUTED!!!!")
                        // This block runs ONLY when the view is first created.
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.waveformview, null)

                        viewModel?.setContainerLayout(view as RelativeLayout)
                        viewModel?.setWaveformView(view.findViewById<View>(R.id.waveform) as WaveformView)
                        viewModel?.getWaveformView()?.setListener(viewModel)

                        viewModel?.setStartMarker(view.findViewById<View>(R.id.startmarker) as MarkerView)
                        viewModel?.getStartMarker()?.setListener(viewModel)
                        viewModel?.getStartMarker()?.alpha = 1f
                        viewModel?.getStartMarker()?.isFocusable = true
                        viewModel?.getStartMarker()?.isFocusableInTouchMode = true

                        viewModel?.setEndMarker(view.findViewById<View>(R.id.endmarker) as MarkerView)
                        viewModel?.getEndMarker()?.setListener(viewModel)
                        viewModel?.getEndMarker()?.alpha = 1f
                        viewModel?.getEndMarker()?.isFocusable = true
                        viewModel?.getEndMarker()?.isFocusableInTouchMode = true

                        viewModel?.initViewModel()

                        // Return the view that AndroidView will display.
                        view
                    },
                    modifier = Modifier,
                    // Keep the inflated view laid out left-to-right.
                    update = { layout ->
                        layout.layoutDirection = View.LAYOUT_DIRECTION_LTR
                    }
                )

            }
            // Takes 6/102 of the height for the artist line and uses the same responsive text size
            // as the length text.
            Text(
                text = viewModel.artist,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(6f),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = getResponsiveTextSize(),
                textAlign = TextAlign.Center,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(8f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The first callback is passed by name and the second by position; each is a
                // view-model method reference.
                FadeInCheckbox(onFadeInClicked = viewModel::startEffectSafely)
                FadeOutCheckbox(viewModel::endEffectSafely)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(30f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both the play and the stop icon call playFromCursor, so the view model decides
                // from its own state whether a click starts or stops playback.
                PlayButton(isPlaying = viewModel.isPlaying, onButtonClick = viewModel::playFromCursor)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(8f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The zoom buttons call the view model's zoomIn and zoomOut directly.
                showZoomControls(onZoomIn = viewModel::zoomIn, onZoomOut = viewModel::zoomOut)
            }
        }

        // The overlay is declared after the Column inside the Box, so it is drawn on top of every
        // control.
        if (viewModel.isLoading) {
            Box(
                // Full-screen overlay; the progress indicator is shifted up from the center.
                modifier = Modifier
                    .fillMaxSize()
                    .clickable { if (viewModel.progress != null) viewModel.requestStop() }, // consume the clicks.
                contentAlignment = Alignment.Center
            ) {
                // A null progress shows a spinning indicator with no fixed value. A non-null
                // progress shows a fixed arc instead.
                if (viewModel.progress == null) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .offset(x = 0.dp, y = (-170).dp)
                            .size(50.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 5.dp
                    )
                } else {
                    // The property is read again here, and a smart cast is not possible on another
                    // class's property. That is why !! is used even though the check above already
                    // ruled out null.
                    val progress = viewModel.progress!!
                    // A Material3 progress value is a fraction, so 0.5 draws half a circle and 1.0
                    // draws a full one.
                    CircularProgressIndicator(
                        progress = progress,
                        modifier = Modifier
                            .offset(x = 0.dp, y = (-170).dp)
                            .size(50.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 5.dp
                    )
                }
            }
        }
    }
}

@Composable
fun PlayButton(isPlaying: Boolean = false, onButtonClick: () -> Unit) {

    // The image is 40% of its row's height and is kept square. For example, a 300dp tall row gives
    // a 120dp by 120dp button.
    Image(
        painter = painterResource(id = if (isPlaying) R.drawable.ic_stop_button else R.drawable.ic_play_button),
        contentDescription = "",
        modifier = Modifier
            .fillMaxHeight(0.4f)
            .aspectRatio(1f)
            .clickable { onButtonClick() }, // Click target
    )

}

@Composable
fun getResponsiveTextSize(): TextUnit {
    // One size for all text on the screen: 22sp on large or extra-large screens, and 14sp on every
    // other screen.
    return if (isLargeScreen()) {
        22.sp // Larger font for tablets
    } else {
        14.sp // Standard font for phones
    }
}

@Composable
fun isLargeScreen(): Boolean {
    val config = LocalConfiguration.current
    // The mask keeps only the screen-size bits of screenLayout. The >= test relies on the size
    // constants rising from UNDEFINED through SMALL and NORMAL to LARGE and XLARGE, so only LARGE
    // and XLARGE return true.
    return (config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
