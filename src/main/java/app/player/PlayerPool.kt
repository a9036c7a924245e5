/*
 * Keeps three ExoPlayer instances that read progressive media through the given cache data source
 * factory, and lends them out one at a time. playMediaItems claims the first player flagged
 * available, clears it, queues the given items and starts playback. That player becomes available
 * again when playback ends, when it reports an error, or when stopAll runs. The other methods
 * apply pause, play, stop and volume changes to every player at once. releasePlayers releases
 * every player and then the shared cache.
 */
package app.player

import android.app.Application
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PlayerPool(
    private val context: Application,
    private val cacheDataSource: CacheDataSource.Factory,
) {


    /**
     * Filled with exactly three entries by init; list order decides which idle player
     * findIdlePlayer returns.
     */
    private val players = mutableListOf<PooledPlayer>()

    init {
        players.addAll(
            (1..3).map { createPlayer() }
        )
        // Each player gets one listener for the pool's whole lifetime. An error or reaching
        // STATE_ENDED puts the player back in the pool, and errors are also sent to Crashlytics.
        players.forEach { player ->
            player.player.addListener(
                object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        player.isAvailable = true
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        // Once playback ends, the player is returned to the pool.
                        if (playbackState == Player.STATE_ENDED) {
                            player.isAvailable = true
                        }
                    }
                }
            )
        }
    }

    private fun createPlayer(): PooledPlayer {
        val player =
            ExoPlayer.Builder(context).setMediaSourceFactory(
                ProgressiveMediaSource.Factory(cacheDataSource)
            )
                .build()
        // Set at creation; playMediaItems sets it again before each prepare.
        player.setPlayWhenReady(true)
        return PooledPlayer(
            player = player
        )
    }

    private fun findIdlePlayer(): PooledPlayer? {
        // Returns the first available player in list order, or null when all three are busy.
        return players.find { it.isAvailable }
    }

    fun getCurrentMediaItems(): List<MediaItem> {
        // Players with nothing loaded are skipped, so the result holds zero to three items.
        return players.mapNotNull { it.player.currentMediaItem }
    }

    fun isMuted(): Boolean {
        // True only when every player is at volume 0; a single player at any other volume makes it
        // false.
        return players.all { it.player.volume == 0f }
    }

    fun mute() {
        players.forEach {
            it.player.setVolume(0f)
        }
    }

    fun pauseAll() {
        players.forEach {
            it.player.pause()
        }
    }

    /**
     * When no player is idle the call does nothing and onPlayed is never invoked. The items form
     * one playlist in argument order, and onPlayed fires once, when the whole playlist reaches
     * STATE_ENDED.
     */
    fun playMediaItems(vararg mediaItem: MediaItem, onPlayed: () -> Unit = {}) {
        val player = findIdlePlayer()
        if (player != null) {
            // The player is marked busy before anything else so a second call does not claim it;
            // stop and clearMediaItems then drop whatever it held before.
            player.isAvailable = false
            player.player.stop()
            player.player.clearMediaItems()
            mediaItem.forEach {
                player.player.addMediaItem(it)
            }
            player.player.setPlayWhenReady(true)
            // prepare runs after the items are queued, so the player loads the new playlist.
            player.player.prepare()
            // This listener removes itself after its first error or once playback ends, so listeners
            // do not pile up across calls. onPlayed is not called on error.
            player.player.addListener(
                object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        Timber.e(error)
                        player.player.removeListener(this)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        if (playbackState == Player.STATE_ENDED) {
                            onPlayed()
                            player.player.removeListener(this)
                        }
                    }
                }
            )
        }
    }

    suspend fun releasePlayers() {
        // The players are released on Main before the cache is released off the main thread.
        withContext(Dispatchers.Main) {
            players.forEach { player ->
                player.player.release()
            }
        }
        withContext(Dispatchers.IO) {
            // The factory's cache may be null, in which case nothing is released here.
            cacheDataSource.cache?.release()
        }
    }
    
    fun playAll() {
        players.forEach {
            it.player.play()
        }
    }

    fun stopAll() {
        players.forEach {
            it.player.stop()
            // Stopping does not reach STATE_ENDED, so availability is reset here directly.
            it.isAvailable = true
        }
    }

    fun unmuteAll() {
        players.forEach {
            // Restores full volume on every player, which makes isMuted return false.
            it.player.setVolume(1f)
        }
    }

}
