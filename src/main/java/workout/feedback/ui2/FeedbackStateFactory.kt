/*
 * Builds the initial feedback form and the follow-up tell-more block, resolving every header and
 * option label through ResourceProvider. createState produces intensity, like and comment blocks
 * with nothing selected. createTypeState takes the chosen LikeType and returns the extra options
 * that belong to that answer.
 */
package workout.feedback.ui2

import app.measurement.ResourceProvider
import coach.zing.fitness.feature.workout.feedback.FeedbackDifficulty
import feedback.FeedbackStrings
import feedback.FeedbackTag
import feedback.SkipReason
import feedback2.FeedbackBlock.CommentBlock
import feedback2.FeedbackBlock.IntensityBlock
import feedback2.FeedbackBlock.LikeBlock
import feedback2.FeedbackBlock.TellMoreBlock
import feedback2.FeedbackBlock.TellMoreBlock.TellMoreState
import feedback2.LikeType
import feedback2.WorkoutFeedbackState

class FeedbackStateFactory(
    private val resourceProvider: ResourceProvider,
) {

    fun createState(): WorkoutFeedbackState {
        val intensityTitle = resourceProvider.getString(FeedbackStrings.intensityHeader)
        // One option per FeedbackDifficulty entry, in declaration order; the label comes from
        // titleResId.
        val intensity = FeedbackDifficulty.entries.map {
            IntensityBlock.IntensityState(
                rank = it.rank,
                colorResId = it.colorResId,
                title = resourceProvider.getString(it.titleResId),
                isSelected = false,
            )
        }

        val intensityBlock = IntensityBlock(intensityTitle, intensity = intensity)

        val likeTitle = resourceProvider.getString(FeedbackStrings.likeHeader)
        // There is one like option per LikeType entry, all unselected; the type itself is stored,
        // not a label.
        val like = LikeType.entries.map {
            LikeBlock.LikeState(
                type = it,
                isSelected = false,
            )
        }

        val likeBlock = LikeBlock(likeTitle, states = like)

        val comment = resourceProvider.getString(FeedbackStrings.commentHeader)
        val text = resourceProvider.getString(FeedbackStrings.commentHint)

        // The resolved hint string is passed as the comment block's starting text, next to its
        // header.
        val commentBlock = CommentBlock(comment, text = text)

        return WorkoutFeedbackState(intensityBlock, likeBlock, commentBlock = commentBlock)
    }

    fun createTypeState(type: LikeType): TellMoreBlock {
        val tellMoreTitle = resourceProvider.getString(FeedbackStrings.tellMoreHeader)

        // LIKE lists the FeedbackTag entries, and any other LikeType lists the SkipReason entries;
        // both are keyed by their code and labelled from labelRes.
        val list = if(type == LikeType.LIKE) FeedbackTag.entries.map {
            TellMoreState(
                tag = it.code,
                text = resourceProvider.getString(it.labelRes),
                isSelected = false
            )
        } else SkipReason.entries.map {
            TellMoreState(
                tag = it.code,
                text = resourceProvider.getString(it.labelRes),
                isSelected = false
            )
        }
        // Every option starts unselected, and the header is resolved again on each call.
        return TellMoreBlock(tellMoreTitle, true, list)
    }


}
