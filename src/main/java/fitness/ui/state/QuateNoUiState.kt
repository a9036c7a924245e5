package fitness.ui.state

import app.onboarding4.FitnessLevelItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so QuateNoUiState() builds a complete starting state.
 */
data class QuateNoUiState(
    val progress: Float = 0f,
    val header: String = "",
    val gymCards: ImmutableList<FitnessLevelItem> = persistentListOf<FitnessLevelItem>(),
    val buttonEnabled: Boolean = false
)
