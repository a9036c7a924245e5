/*
 * Builds the fitness test preview state: three fixed exercises whose texts come from
 * ResourceProvider and whose images depend on gender.
 */
package preview

import app.fitness.Gender
import app.measurement.ResourceProvider
import app.res.ids2.DrawableIds
import app.res.ids2.StringIds
import kotlinx.collections.immutable.persistentListOf

class FitnessTestPreviewMapper(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Exercises keep a fixed order. The first and third share the same muscle-group string, all
     * three share one duration string, and their names differ. Any gender other than FEMALE,
     * including values added to Gender later, gets the male images.
     */
    fun buildUiState(gender: Gender) = FitnessTestPreviewUiState(
        exercises = persistentListOf(
            ExercisePreviewUiState(
                resourceProvider.getString(StringIds.exerciseMuscleGroup),
                resourceProvider.getString(StringIds.firstExerciseName),
                resourceProvider.getString(StringIds.exerciseDuration),
                if (gender == Gender.FEMALE) DrawableIds.firstExerciseFemale else DrawableIds.firstExerciseMale,
            ),
            ExercisePreviewUiState(
                resourceProvider.getString(StringIds.secondExerciseMuscleGroup),
                resourceProvider.getString(StringIds.secondExerciseName),
                resourceProvider.getString(StringIds.exerciseDuration),
                if (gender == Gender.FEMALE) DrawableIds.secondExerciseFemale else DrawableIds.secondExerciseMale
            ),
            ExercisePreviewUiState(
                resourceProvider.getString(StringIds.exerciseMuscleGroup),
                resourceProvider.getString(StringIds.thirdExerciseName),
                resourceProvider.getString(StringIds.exerciseDuration),
                if (gender == Gender.FEMALE) DrawableIds.thirdExerciseFemale else DrawableIds.thirdExerciseMale
            )
        )
    )
}
