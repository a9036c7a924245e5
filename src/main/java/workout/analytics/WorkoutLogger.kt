/*
 * Turns a workout configuration into analytics events sent through one EventDispatcher. A start
 * event is sent when the program tab opens. The end event is built from the UI state, the chosen
 * equipment and the injury list, and an exhaustive when translates each UI enum to its analytics
 * counterpart. Both events carry Destination.PROGRAM_TAB as the source. The class holds no state
 * of its own, so its methods may be called in any order.
 */
package workout.analytics

import app.workout.ui2.CustomWorkoutType
import app.workout.ui2.QuataVioState
import app.workout.ui2.WorkoutIntensity
import app.workout.ui2.WorkoutTargetMusclesGroup
import app.analytics.model.BodyFocus
import app.analytics.model.Destination
import app.analytics.model.IntensityLevel
import app.analytics.model.MuscleGroup
import app.analytics.model.WorkoutLocation
import app.analytics.model.WorkoutType
import analytics.events.ConfigureWorkoutEndEvent
import analytics.events.ConfigureWorkoutStartEvent
import app.fitness.HealthIssue
import app.mapper.WorkoutEnumMapper
import app.workout.progress.ExerciseMuscle
import analytics.core.EventDispatcher
import app.workout.Environment
import app.workout.ExerciseType

class WorkoutLogger(
    private val analytics: EventDispatcher
) {
    /* ---------------------
       Entry Points
       --------------------- */

    fun logProgramTabOpened() {
        // Sends an event carrying only the source, with no workout fields.
        analytics.dispatch(
            ConfigureWorkoutStartEvent(
                source = Destination.PROGRAM_TAB
            )
        )
    }

    fun logWorkoutEvent(
        workoutId: String,
        state: QuataVioState,
        equipment: List<ExerciseType>,
        injuries: List<HealthIssue>
    ) {
       // Passes the same values on with state moved to the front; buildWorkoutEvent does the
       // mapping and the dispatch.
       buildWorkoutEvent(state,workoutId,equipment,injuries)

    }


    private fun buildWorkoutEvent(
        state: QuataVioState,
        workoutId : String,
        equipment : List<ExerciseType>,
        injuries : List<HealthIssue>
    ) {
        // None of the whens below has an else branch, so a new constant in a source type stops
        // compilation until a mapping is added here. withInjury is true when any injury differs
        // from HealthIssue.NONE, so an empty list or one holding only NONE gives false.
        analytics.dispatch(
            ConfigureWorkoutEndEvent(
                source = Destination.PROGRAM_TAB,
                targetMuscles = state.targetMusclesLoad
                    .filter { it.isSelected }
                    .map { muscle ->
                        when (muscle.muscle) {
                            // Applied only to loads whose isSelected is true; an empty selection
                            // gives an empty list.
                            ExerciseMuscle.SHOULDERS -> MuscleGroup.SHOULDERS
                            ExerciseMuscle.BICEPS -> MuscleGroup.BICEPS
                            ExerciseMuscle.TRICEPS -> MuscleGroup.TRICEPS
                            ExerciseMuscle.BACK -> MuscleGroup.BACK
                            ExerciseMuscle.CHEST -> MuscleGroup.CHEST
                            ExerciseMuscle.ABS -> MuscleGroup.ABS
                            // LOWER_BACK and BACK both become MuscleGroup.BACK, so selecting both
                            // yields BACK twice in the list, since nothing removes duplicates.
                            ExerciseMuscle.LOWER_BACK -> MuscleGroup.BACK
                            ExerciseMuscle.GLUTES -> MuscleGroup.GLUTES
                            ExerciseMuscle.QUADRICEPS -> MuscleGroup.QUADS
                            ExerciseMuscle.HAMSTRINGS -> MuscleGroup.HAMSTRINGS
                        }
                    },

                superSets = state.superSetsEnabled,

                environment = when (state.location) {
                    Environment.GYM -> WorkoutLocation.GYM
                    Environment.HOME -> WorkoutLocation.HOME
                },

                equipment = equipment.map { WorkoutEnumMapper.mapEquipment(it) },

                generalWorkoutType = when (state.customWorkoutType) {
                    CustomWorkoutType.STRENGTH -> WorkoutType.STRENGHT
                    CustomWorkoutType.RECOVERY -> WorkoutType.RECOVERY
                    CustomWorkoutType.HIIT -> WorkoutType.HIIT
                    CustomWorkoutType.CALISTHENICS -> WorkoutType.CALISTHENICS
                },

                intensity = when (state.intensity) {
                    WorkoutIntensity.LOW -> IntensityLevel.LOW
                    WorkoutIntensity.MEDIUM -> IntensityLevel.MEDIUM
                    WorkoutIntensity.HIGH -> IntensityLevel.HIGH
                },

                targetArea = state.targetMuscles
                    .filter { it.isSelected }
                    .map {
                        // Only the first selected group in list order is reported: with FULL_BODY
                        // and UPPER_BODY selected in that order the event gets FULL_BODY, and with
                        // none selected it gets null.
                        when (it.group) {
                            WorkoutTargetMusclesGroup.FULL_BODY -> BodyFocus.FULL_BODY
                            WorkoutTargetMusclesGroup.UPPER_BODY -> BodyFocus.UPPER_BODY
                            WorkoutTargetMusclesGroup.LOWER_BODY -> BodyFocus.LOWER_BODY
                        }
                    }
                    .firstOrNull(),

                time = state.time.minutes,

                withInjury = injuries.any { it != HealthIssue.NONE },

                workoutId = workoutId
            )
        )
    }
}
