/*
 * Holds a reusable composable lambda that draws one drawable resource with a null content
 * description, so accessibility services treat it as decorative.
 */
package toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.DrawableIds
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image

internal object ToolbarComposables {

    val toolbarLambda: @Composable () -> Unit = {

        Image(
            painter = painterResource(id = DrawableIds.drawableId13),
            contentDescription = null,
            modifier = Modifier,
        )
    }
}
