package fitness.ui.state

/**
 * Every field has a default, so QuateNoUiState() builds a complete starting state.
 */
data class QuateNoUiState(
    val progress: Float = 0f,
    val header: String = "",
    val gymCards: Ak.b_2<QuateNoCardUiState> = Ak.a_2.a<QuateNoCardUiState>(),
    val buttonEnabled: Boolean = false
)
