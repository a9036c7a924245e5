/*
 * Holds a composable lambda that shows the image DrawableIds.drawableRes17, with no content
 * description, only when its flag is false.
 */
package app.fitnesstest

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.res.ids2.DrawableIds

val adjustmentScreenLambda : @Composable ((Boolean) -> Unit) = { hideImage ->
        if (!hideImage) Image(
        painter = painterResource(DrawableIds.drawableRes17),
        contentDescription = null
    )
}
