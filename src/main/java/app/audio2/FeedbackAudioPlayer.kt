/*
 * Turns workout and calibration events into spoken feedback. Each public play method picks one or
 * more VoiceCue entries or exercise-pack asset names. The two private helpers map them through
 * SoundAssets to media items and hand them to the shared PlayerPool in a single playMediaItems
 * call. Mute, pause, resume, stop and release pass straight through to the pool. A busy flag keeps
 * calibration push and pull prompts from stacking, and a rep counter is tied to the current
 * exercise pack.
 */
package app.audio2

import app.measurement.RepCounter
import app.player.PlayerPool

class FeedbackAudioPlayer(private val audioPlayer: PlayerPool) {
    /**
     * Reset to 0 by setExercisePack and by the correct-rep branch in onRepCounted; reset() leaves
     * it unchanged.
     */
    private var repCount: Int = 0
    /**
     * Set while a push or pull prompt plays and cleared only by that prompt's onPlayed callback or
     * by reset(). If the callback never fires, later push and pull prompts stay silent until
     * reset().
     */
    private var busy = false
    private var exercisePack: ExercisePack = ExercisePack.SQUATS

    fun unmuteAudio() = audioPlayer.unmuteAll()

    fun isAudioMuted() = audioPlayer.isMuted()

    fun muteAudio() = audioPlayer.mute()

    fun playCalibrationPush() {
        if (busy)
            return
        else
            busy = true

        playCueByEnum(VoiceCue.CALIBRATION_PUSH_VOICE, onPlayed = {
            busy = false
        })
    }

    fun playCalibrationPull() {
        if (busy)
            return
        else
            busy = true

        playCueByEnum(VoiceCue.CALIBRATION_PULL_VOICE, onPlayed = {
            busy = false
        })
    }

    fun playAngleCorrect() {
        playCueByEnum(VoiceCue.CALIBRATION_ANGLE_CORRECT)
    }

    fun playCalibrationDone(onPlayed: () -> Unit) {
        audioPlayer.stopAll()

        playCueByEnum(VoiceCue.CALIBRATION_DONE, VoiceCue.CALIBRATION_DONE_VOICE, onPlayed = onPlayed)
    }

    fun playCountdown(Second: Int) {
        // Second 1 plays the three cue, 2 the two cue, 3 the one cue and 0 the completed cue; any
        // other value plays nothing.
        val cueToPlay = when (Second) {
            0 -> VoiceCue.COUNTDOWN_COMPLETED
            1 -> VoiceCue.COUNTDOWN_3
            2 -> VoiceCue.COUNTDOWN_2
            3 -> VoiceCue.COUNTDOWN_1
            else -> null
        }
        cueToPlay?.let { playCueByEnum(it) }
    }

    fun playCountdownFinish() {
        playCueByEnum(VoiceCue.randomCongrats())
        playCueByEnum(VoiceCue.COUNTDOWN_COMPLETED)
    }

    fun playRepProgress(currentRep: Int, totalReps: Int) {
        // The halfway branch is checked first and wins over the others: with totalReps 20, rep 10
        // plays HALFWAY rather than COUNTDOWN_10, and with totalReps 9, rep 5 matches because 10
        // == 9 + 1.
        when {
            // Halfway point, for even and odd totals
            currentRep * 2 == totalReps ||
                    currentRep * 2 == totalReps + 1 -> {
                playCueByEnum(VoiceCue.HALFWAY, onPlayed = {
                    playCueByEnum(VoiceCue.randomMotivational())
                })
            }

            currentRep == 10 -> playCueByEnum(VoiceCue.COUNTDOWN_10)
            currentRep == 0 -> playCueByEnum(VoiceCue.COUNTDOWN_3)
            currentRep == 1 -> playCueByEnum(VoiceCue.COUNTDOWN_2)
            currentRep == 2 -> playCueByEnum(VoiceCue.COUNTDOWN_1)
        }
    }

    fun playPackCue(onPlayed: () -> Unit) {
        playSoundAsset(arrayOf(exercisePack.packCueAsset()), onPlayed)
    }

    fun playNoReps() {
        playCueByEnum(VoiceCue.NO_REPS)
    }

    fun playPoseDetectionReady(onPlayed: () -> Unit) {
        playCueByEnum(VoiceCue.POSE_DETECTION_READY, onPlayed = onPlayed)
    }

    fun playPoseDetectionIntro() {
        playCueByEnum(VoiceCue.POSE_DETECTION_INTRO)
    }

    fun playCalibrationComplete() {
        playCueByEnum(VoiceCue.CALIBRATION_DONE)
    }

    fun onRepCounted(isCorrect: Boolean) {
        // Once repCount is 3 or more, a correct rep resets it and plays CORRECT and then
        // CORRECT_REP without scoring; the milestone asset plays only when the score lands exactly
        // on 3.
        if (isCorrect && repCount >= 3) {
            repCount = 0
            playCueByEnum(VoiceCue.CORRECT)
            playCueByEnum(VoiceCue.CORRECT_REP)
            return
        }

        repCount += RepCounter.score(!isCorrect)
        if (repCount == 3)
            playSoundAsset(arrayOf(exercisePack.packMilestoneAsset()))

        playCueByEnum(if (isCorrect) VoiceCue.CORRECT_REP else VoiceCue.INCORRECT_REP)
    }

    fun playRest() {
        playCueByEnum(VoiceCue.REST)
    }

    fun pauseAudio() = audioPlayer.pauseAll()

    private fun playSoundAsset(names: Array<String>, onPlayed: () -> Unit = {}) {
        audioPlayer.playMediaItems(*names.map { SoundAssets.uriFor(it) }.toTypedArray(), onPlayed = onPlayed)
    }

    private fun playCueByEnum(vararg cues: VoiceCue, onPlayed: () -> Unit = {}) {
        audioPlayer.playMediaItems(*cues.map { SoundAssets.uriFor(it.path) }.toTypedArray(), onPlayed = onPlayed)
    }

    suspend fun releaseAudio() {
        audioPlayer.releasePlayers()
    }

    fun resumeAudio() = audioPlayer.playAll()

    fun setExercisePack(pack: ExercisePack) {
        exercisePack = pack
        repCount = 0
    }

    fun reset() {
        busy = false
        audioPlayer.stopAll()
    }
}
