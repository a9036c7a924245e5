/*
 * Holds a queue of AnnotationKind entries in a StateFlow and lets callers add entries, enable and
 * drop the head, or watch the head by name. Both mutators launch on the given scope, so they
 * return before the queue changes.
 */
package app.prefs

import app.coroutines.CoroutineHelpers
import java.util.LinkedList
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TaskQueue(private val scope: CoroutineScope) {
    private val items = MutableStateFlow(LinkedList<AnnotationKind>())

    fun enqueue(vararg spotlight: AnnotationKind) {
        scope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Only entries whose check fails and which are not already queued are appended.
            val tail = spotlight.filter { candidate ->
                !candidate.isEnabled() && items.value.firstOrNull { existing -> existing == candidate } == null
            }
            // Publishes nothing when no entry qualifies.
            tail.takeIf { it.isNotEmpty() }?.let { added ->
                items.update { current: LinkedList<AnnotationKind> -> LinkedList(current + added) }
            }
        }
    }

    fun removeHeadNamed(name: String) {
        scope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val head = items.value.peek()
            if (head?.name != name) return@launch
            head?.enable()
            // The identity check removes the head only if it is still the entry enabled above.
            items.update { current: LinkedList<AnnotationKind> ->
                if (current.peek() === head) LinkedList(current).apply { removeFirstOrNull() } else current
            }
        }
    }

    /**
     * Switches to a matching head's enabledFlow and emits its negated values; heads with other
     * names are filtered out, so the last inner flow stays collected.
     */
    fun observeNamed(name: String): Flow<Boolean> =
        items
            .mapNotNull(LinkedList<AnnotationKind>::peek)
            .filter { head -> head.name == name }
            .flatMapLatest { head -> head.enabledFlow().map { invalidated -> !invalidated } }
}
