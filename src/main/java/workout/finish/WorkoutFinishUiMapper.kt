/*
 * Turns the workout's FinishState into WorkoutFinishUiState, splitting the finish text into two
 * word halves and gating video readiness on visibility.
 */
package workout.finish

import app.workout8.ExerciseState.FinishState
import app.workout8.VideoReadyUiState

class WorkoutFinishUiMapper {
    /**
     * Video counts as ready only while the finish state is also visible.
     */
    private fun toVideoState(workoutState: FinishState): VideoReadyUiState {
        return VideoReadyUiState(
            isReady = workoutState.videoReady.isReady && workoutState.isVisible,
            thumbnail = workoutState.videoReady.thumbnail,
        )
    }

    fun map(workoutState: FinishState): WorkoutFinishUiState {
        // The text is split in two halves by words; the first half takes the extra word
        val words = workoutState.text
            .split(" ")
        // Example: five words give (5+1)/2 = 3 on the left and 2 on the right; empty text splits
        // into one empty word, so both halves are empty.
        val firstWords = words
            .subList(0, (words.size + 1) / 2)
            .joinToString(" ")
        val lastWords = words
            .subList((words.size + 1) / 2, words.size)
            .joinToString(" ")
        return WorkoutFinishUiState(
            leftText = firstWords,
            rightText = lastWords,
            videoUrl = workoutState.video,
            videoReady = toVideoState(workoutState),
            isStarted = workoutState.isStarted
        )
    }
}
