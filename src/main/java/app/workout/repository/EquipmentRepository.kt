package app.workout.repository

import android.util.ArrayMap
import app.data.repository.ScheduleStore
import app.workout.Environment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Repository for equipment data
 */
class EquipmentRepositoryImpl : ScheduleStore {
    private val _equipment = MutableStateFlow(ArrayMap<Environment, List<EquipmentItem>>(2))

    override fun updateEquipment(environment: Environment, equipment: List<EquipmentItem>) {
        // A fresh map is built each time, because changing the current one in place would leave
        // the StateFlow value equal to itself and no emission would follow.
        _equipment.update { current ->
            ArrayMap(current).apply { put(environment, equipment) }
        }
    }

    override fun observeEquipment(environment: Environment): Flow<List<EquipmentItem>?> {
        // This is null for an environment never updated.
        return _equipment.map { map -> map[environment] }
    }

    override fun getEquipment(environment: Environment): List<EquipmentItem>? {
        return _equipment.value[environment]
    }
}
