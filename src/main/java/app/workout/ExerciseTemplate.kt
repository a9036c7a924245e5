/*
 * Describes an exercise's media, equipment, eligibility filters and recommended parameters;
 * trainingMode is derived on each read from whether recommendedReps and recommendedDuration are
 * empty.
 */
package app.workout

/**
 * Template record for an exercise.
 */
data class ExerciseTemplate(
    val uuid: String,
    val title: String,
    val side: Side?,
    val coachNotes: String,
    val equipment: List<ExerciseType>,
    val additionalEquipment: List<ExerciseType>,
    val muscleGroupsImage: String,
    val audioCoachNotesTemplate: ExerciseCoachNotes?,
    val videoPortraitTemplate: String,
    val videoLandscapeTemplate: String,
    val previewTemplate: String,
    val movementPattern: MovementPattern?,
    val bodyArea: WorkoutFocus?,
    val availableForWarmup: Boolean,
    val availableForCooldown: Boolean,
    val oppositeSideExerciseUUID: String?,
    val primaryMuscle: String,
    val primarySkill: String,
    val availableForTrainingEnvironments: List<app.fitness.TrainingLocation>,
    val availableForFitnessLevels: List<app.fitness.FitnessLevel>,
    val healthRestrictions: List<PainArea>,
    val oneRepMax: Double?,
    val recommendedReps: RecommendedParamsByLevel,
    val recommendedDuration: RecommendedParamsByLevel,
    val exerciseDescription: ExerciseDescription?,
    val isCalisthenics: Boolean
) {
    /**
     * Computed on every access, not stored: for example, non-empty reps with empty duration gives
     * REPEATS, and both empty gives null.
     */
    val trainingMode: TrainingMode? get() = when {
        !recommendedReps.isEmpty && !recommendedDuration.isEmpty -> TrainingMode.BOTH
        !recommendedReps.isEmpty -> TrainingMode.REPEATS
        !recommendedDuration.isEmpty -> TrainingMode.TIME
        else -> null
    }

    /**
     * BOTH is chosen only when both recommendation sets are non-empty; null, not a constant,
     * covers neither.
     */
    enum class TrainingMode {
        REPEATS, TIME, BOTH
    }
}
