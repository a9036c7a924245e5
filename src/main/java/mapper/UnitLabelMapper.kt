package mapper

import app.measurement.Measurement.UnitSystem
import app.measurement.ResourceProvider
import app.measurement.Weight
import app.workout.progress.ValueUnitUiState
import workout.ui2.StringKeys

/** Maps domain values to UI unit labels. */
class UnitLabelMapper(private val resourceProvider: ResourceProvider) {
    /**
     * Each label pairs the Int as plain text with a unit string resolved on every call. For
     * example, durationLabel(12) has value "12".
     */
    fun durationLabel(value: Int): ValueUnitUiState {
        return ValueUnitUiState(
            value = value.toString(),
            unit = resourceProvider.getString(StringKeys.DURATION_UNIT),
        )
    }

    fun exercisesLabel(value: Int): ValueUnitUiState {
        return ValueUnitUiState(
            value = value.toString(),
            unit = resourceProvider.getString(StringKeys.EXERCISES_UNIT),
        )
    }

    fun repsLabel(value: Int): ValueUnitUiState {
        return ValueUnitUiState(
            value = value.toString(),
            unit = resourceProvider.getString(StringKeys.REPS_UNIT),
        )
    }

    fun roundsLabel(value: Int): ValueUnitUiState {
        return ValueUnitUiState(
            value = value.toString(),
            unit = resourceProvider.getString(StringKeys.ROUNDS_UNIT),
        )
    }

    fun setsLabel(value: Int): ValueUnitUiState {
        return ValueUnitUiState(
            value = value.toString(),
            unit = resourceProvider.getString(StringKeys.SETS_UNIT),
        )
    }

    /** Creates a UI label for weights with unit suffixes. */
    fun weightLabel(weight: Weight): ValueUnitUiState {
        // The unit text follows the weight's own unit, not any display preference, and the value
        // comes from toShortString.
        val unitLabel = when (weight.unit) {
            UnitSystem.METRIC -> resourceProvider.getString(StringKeys.WEIGHT_METRIC)
            UnitSystem.IMPERIAL -> resourceProvider.getString(StringKeys.WEIGHT_IMPERIAL)
        }
        return ValueUnitUiState(
            value = weight.toShortString(),
            unit = unitLabel,
        )
    }
}
