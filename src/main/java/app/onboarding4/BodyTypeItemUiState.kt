package app.onboarding4

/**
 * One selectable body type. The fields are immutable, so a toggle needs copy(isSelected = ...).
 * image is a drawable resource id for painterResource; id goes back to selectBodyTypeById.
 */
data class BodyTypeItemUiState(val id: String, val title: String, val image: Int, val isSelected: Boolean)
