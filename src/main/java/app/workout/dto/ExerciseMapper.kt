package app.workout.dto

import app.data.model.CoachNotesDbo
import app.data.model.ExerciseTemplateDbo
import app.data.model.ExerciseType
import app.data.model.RecommendedParamsDbo
import app.fitness.FitnessLevel
import app.fitness.TrainingLocation
import app.workout.ExerciseCoachNotes
import app.workout.ExerciseDescription
import app.workout.ExerciseTemplate
import app.workout.PainArea
import app.workout.RecommendedParamsByLevel
import coach.zing.fitness.workout.data.models.ExerciseDescriptionDbo
import coach.zing.fitness.workout.data.models.ExerciseDescriptionDto
import coach.zing.fitness.workout.data.models.ExerciseTemplateDto
import coach.zing.fitness.workout.data.models.RecommendedParamsByLevelDto
import workout.EquipmentFilter

class ExerciseMapper {

    /**
     * Null in gives null out, so a template without a description keeps exerciseDescription null
     * rather than getting an empty description.
     */
    private fun toDomainDescription(dbo: ExerciseDescriptionDbo?): ExerciseDescription? {
        if (dbo == null) return null
        return ExerciseDescription(
            instructions = dbo.instructions,
            mainMistake = dbo.mainMistake,
            tips = dbo.tips
        )
    }

    /**
     * Copies low, medium and high unchanged; a level with no values stays null.
     */
    private fun toDomainLevelValues(dbo: RecommendedParamsDbo.LevelValuesDbo?): RecommendedParamsByLevel.LevelValues? {
        if (dbo == null) return null
        return RecommendedParamsByLevel.LevelValues(
            low = dbo.low,
            medium = dbo.medium,
            high = dbo.high
        )
    }

    /**
     * The grouping itself is never null here, but each of its three levels may be null
     * independently of the others.
     */
    private fun toDomainRecommendedParams(dbo: RecommendedParamsDbo): RecommendedParamsByLevel {
        return RecommendedParamsByLevel(
            beginner = toDomainLevelValues(dbo.beginner),
            intermediate = toDomainLevelValues(dbo.intermediate),
            advanced = toDomainLevelValues(dbo.advanced)
        )
    }

    private fun toDescriptionDbo(dto: ExerciseDescriptionDto?): ExerciseDescriptionDbo? {
        if (dto == null) return null
        return ExerciseDescriptionDbo(
            instructions = dto.instructions,
            mainMistake = dto.mainMistake,
            tips = dto.tips
        )
    }

    private fun toLevelValuesDbo(dto: RecommendedParamsByLevelDto.LevelValuesDto?): RecommendedParamsDbo.LevelValuesDbo? {
        if (dto == null) return null
        return RecommendedParamsDbo.LevelValuesDbo(
            low = dto.low,
            medium = dto.medium,
            high = dto.high
        )
    }

    /**
     * Serves both recommendedReps and recommendedDuration, so a change here affects both.
     */
    private fun toRecommendedParamsDbo(dto: RecommendedParamsByLevelDto): RecommendedParamsDbo {
        return RecommendedParamsDbo(
            beginner = toLevelValuesDbo(dto.beginner),
            intermediate = toLevelValuesDbo(dto.intermediate),
            advanced = toLevelValuesDbo(dto.advanced)
        )
    }

