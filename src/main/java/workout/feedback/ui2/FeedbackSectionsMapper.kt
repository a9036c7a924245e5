/*
 * Turns the workout feedback state into the ordered list of UI blocks the screen renders:
 * intensity, like, tell-more and comment. Each block is added only when it is visible, and its
 * options are copied field by field, so selection flags carry over unchanged.
 */
package workout.feedback.ui2

import feedback2.FeedbackItemsState
import feedback2.FeedbackUiBlock
import feedback2.FeedbackUiBlock.CommentUiBlock
import feedback2.FeedbackUiBlock.IntensityUiBlock
import feedback2.FeedbackUiBlock.LikeUiBlock
import feedback2.FeedbackUiBlock.TellMoreUiBlock
import feedback2.WorkoutFeedbackState

class FeedbackSectionsMapper {

    fun toSections(state: WorkoutFeedbackState): FeedbackItemsState {
        val sections = mutableListOf<FeedbackUiBlock>()

        // Intensity Block
        val intensityBlockState = state.intensityBlock
        if (intensityBlockState.isVisible) {
            // The intensity option's colorResId is not passed on; only rank, title and selection
            // reach the UI.
            val intensityItems = intensityBlockState.intensity.map {
                IntensityUiBlock.IntensityButtonUiState(
                    rank = it.rank,
                    title = it.title,
                    isSelected = it.isSelected
                )
            }
            sections.add(IntensityUiBlock(intensityItems))
        }

        // Like Block
        val likeBlockState = state.likeBlock
        if (likeBlockState.isVisible) {
            val likeItems = likeBlockState.states.map {
                LikeUiBlock.LikeUiState(
                    type = it.type,
                    isSelected = it.isSelected
                )
            }
            sections.add(LikeUiBlock(likeItems))
        }

        // Tell More Block
        val tellMoreBlockState = state.tellMoreBlock
        // Unlike the other blocks, tellMoreBlock may be null, and a null block is skipped just
        // like a hidden one.
        if (tellMoreBlockState != null && tellMoreBlockState.isVisible) {
            val tellMoreItems = tellMoreBlockState.states.map {
                TellMoreUiBlock.TellMoreButtonUiState(
                    title = it.text,
                    isSelected = it.isSelected
                )
            }
            sections.add(TellMoreUiBlock(tellMoreItems))
        }

        // Comment Block
        if(state.commentBlock.isVisible) {
            sections.add(CommentUiBlock(state.commentBlock.text))
        }

        // toList returns a read-only list, so the state is not handed the mutable builder list.
        return FeedbackItemsState(sections.toList())
    }

}
