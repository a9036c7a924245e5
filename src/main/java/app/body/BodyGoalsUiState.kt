/*
 * Groups a goals title, chart, description and nested body change plan state.
 */
package app.body

data class BodyGoalsUiState(
    val title: String,
    val graphic: BodyGoalsGraphic,
    val description: String,
    val plan: BodyChangePlanUiState
)
