/*
 * Immutable exercise info; title and preview default empty, timeToStart null.
 */
package fitness.state

data class ExerciseInfoUiState(
    val exerciseTitle: String = "",
    val previewUri: String = "",
    val timeToStart: Int? = null,
)
