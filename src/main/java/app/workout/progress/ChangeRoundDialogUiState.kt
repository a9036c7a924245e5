/*
 * Holds display-ready data for the round-change dialog: its text, three lists of ValueUnitUiState
 * and the chosen position in each. The defaults describe a hidden dialog with empty lists.
 */
package app.workout.progress

import kotlinx.collections.immutable.ImmutableList
import app.collections.ImmutableLists

data class ChangeRoundDialogUiState(
    val id: String = "",
    val visible: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val repsIndex: Int = -1,
    val durationIndex: Int = -1,
    val weightIndex: Int = -1,
    val repsList: ImmutableList<ValueUnitUiState> = ImmutableLists.copyOf(emptyList()),
    val durationList: ImmutableList<ValueUnitUiState> = ImmutableLists.copyOf(emptyList()),
    val weightList: ImmutableList<ValueUnitUiState> = ImmutableLists.copyOf(emptyList()),
) {
    companion object {
        var emptyRepsList: ImmutableList<ValueUnitUiState> = ImmutableLists.of()
        var emptyDurationList: ImmutableList<ValueUnitUiState> = ImmutableLists.of()
        var emptyWeightList: ImmutableList<ValueUnitUiState> = ImmutableLists.of()
        var emptyExtraList: ImmutableList<ValueUnitUiState> = ImmutableLists.of()
    }
}
