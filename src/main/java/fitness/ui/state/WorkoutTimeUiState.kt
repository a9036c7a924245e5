package fitness.ui.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The UIState of the Set workout date screen.
 *
 * @property[progress] current position of workout installation progress.
 * @property[advice] advice for set reminder time for the workout.
 */
data class WorkoutTimeUiState(
    val progress: Float = 0f,
    val advice: String = "",
    val items: ImmutableList<AdviceItem> = persistentListOf(),
    val isNotificationDialogVisible: Boolean = false,
    val askPermission: Boolean = false,
    val isButtonEnabled: Boolean = false
) {
    /**
     * A plain class without generated equals, so two items with equal title and flag still compare
     * unequal, and so do states holding them.
     */
    class AdviceItem(
        val title: String,
        val flag: Boolean
    )
}
