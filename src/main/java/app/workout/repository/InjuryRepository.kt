/*
 * Holds injury drafts in memory. A plain list serves direct reads and a state flow serves
 * observers, and one synchronized setter writes both.
 */
package app.workout.repository

import app.data.repository.DraftStore
import app.fitness.HealthIssue as Injury
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Repository for injury data
 */
class InjuryRepositoryImpl : DraftStore {
    private var currentInjuries: List<Injury> = emptyList()
    private val _injuries = MutableStateFlow<List<Injury>>(emptyList())

    @Synchronized
    private fun setInjuries(injuries: List<Injury>) {
        currentInjuries = injuries
        _injuries.update { injuries }
    }

    override fun loadDrafts(): List<Injury> = currentInjuries

    /**
     * Elements that are not Injury are dropped before storing.
     */
    override fun saveDrafts(injuries: List<*>) {
        setInjuries(injuries.filterIsInstance<Injury>())
    }

    override fun observeDrafts(): Flow<List<Injury>> = _injuries
}
