/*
 * Plays a Lottie animation from an app asset file, stretched to fill its parent and scaled to fit.
 * The composition is loaded from the asset and optional image folder. Progress is animated from it
 * while isPlaying is true, and that progress is passed to the drawing call.
 */
package app.fadein

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieFileAnimation(
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false,
    filename: String,
    imageAssetsFolder: String? = null,
    showFirstFrame: Boolean = true,
    iterations: Int = -1,
    speed: Int = 2
) {
    // The result's value stays null until the asset has been parsed, so both the progress
    // animation and the drawing receive null until then.
    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.Asset(filename),
        imageAssetsFolder = imageAssetsFolder
    )

    // reverseOnRepeat with Int.MAX_VALUE iterations makes progress run 0→1, then 1→0, and so on,
    // rather than jumping back to the start each cycle.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = isPlaying,
        reverseOnRepeat = true,
        iterations = Int.MAX_VALUE
    )

    LottieAnimation(
        composition = composition.value,
        // While not playing, stay on the first frame when showFirstFrame is set
        progress = { if (showFirstFrame) if (isPlaying) progress else 0f else progress },
        modifier = modifier.fillMaxSize(),
        enableMergePaths = true,
        contentScale = ContentScale.Fit,
    )
}
