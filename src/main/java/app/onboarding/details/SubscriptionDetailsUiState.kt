/*
 * Immutable screen state holding a progress value, header text and titled description items, all
 * defaulting to empty or zero.
 */
package app.onboarding.details

data class SubscriptionDetailsUiState(
    val progress: Float = 0f,
    val header: String = "",
    val items: List<Item> = emptyList(),
) {
    data class Item(
        val title: String,
        val description: String,
    )
}
