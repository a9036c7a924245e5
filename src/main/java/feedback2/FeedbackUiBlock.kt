/*
 * Gives each feedback section a fixed header string through the sealed base constructor, so only
 * the option lists or comment text vary between instances.
 */
package feedback2

import coach.zing.fitness.feature.workout.feedback.FeedbackDifficulty

sealed class FeedbackUiBlock(val header: String) {
    data class LikeUiBlock(
        val states: List<LikeUiState>,
    ) : FeedbackUiBlock("What did you think of this workout?") {
        data class LikeUiState(
            val type: LikeType,
            val isSelected: Boolean,
        )
    }

    data class IntensityUiBlock(
        val buttons: List<IntensityButtonUiState>,
    ) : FeedbackUiBlock("How was the intensity?") {
        data class IntensityButtonUiState(
            val rank: Int,
            val title: String,
            val isSelected: Boolean,
        ) {
            /**
             * Computed on every read by looking up FeedbackDifficulty by rank; the !! throws a
             * NullPointerException when no difficulty has that rank.
             */
            val icon: Int get() = FeedbackDifficulty.findByRank(rank)!!.iconResId
        }
    }

    data class TellMoreUiBlock(
        val buttons: List<TellMoreButtonUiState>,
    ) : FeedbackUiBlock("Tell us more:") {
        data class TellMoreButtonUiState(
            val title: String,
            val isSelected: Boolean,
        )
    }

    data class CommentUiBlock(
        val text: String,
    ) : FeedbackUiBlock("Comment")
}
