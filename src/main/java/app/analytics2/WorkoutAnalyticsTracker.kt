package app.analytics2

import analytics.core.EventDispatcher
import app.analytics.context.AnalyticsWorkout
import app.analytics.events.CaltaTixEvent
import app.analytics.events.CaltaTixReturnTapEvent
import app.analytics.events.CaltaTixScrollDownEvent
import app.analytics.model.Destination
import app.analytics.model.MusicPreference
import app.analytics.model.PlanType
import app.analytics.model.TestimonialAuthor
import app.analytics.model.WorkoutGender
import app.fitness.Gender
import app.mapper.WorkoutEnumMapper
import app.measurement.DateUtils
import logging.Logger
import app.workout.WorkoutPlan
import caltatix.CaltaTixState
import workoutsource.WorkoutSource.WorkoutSourceType
import java.time.LocalDate
import java.time.ZoneId
import logging.EventChannel

class WorkoutAnalyticsTracker(
    private val analytics: EventDispatcher,
    private val paltaSender: EventChannel,
) {
    /**
     * Changes the shared analytics context instead of dispatching an event. Returns early with
     * nothing sent when the preview has no workout.
     */
    fun trackWorkoutStarted(
        previewState: CaltaTixState,
        sourceType: WorkoutSourceType,
        workoutPlan: WorkoutPlan?,
    ) {
        // Safe extraction of nullable properties
        val workout = previewState.workout ?: return

        val workoutDuration = previewState.totalDuration

        // The deadline is today's midnight plus the matching day's dayOfCycle, e.g. dayOfCycle 3
        // gives midnight three days ahead. It is null when there is no plan, no days, or no day
        // with this workout id.
        val planDeadline = workoutPlan?.let { plan ->
            plan.days?.find { day -> day.workoutId == workout.id }
                ?.let { day -> LocalDate.now().atStartOfDay().plusDays(day.dayOfCycle.toLong()) }
        }

        // The lambda receives the current context and returns a copy in which only the workout is
        // replaced.
        paltaSender.observe { context ->
            val gender = previewState.profile?.gender
            // The coach is JENNIFER only for FEMALE; a missing profile or gender gives JOHN.
            // Warmup and cooldown count as false when the section is absent. The deadline instant
            // uses the system time zone.
            val updatedWorkout = AnalyticsWorkout(
                id = workout.id,
                environment = WorkoutEnumMapper.mapEnvironment(workout.environment),
                coach = if (gender == Gender.FEMALE) TestimonialAuthor.JENNIFER else TestimonialAuthor.JOHN,
                equipment = previewState.equipment.map { WorkoutEnumMapper.mapEquipment(it) },
                musicPreference = MusicPreference.NO_MUSIC,
                type = WorkoutEnumMapper.parseWorkoutType(workout.type.code, workout.data.isFreeRun),
                planType = if (sourceType == WorkoutSourceType.CUSTOM) PlanType.CUSTOM else PlanType.RECOMMENDED,
                difficulty = WorkoutEnumMapper.mapDifficulty(workout.data.intensity),
                scrolledThrough = Destination.WORKOUT_DETAILS,
                workoutGender = WorkoutGender.MALE,
                hasWarmup = previewState.warmUpSection?.isEnabled == true,
                hasCooldown = previewState.coolDownSection?.isEnabled == true,
                workoutDuration = workoutDuration.toBigDecimal(),
                name = workout.data.name,
                planDeadline = planDeadline?.atZone(ZoneId.systemDefault())?.toInstant(),
                endDate = planDeadline?.toLocalDate()?.let {
                    // True only when the deadline falls today, i.e. dayOfCycle 0; null when there
                    // is no deadline.
                    DateUtils.isSameDay(it, LocalDate.now())
                }
            )

            Logger.tag("Analytics").log("Context updated: $updatedWorkout")
            val updatedContext = context.copy(workout = updatedWorkout)
            Logger.tag("Context").log("Context updated: $updatedContext")

            updatedContext
        }
    }

    /**
     * Takes the workout explicitly rather than from the preview, so it never returns early and
     * also reports workoutId.
     */
    fun trackWorkoutFinished(
        previewState: CaltaTixState,
        workout: app.workout.Workout,
    ) {
        analytics.dispatch(
            CaltaTixEvent(
                duration = previewState.totalDuration,
                environment = WorkoutEnumMapper.mapEnvironment(workout.environment),
                difficulty = WorkoutEnumMapper.mapDifficulty(workout.data.intensity),
                scrolledThrough = Destination.PROGRAM_TAB,
                workoutType = WorkoutEnumMapper.parseWorkoutType(workout.type.code, workout.data.isFreeRun),
                bodyPart = WorkoutEnumMapper.parseBodyPart(workout.data.bodyPart),
                plannedDuration = workout.data.duration.value,
                workoutId = workout.id,
            ),
        )
    }

    fun trackWorkoutDismissed() {
        analytics.dispatch(CaltaTixReturnTapEvent())
    }

    fun trackWorkoutSelected(
        previewState: CaltaTixState,
    ) {
        // Without a workout in the preview no event is dispatched.
        val workout = previewState.workout ?: return
        analytics.dispatch(
            CaltaTixScrollDownEvent(
                duration = previewState.totalDuration,
                environment = WorkoutEnumMapper.mapEnvironment(workout.environment),
                difficulty = WorkoutEnumMapper.mapDifficulty(workout.data.intensity),
                scrolledThrough = Destination.PROGRAM_TAB,
                workoutType = WorkoutEnumMapper.parseWorkoutType(workout.type.code, workout.data.isFreeRun),
                bodyPart = WorkoutEnumMapper.parseBodyPart(workout.data.bodyPart),
                plannedDuration = workout.data.duration.value,
            ),
        )
    }
}
