/*
 * Holds the two states the fitness test card can show: a preview with a drawable resource for its
 * background, or a finished result whose score, grade, id, date, message and exercise reps are
 * ready for display.
 */
package coach.zing.fitness.feature.analytics.fitnesstest

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
sealed class FitnessTestBlockUiState {
    @Keep
    data class Preview(
        @param:DrawableRes val fitnessTestBg: Int,
    ) : FitnessTestBlockUiState()

    @Keep
    data class Result(
        val score: Int,
        val grade: String,
        val resultId: String,
        val date: String,
        val motivationalMessage: String,
        val exercises: List<ExerciseResult>,
    ) : FitnessTestBlockUiState() {
        @Keep
        data class ExerciseResult(
            val name: String,
            val reps: String,
        )
    }
}
