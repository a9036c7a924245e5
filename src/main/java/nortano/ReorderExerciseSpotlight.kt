/*
 * A spotlight flag named REORDER_EXERCISE, kept under reorderKey in the workout customization
 * store.
 */
package nortano

import android.content.Context
import app.prefs.BooleanPreference

class ReorderExerciseSpotlight(context: Context):
        BooleanPreference(context.workoutCustomizationSpotlightDataStore, reorderKey) {
    override val name: String =
        "REORDER_EXERCISE"

    companion object
}
