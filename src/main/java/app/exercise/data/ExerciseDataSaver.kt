/*
 * Saves a WorkoutType by passing it straight to the adapter's update call, suspending until that
 * call returns.
 */
package app.exercise.data

import app.datastore.DataStoreAdapter
import app.home.plan.WorkoutType

class ExerciseDataSaver (
    private val repository: DataStoreAdapter
){
    suspend fun save(workoutType: WorkoutType){
        repository.update(workoutType)
    }
}
