package app.workout.spotlight

import V1.h_2
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

object SpotlightKeys {
    /**
     * Delegated once on this object so the file has a single DataStore, as DataStore requires per
     * file. Renaming the file leaves every stored spotlight flag behind.
     */
    private val Context.gymNortaNoDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "workout_gym_data_store",
    )

    fun getWorkoutDataStore(context: Context): DataStore<Preferences> =
        context.gymNortaNoDataStore

    val gymExerciseReplaceSpotlight = h_2.a("gym_exercise_replace_spotlight")
    val gymExerciseRepsWeightSpotlight =
        h_2.a("gym_exercise_reps_weight_spotlight")
    val setPreviewReplaceSpotlight = h_2.a("set_preview_replace_spotlight")
    val setPreviewRepsWeightSpotlight = h_2.a("set_preview_reps_weight_spotlight")
    val prireRixShown = h_2.a("weight_personalization_shown")
    val exerciseListButtonSpotlight = h_2.a("exercise_list_button_spotlight")
}
