/*
 * Turns the change-round dialog's domain state into its UI state: a title, a "value unit" subtitle
 * built from the exercise's round count, three selected indexes and three label lists. Each list
 * goes through a helper that labels every entry with UnitLabelMapper. The one exception is an
 * input equal to the dialog state's default options. Then a label list kept in
 * ChangeRoundDialogUiState's companion is filled on first use and returned on later calls. That
 * companion state is shared by every DialogUiStateMapper instance.
 */
package mapper

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.measurement.MeasureFactory
import app.measurement.Measurement.UnitSystem
import app.workout.progress.ChangeRoundDialogState
import app.workout.progress.ChangeRoundDialogUiState
import app.workout.progress.ValueUnitUiState

/** Maps domain dialog state to UI dialog state. */
class DialogUiStateMapper(private val unitUiStateMapper: UnitLabelMapper) {
    /** Converts domain dialog state into UI dialog state. */
    fun toDialogState(dialog: ChangeRoundDialogState): ChangeRoundDialogUiState {
        val title = dialog.exercise.title
        val subtitleLabel = unitUiStateMapper.setsLabel(dialog.exercise.rounds)
        // Value and unit are joined by one space, so with 4 rounds and a resolved unit text of
        // "sets" the subtitle reads "4 sets".
        val subtitle = "${subtitleLabel.value} ${subtitleLabel.unit}"
        return ChangeRoundDialogUiState(
            visible = dialog.visible,
            title = title,
            subtitle = subtitle,
            repsIndex = dialog.indexOfReps(dialog.roundState.selectedIndex),
            durationIndex = dialog.indexOfDuration(dialog.roundState.customIndex),
            weightIndex = dialog.indexOfWeight(dialog.roundState.selectedWeight?.value),
            repsList = mapSecondsList(dialog.reps),
            durationList = mapRepsList(dialog.duration),
            weightList = mapWeightsByUnit(dialog.weights, dialog.unit),
        )
    }

    private fun mapWeightsByUnit(weights: List<Double>, unit: UnitSystem): ImmutableList<ValueUnitUiState> {
        // Only IMPERIAL takes the imperial path; every other unit goes through the metric mapping.
        return if (unit == UnitSystem.IMPERIAL) {
            mapImperialWeights(weights)
        } else {
            mapMetricWeights(weights)
        }
    }

    // Labels for the default option lists are built once and shared through the UI state's companion.
    private fun mapImperialWeights(weights: List<Double>): ImmutableList<ValueUnitUiState> {
        // != compares lists by content, so a different list holding the same values in the same
        // order as imperialWeightOptions still counts as the default. Any other list is labelled
        // afresh on every call and is never stored.
        if (weights != ChangeRoundDialogState.imperialWeightOptions) {
            return weights
                .map { weight -> unitUiStateMapper.weightLabel(MeasureFactory.createWeight(weight, UnitSystem.IMPERIAL)) }
                .toImmutableList()
        }
        // The cache is filled only while it is empty, and once filled it is returned as is. The
        // unit text resolved at that first build is therefore reused by later calls. If the
        // default options are themselves empty, the mapping runs each time and yields an empty
        // list.
        if (ChangeRoundDialogUiState.emptyExtraList.isEmpty()) {
            ChangeRoundDialogUiState.emptyExtraList = weights
                .map { weight -> unitUiStateMapper.weightLabel(MeasureFactory.createWeight(weight, UnitSystem.IMPERIAL)) }
                .toImmutableList()
        }
        return ChangeRoundDialogUiState.emptyExtraList
    }

    private fun mapMetricWeights(weights: List<Double>): ImmutableList<ValueUnitUiState> {
        // This follows the same rule as the imperial path, using metricWeightOptions, METRIC
        // weights and emptyWeightList as the cache.
        if (weights != ChangeRoundDialogState.metricWeightOptions) {
            return weights
                .map { weight -> unitUiStateMapper.weightLabel(MeasureFactory.createWeight(weight, UnitSystem.METRIC)) }
                .toImmutableList()
        }
        if (ChangeRoundDialogUiState.emptyWeightList.isEmpty()) {
            ChangeRoundDialogUiState.emptyWeightList = weights
                .map { weight -> unitUiStateMapper.weightLabel(MeasureFactory.createWeight(weight, UnitSystem.METRIC)) }
                .toImmutableList()
        }
        return ChangeRoundDialogUiState.emptyWeightList
    }

    private fun mapRepsList(values: List<Int>): ImmutableList<ValueUnitUiState> {
        // The list is compared with durationOptions, and each value is labelled with durationLabel.
        if (values != ChangeRoundDialogState.durationOptions) {
            return values
                .map { value -> unitUiStateMapper.durationLabel(value) }
                .toImmutableList()
        }
        // A matching list is cached in emptyDurationList under the same fill-once rule as the
        // weight lists.
        if (ChangeRoundDialogUiState.emptyDurationList.isEmpty()) {
            ChangeRoundDialogUiState.emptyDurationList = values
                .map { value -> unitUiStateMapper.durationLabel(value) }
                .toImmutableList()
        }
        return ChangeRoundDialogUiState.emptyDurationList
    }

    private fun mapSecondsList(values: List<Int>): ImmutableList<ValueUnitUiState> {
        // The list is compared with repsOptions, and each value is labelled with repsLabel.
        if (values != ChangeRoundDialogState.repsOptions) {
            return values
                .map { value -> unitUiStateMapper.repsLabel(value) }
                .toImmutableList()
        }
        // A matching list is cached in emptyRepsList under the same fill-once rule as the weight
        // lists.
        if (ChangeRoundDialogUiState.emptyRepsList.isEmpty()) {
            ChangeRoundDialogUiState.emptyRepsList = values
                .map { value -> unitUiStateMapper.repsLabel(value) }
                .toImmutableList()
        }
        return ChangeRoundDialogUiState.emptyRepsList
    }
}
