/*
 * Returns the WorkoutType that the adapter's reset call yields, or null when that call yields
 * none.
 */
package app.exercise.data

import app.datastore.DataStoreAdapter
import app.home.plan.WorkoutType

class ExerciseDataLoader (
    private val repository: DataStoreAdapter
){
    suspend fun load(): WorkoutType? {
        return repository.reset()
    }
}
