package app.settings2

import android.content.Context
import app.prefs.BooleanPreference

/**
 * A boolean flag stored in the settings spotlight preferences file.
 */
class WorkoutPlanSpotlight(
    context: Context
) : BooleanPreference(
    dataStore = context.settingsSpotlightDataStore,
    key = V1.h_2.a("workout_plan_spotlight"),
) {

    override val name = "WORKOUT_PLAN"

    companion object
}
