/*
 * Draws a recording screen's control panel: a visualizer area, one round button whose icon and
 * action follow the recorder state, the elapsed time, and a row with a delete image and a tick
 * button. The caller supplies the state and position, and every user intent goes back out through
 * onAction, onDelete or onPlay, so these composables keep no recording state of their own.
 * RecordButton maps each of the four states to one RecordAction and, before recording starts,
 * checks the RECORD_AUDIO permission, showing a snackbar and asking for it when it is missing. The
 * delete image and the tick button call their callbacks only in RECORDING_FINISHED.
 */
@file:JvmName("RecordingControlsKt")

package app.fadein

import android.Manifest
import android.util.Log
import app.player.RecordAction
import app.player.RecordAction.START_PLAYING
import app.player.RecordAction.START_RECORDING
import app.player.RecordAction.STOP_PLAYING
import app.player.RecordAction.STOP_RECORDING
import app.player.RecorderViewModel
import app.player.RecorderViewModel.RecordState.IDLE
import app.player.RecorderViewModel.RecordState.PLAYING
import app.player.RecorderViewModel.RecordState.RECORDING
import app.player.RecorderViewModel.RecordState.RECORDING_FINISHED
import app.storage.MediaSaver
import app.theme.AppBackground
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.meltalio.freefunnyringtonesdownload.R
import kotlinx.coroutines.launch

/**
 * Single button that steps the recorder through its cycle: IDLE starts recording, RECORDING stops
 * it, RECORDING_FINISHED starts playback and PLAYING stops it. Only the IDLE step is gated on the
 * audio permission, both here on click and in the permission-result callback.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun RecordButton(
    modifier: Modifier = Modifier,
    onAction: (RecordAction) -> Unit = {},
    recordState: RecorderViewModel.RecordState = IDLE,
    snackbarHostState: SnackbarHostState
) {
    // No permission request in preview (inspection) mode
    val inspectionMode = LocalInspectionMode.current
    // Context and scope are captured up front because the click handler and the permission
    // callback run outside composition and need them to read strings and launch snackbars.
    val context = LocalContext.current
    // The scope is tied to this composable, so a snackbar coroutine started from it is cancelled
    // if the button leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // In preview there is no permission system, so the state stays null and an IDLE click does
    // nothing.
    val recordingPermissionState = if (!inspectionMode){
        // Runs when the system permission dialog returns. A grant starts recording only while the
        // state is still IDLE, so a late result cannot restart an active or finished recording. A
        // denial shows the denied message instead.
        rememberPermissionState(Manifest.permission.RECORD_AUDIO, onPermissionResult = { isGranted ->
            Log.d("appdebug", "RecordButton: Permission START_RECORDING isGranted = $isGranted")
            if (isGranted && recordState==IDLE)
                onAction(START_RECORDING)
            else if (!isGranted) {
                // A snackbar is only queued when none is showing, so repeated denials or taps do
                // not stack several messages.
                if (snackbarHostState.currentSnackbarData==null) {
                    // The snackbar is run inside a coroutine launched from the remembered scope.
                    coroutineScope.launch {
                        MediaSaver.showSnackbarAndWait(
                            context.getString(R.string.permission_storage_denied),
                            context.getString(R.string.dialog_ok),
                            snackbarHostState = snackbarHostState)
                    }
                }
            }
        })
    }  else {
        // A null permission state makes the null-safe check at the IDLE click read as not granted.
        null
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The when covers all four states, so every tap maps to exactly one action or to the
        // permission flow.
        IconButton(
            onClick = {
                when (recordState) {
                    IDLE -> {
                        if (!inspectionMode) {
                            // Comparing to true treats a null state or null status as not granted.
                            if (recordingPermissionState?.status?.isGranted == true)
                                onAction(START_RECORDING)
                            else {
                                // Same guard as in the result callback: with a snackbar already
                                // visible the tap is ignored rather than queued.
                                if (snackbarHostState.currentSnackbarData==null) {
                                    coroutineScope.launch {
                                        MediaSaver.showSnackbarAndWait(
                                            context.getString(R.string.permission_storage_rationale),
                                            context.getString(R.string.dialog_ok),
                                            snackbarHostState = snackbarHostState
                                        ) {
                                            // The trailing lambda given to showSnackbarAndWait
                                            // launches the system request, and its answer comes
                                            // back through onPermissionResult above.
                                            recordingPermissionState?.launchPermissionRequest()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Stopping needs no permission check, so it is passed straight to the caller.
                    RECORDING -> {
                        onAction(STOP_RECORDING)
                    }

                    RecorderViewModel.RecordState.RECORDING_FINISHED -> {
                        onAction(START_PLAYING)
                    }

                    RecorderViewModel.RecordState.PLAYING -> {
                        onAction(STOP_PLAYING)
                    }
                }
            },
            modifier = Modifier
                .fillMaxHeight(0.55f)
                .aspectRatio(1f)
        ) {
            // Both RECORDING and PLAYING show the stop icon because a tap in either state stops
            // the running action.
            val imageResId =     when(recordState){
                IDLE->R.drawable.ic_start_record_button
                RECORDING -> {
                    R.drawable.ic_stop_button
                }

                RECORDING_FINISHED -> {
                    R.drawable.ic_play_button
                }

                PLAYING -> {
                    R.drawable.ic_stop_button
                }
            }

            Image(
                painter = painterResource(id =  imageResId),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(1f),
            )
        }

    }
}

/**
 * Stateless screen body: it only renders what the caller passes and forwards taps, so recordState
 * and position must be updated by the caller for anything to change.
 */
