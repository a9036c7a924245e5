/*
 * Stand-in for media3's ExoPlayer interface and its Builder (media3-exoplayer): nothing is decoded
 * or heard here (no audio or video output, and the app's sound assets are not in this build). The
 * Builder builds a StandInExoPlayer, which plays each item for its length in time only; the rest
 * of media3 (MediaItem, Player, data sources, caches, renderers factory) stays the real library.
 * Only the members the app calls beyond Player's.
 */
package androidx.media3.exoplayer

import android.content.Context
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.image.ImageOutput
import androidx.media3.exoplayer.source.MediaSource

interface ExoPlayer : Player {

    fun setImageOutput(imageOutput: ImageOutput?)

    class Builder(@Suppress("unused") private val context: Context) {

        fun setRenderersFactory(renderersFactory: RenderersFactory): Builder = this

        fun setMediaSourceFactory(mediaSourceFactory: MediaSource.Factory): Builder = this

        fun build(): ExoPlayer = StandInExoPlayer(Looper.myLooper() ?: Looper.getMainLooper())
    }
}
