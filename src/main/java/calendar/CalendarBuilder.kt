/*
 * Turns a workout plan and completed workout results into calendar data: a grid of week rows for a
 * month some offset from the current one, and a flat list of dated schedule entries. Plan days are
 * placed by adding each day's dayOfCycle to the current date, so the builders read LocalDate.now()
 * and their output shifts as the day changes. buildMonth finds the month and hands the grid to
 * buildWeeks, which checks each cell against results and hasWorkoutOn. buildMonthsAsync suspends
 * on the caller's workoutFor and previewFor lookups to fill each entry. getWorkoutDaysOfWeek and
 * getWeekdayLabels supply the weekday input and the column headers.
 */
package calendar

import app.measurement.isSameDay
import app.schedule.DayCell
import app.schedule.ExercisePreview
import app.schedule.Month
import app.schedule.ScheduleDate
import app.schedule.ScheduleWorkout
import app.schedule.WeekRow
import app.workout.Workout
import app.workout.WorkoutPlan
import app.workout.WorkoutResult
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Holds no state; each method works only from its arguments and the system clock.
 */
class CalendarBuilder() {

    /**
     * Lays out the month as rows that end on Sunday, with no padding cells. The first row starts
     * at the month's first weekday, so a month beginning on a Wednesday gets a first row of five
     * cells (Wednesday to Sunday). The last row stops at the month's last day.
     */
    private fun buildWeeks(
        firstDay: LocalDate,
        plan: WorkoutPlan?,
        results: List<WorkoutResult>,
        workoutDaysOfWeek: List<DayOfWeek>
    ): List<WeekRow> {
        val lastDayOfMonth = firstDay.withDayOfMonth(firstDay.lengthOfMonth())

        var current = firstDay.withDayOfMonth(1)
        val weeks = mutableListOf<WeekRow>()

        while (true) {
            val days = mutableListOf<DayCell>()
            (current.dayOfWeek.value..7).forEach { _ ->
                val result = results.firstOrNull {
                    // Only the first result on a day is taken; the cell just needs to know that
                    // one exists.
                    it.settings.startTime.toLocalDate().isSameDay(
                        current
                    )
                }
                // A day is a workout day either when a regular plan day falls on this exact date
                // or when its weekday is in workoutDaysOfWeek, which marks that weekday across the
                // whole month.
                days += DayCell(
                    dayOfMonth = current.dayOfMonth,
                    hasWorkout = result != null,
                    isToday = current.isSameDay(LocalDate.now()),
                    isWorkoutDay = hasWorkoutOn(plan, current) || current.dayOfWeek in workoutDaysOfWeek,
                    isCurrentMonth = true
                )
                // Comparing day numbers is enough because current never leaves the month.
                // Returning here leaves buildWeeks from inside the inline forEach, so the partial
                // last row must be added first.
                if (current.dayOfMonth == lastDayOfMonth.dayOfMonth) {
                    weeks += WeekRow(days)
                    return weeks
                }
                current = current.plusDays(1)
            }
            // Reached only when the row ran through Sunday, so current is now the next Monday.
            weeks += WeekRow(days)
        }
    }

    /**
     * Plan days are offsets from today, so a dayOfCycle of 3 matches the date three days from now.
     * Irregular days and a null plan never match.
     */
    private fun hasWorkoutOn(plan: WorkoutPlan?, date: LocalDate): Boolean {
        val today = LocalDate.now()
        if (plan == null) return false
        return plan.days.any { day ->
            today.plusDays(day.dayOfCycle.toLong()).isSameDay(date) && day.isRegular
        }
    }

    /**
     * Offset counts months from the current one: 0 gives the first of this month, -1 the first of
     * the previous month.
     */
    fun firstDayOfMonth(offset: Int): LocalDate {
        return LocalDate.now().withDayOfMonth(1).plusMonths(offset.toLong())
    }


    fun buildMonth(
        offset: Int,
        plan: WorkoutPlan?,
        results: List<WorkoutResult>,
        workoutDaysOfWeek: List<DayOfWeek>
    ): Month {
        val firstDayOfMonth = firstDayOfMonth(offset)
        // Month names are always English because Locale.US is fixed here, unlike the weekday
        // labels, which use the default locale.
        val name = firstDayOfMonth.month.getDisplayName(TextStyle.FULL, Locale.US)
        val year = firstDayOfMonth.year.toString()
        val weeks = buildWeeks(firstDayOfMonth, plan, results, workoutDaysOfWeek)

        return Month(name, year, offset, weeks)
    }

