package app.workout

/**
 * The equipment family a workout draws on: the full set, bodyweight only (calisthenics), or the
 * recovery roller.
 */
enum class WorkoutTypeEquipment {
    DEFAULT,
    CALISTHENICS,
    RECOVERY,
}