    /**
     * Converts Database Object (DBO) to Domain Object.
     */
    fun toDomainExercise(dbo: ExerciseTemplateDbo): ExerciseTemplate {
        // Equipment lists come back from their stored values through
        // EquipmentFilter.parseEquipment. audioCoachNotesTemplate is always built, even when the
        // DBO has none. In that case addTipsTemplate is an empty list and the main tip and
        // exercise name templates are null.
        return ExerciseTemplate(
            uuid = dbo.uuid,
            title = dbo.title,
            side = dbo.side,
            coachNotes = dbo.coachNotes,
            equipment = EquipmentFilter.parseEquipment(dbo.equipment),
            additionalEquipment = EquipmentFilter.parseEquipment(dbo.additionalEquipment),
            muscleGroupsImage = dbo.muscleGroupsImage,
            audioCoachNotesTemplate = ExerciseCoachNotes(
                addTipsTemplate = dbo.audioCoachNotesTemplate?.addTips ?: emptyList(),
                mainTipTemplate = dbo.audioCoachNotesTemplate?.mainTip,
                exerciseNameTemplate = dbo.audioCoachNotesTemplate?.exerciseName
            ),
            videoPortraitTemplate = dbo.videoPortraitTemplate,
            videoLandscapeTemplate = dbo.videoLandscapeTemplate,
            previewTemplate = dbo.previewTemplate,
            movementPattern = dbo.movementPattern,
            bodyArea = dbo.bodyArea,
            availableForWarmup = dbo.isAvailableForWarmup,
            availableForCooldown = dbo.isAvailableForCooldown,
            oppositeSideExerciseUUID = dbo.oppositeSideExerciseUUID,
            primaryMuscle = dbo.primaryMuscle,
            primarySkill = dbo.primarySkill,
            availableForTrainingEnvironments = dbo.availableForTrainingEnvironments.map {
                // map keeps the length and order of the stored list, with each value passed
                // through TrainingLocation.fromValue.
                TrainingLocation.fromValue(it)
            },
            availableForFitnessLevels = dbo.availableForFitnessLevels.map {
                FitnessLevel.fromValue(it)
            },
            healthRestrictions = dbo.healthRestrictions.mapNotNull {
                // mapNotNull drops every entry for which PainArea.fromValue gives null. Three
                // stored strings with one unmatched therefore yield a two-item list, so unlike the
                // two lists above, this one can shrink.
                PainArea.fromValue(it)
            },
            oneRepMax = dbo.oneRepMax,
            isCalisthenics = dbo.isCalisthenics ?: false,
            recommendedReps = toDomainRecommendedParams(dbo.recommendedReps),
            recommendedDuration = toDomainRecommendedParams(dbo.recommendedDuration),
            exerciseDescription = toDomainDescription(dbo.exerciseDescription)
        )
    }

    /**
     * Converts Data Transfer Object (DTO) to Database Object (DBO).
     * Maps DTO fields to DBO fields (handling naming differences between layers if any).
     */
    fun toExerciseDbo(dto: ExerciseTemplateDto): ExerciseTemplateDbo {
        return ExerciseTemplateDbo(
            uuid = dto.id,
            title = dto.title,
            side = dto.side,
            coachNotes = dto.coachNotes,
            equipment = dto.equipment.map { it.value },
            additionalEquipment = dto.additionalEquipment.map { it.value },
            muscleGroupsImage = dto.muscleGroupsLink,
            audioCoachNotesTemplate = dto.audioCoachNotesTemplate?.let {
                // A null coach-notes template stays null in the DBO; the DTO's addTip fills the
                // plural addTips field.
                CoachNotesDbo(
                    addTips = it.addTip,
                    mainTip = it.mainTip,
                    exerciseName = it.exerciseName
                )
            },
            videoPortraitTemplate = dto.video1080_1920_Template,
            videoLandscapeTemplate = dto.video1920_1080_Template,
            previewTemplate = dto.preview834_834_Template,
            movementPattern = dto.limbMovementPattern,
            bodyArea = dto.bodyArea,
            isAvailableForWarmup = dto.availableForWarmup,
            isAvailableForCooldown = dto.availableForCooldown,
            oppositeSideExerciseUUID = dto.oppositeSideExerciseUUID,
            primaryMuscle = dto.primaryMuscle,
            primarySkill = dto.primarySkill,
            availableForTrainingEnvironments = dto.availableForTrainingEnvironments.map {
                it.value
            },
            availableForFitnessLevels = dto.availableForFitnessLevels.map {
                it.value
            },
            healthRestrictions = dto.healthRestrictions,
            oneRepMax = dto.oneRepMax,
            isCalisthenics = dto.traits?.contains(ExerciseType.CALISTENICS),
            recommendedReps = toRecommendedParamsDbo(dto.recommendedReps),
            recommendedDuration = toRecommendedParamsDbo(dto.recommendedDuration),
            exerciseDescription = toDescriptionDbo(dto.exerciseDescription)
        )
    }
}
