/*
 * Holds a workout's coach notes, where every field may be null.
 */
package app.data.model

data class CoachNotesDbo(
    val addTips: List<String>?,
    val mainTip: String?,
    val exerciseName: String?
)
