package app.workout.dto

import app.data.model.CoachNotesDbo
import app.data.model.ExercisePlanWithExercises
import app.data.model.WorkoutExerciseDbo
import app.data.model.WorkoutExercisesSetDbo
import app.measurement.Measurement
import app.measurement.createWeight
import app.workout.Environment
import app.workout.Exercise
import app.workout.ExerciseCoachNotes
import app.workout.Intensity
import app.workout.SetPart
import app.workout.WorkoutSet
import app.workout.WorkoutType
import workout.EquipmentFilter

/**
 * Mapper for converting between Workout domain model and Workout persistence model.
 */
class WorkoutMapper(private val muscleLoadMapper: MuscleLoadMapper) {

    /**
     * The stored weight number is wrapped as a metric weight through createWeight; a missing
     * weight stays null.
     */
    fun toDomainExercise(
        exercise: WorkoutExerciseDbo
    ): Exercise {
        return Exercise(
            exercisePrimaryId = exercise.id,
            exerciseId = exercise.exerciseId,
            time = exercise.time,
            title = exercise.title,
            repeats = exercise.repeats,
            weight = exercise.weight?.let { createWeight(it, Measurement.UnitSystem.METRIC) },
            side = exercise.side,
            rounds = exercise.rounds,
            equipment = EquipmentFilter.parseEquipment(exercise.equipment),
            additionalEquipment = EquipmentFilter.parseEquipment(exercise.additionalEquipment),
            muscleGroupsImage = exercise.muscleGroupsImage,
            previewTemplate = exercise.previewTemplate,
            coachNotes = exercise.audioCoachNotesTemplate?.let {
                // Coach notes are never null on the domain side. Missing stored notes become an
                // empty tip list with a null main tip and name, and a missing tip list on its own
                // also becomes empty.
                ExerciseCoachNotes(
                    addTipsTemplate = it.addTips ?: emptyList(),
                    mainTipTemplate = it.mainTip,
                    exerciseNameTemplate = it.exerciseName
                )
            } ?: ExerciseCoachNotes(emptyList(), null, null),

            videoPortraitTemplate = exercise.videoPortraitTemplate,
            videoLandscapeTemplate = exercise.videoLandscapeTemplate,
            movementPattern = exercise.movementPattern,
            bodyArea = exercise.bodyArea,
            index = exercise.index
        )
    }

    /**
     * Converts Workout persistence model to domain model.
     * Handles String -> WorkoutType enum parsing.
     * @param dbo Workout persistence model to convert
     * @return Workout domain model, or null if the environment is unknown
     */
    fun toDomainWorkout(dbo: app.data.model.Workout): app.workout.Workout? {
        return app.workout.Workout(
            id = dbo.workoutId,
            type = WorkoutType.fromValue(dbo.type),
            environment = Environment.fromValue(dbo.environment) ?: return null,
            data = app.workout.WorkoutData(
                name = dbo.workoutDataDbo.name,
                intensity = Intensity.fromValue(dbo.workoutDataDbo.intensity),
                duration = dbo.workoutDataDbo.duration.let {
                    // Arguments are positional, in the order warmup, mainPart, cooldown.
                    app.workout.WorkoutDuration(it.warmup, it.mainPart, it.cooldown)
                },
                completionInfo = dbo.completionScreenDbo.let {
                    // Arguments are positional, in the order text, audio, video.
                    app.workout.CompletionScreen(it.text, it.audio, it.video)
                },
                time = dbo.workoutDataDbo.time,

                presetName = dbo.workoutDataDbo.presetName,
                presetType = dbo.workoutDataDbo.presetType,
                zingTip = dbo.workoutDataDbo.zingTip,
                goodFor = dbo.workoutDataDbo.goodFor ?: emptyList<String>(),
                totalRounds = dbo.workoutDataDbo.totalRounds,
                description = dbo.workoutDataDbo.description ?: "",
                muscleLoad = dbo.workoutDataDbo.muscleLoad?.let { muscleLoadMapper.dboToDomain(it) },
                muscleGroupsPrimary = dbo.workoutDataDbo.muscleGroupsPrimary,
                muscleGroupsSecondary = dbo.workoutDataDbo.muscleGroupsSecondary,
                mobility = dbo.workoutDataDbo.mobility,
                relax = dbo.workoutDataDbo.relax,
                stretch = dbo.workoutDataDbo.stretch,
                metMax = dbo.workoutDataDbo.metMax ,
                metAverage = dbo.workoutDataDbo.metAverage,
                isCalisthenics = dbo.workoutDataDbo.isCalisthenics
            )
        )
    }

