/*
 * Keeps an ordered list of exercise states with a cursor over it, and publishes the current state,
 * its index and the list as state flows. Loading or replacing the list sets the cursor and emits
 * the start element. advance and selectById move the cursor forward. seekTo can jump to any
 * position, but only once a seekTo call has repeated the current index since the last move.
 */
package app.workout8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class WorkoutQueue {
    private val currentState = MutableStateFlow<ExerciseState>(ExerciseState.InitialState())
    private val index = MutableStateFlow(0)
    private val states = MutableStateFlow<List<ExerciseState>>(mutableListOf())
    /**
     * Iterates the list instance it was built from, so it is rebuilt wherever states gets a new
     * list for navigation.
     */
    private var cursor = states.value.listIterator()

    // While set, seekTo ignores positions until one matches the current index.
    private var seeking = true

    fun reset() {
        seeking = true
        index.value = 0
        currentState.value = ExerciseState.InitialState()
        states.value = mutableListOf()
        cursor = states.value.listIterator()
    }

    val currentStateFlow = currentState.asStateFlow()
    val statesFlow = states.asStateFlow()
    val indexFlow = index.asStateFlow()

    val currentId: String
        get() {
            return currentStateFlow.value.id
        }


    private class StateFilterFlow(
        private val upstream: Flow<List<ExerciseState>>,
        private val id: String,
    ) : Flow<ExerciseState?> {
        private class StateFilterCollector(
            private val downstream: FlowCollector<ExerciseState?>,
            private val id: String,
        ) :
            FlowCollector<List<ExerciseState>> {
            override suspend fun emit(value: List<ExerciseState>) {
                // If no entry has the id, null is emitted. With duplicate ids, the first match
                // wins.
                val state = value.firstOrNull { it.id == id }
                downstream.emit(state)
            }

        }

        override suspend fun collect(collector: FlowCollector<ExerciseState?>) {
            upstream.collect(StateFilterCollector(collector, id))
        }
    }

    fun filterById(id: String): Flow<ExerciseState?> {
        return StateFilterFlow(states, id)
    }

    suspend fun advance() {
        if (cursor.hasNext()) {
            seeking = true
            // nextIndex is read before next(), so the index and the state name the same element.
            // For example, after loading at 0, advance emits 1 and element 1.
            index.emit(cursor.nextIndex())
            currentState.emit(cursor.next())
        }
    }

    suspend fun seekTo(position: Int) {
        if (seeking) {
            if (position == index.value) {
                seeking = false
            }
        } else if (states.value.isNotEmpty()) {
            // next() needs position to be below the list size, or it throws.
            cursor = states.value.listIterator(position)
            index.emit(position)
            currentState.emit(cursor.next())
        }
    }

    suspend fun loadStates(states: List<ExerciseState>, startId: Int) {
        seeking = true
        reset()
        this.states.emit(states.toMutableList())
        // startId is a list position, not an id, and must be below the size of a non-empty list.
        cursor = this.states.value.listIterator(startId)
        index.emit(startId)
        currentState.emit(cursor.next())
    }

    suspend fun selectById(id: String) {
        seeking = true
        var state = currentState.value
        // If no id matches, the cursor stops at the last element, and that element is emitted.
        while (cursor.hasNext() && state.id != id) state = cursor.next()
        index.emit(cursor.previousIndex())
        currentState.emit(state)
    }


    fun updateState(workoutState: ExerciseState) {
        // An unknown id leaves the list untouched. Otherwise a changed copy is emitted so
        // collectors see a new value.
        val indexToReplace = states.value.indexOfFirst { it.id == workoutState.id }
        if (indexToReplace != -1) {
            states.update {
                val list = it.toMutableList()
                list[indexToReplace] = workoutState
                list
            }
        }
    }

    suspend fun replaceStates(states: List<ExerciseState>, startIndex: Int) {
        seeking = true
        // Unlike loadStates, this does not call reset first.
        this.states.emit(states.toMutableList())
        cursor = this.states.value.listIterator(startIndex)
        index.emit(startIndex)
        currentState.emit(cursor.next())
    }

}
