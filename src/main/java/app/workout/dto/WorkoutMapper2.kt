/*
 * Maps generated workouts between the network DTOs and the stored database models in both
 * directions, and builds the generator request from an exercise filter. On the inbound path,
 * fromWorkoutDto sends workout-level data through toWorkoutModel. Each set then becomes a set row,
 * and its exercises are built by toExerciseDto and tied to that row's recordId. On the outbound
 * path, toWorkoutDto rebuilds the DTO from a stored workout plus its sets with exercises. The
 * directions are not exact inverses: muscle load goes through inverted() and the mapper only
 * inbound, and several DTO fields (two templates, askEffort, warmup) are always null outbound.
 */
package app.workout.dto

import app.data.model.CoachNotesDbo
import app.data.model.CompletionScreen
import app.data.model.ExercisePlanWithExercises
import app.data.model.Workout
import app.data.model.WorkoutData
import app.data.model.WorkoutDurationDbo
import app.data.model.WorkoutExerciseDbo
import app.data.model.WorkoutExercisesSetDbo
import app.workout.ExerciseFilter
import app.workout.SetPart
import coach.zing.fitness.workout.data.models.AudioCoachNotesTemplateDto
import coach.zing.fitness.workout.data.models.CompletionScreenDto
import coach.zing.fitness.workout.data.models.EstimatedWorkoutDurationDto
import coach.zing.fitness.workout.data.models.MuscleLoadDto
import coach.zing.fitness.workout.data.models.WorkoutDataDto
import coach.zing.fitness.workout.data.models.WorkoutDto
import coach.zing.fitness.workout.data.models.WorkoutExerciseDto
import coach.zing.fitness.workout.data.models.WorkoutExercisesSetDto
import coach.zing.fitness.workout.data.models.WorkoutGeneratorConfigDto

