/*
 * Turns an exercise template into a workout Exercise for a given user profile and workout. Repeats
 * and duration come from the template's per-level recommendations. The user's fitness level
 * chooses the level, falling back to other levels if needed, and the workout's intensity chooses
 * the value within it. Weight is then derived from the template's one-rep max and the chosen
 * repeat count, and in metric it is rounded to the nearest half. The class holds no state, so one
 * instance can be reused.
 */
package app.exercise.templates

import app.fitness.FitnessLevel
import app.fitness.UserProfile
import app.measurement.Measurement.UnitSystem
import app.measurement.Weight
import app.measurement.createWeight
import app.measurement.roundToNearestHalf
import app.workout.Exercise
import app.workout.ExerciseTemplate
import app.workout.Intensity
import app.workout.RecommendedParamsByLevel
import app.workout.Workout
import workout.ExerciseRecommendation

class TemplateMapper {
    private fun selectByLevel(
        intensity: Intensity,
        values: RecommendedParamsByLevel.LevelValues,
    ): Int =
        when (intensity) {
            Intensity.LOW -> values.low
            Intensity.MEDIUM -> values.medium
            Intensity.HIGH -> values.high
        }

    private fun selectForExperience(
        level: FitnessLevel,
        intensity: Intensity?,
        params: RecommendedParamsByLevel,
    ): Int? {
        // A missing workout intensity gives no value at all, even when level data exist.
        if (intensity == null) return null
        // Each level falls back through the others: beginner tries intermediate, then advanced;
        // intermediate tries advanced, then beginner; advanced tries intermediate, then beginner.
        // If all three are null, the result is null.
        val values =
            when (level) {
                FitnessLevel.BEGINNER -> params.beginner ?: params.intermediate ?: params.advanced
                FitnessLevel.INTERMEDIATE -> params.intermediate ?: params.advanced ?: params.beginner
                FitnessLevel.ADVANCED -> params.advanced ?: params.intermediate ?: params.beginner
            } ?: return null
        return selectByLevel(intensity, values)
    }

    private fun calculateWeight(
        template: ExerciseTemplate,
        unitSystem: UnitSystem,
        reps: Int?,
    ): Weight? {
        // No repeat count (a time-only mode or missing data) means no weight, and so does a
        // template without a one-rep max.
        if (reps == null) return null

        val base = template.oneRepMax ?: return null
        val recommended = ExerciseRecommendation.percentagesByRepeats

        // The table is indexed by reps - 1, so 1 rep reads index 0; a count past the end of the
        // table, or a count of zero or below, falls back to the last entry.
        val repeat =
            recommended.getOrElse(reps - 1) {
                recommended.last()
            }

        val adjusted = repeat.toDouble()

        // Takes 6.6% off the table value: e.g. 80 becomes 80 - 5.28 = 74.72.
        val typical = adjusted - (0.066 * adjusted)

        // The adjusted value is used as a percentage of the one-rep max: with a base of 100 and
        // 74.72, raw is 74.72.
        val raw = base * typical / 100.0

        if (unitSystem == UnitSystem.METRIC) {
            val rounded = roundToNearestHalf(raw)
            return createWeight(rounded)
        }

        // Non-metric units skip rounding, and a raw value of zero or below is replaced by 5.0.
        val fallback = if (raw > 0) raw else 5.0
        return createWeight(fallback)
    }

    fun toWorkoutExercise(
        template: ExerciseTemplate,
        profile: UserProfile,
        workout: Workout,
        rounds: Int,
        index: Int,
    ): Exercise {
        // Repeats are only looked up for REPEATS or BOTH; TIME or a null mode leaves them null,
        // which in turn leaves weight null.
        val repeats =
            when (template.trainingMode) {
                ExerciseTemplate.TrainingMode.REPEATS,
                ExerciseTemplate.TrainingMode.BOTH,
                ->
                    selectForExperience(
                        profile.fitnessLevel,
                        workout.data.intensity,
                        template.recommendedReps,
                    )
                else -> null
            }

        // Time is looked up for every non-null mode, including REPEATS, so a repeats-only template
        // still gets a duration if it has recommended durations.
        val time =
            when (template.trainingMode) {
                null -> null
                else ->
                    selectForExperience(
                        profile.fitnessLevel,
                        workout.data.intensity,
                        template.recommendedDuration,
                    )
            }

        val weight =
            calculateWeight(
                template,
                profile.units,
                repeats,
            )

        // requireNotNull on the audio coach notes throws IllegalArgumentException when the
        // template has none.
        return Exercise(
            exerciseId = template.uuid,
            title = template.title,
            time = time,
            repeats = repeats,
            weight = weight,
            side = template.side,
            rounds = rounds,
            equipment = template.equipment,
            additionalEquipment = template.additionalEquipment,
            muscleGroupsImage = template.muscleGroupsImage,
            previewTemplate = template.previewTemplate,
            coachNotes = requireNotNull(template.audioCoachNotesTemplate),
            videoPortraitTemplate = template.videoPortraitTemplate,
            videoLandscapeTemplate = template.videoLandscapeTemplate,
            movementPattern = template.movementPattern,
            bodyArea = template.bodyArea,
            index = index,
        )
    }
}
