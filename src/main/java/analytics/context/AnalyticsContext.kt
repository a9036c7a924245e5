/*
 * Groups nine context parts (application, device, identify, os, user, workout, exercise, workout
 * block, browser) into one value and converts it to and from a TrackingEvent protobuf. toProto
 * builds the event by setting each part's own converted sub-message, and the companion's fromProto
 * rebuilds each part from the matching sub-message.
 */
package analytics.context

import app.workout.proto.TrackingEvent
import core.ProtoConvertible

data class AnalyticsContext(
    val application: ApplicationContext,
    val device: DeviceContext,
    val identify: Identify,
    val os: Os,
    val user: User,
    val workout: Workout,
    val exercise: Exercise,
    val workoutBlock: WorkoutBlock,
    val browser: BrowserContext,
) : ProtoConvertible {
    fun toProto(): TrackingEvent = TrackingEvent.newBuilder()
        .also { builder ->
            builder.setApplication(application.toProto())
            builder.setDevice(device.toProto())
            builder.setIdentify(identify.toProto())
            builder.setOs(os.toProto())
            builder.setUser(user.toProto())
            builder.setWorkout(workout.toProto())
            builder.setExercise(exercise.toProto())
            builder.setWorkoutBlock(workoutBlock.toProto())
            builder.setBrowser(browser.toProto())
        }
        .build()

    override fun toString(): String =
        "Context(application=$application, device=$device, identify=$identify, os=$os, user=$user, " +
            "workout=$workout, exercise=$exercise, workoutBlock=$workoutBlock, browser=$browser)"

    companion object ContextFactory {

        /**
         * Sub-messages are read through generated getters, which return a default instance when a
         * field is unset, so each part's fromProto gets an empty message rather than null.
         */
        fun fromProto(proto: TrackingEvent) = AnalyticsContext(
            application = ApplicationContext.fromProto(proto.application),
            device = DeviceContext.fromProto(proto.device),
            identify = Identify.fromProto(proto.identify),
            os = Os.fromProto(proto.os),
            user = User.fromProto(proto.user),
            workout = Workout.fromProto(proto.workout),
            exercise = Exercise.fromProto(proto.exercise),
            workoutBlock = WorkoutBlock.fromProto(proto.workoutBlock),
            browser = BrowserContext.fromProto(proto.browser),
        )
    }
}
