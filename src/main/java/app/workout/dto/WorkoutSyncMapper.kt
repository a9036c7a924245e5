/*
 * Turns a server sync response into a domain WorkoutSyncResult and writes such results onto stored
 * workouts. fromDto parses times, weights and muscle load. applySyncResults looks up a workout's
 * result by workoutId, matches each of its sets to a block by name and type, and rebuilds that
 * set's exercise list from the block's results combined with exercise templates keyed by
 * exerciseId. applySyncResults changes the given workout in place and returns nothing.
 */
package app.workout.dto

import app.data.model.Workout as AppWorkoutDbo
import app.data.model.CoachNotesDbo
import app.data.model.WorkoutExerciseDbo
import app.measurement.MeasureFactory
import app.workout.ExerciseSyncBlockResult
import app.workout.ExerciseSyncResult
import app.workout.ExerciseTemplate
import app.workout.WorkoutSyncBlockResult
import app.workout.WorkoutSyncResult
import coach.zing.fitness.workout.data.models.WorkoutSyncResultDto
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class WorkoutSyncMapper(private val muscleLoadMapper: MuscleLoadMapper) {
    fun fromDto(result: WorkoutSyncResultDto): WorkoutSyncResult {
        // ISO_OFFSET_DATE_TIME requires an offset, and parsing into LocalDateTime discards it, so
        // 10:00+02:00 becomes 10:00, not 08:00; a string without an offset throws
        // DateTimeParseException.
        val startTime = LocalDateTime.parse(result.startTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val endTime = LocalDateTime.parse(result.endTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val clientWorkoutId = result.clientWorkoutId
        val generatedWorkoutUUID = result.generatedWorkoutUUID
        // A missing muscle load stays null instead of failing the whole conversion.
        val muscleLoad = result.muscleLoad?.let { muscleLoadMapper.toDomain(it) }
        // Blocks, exercises and exercise results keep their response order; only weight is
        // converted, through MeasureFactory from a float, and a null weight stays null.
        val workoutResults = result.blocks.map { block ->
            WorkoutSyncBlockResult(
                repeats = block.repeats,
                name = block.name,
                type = block.type,
                restTime = block.restTime,
                results = block.exercises.map { exercise ->
                    ExerciseSyncBlockResult(
                        exerciseId = exercise.exerciseId,
                        exerciseResults = exercise.exerciseResults.map { result ->
                            ExerciseSyncResult(
                                duration = result.duration,
                                repeats = result.repeats,
                                weight = result.weight?.let { MeasureFactory.createWeightFromFloat(it) },
                                isCompleted = result.isCompleted,
                            )
                        },
                        userEffort = exercise.userEffort,
                    )
                }
            )
        }

        return WorkoutSyncResult(
            startTime = startTime,
            endTime = endTime,
            clientWorkoutId = clientWorkoutId,
            generatedWorkoutId = generatedWorkoutUUID,
            muscleLoad = muscleLoad,
            workoutResults = workoutResults,
        )
    }

    fun applySyncResults(
        workout: AppWorkoutDbo,
        syncResults: Map<String, WorkoutSyncResult>,
        templates: Map<String, ExerciseTemplate>
    ) {
        // A workout with no entry in syncResults is left unchanged.
        val syncResult = syncResults[workout.workoutId] ?: return
        workout.items.forEach { set ->
            val matchingBlock = syncResult.workoutResults.firstOrNull {
                // Only the first block with an equal name and type is used, so two sets that share
                // both get the same block.
                it.name == set.name && it.type == set.type
            }
            if (matchingBlock != null) {
                // index is the exercise's position inside the matched block; because mapIndexed is
                // inline, the return below leaves applySyncResults itself, so sets already
                // processed keep their new lists while later sets stay as they were.
                val exercises = matchingBlock.results.mapIndexed { index, block ->
                    // A missing template stops applying sync results for the whole workout
                    val template = templates[block.exerciseId] ?: return
                    // Only the first exercise result is read; when there is none, time, repeats
                    // and weight are stored as null.
                    val result = block.exerciseResults.firstOrNull()
                    WorkoutExerciseDbo(
                        id = block.exercisePrimaryId,
                        exerciseId = block.exerciseId,
                        workoutPlanId = set.recordId,
                        workoutId = workout.workoutId,
                        index = index,
                        rounds = matchingBlock.repeats,
                        time = result?.duration,
                        title = template.title,
                        side = template.side,
                        repeats = result?.repeats,
                        weight = result?.weight?.value,
                        coachNotes = template.coachNotes,
                        equipment = template.equipment.map { it.value },
                        additionalEquipment = template.additionalEquipment.map { it.value },
                        muscleGroupsImage = template.muscleGroupsImage,
                        audioCoachNotesTemplate = template.audioCoachNotesTemplate?.let {
                            CoachNotesDbo(
                                addTips = it.addTipsTemplate,
                                mainTip = it.mainTipTemplate,
                                exerciseName = it.exerciseNameTemplate,
                            )
                        },
                        videoPortraitTemplate = template.videoPortraitTemplate,
                        videoLandscapeTemplate = template.videoLandscapeTemplate,
                        previewTemplate = template.previewTemplate,
                        movementPattern = template.movementPattern,
                        bodyArea = template.bodyArea,
                    )
                }
                // Replaces the whole exercise list; sets with no matching block keep their old
                // exercises.
                set.exercises = exercises
            }
        }
    }
}
