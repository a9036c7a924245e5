/*
 * Carries sync status as one error flag, false unless set.
 */
package app.sync2

data class SyncState(
    val hasError: Boolean = false,
)
