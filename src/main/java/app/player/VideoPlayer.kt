/*
 * Plays a video URI through a caller-supplied ExoPlayer into a TextureView, sizing the view to the
 * video's aspect ratio. One listener, created once, reports readiness, records the video size into
 * state that drives the layout, and sends errors to Crashlytics. Effects keyed on uri attach that
 * listener, load and prepare the media, and on disposal detach it, stop the player and call
 * onDispose; a separate effect plays or pauses whenever playWhenReady changes. Helpers remember
 * either a configured ExoPlayer or a stub player.
 */
package app.player

import android.view.TextureView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.media3.exoplayer.DefaultRenderersFactory
import logging.Logger

@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    exoPlayer: ExoPlayer,
    playWhenReady: Boolean,
    offset: Offset = Offset.Zero,
    resizeMode: ResizeMode = ResizeMode.Zoom,
    shutterColor: Int = Color.White.toArgb(),
    uri: String,
    onReady: () -> Unit = {},
    onDispose: () -> Unit
) {
    val context = LocalContext.current
    // Starts at 1 so the first layout gets a square box until the player reports a size.
    var aspectRatio by remember { mutableFloatStateOf(1f) }
    // The listener is remembered once, so it reads the uri and onReady callback through these
    // updated states instead of the values from the first composition.
    val currentUri by rememberUpdatedState(uri)
    val currentOnReady by rememberUpdatedState(onReady)

    val playerListener = remember {
        object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_READY -> {
                        currentOnReady.invoke()
                        // Removing itself means onReady fires once per attachment; later size
                        // changes and errors reach this listener only after the uri effect adds it
                        // again.
                        exoPlayer.removeListener(this)
                    }
                }
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                aspectRatio = videoSize.aspectRatio()
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
                firebaseCrashlytics.log("Error during play video: $currentUri")
                // Decoder setup failures also get a codec description logged before the exception
                // is recorded.
                if (CodecUtil.isDecoderInitError(error)) {
                    val codecDescription = CodecUtil.describeCodecs()
                    firebaseCrashlytics.log(codecDescription)
                }
                firebaseCrashlytics.recordException(error)
            }
        }
    }

    // Re-runs on each new uri, so changing it re-attaches the listener, replaces the media item
    // and prepares again.
    LaunchedEffect(uri) {
        exoPlayer.addListener(playerListener)
        Logger.tag("Player").log("Set media item: $uri")
        exoPlayer.setMediaItem(MediaItem.fromUri(uri))
        exoPlayer.prepare()
    }

    LaunchedEffect(playWhenReady) {
        if (playWhenReady) exoPlayer.play() else exoPlayer.pause()
    }

    // The view is built and bound to the player once; its log line shows the uri from the first
    // composition.
    val playerTextureView = remember {
        TextureView(context).apply {
            Logger.tag("Player").log("Set texture view: $uri")
            exoPlayer.setVideoTextureView(this)
        }
    }

    Box(modifier = modifier) {
        // Composable nay se render 1 TextureView va mot Box bao dong
        val modifierVideo = when {
            // A zero, negative or NaN ratio falls back to filling the box; a 1920x1080 video gives
            // about 1.78 and goes through resize.
            aspectRatio <= 0f || aspectRatio.isNaN() -> {
                Modifier.fillMaxSize()
            }

            else -> {
                Modifier.resize(
                    aspectRatio = aspectRatio,
                    resizeMode = resizeMode
                )
            }
        }
        // Translation happens in the graphics layer, so the video shifts visually without changing
        // its measured layout.
        AndroidView(modifier = modifierVideo.graphicsLayer {
            translationX = offset.x
            translationY = offset.y
        }, factory = { playerTextureView })
    }

    // Cleanup runs both when uri changes and when this leaves composition.
    DisposableEffect(uri) {
        onDispose {
            Logger.tag("Player").log("Dispose player: $uri")
            exoPlayer.removeListener(playerListener)
            exoPlayer.stop()
            onDispose()
        }
    }
}

/**
 * Decoder fallback is enabled, and the player starts on prepare and loops all items.
 */
@Composable
fun rememberExoPlayer() = LocalContext.current.let { context ->
    remember {
        ExoPlayer.Builder(context)
            .setRenderersFactory(
                DefaultRenderersFactory(context).setEnableDecoderFallback(
                    true
                )
            )
            .build().apply {
                setPlayWhenReady(true)
                setRepeatMode(Player.REPEAT_MODE_ALL)
            }
    }
}

@Composable
fun rememberTestExoPlayer(): ExoPlayer = remember {
    StubExoPlayer()
}
