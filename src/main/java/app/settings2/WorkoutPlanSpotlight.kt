/*
 * Boolean flag stored under the workout_plan_spotlight key in the settings spotlight DataStore and
 * identified by the name WORKOUT_PLAN.
 */
package app.settings2

import android.content.Context
import app.prefs.BooleanPreference
import androidx.datastore.preferences.core.booleanPreferencesKey

class WorkoutPlanSpotlight(
    context: Context
) : BooleanPreference(
    dataStore = context.settingsSpotlightDataStore,
    key = booleanPreferencesKey("workout_plan_spotlight"),
) {

    override val name = "WORKOUT_PLAN"

    companion object
}
