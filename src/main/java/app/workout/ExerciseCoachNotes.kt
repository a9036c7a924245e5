/*
 * Coach tip templates for one exercise; main tip and name may be null.
 */
package app.workout

data class ExerciseCoachNotes(
    val addTipsTemplate: List<String>,
    val mainTipTemplate: String?,
    val exerciseNameTemplate: String?,
)
