/*
 * Builds sections by delegating to the alphabet mapper. Also gives a localized title for the
 * active filter, looked up through the resource provider for muscle or equipment filter values.
 */
package app.exercise.selection

import app.exercise.resources.ExerciseStrings
import app.fitness.Gender
import app.measurement.ResourceProvider
import app.workout.ExerciseTemplate
import app.workout.ExerciseType
import app.workout.MuscleGroup
import app.workout.equipment.EquipmentMapper
import app.workout.progress.ExerciseMuscle
import kotlinx.collections.immutable.ImmutableList
import ui.state.CategoryType

class ExerciseCategoryMapper(
    private val resourceProvider: ResourceProvider,
    private val equipmentMapper: EquipmentMapper,
    private val alphabetExerciseMapper: ExerciseAlphabetMapper
) {

    fun mapToSections(exercises: List<ExerciseTemplate>,gender:Gender,showCheckBox: Boolean): ImmutableList<ExerciseCategorySectionUiState> {
        return alphabetExerciseMapper.groupByAlphabet(exercises, gender,showCheckBox)
    }

    fun resolveFilterTitle(filterType: CategoryType?, filterValue: String?): String {
        // A null filter type falls into the else branch and yields an empty title.
        return when (filterType) {
            CategoryType.ALL -> resourceProvider.getString(ExerciseStrings.allExercises)
            CategoryType.MUSCLE -> {
                // A missing filter value is looked up as an empty string. If no muscle group or
                // exercise muscle matches, the title is empty.
                val muscleGroup = MuscleGroup.fromValue(filterValue ?: "")
                val exerciseMuscle = muscleGroup?.let { ExerciseMuscle.fromWorkoutMuscle(it) }?:null
                exerciseMuscle?.let {
                    resourceProvider.getString(exerciseMuscle.musclesImageRes)} ?: ""
            }
            CategoryType.EQUIPMENT -> {
                // Unlike the muscle branch, there is no null check here: whatever fromValue
                // returns goes straight to the label lookup.
                val exerciseType = ExerciseType.fromValue(filterValue ?: "")
                resourceProvider.getString(equipmentMapper.getLabelRes(exerciseType))
            }
            else -> ""
        }
    }
}
