/*
 * Holds one workout's feedback blocks for intensity, like and comment, with an optional tell-more
 * block.
 */
package feedback2

data class WorkoutFeedbackState(
    val intensityBlock: FeedbackBlock.IntensityBlock,
    val likeBlock: FeedbackBlock.LikeBlock,
    val tellMoreBlock: FeedbackBlock.TellMoreBlock? = null,
    val commentBlock: FeedbackBlock.CommentBlock,
)
