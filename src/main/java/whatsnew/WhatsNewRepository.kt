package whatsnew

import android.app.Application
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Repository for persisting whether the user has seen the "What's New" screen.
 * The flag is stored in the "workout_custom" DataStore.
 */
class WhatsNewRepository(private val context: Application) {

    /**
     * Renaming this key orphans stored values, so users who already saw the screen would see it
     * again.
     */
    private val whatsNewKey = booleanPreferencesKey("whats_new_shown")

    /**
     * True if the user has already seen the What's New screen.
     */
    suspend fun isWhatsNewShown(): Boolean {
        // first() reads only the current snapshot; a null flag means markWhatsNewShown never ran,
        // reported as false.
        return context.getWorkoutDataStore().data.shownFlow().first() ?: false
    }

    private fun Flow<Preferences>.shownFlow(): Flow<Boolean?> {
        return ShownFlow(this)
    }

    /**
     * Marks the What's New screen as shown.
     */
    suspend fun markWhatsNewShown() {
        // edit is an atomic read-modify-write; nothing in this class ever sets the flag back to
        // false.
        context.getWorkoutDataStore().edit { prefs ->
            prefs[whatsNewKey] = true
        }
    }

    /** Maps each [Preferences] emission to the stored flag. */
    private inner class ShownFlow(
        private val data: Flow<Preferences>
    ) : Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            data.collect(collector.preferences())
        }

        private fun FlowCollector<Boolean?>.preferences(): FlowCollector<Preferences> {
            return ShownFlowCollector(this)
        }

        private inner class ShownFlowCollector(
            private val collector: FlowCollector<Boolean?>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Emits null rather than skipping when the key is absent, so every snapshot yields
                // one value.
                collector.emit(value[whatsNewKey])
            }
        }
    }
}
