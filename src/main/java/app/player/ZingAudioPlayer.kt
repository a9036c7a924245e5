/*
 * Pairs an ExoPlayer with a mutable availability flag that starts true.
 */
package app.player

import androidx.media3.exoplayer.ExoPlayer

private data class ZingAudioPlayer(
    var isAvailable: Boolean = true,
    val player: ExoPlayer
)
