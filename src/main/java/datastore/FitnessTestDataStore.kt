package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import model.FitnessTestDraft

private val Context.fitnessTestDataStore: DataStore<Preferences> by preferencesDataStore(name = "fitness_test_data_store")

/** Remembers which fitness test is in progress. */
class FitnessTestDataStore(private val context: Context) {

    private val currentTestKey = stringPreferencesKey("current_fitness_test_id")

    suspend fun saveDraft(draft: FitnessTestDraft) {
        context.fitnessTestDataStore.edit { it[currentTestKey] = draft.id }
    }

    /** No test is in progress any more. */
    suspend fun clearDraft() {
        context.fitnessTestDataStore.edit { it.remove(currentTestKey) }
    }

    /** The test in progress, or null before the first one starts. */
    suspend fun loadSettings(): FitnessTestDraft? =
        context.fitnessTestDataStore.data.first()[currentTestKey]?.let(::FitnessTestDraft)
}
