package ui.state

import java.util.UUID

/**
 * Data class representing a simple item with an image and text.
 */
data class ZingImageTextItemUiState(
    // Unique identifier
    val id: String = UUID.randomUUID().toString(),
    // Title text
    val title: String,
    // Optional subtitle text
    val subtitle: String = "",
    // Icon resource ID
    val icon: Int,
)
