/*
 * Hands BooleanPreference the home DataStore and a plan-details spotlight key for one stored
 * boolean.
 */
package app.spotlight

import android.content.Context
import app.prefs.BooleanPreference
import app.workoutplan.homeDataStore
import androidx.datastore.preferences.core.booleanPreferencesKey

data class PlanDetailsSpotlight(
    private val context: Context
) : BooleanPreference(
    context.homeDataStore,
    booleanPreferencesKey("is_plan_details_spotlight_shown")
) {
    override val name: String get() = "PLAN_DETAILS"

    companion object
}
