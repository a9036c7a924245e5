/*
 * Screen state holding progress and goal rows, both empty by default.
 */
package onboarding.goalselection.ui

data class GoalSelectionUiState(
    val progress: Float = 0f,
    val goals: List<GoalItemUiState> = emptyList(),
) {
    data class GoalItemUiState(val id: String, val title: String)
}
