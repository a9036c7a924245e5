package app.home.exercise

import app.coach2.WelcomeType
import app.fitness.Gender
import app.measurement.Measurement
import app.workout.Exercise
import app.workout.SetPart
import app.workout.WorkoutSet
import app.workout.progress.WorkoutProgressState
import app.workout8.ExerciseState
import app.workout8.VideoReadyState

/**
 * One round of one exercise in the home (video-guided) player. The rest before it counts down in
 * restTimeLeft while isRest holds; duration is the time done, saved when the page stops.
 */
data class HomeExerciseState(
    val plan: WorkoutSet,
    val exercise: Exercise,
    val setPart: SetPart,
    val elapsedTime: Int,
    val gender: Gender,
    val unitType: Measurement.UnitSystem,
    val progress: WorkoutProgressState,
    val welcomeType: WelcomeType,
    val video: String,
    override val round: Int,
    val exerciseIndex: Int,
    val exercisePrimaryId: String,
    val duration: Int = 0,
    val isRest: Boolean = false,
    val restTimeLeft: Int = 0,
    val isPaused: Boolean = true,
    val videoReady: VideoReadyState = VideoReadyState(),
    override val isActive: Boolean = false,
    override val id: String = "exercise_${exercisePrimaryId}_$round",
    override val currentSetId: String? = plan.id,
) : ExerciseState.ActiveExerciseState(setPart) {
    // The primary id, as the workout's saved progress names the exercise it was left on.
    override val label: String
        get() = exercisePrimaryId
}
