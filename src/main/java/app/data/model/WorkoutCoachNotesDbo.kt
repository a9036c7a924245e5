package app.data.model

/**
 * Every field is nullable, so a note may carry nothing.
 */
data class WorkoutCoachNotesDbo(
    val addTips: List<String>?,
    val mainTip: String?,
    val exerciseName: String?
)
