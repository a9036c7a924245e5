/*
 * Describes four feedback sections as a sealed hierarchy, so a when over FeedbackBlock can cover
 * every case; each section holds header text, a visibility flag and its selectable options or
 * comment text.
 */
package feedback2

sealed class FeedbackBlock {
    data class LikeBlock(
        val header: String,
        val isVisible: Boolean = false,
        val states: List<LikeState>,
    ) : FeedbackBlock() {
        data class LikeState(
            val type: LikeType,
            val isSelected: Boolean,
        )
    }

    /**
     * Visible by default, whereas LikeBlock and CommentBlock start hidden and TellMoreBlock needs
     * an explicit value.
     */
    data class IntensityBlock(
        val header: String,
        val isVisible: Boolean = true,
        val intensity: List<IntensityState>,
    ) : FeedbackBlock() {
        data class IntensityState(
            val rank: Int,
            val colorResId: Int,
            val title: String,
            val isSelected: Boolean,
        )
    }

    data class TellMoreBlock(
        val header: String,
        val isVisible: Boolean,
        val states: List<TellMoreState>,
    ) : FeedbackBlock() {
        data class TellMoreState(
            val tag: Int,
            val text: String,
            val isSelected: Boolean,
        )
    }

    data class CommentBlock(
        val header: String,
        val isVisible: Boolean = false,
        val text: String,
    ) : FeedbackBlock()
}
