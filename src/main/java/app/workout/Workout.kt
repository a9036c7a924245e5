/*
 * Combines a workout's identity, type, environment and detail data, and derives its equipment
 * category from them.
 */
package app.workout

data class Workout(
    val id: String,
    val type: WorkoutType,
    val environment: Environment,
    val data: WorkoutData
) {
    val isRecovery: Boolean get() = type == WorkoutType.RECOVERY

    val kind: WorkoutTypeEquipment
        get() = when {
            // Calisthenics is checked first, so a recovery workout flagged as calisthenics reports
            // CALISTHENICS.
            data.isCalisthenics -> WorkoutTypeEquipment.CALISTHENICS
            isRecovery -> WorkoutTypeEquipment.RECOVERY
            else -> WorkoutTypeEquipment.DEFAULT
        }
}
