/*
 * Every field has a default, and selectedIndex starts null.
 */
package fitness.ui.state

import app.text.TextLength
import uistate.AlphabetExerciseMapper

/**
 * The gymSizes default calls AlphabetExerciseMapper.defaultGymSizes() again for each instance
 * built without it.
 */
data class QuateNoState(
    val progress: Float = 0f,
    val name: String = "",
    val source: TextLength = TextLength.LONG,
    val gymSizes: List<AlphabetExerciseMapper> = AlphabetExerciseMapper.defaultGymSizes(),
    val selectedIndex: Int? = null,
    val buttonEnabled: Boolean = false
)
