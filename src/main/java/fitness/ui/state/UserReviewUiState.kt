/*
 * Review display fields, none defaulted, so every value must be passed.
 */
package fitness.ui.state

data class UserReviewUiState(
    val name: String,
    val image: Int,
    val trainingPeriod: String,
    val description: String,
    val reviewSource: String
)
