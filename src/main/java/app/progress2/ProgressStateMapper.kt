package app.progress2

import app.measurement.ResourceProvider
import app.onboarding.StringRes
import fitness.ui.state.Exercise
import fitness.ui.state.WorkoutTimeState
import fitness.ui.state.WorkoutTimeUiState
import kotlinx.collections.immutable.toImmutableList

class ProgressStateMapper(
    private val resourceProvider: ResourceProvider
) {

    fun toViewState(data: WorkoutTimeState) = WorkoutTimeUiState(
        maxPagerProgress = data.progress,
        header = resourceProvider.getString(StringRes.workoutTimeHeader, data.name),
        adviceItems = data.items.mapIndexed { i, exercise: Exercise ->
                WorkoutTimeUiState.AdviceItem(
                    text = resourceProvider.getString(exercise.nameRes),
                    completed = data.selectedIndex?.let { it == i } ?: false
                )
            }.toImmutableList(),
        isNotificationDialogVisible = data.isNotificationDialogVisible,
        askNotificationsPermission = data.askPermission,
        isButtonEnabled = data.isButtonEnabled
    )
}
