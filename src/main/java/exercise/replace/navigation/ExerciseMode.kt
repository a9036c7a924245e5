/*
 * Distinguishes replacing an existing exercise from adding one; both Parcelable variants expose
 * workoutId, so callers can read it without checking which mode they hold.
 */
package exercise.replace.navigation

import android.os.Parcelable
import app.analytics.model.Destination
import kotlinx.parcelize.Parcelize

sealed interface ExerciseMode : Parcelable {
    @Parcelize
    data class ReplaceMode(
        val exerciseIndex: Int,
        val exerciseId: String,
        override val workoutId: String,
        val setId: String,
        val destination: Destination
    ) : ExerciseMode

    @Parcelize
    data class AddMode(
        override val workoutId: String,
        val destination: Destination
    ) : ExerciseMode

    val workoutId: String
}
