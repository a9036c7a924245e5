/*
 * Display-ready exercise details: strings for video, muscle image, title and round count,
 * immutable round UI models, and a Description.
 */
package exercise.details

import app.workout.progress.RoundUIState as ExerciseRoundUIModel
import kotlinx.collections.immutable.ImmutableList

data class ExerciseDetailsUIState(
    val replaceIsAvailable: Boolean,
    val video: String,
    val muscleImage: String,
    val title: String,
    val roundsCount: String,
    val rounds: ImmutableList<ExerciseRoundUIModel>,
    val description: Description,
)
