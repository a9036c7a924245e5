/*
 * Holds the one Preferences DataStore used by the workout spotlight flags, plus the boolean keys
 * each flag class reads and writes in it.
 */
package app.workout.spotlight

import androidx.datastore.preferences.core.booleanPreferencesKey
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

object SpotlightKeys {
    /**
     * The preferencesDataStore delegate yields a single DataStore for this file name per process,
     * and the flag classes shown reach it only through getWorkoutDataStore.
     */
    private val Context.gymNortaNoDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "workout_gym_data_store",
    )

    fun getWorkoutDataStore(context: Context): DataStore<Preferences> =
        context.gymNortaNoDataStore

    val gymExerciseReplaceSpotlight = booleanPreferencesKey("gym_exercise_replace_spotlight")
    val gymExerciseRepsWeightSpotlight =
        booleanPreferencesKey("gym_exercise_reps_weight_spotlight")
    val setPreviewReplaceSpotlight = booleanPreferencesKey("set_preview_replace_spotlight")
    val setPreviewRepsWeightSpotlight = booleanPreferencesKey("set_preview_reps_weight_spotlight")
    /**
     * The stored key string, not the property name, identifies each value on disk; changing any
     * string here makes previously saved flags read as absent.
     */
    val prireRixShown = booleanPreferencesKey("weight_personalization_shown")
    val exerciseListButtonSpotlight = booleanPreferencesKey("exercise_list_button_spotlight")
}
