package equipment.environment2

import app.workout.ExerciseType
import kotlinx.collections.immutable.ImmutableList

/**
 * ImmutableList lets Compose treat this section as stable, unlike the plain List in the other
 * state.
 */
data class EquipmentEnvironmentSectionUiState(
    val title: String,
    val items: ImmutableList<ExerciseType>,
)
