/*
 * Holds the loaded workout, profile, flags and optional warm-up and cool-down sections as one
 * immutable snapshot, and derives the total duration from them.
 */
package caltatix

import app.fitness.UserProfile
import app.workout.Workout
import app.workout.ExerciseType as Equipment

data class CaltaTixState(
    val workout: Workout? = null,
    val profile: UserProfile? = null,
    val muscleLoadData: Any? = null,
    val isCustom: Boolean = false,
    val isCalisthenics: Boolean = false,
    val warmUpSection: ExpandedSetSection? = null,
    val coolDownSection: ExpandedSetSection? = null,
    val allContentIsLoaded: Boolean = false,
    val equipment: List<Equipment> = listOf(),
) {
    // Workout duration plus the enabled warm-up and cool-down sections; -1 when no workout is loaded.
    fun getTotalDuration(): Int {
        val workout = workout ?: return -1
        // A disabled section, or an enabled one with a null duration, adds 0; e.g. main part 1200,
        // enabled warm-up 300 and disabled cool-down 200 give 1500.
        return workout.data.duration.mainPart +
                ((warmUpSection?.takeIf { it.enabled })?.duration ?: 0) +
                ((coolDownSection?.takeIf { it.enabled })?.duration ?: 0)
    }
}