@Composable
fun RecordingControls(
    modifier: Modifier = Modifier,
    onAction: (RecordAction) -> Unit = {},
    recordState: RecorderViewModel.RecordState = IDLE,
    position: Long = 0L,
    onDelete: () -> Unit = {},
    onPlay:() -> Unit = {},
    snackbarHostState: SnackbarHostState
) {

    // The children share the height by weight 4:2:1:1 out of 8, so the visualizer takes half, the
    // button a quarter, and the time and bottom row an eighth each. With 800dp that is 400, 200,
    // 100 and 100dp.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppBackground),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The static image is always drawn, and the Lottie animation is layered over it only while
        // recording.
        Box(
            modifier = Modifier
                .weight(4f)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Imaginea de fundal (mereu vizibila)
            Image(
                painter = painterResource(id = R.drawable.ic_record_start_animation),
                contentDescription = "",
                modifier = Modifier
                    .size(dimensionResource(R.dimen.big_item_record_animation))
                    .align(Alignment.Center) // Amplasare in centrul captivului

            )

            // Animatia Lottie (vizibila doar in starea RECORDING)
            if (recordState== RECORDING) {
                // Inside this branch the state is always RECORDING, so isPlaying is always
                // true here.
                LottieFileAnimation(
                    modifier = Modifier
                        .fillMaxSize()
                        .aspectRatio(1f),
                    filename = "vizualizator.json", // Numele fisierului Lottie din folderul assets
                    isPlaying = recordState==RECORDING,
                    showFirstFrame = true,
                )
            }

        }

        // The button fills this quarter-height slot, and inside it the icon is a square 55% of
        // that height; for a 200dp slot that is 110dp.
        RecordButton(
            modifier = Modifier
                .fillMaxSize()
                .weight(2f),
            onAction = onAction,
            recordState = recordState,
            snackbarHostState=snackbarHostState
        )
        // Shows the caller's position as formatted by MediaSaver.formatDuration.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            Text(
                text = MediaSaver.formatDuration(position) ,
                style = MaterialTheme.typography.displayMedium
                    .copy(color=MaterialTheme.colorScheme.onPrimary),
                textAlign = TextAlign.Center
            )
        }

        // SpaceBetween pushes the delete image to the left edge and the tick button to the right,
        // inside 16dp of horizontal padding.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .weight(1f), horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image stays clickable in every state; the icon only looks disabled, and the
            // click handler does the real gating.
            Image(
                painter =  painterResource(id = if (recordState== RECORDING_FINISHED)
                    R.drawable.ic_delete_enabled
                else
                    R.drawable.ic_delete_disabled),
                contentDescription = "",
                modifier = Modifier.clickable  {
                    // Deleting is allowed only after a finished recording, never while recording
                    // or playing.
                    if (recordState== RECORDING_FINISHED){
                        onDelete()
                    }
                }
            )

                // CornerSize(50) is a 50 percent corner, which makes the button fully rounded.
                FloatingActionButton(onClick = {
                    if (recordState== RECORDING_FINISHED) {
                        // Like delete, the tick button's callback only runs once a recording is
                        // finished.
                        onPlay()
                    }
                },
                    shape =  MaterialTheme.shapes.small.copy(CornerSize(50)),
                    containerColor = MaterialTheme.colorScheme.onPrimary,
                    content = checkIconContent
                )
        }

    }
}

/** The Done button's tick. */
val checkIconContent: @Composable () -> Unit = { Icon(imageVector = Icons.Filled.Check, contentDescription = null) }
