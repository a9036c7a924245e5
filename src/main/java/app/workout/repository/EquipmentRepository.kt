/*
 * Keeps each environment's equipment list in memory inside a state flow of an ArrayMap. Every
 * write swaps in a new map, so collectors of a flow built from it see the change.
 */
package app.workout.repository

import android.util.ArrayMap
import app.data.repository.ScheduleStore
import app.workout.Environment
import app.workout.ExerciseType as EquipmentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Repository for equipment data
 */
class EquipmentRepositoryImpl : ScheduleStore {
    private val _equipment = MutableStateFlow(ArrayMap<Environment, List<EquipmentItem>>(2))

    /**
     * Copies the current map rather than mutating it, so the state flow receives a new value.
     * Elements that are not EquipmentItem are dropped, so a list of only other types is stored as
     * an empty list.
     */
    override fun replaceSchedule(environment: Environment, equipment: List<*>) {
        _equipment.update { current ->
            ArrayMap(current).apply { put(environment, equipment.filterIsInstance<EquipmentItem>()) }
        }
    }

    /**
     * Emits null while the environment has no entry.
     */
    override fun observeSchedule(environment: Environment): Flow<List<EquipmentItem>?> {
        return _equipment.map { map -> map[environment] }
    }

    override fun loadSchedule(environment: Environment): List<EquipmentItem>? {
        return _equipment.value[environment]
    }
}
