/*
 * Renders a single-line search field for a top app bar and keeps the typed text in saveable
 * Compose state. Edits go from BasicTextField into that state and then out through onValueChange.
 * A system back press clears the state and then calls onBack. The keyboard's Done action hides the
 * soft keyboard, and focus is requested once when the field enters composition.
 */
package app.fadein

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction

@Composable
fun TopAppBarSearchField(
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: String = "Placeholder",
    textStyle: TextStyle = MaterialTheme.typography.bodySmall,
    onValueChange: (String) -> Unit = { },
    onBack:() -> Unit = ::doNothing
) {
    // Every callback below reads and writes this one MutableState, so they all see the same
    // current text.
    var searchText = rememberSaveable { createTextState() }
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current

    // The handler is keyed on onBack and the state, so a new onBack lambda replaces the cached
    // one. The text is cleared before onBack runs.
    val onBackClick = remember(onBack, searchText) {
        {
            Log.d("appdebug","TopAppBar: OnBack pressed")
            setText(searchText,"")
            onBack()
        }
    }
    // While this field is composed, system back presses run onBackClick.
    BackHandler(onBack = onBackClick)

    BasicTextField(
        modifier = modifier.fillMaxWidth().focusRequester(focusRequester),
        value = getText(searchText),
        onValueChange = remember(searchText, onValueChange) {
            { newText ->
                setText(searchText,newText)
                // The caller is notified only after the internal state already holds newText.
                onValueChange(newText)
            }
        },
        textStyle = textStyle.copy(color = MaterialTheme.colorScheme.onBackground),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = remember<KeyboardActionScope.() -> Unit>(keyboard) {
            {
                // The controller can be null when no soft keyboard controller is available; Done
                // then does nothing.
                if (keyboard != null) {
                    keyboard.hide()
                }
            }
        }),
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.onBackground),
        decorationBox = { innerTextField ->
            Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon?.invoke()
                Box(
                    Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The placeholder shows only while the text is empty, at 30% opacity of
                    // onBackground.
                    if (getTextValue(searchText).isEmpty()) {
                        Text(text = placeholder,
                            style = textStyle.copy(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)))
                    }
                    innerTextField()
                }
                trailingIcon?.invoke()
            }
        },
    )
    // Keyed on Unit, so focus is requested once on entry, not on each recomposition.
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        EmptyDisposable()
    }
}

/**
 * This is the default onBack, so a back press then only clears the text.
 */
private fun doNothing(){}

private fun createTextState(): MutableState<String> = mutableStateOf("")
private fun getText(state:MutableState<String>): String = state.value
private fun setText(state:MutableState<String>, value:String) { state.value=value}
/**
 * This is the public counterpart of getText, used by the decoration box to test for an empty
 * query.
 */
fun getTextValue(state:MutableState<String>):String = getText(state)
