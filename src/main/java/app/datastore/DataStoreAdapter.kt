/*
 * Thin wrapper over the workout plan day repository: reset reads the stored day type, and update
 * saves one.
 */
package app.datastore

import app.home.plan.WorkoutType
import app.workoutplan.WorkoutPlanDayRepository

class DataStoreAdapter(private val dataStore: WorkoutPlanDayRepository) {

    suspend fun reset(): WorkoutType? {
        return dataStore.getDayType()
    }

    suspend fun update(workoutType: WorkoutType) {
        dataStore.saveDayType(workoutType)
    }
}
