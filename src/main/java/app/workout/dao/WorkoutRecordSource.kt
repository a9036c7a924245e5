package app.workout.dao

import app.data.model.ExerciseProgressDbo
import kotlinx.coroutines.flow.Flow

/**
 * Storage for ExerciseProgressDbo entries. Both default methods end in insertAll with the
 * given records, so implementations must supply every abstract member.
 */
interface WorkoutRecordSource {
    suspend fun updateAll(records: List<ExerciseProgressDbo>)
    suspend fun deleteByPrimaryId(exercisePrimaryId: String)
    suspend fun replaceRecords(exercisePrimaryId: String, records: List<ExerciseProgressDbo>) {
        deleteByPrimaryId(exercisePrimaryId)
        insertAll(records)
    }
    suspend fun getByPrimaryIdSnapshot(exercisePrimaryId: String): List<ExerciseProgressDbo>
    suspend fun deleteAll()
    suspend fun saveAll(records: List<ExerciseProgressDbo>) {
        deleteAll()
        insertAll(records)
    }
    suspend fun insertAll(records: List<ExerciseProgressDbo>)
    suspend fun insert(entry: ExerciseProgressDbo)
    fun observeAll(): Flow<List<ExerciseProgressDbo>>
    suspend fun getAllSnapshot(): List<ExerciseProgressDbo>
}
