package app.workout.reset

import androidx.annotation.StringRes
import coach.zing.fitness.R

/**
 * The rows of the program settings page, in the order they are listed. id identifies the row in
 * the page's state and its dialogs.
 */
enum class ProfileQuestion(val id: Int, @param:StringRes val titleRes: Int) {
    FITNESS_LEVEL(0, R.string.program_settings_fitness_level),
    GOAL(1, R.string.program_settings_goal),
    WORKOUT_SCHEDULE(2, R.string.program_settings_workout_schedule),
    WORKOUT_DURATION(3, R.string.program_settings_workout_duration),
    WORKOUT_PLAN(4, R.string.program_settings_workout_plan),
    PROFILE(5, R.string.program_settings_profile),
    EQUIPMENT(6, R.string.program_settings_equipment),
    HEALTH_RESTRICTIONS(7, R.string.program_settings_health_restrictions),
}
