package app.workout

/**
 * What the user may still do with an exercise of the running workout: change it (only before a
 * round of it is done), move it, and remove it (never the last exercise of the only main set).
 */
data class Modification(
    val isAllowed: Boolean,
    val isReorderAllowed: Boolean,
    val isRemovingAllowed: Boolean,
)

/** The tracker's name for the same three permissions. */
typealias ExerciseActions = Modification