class WorkoutMapper2(
    private val muscleLoadMapper: MuscleLoadMapper
) {

    /**
     * Builds one stored exercise row. rounds, environment and setPart come from the enclosing set
     * and workout, and index is the exercise's position in its set. time is dropped only when
     * environment is exactly "gym", setPart.isWarmupOrCooldown() holds and repeats is present. For
     * example, a gym warmup exercise with repeats 10 and time 30 gets a null time, while the same
     * exercise outside the gym, or in a set where isWarmupOrCooldown() is false, keeps 30.
     */
    private fun toExerciseDto(
        workoutId: String,
        workoutPlanId: String,
        rounds: Int,
        environment: String,
        setPart: SetPart,
        dto: WorkoutExerciseDto,
        index: Int
    ): WorkoutExerciseDbo {
        return WorkoutExerciseDbo(
            exerciseId = dto.id,
            workoutPlanId = workoutPlanId,
            rounds = rounds,
            workoutId = workoutId,
            index = index,
            time = if (environment == "gym" && setPart.isWarmupOrCooldown() && dto.repeats != null) null else dto.time,
            title = dto.title, side = dto.side, repeats = dto.repeats, weight = dto.weight,
            coachNotes = dto.coachNotes, equipment = dto.equipment,
            additionalEquipment = dto.additionalEquipment, muscleGroupsImage = dto.muscleGroupsLink,
            audioCoachNotesTemplate = dto.audioCoachNotesTemplate?.let {
                // A missing audio template stays null; otherwise its three parts are copied
                // positionally into the notes row.
                CoachNotesDbo(it.addTip, it.mainTip, it.exerciseName)
            },
            videoPortraitTemplate = dto.video1080_1920_Template,
            videoLandscapeTemplate = dto.video1920_1080_Template,
            previewTemplate = dto.preview834_834_Template,
            movementPattern = dto.movementPattern,
            bodyArea = dto.bodyArea,
        )
    }

    /**
     * Turns each set of the DTO, in order, into a set row with its exercises attached. Both kinds
     * of row carry dto.uuid as the workout id.
     */
    private fun toExerciseSetDtos(dto: WorkoutDto): List<WorkoutExercisesSetDbo> {
        return dto.exercises.map { setDto ->
            val setDbo = WorkoutExercisesSetDbo(
                workoutId = dto.uuid,
                name = setDto.name,
                type = setDto.type.value,
                restBetweenExercises = setDto.restBetweenExercises,
                restTime = setDto.restTime,
                repeats = setDto.repeats
            )

            // index counts from 0 within each set. A set with null repeats gives each of its
            // exercises 1 round.
            val exercises = setDto.exercises.mapIndexed { index, exercise ->
                toExerciseDto(
                    dto.uuid,
                    setDbo.recordId,
                    setDto.repeats ?: 1,
                    dto.environment,
                    setDto.type,
                    exercise,
                    index
                )
            }

            // The exercises are attached only after they are built, because each one needed
            // setDbo.recordId; apply returns the same row as the map result.
            setDbo.apply { setDbo.exercises = exercises }
        }
    }

    /**
     * Sets and their exercises are emitted in the order of the given list, with no sorting here,
     * so the caller controls the order. Set types are turned back into SetPart through fromValue.
     * Empty strings are dropped from both muscle-group lists.
     */
    fun toWorkoutDto(
        workout: Workout,
        exercises: List<ExercisePlanWithExercises>
    ): WorkoutDto {
        return WorkoutDto(
            uuid = workout.workoutId,
            type = workout.type,
            environment = workout.environment,
            workoutData = WorkoutDataDto(
                name = workout.workoutDataDbo.name,
                intensity = workout.workoutDataDbo.intensity,
                estimatedWorkoutDuration = workout.workoutDataDbo.duration.let {
                    // Duration parts are copied positionally: warmup, main part, cooldown.
                    EstimatedWorkoutDurationDto(
                        it.warmup, it.mainPart, it.cooldown
                    )
                },
                workoutTime = workout.workoutDataDbo.time,
                presetName = workout.workoutDataDbo.presetName,
                presetType = workout.workoutDataDbo.presetType,
                zingTip = workout.workoutDataDbo.zingTip,
                goodFor = workout.workoutDataDbo.goodFor,
                totalRounds = workout.workoutDataDbo.totalRounds,
                description = workout.workoutDataDbo.description,
                predictedMuscleLoad = workout.workoutDataDbo.muscleLoad.let {
                    // A stored workout with no muscle load still gets a load DTO, with 0f in all
                    // ten fields rather than null. Stored values are copied as they are, without
                    // the inverted() step applied inbound.
                    MuscleLoadDto(
                        biceps = it?.biceps ?: 0f,
                        triceps = it?.triceps ?: 0f,
                        shoulders = it?.shoulders ?: 0f,
                        chest = it?.chest ?: 0f,
                        back = it?.back ?: 0f,
                        core = it?.core ?: 0f,
                        glutes = it?.glutes ?: 0f,
                        hamstrings = it?.hamstrings ?: 0f,
                        quadriceps = it?.quadriceps ?: 0f,
                        lowerBack = it?.lowerBack ?: 0f,
                    )
                },
                muscleGroupsPrimaryMuscles = workout.workoutDataDbo.muscleGroupsPrimary.filter { it.isNotEmpty() },
                muscleGroupsSecondaryMuscles = workout.workoutDataDbo.muscleGroupsSecondary.filter { it.isNotEmpty() },
                mobility = workout.workoutDataDbo.mobility,
                relax = workout.workoutDataDbo.relax,
                stretch = workout.workoutDataDbo.stretch,
                warmup = null,
                metMax = workout.workoutDataDbo.metMax,
                metAverage = workout.workoutDataDbo.metAverage,
                isCalisthenics = workout.workoutDataDbo.isCalisthenics,
            ),
            completionScreen = workout.completionScreenDbo.let {
                // Text, audio and video are copied positionally. A video that arrived as null was
                // stored as "" by fromWorkoutDto, so it comes back as an empty string.
                CompletionScreenDto(
                    it.text, it.audio, it.video
                )
            },
            exercises = exercises.map { x ->
                WorkoutExercisesSetDto(
                    type = SetPart.fromValue(x.set.type),
                    exercises = x.exercises.map { m ->
                        WorkoutExerciseDto(
                            id = m.exerciseId,
                            time = m.time,
                            title = m.title,
                            side = m.side,
                            coachNotes = m.coachNotes,
                            equipment = m.equipment,
                            muscleGroupsLink = m.muscleGroupsImage,
                            audioCoachNotesTemplate = m.audioCoachNotesTemplate.let {
                                // The template object is always created. When the stored notes are
                                // null, all three fields become null rather than the whole
                                // template.
                                AudioCoachNotesTemplateDto(
                                    it?.addTips,
                                    it?.mainTip,
                                    it?.exerciseName
                                )
                            },
                            video1194_834_Template = null,
                            video1920_1080_Template = m.videoLandscapeTemplate,
                            video1080_1920_Template = m.videoPortraitTemplate,
                            preview1194_834_Template = null,
                            preview834_834_Template = m.previewTemplate,
                            askEffort = null,
                            repeats = m.repeats,
                            weight = m.weight,
                            additionalEquipment = m.additionalEquipment,
                            movementPattern = m.movementPattern,
                            bodyArea = m.bodyArea
                        )
                    },
                    name = x.set.name,
                    restBetweenExercises = x.set.restBetweenExercises,
                    restTime = x.set.restTime,
                    repeats = x.set.repeats
                )
            }
        )
    }

    /**
     * Replaces missing values with fixed defaults: intensity "low", 0 for time, totalRounds,
     * mobility, relax and stretch, "" for the preset strings, and false for isCalisthenics.
     * zingTip, goodFor, description and the MET values stay nullable. A null predictedMuscleLoad
     * gives a null muscleLoad. Otherwise the load is passed through inverted() and then
     * muscleLoadMapper.dtoToDbo.
     */
    fun toWorkoutModel(data: WorkoutDataDto) = WorkoutData(
        name = data.name,
        intensity = data.intensity ?: "low",
        duration = data.estimatedWorkoutDuration.let {
            // Duration parts are copied positionally into the stored duration.
            WorkoutDurationDbo(
                it.warmup,
                it.mainPart,
                it.cooldown
            )
        },
        time = data.workoutTime ?: 0,
        presetName = data.presetName ?: "",
        presetType = data.presetType ?: "",
        zingTip = data.zingTip,
        goodFor = data.goodFor,
        totalRounds = data.totalRounds ?: 0,
        description = data.description,
        muscleLoad = data.predictedMuscleLoad?.inverted()?.let(muscleLoadMapper::dtoToDbo),
        muscleGroupsPrimary = data.muscleGroupsPrimaryMuscles,
        muscleGroupsSecondary = data.muscleGroupsSecondaryMuscles,
        mobility = data.mobility ?: 0,
        relax = data.relax ?: 0,
        stretch = data.stretch ?: 0,
        metMax = data.metMax,
        metAverage = data.metAverage,
        isCalisthenics = data.isCalisthenics ?: false,
    )

    /**
     * Builds the workout from its positional fields and replaces a null completion video with "".
     */
    fun fromWorkoutDto(dto: WorkoutDto): Workout {
        return Workout(
            dto.uuid,
            dto.type,
            dto.environment,
            toWorkoutModel(dto.workoutData),
            CompletionScreen(
                dto.completionScreen.onScreenText,
                dto.completionScreen.audio,
                dto.completionScreen.video ?: ""
            ),
        ).apply {
            // Items are set after construction from the same dto, so the sets and the workout
            // share dto.uuid.
            this.items = toExerciseSetDtos(dto)
        }
    }

    /**
     * `count` and the exercises' compatibility version are fixed here and never taken from the
     * filter: one workout is generated, from version 2 of the exercise templates.
     */
    fun toGeneratorConfigDto(config: ExerciseFilter) = WorkoutGeneratorConfigDto(
        environment = config.environment,
        muscles = config.muscles,
        category = config.category,
        calisthenics = config.preferTimeBased,
        fitnessLevel = config.fitnessLevel,
        intensity = config.goal,
        count = 1,
        equipment = config.availableEquipment.mapNotNull { it.value },
        duration = config.totalDurationSeconds,
        healthRestrictions = config.healthRestrictions,
        allowSupersets = config.requiresBilateral,
        allowCardio = config.preferUnilateral,
        exerciseCompatVersion = 2
    )
}
