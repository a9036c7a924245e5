/*
 * Plays spoken prompts and a shutter click for body scan steps, and passes stop and other control
 * calls through to a shared player pool. onStepChanged picks the asset clips for each step and
 * queues them on the pool in one call. Most prompts hand over the callback stored by
 * setOnFinished. That field is read at call time, so a callback takes effect only for steps
 * reported after it is set.
 */
package coach.zing.fitness.feature.body.scan.camera

import android.media.MediaActionSound
import androidx.media3.common.MediaItem
import coach.zing.fitness.feature.body.scan.camera.QuadeVioCameraState.Step
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import kotlinx.coroutines.launch
import app.player.PlayerPool
import kotlin.coroutines.EmptyCoroutineContext
import timber.log.Timber

class ScanGuidancePlayer(
    private val player: PlayerPool,
    private val appCoroutineScope: ScopeProvider
) {
    private fun buildAssetSource(path: String): MediaItem {
        val mediaItem = MediaItem.fromUri("asset:///$path")
        return mediaItem
    }

    /**
     * Lazy, so MediaActionSound is only created when the first shutter click plays.
     */
    private val shutterSound by lazy { MediaActionSound() }

    private fun playShutterSound() {
        shutterSound.play(MediaActionSound.SHUTTER_CLICK)
    }

    /**
     * Steps without a branch, such as INTRO_DIALOG and FRONT_GET_READY_TIMER, play nothing.
     */
    fun onStepChanged(step: Step) {
        Timber.tag("TEST").d("Step changed: $step")

        when (step) {
            // The three clips are queued in order in a single call, and onFinished is handed over
            // as onPlayed for the whole batch.
            Step.FRONT_GET_READY -> player.playMediaItems(
                *arrayOf(
                    buildAssetSource("body_scan_step_back.mp3"),
                    buildAssetSource("body_scan_stand_with_your_feet.mp3"),
                    buildAssetSource("body_scan_wait_10_sec.mp3")
                ),
                onPlayed = onFinished
            )

            Step.FRONT_SHOT -> playShutterSound()

            Step.FRONT_SELECTED -> player.playMediaItems(
                *arrayOf(
                    buildAssetSource("body_scan_hold_it_there_1.mp3")
                ),
                onPlayed = onFinished
            )

            Step.TURN_LEFT -> player.playMediaItems(
                *arrayOf(
                    buildAssetSource("body_scan_turn_and_face_the left.mp3")
                ),
                onPlayed = onFinished
            )

            // This step passes no onPlayed, so the stored callback is not handed over here.
            Step.SIDE_GET_READY -> player.playMediaItems(
                *arrayOf(
                    buildAssetSource("body_scan_wait_10_sec.mp3"),
                )
            )

            Step.SIDE_SHOT -> playShutterSound()

            Step.SIDE_SELECTED -> player.playMediaItems(
                *arrayOf(buildAssetSource("body_scan_hold_it_there_2.mp3")),
                onPlayed = onFinished
            )

            Step.COMPLETE -> player.playMediaItems(
                *arrayOf(buildAssetSource("body_scan_thats_it.mp3")),
                onPlayed = onFinished
            )

            else -> Unit
        }
    }

    /**
     * The countdown is queued without any completion callback.
     */
    fun playCountdown() = player.playMediaItems(
        *arrayOf(buildAssetSource("workout_countdown_1.m4a"))
    )

    fun stop() {
        player.pauseAll()
    }

    fun launchPlayback() {
        appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            player.releasePlayers()
        }
    }

    fun release() {
        player.playAll()
    }

    /**
     * The default callback means onFinished is never null, so steps can be reported before any
     * listener is set.
     */
    private object NoOpCallback : () -> Unit {
        override fun invoke() = Unit
    }

    private var onFinished: () -> Unit = NoOpCallback

    /**
     * Replaces the previous callback, so only the most recent one is passed on.
     */
    fun setOnFinished(onFinished: () -> Unit) {
        this.onFinished = onFinished
    }
}
