/*
 * Supplies the option data for the workout form: the two settings rows, muscle group and
 * per-muscle selection states, duration presets by location and the equipment category for a
 * workout type. The class holds no state, so each result depends only on its arguments. Both
 * muscle methods resolve groups through getMusclesForGroup, so changing a group's list changes
 * what that group selects and whether a stored selection is recognised as it.
 */
package app.workout.mapper3

import app.fitness.HealthIssue
import app.workout.Environment
import app.workout.WorkoutTypeEquipment
import app.workout.progress.ExerciseMuscle
import app.workout.ui2.CustomWorkoutType
import app.workout.ui2.QuataVioSettingsItemState
import app.workout.ui2.WorkoutDurationOption
import app.workout.ui2.WorkoutTargetMuscleLoadState
import app.workout.ui2.WorkoutTargetMusclesGroup
import app.workout.ui2.WorkoutTargetMusclesState

class WorkoutOptionsProvider {

    /**
     * The result always has exactly two rows, with ids 0 and 1, and NONE entries are dropped
     * before counting, so [NONE] gives 0.
     */
    fun getFilterOptions(totalEquipment: Int, healthRestrictions: List<HealthIssue>): List<QuataVioSettingsItemState> {
        val filteredInjuries = healthRestrictions
            .filter { it != HealthIssue.NONE }
        return listOf(
            QuataVioSettingsItemState(
                id = 0,
                count = totalEquipment,
                text = "Equipment"
            ),
            QuataVioSettingsItemState(
                id = 1,
                count = filteredInjuries.size,
                text = "Health Restrictions"
            )
        )
    }

    /**
     * This is list equality, so order matters, and a partial or reordered selection marks no
     * group.
     */
    fun getMuscleSelections(selectedMuscles: List<ExerciseMuscle>): List<WorkoutTargetMusclesState> {
        return WorkoutTargetMusclesGroup.entries.map { group ->
            WorkoutTargetMusclesState(
                group = group,
                isSelected = selectedMuscles == getMusclesForGroup(group)
            )
        }
    }

    fun getSelectedMuscleStates(selectedGroup: WorkoutTargetMusclesGroup): List<WorkoutTargetMuscleLoadState> {
        val muscles = getMusclesForGroup(selectedGroup)
        return ExerciseMuscle.entries
            .map { muscle ->
                WorkoutTargetMuscleLoadState(
                    muscle = muscle,
                    isSelected = muscles.contains(muscle)
                )
            }
    }

    private fun getMusclesForGroup(group: WorkoutTargetMusclesGroup): List<ExerciseMuscle> {
        return when (group) {
            // FULL_BODY means every muscle in entries order, so its load states come out all
            // selected.
            WorkoutTargetMusclesGroup.FULL_BODY -> ExerciseMuscle.entries
            WorkoutTargetMusclesGroup.UPPER_BODY -> ExerciseMuscle.upperBody
            WorkoutTargetMusclesGroup.LOWER_BODY -> ExerciseMuscle.lowerBody
        }
    }

    fun getDurationForEnvironment(environment: Environment): WorkoutDurationOption {
        return when (environment) {
            Environment.HOME -> WorkoutDurationOption.MIN_7
            Environment.GYM -> WorkoutDurationOption.MIN_20
        }
    }

    fun getDurationOptions(
        environment: Environment
    ) = when (environment) {
        Environment.HOME -> WorkoutDurationOption.quickDurations
        Environment.GYM -> WorkoutDurationOption.standardDurations
    }

    /**
     * The else sends STRENGTH, HIIT and any other type to DEFAULT.
     */
    fun toWorkoutCategory(workoutType: CustomWorkoutType): WorkoutTypeEquipment {
        return when (workoutType) {
            CustomWorkoutType.RECOVERY -> WorkoutTypeEquipment.RECOVERY
            CustomWorkoutType.CALISTHENICS -> WorkoutTypeEquipment.CALISTHENICS
            else -> WorkoutTypeEquipment.DEFAULT
        }
    }
}
