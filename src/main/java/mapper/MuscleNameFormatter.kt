/*
 * Turns muscle keys into display names: a key known to ExerciseMuscle gets its resource string,
 * and any other key is shown with its first letter upper-cased.
 */
package mapper

import app.measurement.ResourceProvider
import app.workout.progress.ExerciseMuscle
import java.util.Locale

/** Normalizes muscle names for UI labels. */
class MuscleNameFormatter(private val resourceProvider: ResourceProvider) {
    /** Localizes and capitalizes muscle labels. */
    fun localizeMuscles(muscles: List<String>): List<String> {
        return muscles.map(::localizeMuscle)
    }

    private fun localizeMuscle(muscle: String): String {
        val localized = ExerciseMuscle.fromKey(muscle)?.let { resourceProvider.getString(it.musclesImageRes) }
        if (localized != null) return localized
        return if (muscle.isNotEmpty()) {
            buildString {
                val first = muscle[0]
                // Only a lower-case first character changes, using the default locale: "biceps"
                // becomes "Biceps", and an empty string is returned unchanged.
                append(if (first.isLowerCase()) first.uppercase(Locale.getDefault()) else first.toString())
                append(muscle.substring(1))
            }
        } else {
            muscle
        }
    }
}
