/*
 * Shows a workout video over its thumbnail. The thumbnail stays opaque until the pooled player
 * reports a ready frame, then becomes transparent. The player comes from a holder obtained through
 * a Hilt entry point on the activity.
 */
package app.player

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import dagger.hilt.android.EntryPointAccessors
import logging.Logger

@Composable
fun WorkoutVideoPlayer(
    modifier: Modifier = Modifier.Companion,
    index: Int = 0,
    playWhenReady: Boolean,
    visible: Boolean,
    url: String,
    thumbnailUrl: String,
) = Box(
    modifier = modifier,
) {
    // Set true by onFrameReady and reset whenever visible is false, so the thumbnail covers the
    // player again each time it reappears.
    var isVisible by remember { mutableStateOf(false) }

    if (visible) {
        Logger.tag("Player").d("Player visible $index: $url")

        PooledVideoPlayer(
            modifier = Modifier.Companion.fillMaxSize(),
            playWhenReady = playWhenReady,
            url = url,
            onFrameReady = {
                isVisible = true
            },
        )
    } else {
        Logger.tag("Player").d("Player not visible $index: $url")

        isVisible = false
    }


    // Drawn after the player in the Box, so it sits on top.
    Image(
        painter = rememberAsyncImagePainter(thumbnailUrl),
        modifier = Modifier.Companion
            .fillMaxSize()
            .graphicsLayer {
                // Opaque when hidden or still waiting for a frame; transparent only when visible
                // and a frame is ready.
                alpha =
                    when {
                        !visible -> 1f
                        isVisible -> 0f
                        else -> 1f
                    }.also {
                        Logger
                            .tag("Player")
                            .d("Thumbnail visible $index: ${it > 0}")
                    }
            },
        contentDescription = null,
        contentScale = ContentScale.Companion.Crop,
    )
}


@Composable
fun PooledVideoPlayer(
    modifier: Modifier = Modifier.Companion,
    playWhenReady: Boolean,
    url: String,
    onFrameReady: () -> Unit = {},
) {
    val context = LocalContext.current
    val holder =
        remember {
            // Requires the composition's context to be an Activity, or the cast throws
            // ClassCastException. Remembered so the lookup runs once per composition.
            EntryPointAccessors
                .fromActivity(context as Activity, PlayerHolderProvider::class.java)
                .playerHolder
        }

    // The player instance is captured once, so later changes to holder.player are not picked up
    // here.
    val player = remember { holder.player }

    VideoPlayer(
        modifier = modifier,
        exoPlayer = player,
        playWhenReady = playWhenReady,
        uri = url,
        onReady = onFrameReady,
    ) {
        holder.stop()
    }
}
