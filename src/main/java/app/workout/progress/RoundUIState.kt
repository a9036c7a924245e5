/*
 * Holds one round's display data: optional reps, weight and duration values, each with an optional
 * description, plus a label and an id that defaults to a random UUID.
 */
package app.workout.progress

import java.util.UUID

data class RoundUIState(
    val id: String = UUID.randomUUID().toString(),
    val roundIndex: Int = 0,
    val reps: ValueUnitUiState? = null,
    val repsDescription: String? = null,
    val weight: ValueUnitUiState? = null,
    val weightDescription: String? = null,
    val duration: ValueUnitUiState? = null,
    val durationDescription: String? = null,
    val label: String? = null,
)
