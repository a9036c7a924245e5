package app.player

import android.app.Application
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.C_2

/**
 * Holds a single [ExoPlayer] that reads media through the cache provider's data source factory.
 */
class PlayerHolder(
    private val application: Application,
    private val cacheProvider: ExerciseVideoCache,
) {
    /**
     * Built once, while the holder is constructed, so the cache provider must be usable by then.
     * Every read returns this same instance.
     */
    val player: ExoPlayer = createPlayer()

    private fun createPlayer(): ExoPlayer {
        val dataSrcFactory = cacheProvider.cacheFactory

        val mediaSrcFactory = C_2.b_2(dataSrcFactory)

        val playerOptions = e3.d_2(application)
            .l(true)

        val player = ExoPlayer.b_2(application)
            .o(playerOptions)
            .n(mediaSrcFactory)
            .g()
            .apply {
                t(true)
                C(1)
            }

        return player
    }

    fun start() {
    }

    fun stop() {
    }
}
