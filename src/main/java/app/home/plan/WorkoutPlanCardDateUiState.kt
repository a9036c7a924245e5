/*
 * Display-ready values for one day cell: texts, drawable icon id, selected and filled flags.
 */
package app.home.plan

data class WorkoutPlanCardDateUiState(
    val title: String,
    val subtitle: String,
    val icon: Int,
    val isSelected: Boolean,
    val isFilled: Boolean
)
