/*
 * Immutable screen state holding raw months, schedule dates, weekday names, gender and selected
 * index, with defaults for every field.
 */
package schedule

import app.fitness.Gender
import app.schedule.Month
import app.schedule.ScheduleDate

data class FullScheduleState(
    val currentIndex: Int =0,
    val isLoading: Boolean= false,
    val weekDayNames : List<String> = emptyList(),
    val months  : List<Month> = emptyList(),

    val gender: Gender = Gender.MALE,
    val scheduleDates: List<ScheduleDate> = emptyList(),
)
