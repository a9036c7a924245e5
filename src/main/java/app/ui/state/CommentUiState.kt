package app.ui.state

/**
 * One user review on the program-ready step. The author identifies the review in the list.
 */
data class CommentUiState(
    val author: String,
    val avatarImage: Int,
    val review: String,
    val quote: String,
    val planName: String,
) {
    val id: String
        get() = author
}
