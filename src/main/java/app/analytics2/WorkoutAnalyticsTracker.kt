/*
 * Reports workout-preview activity to two analytics channels. Starting a workout sends no event:
 * it rewrites the workout part of a shared context through the EventChannel, so later events carry
 * that workout. Finishing, dismissing and scrolling each dispatch one event through the
 * EventDispatcher. Every payload is built from a CaltaTixState, with enums translated by
 * WorkoutEnumMapper. None of the methods keeps state between calls.
 */
package app.analytics2

import analytics.core.EventDispatcher
import analytics.context.Workout as AnalyticsWorkout
import app.analytics.events.CaltaTixEvent
import app.analytics.events.CaltaTixReturnTapEvent
import app.analytics.events.CaltaTixScrollDownEvent
import app.analytics.model.Destination
import app.analytics.model.MusicPreference
import app.analytics.model.PlanType
import app.analytics.model.TestimonialAuthor
import app.analytics.model.Gender as WorkoutGender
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
    fun trackWorkoutStarted(
        previewState: CaltaTixState,
        sourceType: WorkoutSourceType,
        workoutPlan: WorkoutPlan?,
    ) {
        // Safe extraction of nullable properties
        val workout = previewState.workout ?: return

        val workoutDuration = previewState.getTotalDuration()

        // The deadline is midnight today plus the dayOfCycle of the first plan day whose workoutId
        // matches; dayOfCycle 3 gives midnight three days from now. It is null when there is no
        // plan, the plan has no days, or no day matches.
        val planDeadline = workoutPlan?.let { plan ->
            plan.days?.find { day -> day.workoutId == workout.id }
                ?.let { day -> LocalDate.now().atStartOfDay().plusDays(day.dayOfCycle.toLong()) }
        }

        // The lambda gets the current context and must return the context to keep, so its last
        // expression is the updated copy.
        paltaSender.observe { context ->
            val gender = previewState.profile?.gender
            // Some fields are fixed values: no music, WORKOUT_DETAILS as source and a male voice.
            // The coach is JENNIFER only for a FEMALE profile; a missing profile or gender gets
            // JOHN. Warm-up and cool-down count as on only when the section exists and is enabled.
            val updatedWorkout = AnalyticsWorkout(
                workoutId = workout.id,
                workoutEnvironment = WorkoutEnumMapper.mapEnvironment(workout.environment),
                workoutCoach = if (gender == Gender.FEMALE) TestimonialAuthor.JENNIFER else TestimonialAuthor.JOHN,
                workoutEquipment = previewState.equipment.map { WorkoutEnumMapper.mapEquipment(it) },
                workoutMusicService = MusicPreference.NO_MUSIC,
                workoutType = WorkoutEnumMapper.parseWorkoutType(workout.type.value, workout.data.isCalisthenics),
                workoutDailyType = if (sourceType == WorkoutSourceType.CUSTOM) PlanType.CUSTOM else PlanType.RECOMMENDED,
                workoutIntensity = WorkoutEnumMapper.mapDifficulty(workout.data.intensity),
                workoutSource = Destination.WORKOUT_DETAILS,
                workoutVoiceGender = WorkoutGender.MALE,
                workoutWarmUpIsOn = previewState.warmUpSection?.enabled == true,
                workoutCoolDownIsOn = previewState.coolDownSection?.enabled == true,
                workoutEstimatedDuration = workoutDuration.toBigDecimal(),
                workoutPresetName = workout.data.name,
                planDate = planDeadline?.atZone(ZoneId.systemDefault())?.toInstant(),
                planDateIsToday = planDeadline?.toLocalDate()?.let {
                    // planDate uses the system default time zone. With dayOfCycle 0 the deadline
                    // date is today. Without a deadline both plan fields stay null.
                    DateUtils.isSameDay(it, LocalDate.now())
                }
            )

            Logger.tag("Analytics").log("Context updated: $updatedWorkout")
            // Only the workout field is replaced; the rest of the incoming context is kept.
            val updatedContext = context.copy(workout = updatedWorkout)
            Logger.tag("Context").log("Context updated: $updatedContext")

            updatedContext
        }
    }

    /**
     * The workout is passed in rather than read from previewState, so this method has no early
     * return. The duration comes from the preview state, while workoutDurationOnCard is the
     * workout's own total.
     */
    fun trackWorkoutFinished(
        previewState: CaltaTixState,
        workout: app.workout.Workout,
    ) {
        analytics.dispatch(
            CaltaTixEvent(
                duration = previewState.getTotalDuration(),
                environment = WorkoutEnumMapper.mapEnvironment(workout.environment),
                intensity = WorkoutEnumMapper.mapDifficulty(workout.data.intensity),
                source = Destination.PROGRAM_TAB,
                type = WorkoutEnumMapper.parseWorkoutType(workout.type.value, workout.data.isCalisthenics),
                workoutBodyParts = WorkoutEnumMapper.parseBodyPart(workout.data.presetType),
                workoutDurationOnCard = workout.data.duration.total,
                workoutId = workout.id,
            ),
        )
    }

    /**
     * The event carries no payload.
     */
    fun trackWorkoutDismissed() {
        analytics.dispatch(CaltaTixReturnTapEvent())
    }

    /**
     * Returns without dispatching when the preview has no workout. The payload matches the
     * finished event except that it has no workoutId.
     */
    fun trackWorkoutSelected(
        previewState: CaltaTixState,
    ) {
        val workout = previewState.workout ?: return
        analytics.dispatch(
            CaltaTixScrollDownEvent(
                duration = previewState.getTotalDuration(),
                environment = WorkoutEnumMapper.mapEnvironment(workout.environment),
                intensity = WorkoutEnumMapper.mapDifficulty(workout.data.intensity),
                source = Destination.PROGRAM_TAB,
                type = WorkoutEnumMapper.parseWorkoutType(workout.type.value, workout.data.isCalisthenics),
                workoutBodyParts = WorkoutEnumMapper.parseBodyPart(workout.data.presetType),
                workoutDurationOnCard = workout.data.duration.total,
            ),
        )
    }
}
