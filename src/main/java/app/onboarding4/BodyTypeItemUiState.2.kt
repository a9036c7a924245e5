package app.onboarding4

/**
 * image is a drawable resource id for painterResource; id goes back to selectBodyTypeById.
 */
data class BodyTypeItemUiState(
    val id: String,
    val title: String,
    val image: Int,
    val isSelected: Boolean
)
