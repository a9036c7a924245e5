/*
 * Keeps the selected exercise IDs in insertion order inside a state flow that toggle replaces as a
 * whole.
 */
package app.exercise2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds currently selected exercise IDs.
 */
class ExerciseSelection {

    private val selectedIds = MutableStateFlow(linkedSetOf<String>())

    val count: Int
        get() = selectedIds.value.size

    fun selectedList(): List<String> = selectedIds.value.toList()

    fun isSelected(exerciseId: String): Boolean = exerciseId in selectedIds.value

    fun selected(): Flow<Set<String>> = selectedIds

    fun toggle(exerciseId: String) {
        // Builds a fresh set because a StateFlow emits only when the assigned value differs from
        // the current one.
        val next = linkedSetOf<String>().apply {
            addAll(selectedIds.value)
            if (!remove(exerciseId)) add(exerciseId)
        }
        selectedIds.value = next
    }
}
