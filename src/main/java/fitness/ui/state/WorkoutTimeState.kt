package fitness.ui.state

/**
 * The state of the Set workout time screen.
 *
 * @property[progress] current position of workout installation progress.
 */
data class WorkoutTimeState(
    val progress: Float = 0f,
    val name: String = "",
    val items: List<WorkoutTimeOption> = defaultWorkoutTimeItems(),
    val selectedIndex: Int? = null,
    val isNotificationDialogVisible: Boolean = false,
    val askPermission: Boolean = false,
    val isButtonEnabled: Boolean = false,
)
