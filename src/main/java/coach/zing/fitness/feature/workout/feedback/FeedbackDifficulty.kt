/*
 * Defines the three workout difficulty ratings, each with a rank and its color, icon and title
 * resources, and looks up a rating from a possibly missing rank.
 */
package coach.zing.fitness.feature.workout.feedback

import coach.zing.fitness.R

/**
 * Workout intensity options a user can pick when rating a workout.
 *
 */
enum class FeedbackDifficulty(
    val rank: Int,
    val colorResId: Int,
    val iconResId: Int,
    val titleResId: Int,
) {
    EASY(0, R.color.feedback_easy, R.drawable.ic_feedback_easy, R.string.feedback_intensity_easy),
    PERFECT(1, R.color.feedback_perfect, R.drawable.ic_feedback_perfect, R.string.feedback_intensity_perfect),
    HARD(2, R.color.feedback_hard, R.drawable.ic_feedback_hard, R.string.feedback_intensity_hard);
    
    companion object {
        /**
         * Returns null when rank is null or matches no entry. For example, 1 gives PERFECT and 3
         * gives null.
         */
        fun findByRank(rank: Int?): FeedbackDifficulty? {
            return entries.find {
                rank != null && it.rank == rank
            }
        }
    }
}
