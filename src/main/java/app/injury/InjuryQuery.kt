package app.injury

import app.data.repository.DraftStore

class InjuryQuery(
    private val repository: DraftStore
) {
    /**
     * Returns whatever observeDrafts gives, with no filtering or mapping here.
     */
    fun getInjuries() = repository.observeDrafts()
}
