/*
 * Shows a dialog where the user picks a timer length from a fixed list of labelled choices, then
 * confirms or cancels. A framework NumberPicker is inflated from a layout and hosted through
 * AndroidView. Its value-change listener writes each choice into a remembered Compose state that
 * holds seconds. The OK button passes the current seconds to onSetTimerOkButtonClicked, while
 * Cancel calls onDismissRequest without reading that state. The picker works with indices and the
 * callback receives seconds, so one array supplies both the labels and the seconds.
 */
package app.fadein

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.meltalio.freefunnyringtonesdownload.R
import app.theme.AppColors
import app.theme.DialogShapes

@Composable
fun TimerDialog(
    modifier: Modifier = Modifier,
    onSetTimerOkButtonClicked: (time: Int) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Each pair is the label shown in the picker and its length in seconds. Array order is picker
    // index order, so index 7 ("1 min") yields 60.
    val timerValues = arrayOf(
        "5 sec" to 5,
        "10 sec" to 10,
        "15 sec" to 15,
        "20 sec" to 20,
        "25 sec" to 25,
        "30 sec" to 30,
        "45 sec" to 45,
        "1 min" to 60,
        "2 min" to 2 * 60,
        "5 min" to 5 * 60,
        "10 min" to 10 * 60,
        "20 min" to 20 * 60,
        "30 min" to 30 * 60,
        "45 min" to 45 * 60,
        "1 h" to 60 * 60
    )
    val context = LocalContext.current
    // Holds the selected duration in seconds; starts at the third entry
    val selectedValue = remember { mutableStateOf(timerValues[2].second) }

    // Called only from the AndroidView factory, which runs when the view is created. Later changes
    // to selectedValue are not pushed back into the picker; after creation the picker keeps its
    // own position.
    fun createTimerPicker(context: Context): NumberPicker {
        return (LayoutInflater.from(context)
            .inflate(R.layout.number_picker, null, false) as NumberPicker).apply {
            // The index range covers every pair: 0 to 14 for the 15 entries.
            minValue = 0
            maxValue = timerValues.size - 1
            // The displayed labels come from the same array, so their count always matches the
            // index range.
            this.displayedValues = timerValues.map { it.first }.toTypedArray()
            // Finds the index whose seconds match the state, so 15 gives index 2. If nothing
            // matches, indexOfFirst returns -1 and coerceAtLeast clamps it to the first entry.
            value = timerValues.indexOfFirst { it.second == selectedValue.value }.coerceAtLeast(0)
            // newVal stays within the min and max set above, so the array lookup cannot go out of
            // bounds. The index is turned into seconds here, so code outside the picker only ever
            // sees seconds.
            setOnValueChangedListener { _, _, newVal ->
                selectedValue.value = timerValues[newVal].second
                Log.d("appdebug", "setTimerDialog: selected value is ${selectedValue.value}")
            }
        }
    }

    // Reads the state when clicked, so it reports the latest scrolled choice, for example 300
    // after picking "5 min".
    fun onOkClicked() {
        onSetTimerOkButtonClicked(selectedValue.value)
    }

    // The clip is applied before the surface colour, so the background follows the dialog's
    // rounded shape.
    Surface(
        modifier = modifier.clip(DialogShapes.dialogShape()),
        color = MaterialTheme.colorScheme.background
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 48dp header bar in the primary colour, with the title centred both ways.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(AppColors.primary()),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.set_timer),
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.Center
                )
            }

            Spacer(modifier = Modifier.height(18.dp))

            // The picker fills the width; only the selectedValue state links it to the buttons
            // below.
            AndroidView(
                factory = {
                    createTimerPicker(it)
                },
                modifier = Modifier.fillMaxWidth()
            )

            // Spacers of 16dp sit at both edges and between the buttons, and weight(1f) gives each
            // button an equal share of the remaining width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.width(16.dp))

                OutlinedButton(
                    onClick = onDismissRequest,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.surface
                    ),
                    border = ButtonDefaults.outlinedButtonBorder.copy(
                        brush = Brush.linearGradient(
                            listOf(
                                MaterialTheme.colorScheme.primary,
                                MaterialTheme.colorScheme.primary
                            )
                        )
                    )
                ) {
                    Text(text = stringResource(android.R.string.cancel))
                }

                Spacer(modifier = Modifier.width(16.dp))

                OutlinedButton(
                    onClick = { onOkClicked() },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.surface
                    ),
                    border = ButtonDefaults.outlinedButtonBorder.copy(
                        brush = Brush.linearGradient(
                            listOf(
                                MaterialTheme.colorScheme.primary,
                                MaterialTheme.colorScheme.primary
                            )
                        )
                    )
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
                Spacer(modifier = Modifier.width(16.dp))
            }
            // Bottom padding below the button row inside the clipped surface.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
