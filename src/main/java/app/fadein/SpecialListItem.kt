/*
 * Draws a large, clickable tile that fills the space its parent gives it. On top of the item
 * background it layers three optional parts: a square image, a centered icon and a title near the
 * top. The Box stacks them in that order, so the title draws over the icon and the icon over the
 * image. Sizes and margins come from dimension resources, not fixed values.
 */
package app.fadein

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp

import app.theme.AppColors

import com.meltalio.freefunnyringtonesdownload.R

/**
 * Each of icon, text and imageResId can be null independently. With all three null, only the
 * clickable background remains.
 */
@Composable
fun SpecialListItem(
    icon: ImageVector? = null,
    text: AnnotatedString? = null,
    imageResId: Int?,
    onSpecialListItemClick: () -> Unit
) {
    // The click handler sits on the outer Box, so taps on any layer, including the icon, reach
    // onSpecialListItemClick.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.listItemBackground())
            .fillMaxSize()
            .clickable {
                onSpecialListItemClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The image is as wide as the tile and equally tall, centered. In a tile taller than it is
        // wide, the background shows above and below it.
        imageResId?.let {
            Image(
                imageVector = ImageVector.vectorResource(imageResId),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .align(Alignment.Center)
            )
        }

        // The icon is centered at a size taken from a dimension resource, so it sits over the
        // middle of the square image.
        icon?.let {
            Icon(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier.Companion
                    .size(
                        dimensionResource(R.dimen.big_item_play_button_width_height)
                    )
                    .align(
                        Alignment.Center
                    ),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }

        // Text at Top Center
        text?.let {
            // The font size takes the dimension's numeric value and reads it as sp. For example, a
            // 20dp resource gives 20.sp, so the title follows the user's font scale. The side
            // paddings keep long titles inside the margins as they wrap.
            Text(
                text = text,
                modifier = Modifier.Companion
                    .align(Alignment.TopCenter)
                    .padding(
                        start = dimensionResource(R.dimen.big_item_title_margin_left),
                        top = dimensionResource(R.dimen.big_item_title_margin_top),
                        end = dimensionResource(R.dimen.big_item_title_margin_right)
                    ),
                color = MaterialTheme.colorScheme.onPrimary, fontSize = dimensionResource(
                    R.dimen.big_item_title_text_size
                ).value.sp
            )
        }
    }
}
