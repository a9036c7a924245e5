package app.player

import androidx.media3.exoplayer.ExoPlayer

/** One player of the PlayerPool and whether it is free to take the next sound. */
class PooledPlayer(
    val player: ExoPlayer,
    var isAvailable: Boolean = true,
)
