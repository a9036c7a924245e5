/*
 * Loads a model through Coil and draws it, optionally tinted, under a spinner shown while loading.
 * The painter's state feeds a derived loading flag that both drives the spinner and is reported to
 * the caller inverted, as "finished loading".
 */
package ui.scaffold

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/**
 * High-level wrapper:
 *  – shows a loading indicator while the image is empty or loading
 *  – applies an optional tint
 *  – reports through [onLoadingChanged] whether the image has left the loading states
 */
@Composable
fun TintableAsyncImage(
    modifier: Modifier      = Modifier,
    imageModifier: Modifier = Modifier,
    model: Any?,
    tint: Color?            = null,
    showLoading: Boolean    = true,
    onLoadingChanged: (Boolean) -> Unit = {}
) {
    val painter = rememberAsyncImagePainter(model)
    Box(modifier = modifier) {
        // With no tint, no filter is applied. SrcOver draws the tint color over the image pixels.
        val colorFilter = tint?.let { ColorFilter.tint(it, BlendMode.SrcOver) }
        Image(
            painter            = painter,
            contentDescription = null,
            modifier           = imageModifier.fillMaxWidth(),
            contentScale       = ContentScale.Fit,
            colorFilter        = colorFilter
        )

        // The callback runs inside the derivation, so it fires whenever the state is recomputed.
        // For example, Loading to Success calls onLoadingChanged(true). Error also counts as not
        // loading and reports true.
        val loading by remember {
            derivedStateOf {
                val s = painter.state
                val isLoading = s is AsyncImagePainter.State.Loading || s is AsyncImagePainter.State.Empty
                onLoadingChanged(!isLoading)
                isLoading
            }
        }
        // The spinner needs both conditions, so showLoading = false hides it even during Loading.
        AnimatedVisibility(loading && showLoading) { CircularProgressIndicator() }
    }
}
