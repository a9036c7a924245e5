/*
 * Maps a WorkoutTimeState into the immutable WorkoutTimeUiState the screen renders, resolving the
 * header and each option name through ResourceProvider.
 */
package app.progress2

import app.measurement.ResourceProvider
import app.onboarding.StringRes
import fitness.ui.state.WorkoutTimeState
import fitness.ui.state.WorkoutTimeUiState
import fitness.ui.state.WorkoutTimeOption
import kotlinx.collections.immutable.toImmutableList

class ProgressStateMapper(
    private val resourceProvider: ResourceProvider
) {

    fun toViewState(data: WorkoutTimeState) = WorkoutTimeUiState(
        progress = data.progress,
        advice = resourceProvider.getString(StringRes.workoutTimeHeader, data.name),
        items = data.items.mapIndexed { i, exercise: WorkoutTimeOption ->
                WorkoutTimeUiState.AdviceItem(
                    title = resourceProvider.getString(exercise.nameRes),
                    flag = data.selectedIndex?.let { it == i } ?: false
                )
            }.toImmutableList(),
        isNotificationDialogVisible = data.isNotificationDialogVisible,
        askPermission = data.askPermission,
        isButtonEnabled = data.isButtonEnabled
    )
}
