/*
 * Static composable lambda holders for the snackbar area: a check icon taken from
 * RecordingControlsKt and two host contents that render RecordingControls. The fields are public
 * and reassignable, and getCheckIconContent returns the current check field.
 */
package app.fadein;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SnackbarComposables {
    public static final SnackbarComposables INSTANCE = new SnackbarComposables();
    
    public static Function2 checkIconContent = ComposableLambdaKt.composableLambdaInstance(
        1386662606, false, RecordingControlsKt.getCheckIconContent());
    
    public static Function2 snackbarHostContent = ComposableLambdaKt.composableLambdaInstance(
        1148152198, false, SnackbarHostContent.INSTANCE);
    
    public static Function2 snackbarHostContentAlt = ComposableLambdaKt.composableLambdaInstance(
        -1849029029, false, SnackbarHostContentAlt.INSTANCE);

    public final Function2 getCheckIconContent() {
        return checkIconContent;
    }
}
