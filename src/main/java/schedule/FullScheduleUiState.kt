/*
 * Immutable, display-ready screen model built from persistent lists and plain strings.
 */
package schedule

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class FullScheduleUiState(
    val toolbarTitle: String = "",
    val isLoading: Boolean = false,
    val weekDayNames: ImmutableList<String> = persistentListOf(),
    val months: ImmutableList<FullScheduleMonthUiState> = persistentListOf(),
    val scheduleDates: ImmutableList<ScheduleDateUiState> = persistentListOf(),
) {
    /**
     * Data-class equality compares all fields against the default instance, so a non-empty title
     * or isLoading true makes this false.
     */
    val isEmpty: Boolean
        get() = this == EMPTY

    companion object {
        private val EMPTY = FullScheduleUiState()
    }
}
