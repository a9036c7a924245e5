package app.prefs

import kotlinx.coroutines.flow.Flow

/**
 * A one-time flag, such as a spotlight that is shown until the user has seen it. TaskQueue queues
 * the ones not yet enabled and hands them out by name.
 */
interface AnnotationKind {
    val name: String

    suspend fun enable()

    fun enabledFlow(): Flow<Boolean>

    suspend fun isEnabled(): Boolean
}
