package app.player

import V2.C_2
import V2.G_2
import V2.t_2
import V2.z_2
import android.view.TextureView
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.image.ImageOutput

class StubExoPlayer : ExoPlayer {
    override fun A(): Int {
        TODO("Not yet implemented")
    }

    override fun B(): Int {
        TODO("Not yet implemented")
    }

    override fun C(value: Int) {
        TODO("Not yet implemented")
    }

    override fun D(): Boolean {
        TODO("Not yet implemented")
    }

    override fun E(): Int {
        TODO("Not yet implemented")
    }

    override fun F(mediaItem: t_2) {
        TODO("Not yet implemented")
    }

    override fun H(): V2.C_2 {
        TODO("Not yet implemented")
    }

    override fun J(listener: z_2.d_2) {
        TODO("Not yet implemented")
    }

    override fun K(view: TextureView?) {
        TODO("Not yet implemented")
    }

    override fun L(): Long {
        TODO("Not yet implemented")
    }

    override fun M(listener: z_2.d_2) {
        TODO("Not yet implemented")
    }

    override fun N(): Boolean {
        TODO("Not yet implemented")
    }

    override fun a() {
        TODO("Not yet implemented")
    }

    override fun s(): ExoPlaybackException? {
        TODO("Not yet implemented")
    }

    override fun c() {
        TODO("Not yet implemented")
    }

    override fun e(value: Float) {
        TODO("Not yet implemented")
    }

    override fun f() {
        TODO("Not yet implemented")
    }

    override fun g(): Boolean {
        TODO("Not yet implemented")
    }

    override fun h(): Long {
        TODO("Not yet implemented")
    }

    override fun i(): Boolean {
        TODO("Not yet implemented")
    }

    override fun j() {
        TODO("Not yet implemented")
    }

    override fun k(): t_2 {
        TODO("Not yet implemented")
    }

    override fun l(): Int {
        TODO("Not yet implemented")
    }

    override fun m(): Float {
        TODO("Not yet implemented")
    }

    override fun n(mediaItem: t_2) {
        TODO("Not yet implemented")
    }

    override fun p(): Boolean {
        TODO("Not yet implemented")
    }

    override fun q(): Int {
        TODO("Not yet implemented")
    }

    /**
     * release also throws, so a shutdown path that calls it fails here rather than doing nothing.
     */
    override fun release() {
        TODO("Not yet implemented")
    }

    override fun setImageOutput(output: ImageOutput?) {
        TODO("Not yet implemented")
    }

    /**
     * stop throws like every other member; it does not act as a no-op.
     */
    override fun stop() {
        TODO("Not yet implemented")
    }

    override fun t(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun u(): Long {
        TODO("Not yet implemented")
    }

    override fun w(): Boolean {
        TODO("Not yet implemented")
    }

    override fun x(): Int {
        TODO("Not yet implemented")
    }

    override fun y(): G_2 {
        TODO("Not yet implemented")
    }

    override fun z(): Boolean {
        TODO("Not yet implemented")
    }
}
