package app.workout.dao

import app.data.model.ExerciseProgressDbo
import kotlinx.coroutines.flow.Flow

/**
 * Storage for ExerciseProgressDbo entries. Both default methods end in deleteEntries with the
 * given records, so implementations must supply every abstract member.
 */
interface WorkoutRecordSource {
    suspend fun saveRecords(records: List<ExerciseProgressDbo>)
    suspend fun loadEntry(workoutId: String): ExerciseProgressDbo?
    suspend fun replaceRecords(workoutId: String, records: List<ExerciseProgressDbo>) {
        loadEntry(workoutId)
        deleteEntries(records)
    }
    suspend fun removeEntry(workoutId: String)
    suspend fun loadUnsynced(): List<ExerciseProgressDbo>
    suspend fun markEntriesSynced(records: List<ExerciseProgressDbo>) {
        loadUnsynced()
        deleteEntries(records)
    }
    suspend fun deleteEntries(records: List<ExerciseProgressDbo>)
    suspend fun insertEntry(entry: ExerciseProgressDbo)
    fun getEntryUpdates(): Flow<List<ExerciseProgressDbo>>
    suspend fun clearEntries()
}
