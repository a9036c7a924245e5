/*
 * Gathers the whole screen state: a header, nested user and plan info, a badge flag and three
 * immutable lists of reviews, goals and workout weeks.
 */
package app.ui.state

import kotlinx.collections.immutable.ImmutableList
import planstate.WorkoutWeek
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so MidaTorUiState() gives an empty state with blank strings, a false
 * badge and empty persistent lists.
 */
public data class MidaTorUiState(
    public val header: String = "",
    public val userInfo: UserInfoUiState = UserInfoUiState(),
    public val planInfo: PlanInfoUiState = PlanInfoUiState(),
    public val hasNyBadge: Boolean = false,
    public val reviews: ImmutableList<CommentUiState> = persistentListOf(),
    public val fitnessGoals: ImmutableList<FitnessGoalUiState> = persistentListOf(),
    public val exercises: ImmutableList<WorkoutWeek> = persistentListOf(),
)
