/*
 * Builds the per-index content for a lazy row of user reviews. Each review is drawn with
 * UserReview, at a height derived from maxWidth.
 */
package midator

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.onboarding.adjusting.UserReview
import app.ui.state.MidaTorUiState
import fitness.ui.state.UserReviewUiState

/**
 * Items are read from reviews by index, but edge padding comes from an equals check against the
 * first and last of state.reviews. Both lists must therefore agree, and state.reviews must be
 * non-empty or first() throws. Height is 0.75 × maxWidth, so a maxWidth of 320 gives 240.dp.
 */
class LazyItemContent(
    private val reviews: List<UserReviewUiState>,
    private val state: MidaTorUiState,
    private val maxWidth: Float
) {
    // Item content of the reviews row; the first and last items get edge padding.
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val review = reviews[index]
        UserReview(
            modifier = Modifier
                .padding(
                    start = if (review == state.reviews.first()) 24.dp else 0.dp,
                    end = if (review == state.reviews.last()) 24.dp else 0.dp,
                )
                .height((maxWidth * 0.75f).dp),
            backgroundColor = Color(color = 4279111441L),
            0,
            user = review
        )
    }
}
