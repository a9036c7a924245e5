package ui.state

/** The image-and-text row item as the replace-exercise screens name it; see ZingImageTextItemUiState. */
typealias ImageTextItemUiState = ZingImageTextItemUiState
