package ui.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.image.RemoteImage

/**
 * A decorative image from a URL or a drawable id, as [RemoteImage] loads it.
 */
@Composable
fun ZingAsyncImage(
    modifier: Modifier = Modifier,
    model: Any?,
) = RemoteImage(model = model, contentDescription = null, modifier = modifier)
