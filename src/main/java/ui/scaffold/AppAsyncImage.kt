package ui.scaffold

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter

/** An image loaded from [model] (a URL or a drawable id), drawn with an optional color filter. */
@Composable
fun appAsyncImage(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    model: Any?,
    colorFilter: ColorFilter? = null,
) {
    Box(modifier = modifier) {
        Image(
            painter = rememberAsyncImagePainter(model),
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.Crop,
            colorFilter = colorFilter,
        )
    }
}
