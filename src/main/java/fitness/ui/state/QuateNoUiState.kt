package fitness.ui.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so QuateNoUiState() builds a complete starting state.
 */
data class QuateNoUiState(
    val progress: Float = 0f,
    val header: String = "",
    val gymCards: ImmutableList<QuateNoCardUiState> = persistentListOf<QuateNoCardUiState>(),
    val buttonEnabled: Boolean = false
)
