/*
 * Hands BooleanPreference the home DataStore and a workout-plan spotlight key for one stored
 * boolean.
 */
package app.spotlight

import android.content.Context
import app.prefs.BooleanPreference
import app.workoutplan.homeDataStore
import androidx.datastore.preferences.core.booleanPreferencesKey

data class WorkoutPlanSpotlight(
    private val context: Context
) : BooleanPreference(
    context.homeDataStore,
    booleanPreferencesKey("is_workout_plan_spotlight_shown")
) {
    override val name: String get() = "WORKOUT_PLAN"

    companion object
}
