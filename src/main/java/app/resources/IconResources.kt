package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource

/**
 * Loads a bitmap drawable resource as an [ImageBitmap].
 */
object IconResources {
    @Composable
    fun loadImage(id: Int): ImageBitmap = ImageBitmap.imageResource(id)
}
