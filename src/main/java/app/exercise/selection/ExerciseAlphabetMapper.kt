/*
 * Turns exercise templates into sections keyed by the first character of each title. Each item's
 * image is filled by swapping coach placeholders for the given gender.
 */
package app.exercise.selection

import app.fitness.Gender
import app.workout.ExerciseTemplate
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import workout.CoachPlaceholders
import workout.replaceCoachPlaceholders

class ExerciseAlphabetMapper {

    fun groupByAlphabet(exercises: List<ExerciseTemplate>,gender:Gender,showCheckBox: Boolean):ImmutableList<ExerciseCategorySectionUiState>{
        // Keys are case-sensitive and keep first-seen order, so the titles Squat, lunge and Sit
        // give section S (Squat, Sit) followed by section l. Every title must be non-empty,
        // because first() throws on an empty string.
        val grouped = exercises.groupBy { it.title.first().toString() }
        val sections = grouped.map { (letter, sectionExercises) ->
            ExerciseCategorySectionUiState(
                title = letter,
                exercises = sectionExercises.map {   exercise ->
                    ExerciseCategoryItemUiState(
                        id = exercise.uuid,
                        title = exercise.title,
                        image = CoachPlaceholders.replaceCoachPlaceholders(exercise.previewTemplate, gender),
                        muscleLoadImage = exercise.muscleGroupsImage,
                        isCheckBoxVisible = showCheckBox
                    )
                }.toImmutableList()
            )
        }
        return sections.toImmutableList()
    }
}
