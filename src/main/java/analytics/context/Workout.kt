/*
 * Converts a workout session between the WorkoutSession protobuf message and a Kotlin data class
 * whose fields are all nullable. fromProto reads each field only when the message reports it
 * present, or, for repeated fields, when it holds at least one element, and otherwise leaves the
 * property null. toProto goes the other way and writes only the non-null properties, so an absent
 * field stays absent in both directions. Enum-like values travel as their value or code, the
 * duration as a decimal string and the plan date as epoch milliseconds.
 */
package analytics.context

import app.analytics.model.Destination
import app.analytics.model.EquipmentType
import app.analytics.model.Gender
import app.analytics.model.IntensityLevel
import app.analytics.model.MuscleGroup
import app.analytics.model.MusicPreference
import app.analytics.model.PlanType
import app.analytics.model.TestimonialAuthor
import app.analytics.model.WorkoutLocation
import app.analytics.model.WorkoutType
import app.workout.proto.WorkoutSession
import java.math.BigDecimal
import java.time.Instant

/**
 * Every property defaults to null, so Workout() is a valid instance that turns into a message with
 * no fields set.
 */
data class Workout(
    /** Workout session identifier. */
    val workoutSessionId: String? = null,
    /** Workout identifier. */
    val workoutId: String? = null,
    /** Workout location/environment type. */
    val workoutEnvironment: WorkoutLocation? = null,
    /** Workout coach. */
    val workoutCoach: TestimonialAuthor? = null,
    /** List of workout equipment. */
    val workoutEquipment: List<EquipmentType>? = null,
    /** List of workout muscle groups. */
    val workoutMuscleGroups: List<MuscleGroup>? = null,
    /** Workout music service. */
    val workoutMusicService: MusicPreference? = null,
    /** Workout type. */
    val workoutType: WorkoutType? = null,
    /** Workout daily type. */
    val workoutDailyType: PlanType? = null,
    /** Workout intensity. */
    val workoutIntensity: IntensityLevel? = null,
    /** Workout source. */
    val workoutSource: Destination? = null,
    /** Workout voice gender. */
    val workoutVoiceGender: Gender? = null,
    /** Workout warm up is on. */
    val workoutWarmUpIsOn: Boolean? = null,
    /** Workout cool down is on. */
    val workoutCoolDownIsOn: Boolean? = null,
    /** Workout is free run. */
    val workoutIsFreeRun: Boolean? = null,
    /** Workout is secret. */
    val workoutIsSecret: Boolean? = null,
    /** Workout estimated duration. */
    val workoutEstimatedDuration: BigDecimal? = null,
    /** Workout preset name. */
    val workoutPresetName: String? = null,
    /** Workout plan date. */
    val planDate: Instant? = null,
    /** Workout plan date is today. */
    val planDateIsToday: Boolean? = null,
) {
    companion object WorkoutFactory {
        /**
         * Presence decides between null and a value: a message with workoutId unset gives
         * workoutId null, not the empty string the generated getter would return. Repeated fields
         * are mapped only when non-empty, so an empty list and an unset list both come back as
         * null.
         */
        fun fromProto(proto: WorkoutSession): Workout = Workout(
            workoutSessionId = proto.workoutSessionId.takeIf { proto.hasWorkoutSessionId() },
            workoutId = proto.workoutId.takeIf { proto.hasWorkoutId() },
            workoutEnvironment = if (proto.hasWorkoutEnvironment()) WorkoutLocation.fromValue(value = proto.workoutEnvironment) else null,
            workoutCoach = if (proto.hasWorkoutCoach()) TestimonialAuthor.fromValue(value = proto.workoutCoach) else null,
            workoutEquipment = if (proto.workoutEquipmentCount > 0) proto.workoutEquipmentList.map { elem -> EquipmentType.fromCode(code = elem) } else null,
            workoutMuscleGroups = if (proto.workoutMuscleGroupsCount > 0) proto.workoutMuscleGroupsList.map { elem -> MuscleGroup.fromCode(code = elem) } else null,
            workoutMusicService = if (proto.hasWorkoutMusicService()) MusicPreference.fromCode(code = proto.workoutMusicService) else null,
            workoutType = if (proto.hasWorkoutType()) WorkoutType.fromValue(value = proto.workoutType) else null,
            workoutDailyType = if (proto.hasWorkoutDailyType()) PlanType.fromValue(value = proto.workoutDailyType) else null,
            workoutIntensity = if (proto.hasWorkoutIntensity()) IntensityLevel.fromValue(value = proto.workoutIntensity) else null,
            workoutSource = if (proto.hasWorkoutSource()) Destination.fromCode(code = proto.workoutSource) else null,
            workoutVoiceGender = if (proto.hasWorkoutVoiceGender()) Gender.fromCode(code = proto.workoutVoiceGender) else null,
            workoutWarmUpIsOn = proto.takeIf { proto.hasWorkoutWarmUpIsOn() }?.workoutWarmUpIsOn,
            workoutCoolDownIsOn = proto.takeIf { proto.hasWorkoutCoolDownIsOn() }?.workoutCoolDownIsOn,
            workoutIsFreeRun = proto.takeIf { proto.hasWorkoutIsFreeRun() }?.workoutIsFreeRun,
            workoutIsSecret = proto.takeIf { proto.hasWorkoutIsSecret() }?.workoutIsSecret,
            workoutEstimatedDuration = if (proto.hasWorkoutEstimatedDuration()) BigDecimal(proto.workoutEstimatedDuration) else null,
            workoutPresetName = proto.workoutPresetName.takeIf { proto.hasWorkoutPresetName() },
            planDate = if (proto.hasPlanDate()) Instant.ofEpochMilli(proto.planDate) else null,
            planDateIsToday = proto.takeIf { proto.hasPlanDateIsToday() }?.planDateIsToday,
        )
    }

    // Properties are qualified so the builder's own accessors of the same name don't shadow them.
    fun toProto(): WorkoutSession = WorkoutSession.newBuilder().apply {
        // Each setter runs only inside let on a non-null property, which keeps null properties as
        // unset fields. An empty list property still reaches addAll but adds nothing, so after a
        // round trip through fromProto it reads back as null.
        this@Workout.workoutSessionId?.let { this.setWorkoutSessionId(it) }
        this@Workout.workoutId?.let { this.setWorkoutId(it) }
        this@Workout.workoutEnvironment?.let { this.setWorkoutEnvironment(it.value) }
        this@Workout.workoutCoach?.let { this.setWorkoutCoach(it.value) }
        // Lists are written by appending each element's code in list order, and duplicates stay as
        // separate entries.
        this@Workout.workoutEquipment?.let { this.addAllWorkoutEquipment(it.map { elem -> elem.code }) }
        this@Workout.workoutMuscleGroups?.let { this.addAllWorkoutMuscleGroups(it.map { elem -> elem.code }) }
        this@Workout.workoutMusicService?.let { this.setWorkoutMusicService(it.code) }
        this@Workout.workoutType?.let { this.setWorkoutType(it.value) }
        this@Workout.workoutDailyType?.let { this.setWorkoutDailyType(it.value) }
        this@Workout.workoutIntensity?.let { this.setWorkoutIntensity(it.value) }
        this@Workout.workoutSource?.let { this.setWorkoutSource(it.code) }
        this@Workout.workoutVoiceGender?.let { this.setWorkoutVoiceGender(it.code) }
        // Boolean flags are set whenever they are non-null, so false is written explicitly and
        // stays distinct from null after a round trip.
        this@Workout.workoutWarmUpIsOn?.let { this.setWorkoutWarmUpIsOn(it) }
        this@Workout.workoutCoolDownIsOn?.let { this.setWorkoutCoolDownIsOn(it) }
        this@Workout.workoutIsFreeRun?.let { this.setWorkoutIsFreeRun(it) }
        this@Workout.workoutIsSecret?.let { this.setWorkoutIsSecret(it) }
        // The duration is stored as BigDecimal.toString(), which keeps the scale: 1.50 is written
        // as "1.50" and parsed back by fromProto's BigDecimal(String) with the same scale. A
        // string that is not a valid decimal makes that constructor throw NumberFormatException.
        this@Workout.workoutEstimatedDuration?.let { this.setWorkoutEstimatedDuration(it.toString()) }
        this@Workout.workoutPresetName?.let { this.setWorkoutPresetName(it) }
        // toEpochMilli drops anything below a millisecond, so an Instant 2.7 ms after the epoch is
        // stored as 2 and read back as Instant.ofEpochMilli(2). It throws ArithmeticException if
        // the instant is too far out to fit in a long count of milliseconds.
        this@Workout.planDate?.let { this.setPlanDate(it.toEpochMilli()) }
        this@Workout.planDateIsToday?.let { this.setPlanDateIsToday(it) }
    }.build()
}
