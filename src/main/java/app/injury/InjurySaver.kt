/*
 * Passes a list of injuries straight to the draft store's save call, unchanged.
 */
package app.injury

import app.data.repository.DraftStore

class InjurySaver(
    private val repository: DraftStore
) {
    fun saveInjuries(injuries: List<Any>) {
        repository.saveDrafts(injuries)
    }
}
