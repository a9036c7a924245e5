package app.player

import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.image.ImageOutput
import java.lang.reflect.Proxy

/**
 * To give a member real behavior, add an override here, because the delegation covers only members
 * without one. The proxy's exception is unchecked, so it reaches the caller as it is rather than
 * wrapped in UndeclaredThrowableException.
 */
class StubExoPlayer : ExoPlayer by unsupportedExoPlayer() {
    /**
     * NotImplementedError is an Error, not an Exception, so a catch (e: Exception) around these
     * overrides does not catch it, though it does catch the proxy's UnsupportedOperationException.
     */
    override fun getRepeatMode(): Int {
        TODO("Not yet implemented")
    }

    override fun getCurrentMediaItemIndex(): Int {
        TODO("Not yet implemented")
    }

    override fun setRepeatMode(value: Int) {
        TODO("Not yet implemented")
    }

    override fun isPlaying(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getMediaItemCount(): Int {
        TODO("Not yet implemented")
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        TODO("Not yet implemented")
    }

    override fun getCurrentTimeline(): Timeline {
        TODO("Not yet implemented")
    }

    override fun removeListener(listener: Player.Listener) {
        TODO("Not yet implemented")
    }

    override fun setVideoTextureView(view: TextureView?) {
        TODO("Not yet implemented")
    }

    override fun getDuration(): Long {
        TODO("Not yet implemented")
    }

    override fun addListener(listener: Player.Listener) {
        TODO("Not yet implemented")
    }

    override fun getPlayWhenReady(): Boolean {
        TODO("Not yet implemented")
    }

    override fun prepare() {
        TODO("Not yet implemented")
    }

    override fun getPlayerError(): ExoPlaybackException? {
        TODO("Not yet implemented")
    }

    override fun pause() {
        TODO("Not yet implemented")
    }

    override fun setVolume(value: Float) {
        TODO("Not yet implemented")
    }

    override fun play() {
        TODO("Not yet implemented")
    }

    override fun isLoading(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getCurrentPosition(): Long {
        TODO("Not yet implemented")
    }

    override fun getShuffleModeEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun clearMediaItems() {
        TODO("Not yet implemented")
    }

    override fun getCurrentMediaItem(): MediaItem {
        TODO("Not yet implemented")
    }

    override fun getPlaybackSuppressionReason(): Int {
        TODO("Not yet implemented")
    }

    override fun getVolume(): Float {
        TODO("Not yet implemented")
    }

    override fun addMediaItem(mediaItem: MediaItem) {
        TODO("Not yet implemented")
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getBufferedPercentage(): Int {
        TODO("Not yet implemented")
    }

    /**
     * release throws as well, so a cleanup step that releases this player stops with
     * NotImplementedError.
     */
    override fun release() {
        TODO("Not yet implemented")
    }

    override fun setImageOutput(output: ImageOutput?) {
        TODO("Not yet implemented")
    }

    override fun stop() {
        TODO("Not yet implemented")
    }

    /**
     * setPlayWhenReady and setRepeatMode, which PlayerHolder calls on its real player while
     * building it, throw here instead of storing a value.
     */
    override fun setPlayWhenReady(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun getBufferedPosition(): Long {
        TODO("Not yet implemented")
    }

    override fun isCurrentMediaItemLive(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getPlaybackState(): Int {
        TODO("Not yet implemented")
    }

    override fun getCurrentTracks(): Tracks {
        TODO("Not yet implemented")
    }

    override fun isPlayingAd(): Boolean {
        TODO("Not yet implemented")
    }
}

/**
 * Answers every ExoPlayer member that StubExoPlayer does not override itself by throwing
 * UnsupportedOperationException, naming the member.
 */
private fun unsupportedExoPlayer(): ExoPlayer =
    Proxy.newProxyInstance(ExoPlayer::class.java.classLoader, arrayOf(ExoPlayer::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as ExoPlayer
