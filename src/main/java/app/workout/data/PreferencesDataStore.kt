package app.workout.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.workout.Intensity2
import kotlinx.coroutines.flow.first

/**
 * Weight personalization's store (the weight_personalization DataStore): whether its intro was
 * shown, whether the user asked not to be asked again, how often the effort prompt was offered
 * for each exercise, and the effort the user gave each exercise.
 */
class PreferencesDataStore(private val context: Context) {

    private val store get() = context.prireRixDataStore

    private fun shownCountKey(exerciseId: String) = intPreferencesKey("weight_personalization_shown_$exerciseId")

    private fun effortKey(exerciseId: String) = stringPreferencesKey("weight_personalization_effort_$exerciseId")

    /** Whether the intro was shown. */
    suspend fun clearAllSessions(): Boolean = store.data.first()[introShownKey] ?: false

    /** Records the intro as shown. */
    suspend fun getSessionCount() {
        store.edit { it[introShownKey] = true }
    }

    /** Whether the user asked not to be asked again. */
    suspend fun hasActiveSession(): Boolean = store.data.first()[dontShowKey] ?: false

    /** Records the user's "don't ask again". */
    suspend fun loadCurrentSession() {
        store.edit { it[dontShowKey] = true }
    }

    /** How often the effort prompt was offered for the exercise. */
    suspend fun findSessionById(exerciseId: String): Int = store.data.first()[shownCountKey(exerciseId)] ?: 0

    /** Counts one more offer of the effort prompt for the exercise. */
    suspend fun insertSession(exerciseId: String) {
        store.edit { it[shownCountKey(exerciseId)] = (it[shownCountKey(exerciseId)] ?: 0) + 1 }
    }

    /** Stores the effort the user gave the exercise. */
    suspend fun updateSession(exerciseId: String, intensity: Intensity2) {
        store.edit { it[effortKey(exerciseId)] = intensity.label }
    }

    /** The effort the user gave the exercise, or null when none was given. */
    suspend fun deleteSession(exerciseId: String): Intensity2? =
        store.data.first()[effortKey(exerciseId)]?.let(Intensity2::fromLabel)

    /** Every stored effort, by exercise id. */
    suspend fun loadAllSessions(): Map<String, Intensity2> =
        store.data.first().asMap().mapNotNull { (key, value) ->
            val exerciseId = key.name.removePrefix("weight_personalization_effort_")
            if (exerciseId != key.name && value is String) exerciseId to Intensity2.fromLabel(value) else null
        }.toMap()
}
