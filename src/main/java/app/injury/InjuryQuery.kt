/*
 * Exposes the draft store's observed drafts as a flow of health-issue lists for readers of
 * injuries.
 */
package app.injury

import app.data.repository.DraftStore
import app.fitness.HealthIssue
import kotlinx.coroutines.flow.Flow

class InjuryQuery(
    private val repository: DraftStore
) {
    fun getInjuries() = repository.observeDrafts() as Flow<List<HealthIssue>>
}
