/*
 * Turns a stored workout plan into a plan view whose days are renumbered relative to the current
 * day. It also turns a plan DTO from the network into a stored plan row and its day rows.
 * toWeekPlan is the only code that reads the clock. It checks whether switchDate falls on today's
 * local date, which decides whether the current day steps back one place in the cycle before days
 * are renumbered and sorted. The two DTO mappings are independent and share only the plan uuid,
 * which links each day row to its plan.
 */
package app.workout.dto

import app.data.model.WorkoutPlanDayDbo
import app.data.model.WorkoutPlanDbo
import app.data.model.WorkoutPlanWithDaysDbo
import app.util.ComparisonUtils
import app.workout.Environment
import app.workout.WorkoutPlan
import app.workout.WorkoutPlanDay
import coach.zing.fitness.workout.data.models.WorkoutPlanDto
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class WorkoutPlanMapper {

    /**
     * Compares days only by dayOfCycle through ComparisonUtils.compare. Because sortedWith is
     * stable, days with equal values keep their input order.
     */
    class ExerciseOrderComparator : Comparator<WorkoutPlanDay> {
        override fun compare(o1: WorkoutPlanDay, o2: WorkoutPlanDay): Int {
            return ComparisonUtils.compare(
                o1.dayOfCycle,
                o2.dayOfCycle
            )
        }
    }

    /**
     * The date is taken in the string's own offset but compared with LocalDate.now() in the system
     * zone. A string that is not an ISO offset date-time makes parse throw.
     */
    private fun isToday(dateTime: String): Boolean {
        val today = OffsetDateTime.parse(
            dateTime,
            DateTimeFormatter.ISO_OFFSET_DATE_TIME
        ).toLocalDate()
        val currentDate = LocalDate.now()
        return today.year == currentDate.year && today.month == currentDate.month &&
                today.dayOfMonth == currentDate.dayOfMonth
    }

    fun toWeekPlan(plan: WorkoutPlanWithDaysDbo): WorkoutPlan {
        val isSwitchToday = plan.workoutPlan.switchDate?.let { isToday(it) } ?: false
        // Worked example for the switch-day shift with cycleSize 7. currentDay 3 gives (3+7-2)%7+1
        // = 2, and currentDay 1 wraps to (1+7-2)%7+1 = 7. A cycleSize of 0 makes this remainder
        // throw on a switch day.
        val cycleSize = plan.workoutPlan.cycleSize
        // On the switch day the current day is shifted within the cycle
        val dayOfCycle = if (isSwitchToday) {
            (plan.workoutPlan.currentDay + cycleSize - 2) % cycleSize + 1
        } else {
            plan.workoutPlan.currentDay
        }

        return WorkoutPlan(
            uuid = plan.workoutPlan.recordId,
            isActive = plan.workoutPlan.isActive,
            cycleSize = cycleSize,
            frequency = plan.workoutPlan.frequency,
            goal = plan.workoutPlan.goal,
            environment = Environment.fromValue(plan.workoutPlan.environment),
            days = plan.days.map { day ->
                WorkoutPlanDay(
                    day.recordId,
                    day.workoutId,
                    day.workoutPlanId,
                    dayOfCycle = if (isSwitchToday && day.dayOfCycle == dayOfCycle) {
                        // Each day becomes its distance ahead of the current day, wrapping by
                        // cycleSize. With cycleSize 7 and current day 3, day 5 gives 2, day 1
                        // gives 5 and day 3 gives 0. On a switch day, the current day gets 7
                        // instead and so sorts last.
                        cycleSize
                    } else if (day.dayOfCycle - dayOfCycle < 0) {
                        cycleSize + day.dayOfCycle - dayOfCycle
                    } else day.dayOfCycle - dayOfCycle,
                    isRegular = day.isRegular
                )
            }.sortedWith(ExerciseOrderComparator())
        )
    }

    /**
     * Fields are copied positionally. The environment is stored as its value string, which
     * toWeekPlan reads back with Environment.fromValue.
     */
    fun toPlanModel(workoutPlan: WorkoutPlanDto): WorkoutPlanDbo {
        return WorkoutPlanDbo(
            workoutPlan.uuid,
            workoutPlan.isActive,
            workoutPlan.currentDay,
            workoutPlan.switchDate,
            workoutPlan.config.cycleSize,
            workoutPlan.config.frequency,
            workoutPlan.config.goal,
            workoutPlan.config.environment.value
        )
    }

    /**
     * Each day row links to the plan uuid and its planned workout. A day is non-regular only when
     * the planned workout type is exactly "recovery".
     */
    fun toPlanDays(workoutPlan: WorkoutPlanDto): List<WorkoutPlanDayDbo> {
        return workoutPlan.planDays.map { dto ->
            WorkoutPlanDayDbo(
                dto.uuid,
                workoutPlan.uuid,
                dto.plannedWorkout.uuid,
                dto.dayOfCycle,
                dto.plannedWorkout.type != "recovery"
            )
        }
    }

}
