/*
 * Two thin helpers over kotlinx.collections.immutable that give UI state an empty list or an
 * immutable copy of any iterable.
 */
package app.collections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Immutable lists for UI state, from kotlinx.collections.immutable.
 */
object ImmutableLists {
    fun <T> of(): ImmutableList<T> = persistentListOf()

    fun <T> copyOf(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()
}
