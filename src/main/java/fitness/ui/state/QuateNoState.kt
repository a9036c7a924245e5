package fitness.ui.state

import app.text.TextLength

/**
 * A null selectedIndex means no size is selected; buttonEnabled is stored separately, not
 * computed.
 */
data class QuateNoState(
    val progress: Float = 0f,
    val name: String = "",
    val source: TextLength = TextLength.LONG,
    val gymSizes: List<AlphabetExerciseMapper.PopularCniSubcategoryMap> = AlphabetExerciseMapper.defaultGymSizes(),
    val selectedIndex: Int? = null,
    val buttonEnabled: Boolean = false
)
