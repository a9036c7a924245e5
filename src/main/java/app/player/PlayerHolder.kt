/*
 * Builds one ExoPlayer when the holder is constructed, with a progressive media source that pulls
 * bytes from cacheProvider.cacheFactory, so playback reads through that cache. The player starts
 * as soon as it is ready and loops the current item.
 */
package app.player

import android.app.Application
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource

/**
 * Holds a single [ExoPlayer] that reads media through the cache provider's data source factory.
 */
class PlayerHolder(
    private val application: Application,
    private val cacheProvider: ExerciseVideoCache,
) {
    val player: ExoPlayer = createPlayer()

    private fun createPlayer(): ExoPlayer {
        val dataSrcFactory = cacheProvider.cacheFactory

        val mediaSrcFactory = ProgressiveMediaSource.Factory(dataSrcFactory)

        // Decoder fallback lets a renderer try a lower-priority decoder when the preferred one
        // fails to initialize.
        val playerOptions = DefaultRenderersFactory(application)
            .setEnableDecoderFallback(true)

        val player = ExoPlayer.Builder(application)
            .setRenderersFactory(playerOptions)
            .setMediaSourceFactory(mediaSrcFactory)
            .build()
            .apply {
                setPlayWhenReady(true)
                setRepeatMode(Player.REPEAT_MODE_ONE)
            }

        return player
    }

    fun start() {
    }

    fun stop() {
    }
}
