/*
 * Immutable feedback form state; by default there are no options, the comment is empty and submit
 * is disabled.
 */
package quadevio.feedback

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class QuadeVioFeedbackUiState(
    val blocks: ImmutableList<FeedbackOption> = persistentListOf(),
    val comment: String = "",
    val isSubmitEnabled: Boolean = false,
)
