/*
 * Turns a Health Connect exercise type into display info. A when expression sorts the type into
 * one of three named groups: running-like, yoga-like or strength-like. Any type not listed falls
 * to the generic workout icon with the "other" title.
 */
package app.activitytype

import androidx.health.connect.client.records.ExerciseSessionRecord
import coach.zing.fitness.R

/**
 * Maps a Health Connect exercise type to its icon and title. The MET model's activity-type input
 * is the exercise type code itself.
 */
class ActivityTypeMapper {
    fun map(exerciseType: Int): ActivityTypeInfo {
        // Each branch lists several constants, so walking, hiking and treadmill running all share
        // the running icon and title.
        val (icon, title) = when (exerciseType) {
            ExerciseSessionRecord.EXERCISE_TYPE_RUNNING,
            ExerciseSessionRecord.EXERCISE_TYPE_RUNNING_TREADMILL,
            ExerciseSessionRecord.EXERCISE_TYPE_WALKING,
            ExerciseSessionRecord.EXERCISE_TYPE_HIKING -> R.drawable.icon_running to R.string.activity_type_running
            ExerciseSessionRecord.EXERCISE_TYPE_YOGA,
            ExerciseSessionRecord.EXERCISE_TYPE_PILATES,
            ExerciseSessionRecord.EXERCISE_TYPE_STRETCHING -> R.drawable.icon_yoga to R.string.activity_type_yoga
            ExerciseSessionRecord.EXERCISE_TYPE_STRENGTH_TRAINING,
            ExerciseSessionRecord.EXERCISE_TYPE_WEIGHTLIFTING,
            ExerciseSessionRecord.EXERCISE_TYPE_CALISTHENICS -> R.drawable.icon_strength_workouts to R.string.activity_type_strength
            else -> R.drawable.app_workout_icon to R.string.activity_type_other
        }
        // Unlike the icon and title, metValue is not grouped, so two types in the same bucket
        // still get different values.
        return ActivityTypeInfo(iconId = icon, titleId = title, metValue = exerciseType.toFloat())
    }
}
