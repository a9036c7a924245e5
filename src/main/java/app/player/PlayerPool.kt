package app.player

import android.app.Application
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.cache.a_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.C_2
import V2.t_2
import V2.z_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerPool(
    private val context: Application,
    private val cacheDataSource: a_2.c_2,
) {


    private val players = mutableListOf<PooledPlayer>()

    init {
        // The pool is fixed at three players and never grows.
        players.addAll(
            (1..3).map { createPlayer() }
        )
        players.forEach { player ->
            player.player.M(
                object : z_2.d_2 {
                    override fun e0(error: PlaybackException) {
                        super.e0(error)
                        // On any playback error the player is given back to the pool.
                        player.isAvailable = true
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }

                    override fun l0(isLoading: Boolean) {
                        super.l0(isLoading)
                        if (!isLoading) {
                            // When loading stops and the state is neither 2 nor 3, the player is
                            // returned to the pool.
                            if (!(player.player.x() == 2 || player.player.x() == 3)) {
                                player.isAvailable = true
                            }
                        }
                    }
                }
            )
        }
    }

    private fun createPlayer(): PooledPlayer {
        val player =
            ExoPlayer.b_2(context).n(
                C_2.b_2(cacheDataSource)
            )
                .g()
        player.t(true)
        return PooledPlayer(
            player = player
        )
    }

    private fun findIdlePlayer(): PooledPlayer? {
        return players.find { it.isAvailable }
    }

    fun getCurrentMediaItems(): List<t_2> {
        return players.mapNotNull { it.player.k() }
    }

    fun isMuted(): Boolean {
        return players.all { it.player.m() == 0f }
    }

    fun mute() {
        players.forEach {
            it.player.e(0f)
        }
    }

    fun pauseAll() {
        players.forEach {
            it.player.c()
        }
    }

    fun playMediaItems(vararg mediaItem: t_2, onPlayed: () -> Unit = {}) {
        // When all three players are busy, the request is dropped and onPlayed is never called.
        val player = findIdlePlayer()
        if (player != null) {
            player.isAvailable = false
            player.player.stop()
            player.player.j()
            mediaItem.forEach {
                player.player.n(it)
            }
            player.player.t(true)
            player.player.a()
            // This listener removes itself after its first error or finished load, so listeners do
            // not pile up across calls. onPlayed is not called on error.
            player.player.M(
                object : z_2.d_2 {
                    override fun e0(error: PlaybackException) {
                        super.e0(error)
                        xl.a_2.a.c(error)
                        player.player.J(this)
                    }

                    override fun l0(isLoading: Boolean) {
                        super.l0(isLoading)
                        if (!isLoading) {
                            if (!(player.player.x() == 2 || player.player.x() == 3)) {
                                onPlayed()
                                player.player.J(this)
                            }
                        }
                    }
                }
            )
        }
    }

    suspend fun releasePlayers() {
        // The cache is released off the main thread before the players are released on Main.
        withContext(Dispatchers.IO) {
            cacheDataSource.d()?.release()
        }
        withContext(Dispatchers.Main) {
            players.forEach { player ->
                player.player.release()
            }
        }
    }
    
    fun prepareAll() {
        players.forEach {
            it.player.f()
        }
    }

    fun stopAll() {
        players.forEach {
            it.player.stop()
            // Stopping marks every player free, even one still loading.
            it.isAvailable = true
        }
    }

    fun unmuteAll() {
        players.forEach {
            it.player.e(1f)
        }
    }

}
