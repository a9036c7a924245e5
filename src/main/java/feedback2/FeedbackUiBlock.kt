package feedback2

/**
 * Each subtype fixes its own header, unlike FeedbackBlock, and has no isVisible flag.
 */
sealed class FeedbackUiBlock(val header: String) {
    data class LikeBlock(
        val states: List<LikeUiState>,
    ) : FeedbackUiBlock("What did you think of this workout?") {
        data class LikeUiState(
            val type: LikeType,
            val isSelected: Boolean,
        )
    }

    data class IntensityBlock(
        val buttons: List<IntensityButtonUiState>,
    ) : FeedbackUiBlock("How was the intensity?") {
        data class IntensityButtonUiState(
            val iconId: Int,
            val title: String,
            val isSelected: Boolean,
        )
    }

    data class TellMoreBlock(
        val buttons: List<TellMoreButtonUiState>,
    ) : FeedbackUiBlock("Tell us more:") {
        /**
         * Holds only title and selection; the id from TellMoreState is not kept.
         */
        data class TellMoreButtonUiState(
            val title: String,
            val isSelected: Boolean,
        )
    }

    data class CommentBlock(
        val text: String,
    ) : FeedbackUiBlock("Comment")
}