    /**
     * Converts WorkoutSet with exercises to domain model.
     * Combines WorkoutExercisesSet and its associated exercises.
     * Handles String -> SetPart enum parsing.
     *
     * @param dbo set together with its exercises
     * @return WorkoutSet domain model with exercises list
     */
    fun toDomainWorkoutSet(
        dbo: ExercisePlanWithExercises
    ): WorkoutSet {
        // Parsed once so that the name choice and the type field below use the same value.
        val setType = SetPart.fromValue(dbo.set.type)
        // A null restBetweenExercises becomes 10 and a null repeats becomes 1, while restTime
        // passes through as stored.
        return WorkoutSet(
            id = dbo.set.recordId,
            workoutId = dbo.set.workoutId,
            name = when (setType) {
                // Warm-up and cool-down sets always get these fixed names, whatever name is
                // stored; all other types keep the stored name.
                SetPart.WARMUP -> "Warm-up"
                SetPart.COOL_DOWN -> "Cool-down"
                else -> dbo.set.name
            },
            type = setType,
            restBetweenExercises = dbo.set.restBetweenExercises ?: 10,
            restTime = dbo.set.restTime,
            repeats = dbo.set.repeats ?: 1,
            time = run {
                // The set time is the plain sum of its exercise times, with a missing time counted
                // as 0; times of 30, null and 45 give 75. Rest and repeats are not added.
                var totalDuration = 0
                for (exercise in dbo.exercises) {
                    totalDuration += exercise.time ?: 0
                }
                totalDuration
            },
            exercises = dbo.exercises.map { toDomainExercise(it) }
                .sortedWith(ExerciseOrderComparator())
        )
    }

    fun toDboExercise(
        exercise: Exercise,
        workoutId: String,
        setId: String,
    ): WorkoutExerciseDbo {
        return WorkoutExerciseDbo(
            id = exercise.exercisePrimaryId,
            exerciseId = exercise.exerciseId,
            workoutPlanId = setId,
            workoutId = workoutId,
            time = exercise.time,
            title = exercise.title,
            side = exercise.side,
            repeats = exercise.repeats,
            weight = exercise.weight?.value,
            rounds = exercise.rounds,
            equipment = exercise.equipment.map { it.value },
            additionalEquipment = exercise.additionalEquipment.map { it.value },
            muscleGroupsImage = exercise.muscleGroupsImage,
            coachNotes = "",
            audioCoachNotesTemplate = exercise.coachNotes.let {
                // Built from the domain notes on every call, so the stored template is never null
                // here.
                CoachNotesDbo(
                    addTips = it.addTipsTemplate,
                    mainTip = it.mainTipTemplate,
                    exerciseName = it.exerciseNameTemplate
                )
            },
            videoPortraitTemplate = exercise.videoPortraitTemplate,
            videoLandscapeTemplate = exercise.videoLandscapeTemplate,
            previewTemplate = exercise.previewTemplate,
            movementPattern = exercise.movementPattern,
            bodyArea = exercise.bodyArea,
            index = exercise.index
        )
    }

    /**
     * Converts domain WorkoutSet to DBO model with embedded exercises.
     * Handles SetPart enum -> String serialization.
     *
     * @param workoutSet Domain model to convert
     * @return WorkoutExercisesSetDbo with all exercises
     */
    fun toDboWorkoutSet(workoutSet: WorkoutSet): WorkoutExercisesSetDbo {
        val dbo = WorkoutExercisesSetDbo(
            workoutSet.id,
            workoutSet.workoutId,
            workoutSet.name,
            workoutSet.type.value,
            workoutSet.restBetweenExercises,
            workoutSet.restTime,
            workoutSet.repeats
        )

        // Exercises are attached after construction. Each one gets this set's workoutId and id, so
        // its references match the set being written.
        dbo.exercises = workoutSet.exercises.map {
            toDboExercise(it, workoutSet.workoutId, workoutSet.id)
        }

        return dbo
    }


    /**
     * Orders exercises by their index.
     */
    class ExerciseOrderComparator : Comparator<Exercise> {
        /**
         * Negative when o has the lower index; compareValues places a null before any value.
         * sortedWith is stable, so exercises with equal index keep the order in which they were
         * stored.
         */
        override fun compare(
            o: Exercise,
            o1: Exercise
        ): Int {
            return compareValues(o.index, o1.index)
        }
    }

}
