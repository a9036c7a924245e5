/*
 * Turns a stored workout result, its set definitions and the per-set results into a
 * WorkoutResultsState for the results screen. map keeps only sets that have at least one result
 * and at least one exercise, and every later step works on that filtered list. The header gets a
 * primary stat from buildPrimaryStat and a calorie stat from buildCaloriesStat. Each kept set
 * becomes a section holding only the completed rounds of its exercises. Exercises with no
 * completed rounds are dropped, and then so are sections left with no exercises.
 */
package app.workout.summary

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import app.fitness.Gender
import app.fitness.UserProfile
import app.measurement.MeasureFactory
import app.measurement.Measurement
import app.measurement.UnitConverter
import app.measurement.Weight
import app.workout.Environment
import app.workout.WorkoutResult
import app.workout.WorkoutSet
import app.workout.WorkoutSetResult
import app.workout.progress.WorkoutProgressPart
import app.workout.progress.WorkoutProgressState
import app.workout.results.ExerciseSetState
import app.workout.results.WorkoutHeaderBlockState
import app.workout.results.WorkoutResultExerciseSectionState
import app.workout.results.WorkoutResultHeaderState
import app.workout.results.WorkoutResultsState
import mapper.WorkoutSetTitleFormatter
import workout.CalorieEstimator
import workout.CoachPlaceholders
import workout.replaceCoachPlaceholders

/**
 * Holds no state between calls, so one instance can map any number of results.
 */
class WorkoutSummaryMapper(
    private val caloriesCalculator: CalorieEstimator,
    private val setNameMapper: WorkoutSetTitleFormatter
) {

    /**
     * In the gym the block shows total weight lifted in the user's unit system; elsewhere it shows
     * the summed repeats of main-part sets, e.g. main sets with 3 and 4 repeats give "7".
     */
    private fun buildPrimaryStat(
        environment: Environment,
        unitType: Measurement.UnitSystem,
        workoutResult: WorkoutResult,
        sets: List<WorkoutSet>
    ): WorkoutHeaderBlockState {
        if (environment == Environment.GYM) {
            val weightKg = MeasureFactory.createWeight(workoutResult.healthData.weightLifted.toDouble())
            // Any unit system other than METRIC is labelled in pounds.
            val unit = if (unitType == Measurement.UnitSystem.METRIC) "kg" else "lb"
            val displayWeightWorkout =
                UnitConverter.convert(weightKg, unitType).toShortString()

            return WorkoutHeaderBlockState(
                title = displayWeightWorkout,
                caption = "Weight Lifted, $unit"
            )
        }
        val rounds = sets.filter { it.type.isMainPart() }.sumOf { it.repeats }

        return WorkoutHeaderBlockState(
            title = rounds.toString(),
            caption = "Rounds"
        )
    }

    /**
     * A missing profile gives "-" without calling the estimator; otherwise a fractional estimate
     * is cut down, e.g. 245.8 becomes "245".
     */
    private fun buildCaloriesStat(
        profile: UserProfile?,
        minutes: Int,
        weight: Float?
    ): WorkoutHeaderBlockState {
        val value = profile?.let {
            caloriesCalculator.estimateCalories(it, minutes, weight)
        }?.toInt()?.toString() ?: "-"

        return WorkoutHeaderBlockState(
            title = value,
            caption = "Calories"
        )
    }

    fun map(
        workoutEnvironment: Environment,
        profile: UserProfile?,
        isAfterWorkout: Boolean,
        workoutResult: WorkoutResult,
        unitType: Measurement.UnitSystem,
        workoutSetResults: List<WorkoutSetResult>,
        workoutSets: List<WorkoutSet>
    ): WorkoutResultsState {
        // A set counts only when some result carries its id, so planned sets that were never
        // started drop out of the header, the progress bar and the sections.
        val sets = workoutSets.filter { s ->
            workoutSetResults.any { it.setId == s.id } && s.exercises.isNotEmpty()
        }

        // Splits on single spaces and capitalizes each word in the current locale, e.g. "full body
        // burn" becomes "Full Body Burn".
        val workoutName =  workoutResult.data.presetName
            .split(" ")
            .joinToString(" ") {
                it.capitalize(LocaleList.current)
            }

        val duration = workoutResult.settings.duration

        // The header reads the environment from the result data and throws
        // IllegalArgumentException if it is null; the environment stored in the returned state
        // comes from the workoutEnvironment parameter instead.
        val headerState = WorkoutResultHeaderState(
            workoutName = workoutName,
            leftBlock = buildPrimaryStat(requireNotNull(workoutResult.data.environment),unitType, workoutResult, sets),
            rightBlock = buildCaloriesStat(profile,duration,workoutResult.data.met),
            workoutTime = duration
        )

        // Each part is weighted by exercises times repeats, e.g. 3 exercises over 4 repeats give
        // 12f.
        val progressParts = sets.map { set ->
            WorkoutProgressPart(
                (set.exercises.size.toFloat() * set.repeats),
                1,
                1,
                false
            )
        }

        val workoutProgressState = WorkoutProgressState(progressParts)

        // Without a profile, coach images are filled for the male placeholder.
        val gender = profile?.gender ?: Gender.MALE
        val exerciseSetSections = sets.map { set ->
            val setTitle = setNameMapper.titleFor(set)

            val workoutSetExercises = set.exercises.map { exercise ->
                val exerciseSetResult = workoutSetResults.firstOrNull { setResult ->
                    setResult.exercisePrimaryId == exercise.exercisePrimaryId && setResult.setId == set.id
                }

                // Rounds not marked completed are skipped; a missing result gives an empty list,
                // which later removes the exercise.
                val setResults = exerciseSetResult?.roundData?.filter { it.isCompleted }?.map { round ->
                    val weight = round.weight?.let { MeasureFactory.createWeight(it) }
                    val convertedWeight = weight?.let { UnitConverter.convert(it, unitType) }
                    ExerciseSetState.ExerciseSetResult(
                        reps = round.reps,
                        // Durations are only kept for home workouts
                        duration = if (workoutResult.data.environment == Environment.HOME) round.duration else null,
                        weight = convertedWeight as? Weight
                    )
                } ?: emptyList()

                val image = CoachPlaceholders.replaceCoachPlaceholders(exercise.previewTemplate, gender)

                ExerciseSetState(
                    id = exercise.exercisePrimaryId,
                    title = exercise.title,
                    image = image,
                    musclesImage = exercise.muscleGroupsImage,
                    duration = exercise.time,
                    setResults = setResults
                )
            }

            WorkoutResultExerciseSectionState(
                title = setTitle.orEmpty(),
                setType = set.type,
                exercises = workoutSetExercises.filter { it.setResults.isNotEmpty() }
            )
        }
        return WorkoutResultsState(
            workoutEnvironment = workoutEnvironment,
            headerState = headerState,
            progressState = workoutProgressState,
            isAfterWorkout = isAfterWorkout,
            primaryMuscles = workoutResult.data.muscleGroupsPrimary,
            secondaryMuscles = workoutResult.data.muscleGroupsSecondary,
            exerciseSections = exerciseSetSections.filter { it.exercises.isNotEmpty() }
        )
    }
}
