/*
 * Builds the RoundUIState rows of a workout screen, either from a domain RoundState or from loose
 * round values. Each value is turned into a label by UnitLabelMapper. When descriptions are
 * requested, the reps and weight labels get a second line from pairingLabel and equipmentLabel.
 * Those helpers resolve strings through the resource provider based on set ordering, equipment and
 * workout focus. Both paths set label to null.
 */
package mapper

import app.measurement.ResourceProvider
import app.measurement.Weight
import app.workout.progress.RoundState
import app.workout.progress.RoundUIState
import workout.ui2.StringKeys
import app.workout.ExerciseType
import app.workout.SetOrdering
import app.workout.WorkoutFocus

/** Maps domain round state to UI round state. */
class RoundUiStateMapper(
    private val unitUiStateMapper: UnitLabelMapper,
    private val resourceProvider: ResourceProvider,
) {
    /** Converts domain round state into UI round state. */
    fun roundToUiState(
        round: RoundState,
        withDescriptions: Boolean,
        equipment: List<ExerciseType>,
        ordering: SetOrdering?,
        focus: WorkoutFocus?,
    ): RoundUIState {
        return RoundUIState(
            id = round.id,
            roundIndex = round.index,
            reps = round.selectedIndex?.let(unitUiStateMapper::repsLabel),
            repsDescription = if (withDescriptions && round.selectedIndex != null) {
                pairingLabel(ordering)
            } else {
                null
            },
            weight = round.selectedWeight?.let(unitUiStateMapper::weightLabel),
            weightDescription = if (withDescriptions && round.selectedWeight != null) {
                equipmentLabel(equipment, ordering, focus)
            } else {
                null
            },
            duration = round.customIndex?.let(unitUiStateMapper::durationLabel),
            label = null,
        )
    }

    /** Converts exercise round values into UI state. */
    fun toExerciseUiState(
        roundIndex: Int,
        reps: Int?,
        weight: Weight?,
        duration: Int?,
        repsMode: Boolean,
        withDescriptions: Boolean,
        equipment: List<ExerciseType> = emptyList(),
        ordering: SetOrdering? = null,
        focus: WorkoutFocus? = null,
    ): RoundUIState {
        // repsMode picks one side: true keeps reps and weight and drops duration, and false keeps
        // only duration. For example, repsMode false with reps 10 and duration 30 shows just the
        // 30 duration label. The id is left to RoundUIState's default.
        return RoundUIState(
            roundIndex = roundIndex,
            reps = reps.takeIf { repsMode }?.let { unitUiStateMapper.repsLabel(it) },
            repsDescription = if (withDescriptions && repsMode && reps != null) {
                pairingLabel(ordering)
            } else {
                null
            },
            weight = weight.takeIf { repsMode }?.let(unitUiStateMapper::weightLabel),
            weightDescription = if (withDescriptions && repsMode && weight != null) {
                equipmentLabel(equipment, ordering, focus)
            } else {
                null
            },
            duration = duration.takeIf { !repsMode }?.let { unitUiStateMapper.durationLabel(it) },
            label = null,
        )
    }

    private fun pairingLabel(ordering: SetOrdering?): String? {
        // Only ALTERNATING yields text; SIMULTANEOUS and a null ordering give no reps description.
        return when (ordering) {
            SetOrdering.ALTERNATING -> resourceProvider.getString(StringKeys.PAIRING_ALTERNATING)
            SetOrdering.SIMULTANEOUS -> null
            null -> null
        }
    }

    private fun equipmentLabel(
        equipment: List<ExerciseType>,
        ordering: SetOrdering?,
        focus: WorkoutFocus?,
    ): String? {
        // Checks run in priority order: a barbell wins whatever the ordering or focus, and without
        // an ordering nothing further is considered.
        if (ExerciseType.BARBELL in equipment) {
            return resourceProvider.getString(StringKeys.EQUIPMENT_BARBELL)
        }
        if (ordering == null) return null
        // Kettlebell or dumbbells with any non-null ordering share the dumbbells label.
        if (ExerciseType.KETTLEBELL in equipment || ExerciseType.DUMBBELLS in equipment) {
            return resourceProvider.getString(StringKeys.EQUIPMENT_DUMBBELLS)
        }
        // Focus is reached only with a non-null ordering and no barbell, kettlebell or dumbbells.
        // The three upper-body focuses also map to the dumbbells text, LOWER_BODY maps to its own
        // text, and any other focus gives null. For example, empty equipment with ALTERNATING and
        // UPPER_BODY_PUSH yields the dumbbells text.
        if (focus == null) return null
        if (focus in listOf(
                WorkoutFocus.UPPER_BODY,
                WorkoutFocus.UPPER_BODY_PULL,
                WorkoutFocus.UPPER_BODY_PUSH,
            )
        ) {
            return resourceProvider.getString(StringKeys.EQUIPMENT_DUMBBELLS)
        }
        if (focus == WorkoutFocus.LOWER_BODY) {
            return resourceProvider.getString(StringKeys.EQUIPMENT_LOWER_BODY)
        }
        return null
    }
}