    suspend fun buildMonthsAsync(
        offset: Int,
        plan: WorkoutPlan?,
        results: List<WorkoutResult>,
        previewFor: suspend (Workout) -> List<ExercisePreview>,
        workoutFor: suspend (resultId: String) -> Workout?
    ): List<ScheduleDate> {

        // Group completed workouts by date
        val completedGroupedByDate =
            results.groupBy { it.settings.startTime.toLocalDate() }

        val allSchedules = mutableListOf<ScheduleDate>()

        // For offset 0 the walk starts today. For any other offset it starts on the first of that
        // month, and no plan days are added.
        val today = if (offset == 0) LocalDate.now().atStartOfDay().toLocalDate()
        else LocalDate.now().withDayOfMonth(1).plusMonths(offset.toLong())
        var nextDate = today

        //include completedworkoutsByDate
        completedGroupedByDate.forEach { (date, results) ->
            val scheduleWorkouts = results.mapNotNull<WorkoutResult, ScheduleWorkout> { result ->
                val workout = workoutFor(result.data.workoutId) ?: return@mapNotNull null

                ScheduleWorkout(
                    id = workout.id,
                    resultId = result.id,
                    type = result.data.presetType,
                    isRecovery = workout.isRecovery,
                    isCompleted = true,
                    duration = result.settings.duration / 60,
                    exercisePreviews = previewFor(workout)
                )
            }
            allSchedules.add(ScheduleDate(date, scheduleWorkouts))
        }

        //exclude workout Plans if not current month
        if (offset == 0) {
            plan?.days?.forEach { day ->
                //workoutplan in the future today but in this month
                if (nextDate.month == today.plusDays(day.dayOfCycle.toLong()).month) {
                    nextDate = today.plusDays(day.dayOfCycle.toLong())
                    // nextDate moves before the lookup, so a plan day whose workout is missing
                    // still pushes the empty fill past it.
                    val workout =
                        workoutFor(day.workoutId) ?: return@forEach

                    //add workout to ScheduleDates
                    allSchedules.add(
                        ScheduleDate(
                            date = nextDate,
                            listOf(ScheduleWorkout(
                                id = workout.id,
                                resultId = null,
                                type = workout.data.presetType,
                                isRecovery = workout.isRecovery,
                                isCompleted = false,
                                duration = workout.data.duration.total / 60,
                                exercisePreviews = previewFor(workout)
                            ))
                        )
                    )

                }
            }

            //move on to next day after todays workout
            if (nextDate.dayOfMonth != nextDate.lengthOfMonth()) nextDate = nextDate.plusDays(1)

        }

        val lastDayOfMonth = nextDate.lengthOfMonth()


        // fill the remaining days of the month with empty dates
        if (nextDate.dayOfMonth == lastDayOfMonth) return allSchedules
        // When nextDate is already the month's last day, the return above adds no entry for it.
        // Example: with nextDate on the 28th of a 30-day month, three empty entries follow, for
        // the 28th, 29th and 30th. With no plan and today the 10th, nextDate becomes the 11th and
        // twenty entries follow.
        repeat(lastDayOfMonth - nextDate.dayOfMonth + 1) {
            allSchedules.add(ScheduleDate(nextDate, listOf()))
            nextDate = nextDate.plusDays(1)
        }

        return allSchedules
    }

    fun getWeekdayLabels(): List<String> {
        // DayOfWeek.entries runs Monday to Sunday, matching the Monday-first rows of buildWeeks.
        // take(2) cuts each short name to two characters, such as "Mo" from "Mon".
        return DayOfWeek.entries.map { day ->
            day.getDisplayName(TextStyle.SHORT, Locale.getDefault()).take(2)
        }
    }

    /**
     * Maps each regular plan day to the weekday it falls on, counted from today. A weekday can
     * appear more than once, and a null plan gives an empty list.
     */
    fun getWorkoutDaysOfWeek(plan: WorkoutPlan?): List<DayOfWeek> {
        if (plan == null) return listOf()

        val today = LocalDate.now()
        val daysOfWeek = mutableListOf<DayOfWeek>()

        plan.days.forEach { day ->
            val planDate = today.plusDays(day.dayOfCycle.toLong())
            if (day.isRegular) daysOfWeek.add(planDate.dayOfWeek)
        }

        return daysOfWeek
    }

}
