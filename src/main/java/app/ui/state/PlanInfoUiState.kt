/*
 * Plan display data; every default is an empty string or zero, so PlanInfoUiState() yields a blank
 * plan.
 */
package app.ui.state

public data class PlanInfoUiState(
    public val title: String = "",
    public val description: String = "",
    public val image: Int = 0,
    public val levels: String = "",
    public val location: String = "",
    public val locationIcon: Int = 0,
    public val time: String = "",
)
