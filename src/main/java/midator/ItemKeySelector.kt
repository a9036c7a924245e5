/*
 * Keys each review by its name; Compose lazy lists need these keys to be unique.
 */
package midator

import fitness.ui.state.UserReviewUiState

internal object ItemKeySelector : (UserReviewUiState) -> Any {
    override fun invoke(it: UserReviewUiState): Any = it.name
}
