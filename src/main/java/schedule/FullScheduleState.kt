package schedule

import app.fitness.Gender

/**
 * The defaults describe an empty schedule that is not loading, at index zero.
 */
data class FullScheduleState(
    val currentIndex: Int =0,
    val isLoading: Boolean= false,
    val weekDayNames : List<*> = emptyList(),
    val months  : List<*> = emptyList(),

    val gender: Gender = Gender.MALE,
    val scheduleDates: List<*> = emptyList(),
)
