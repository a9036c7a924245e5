/*
 * Declares reads of fitness test results, a stream of the current one, the in-progress draft, and
 * writes of per-exercise, overall and finished results.
 */
package domain

import kotlinx.coroutines.flow.Flow
import model.FitnessTestDraft
import app.model.FitnessTestResult
import phase.result.PhaseResult
import posedetector.models.OverallFitnessLevel
import posedetector.models.Tier

/** Where fitness test results are kept and sent. */
interface FitnessTestDataSource {
    /**
     * May emit null while there is no result.
     */
    fun observeResults(): Flow<FitnessTestResult?>
    suspend fun loadLatestResult(): FitnessTestResult?
    suspend fun loadResult(id: String): FitnessTestResult?
    suspend fun loadAllResults(): FitnessTestResult?
    suspend fun insertResult(result: FitnessTestResult)
    suspend fun loadSettings(): FitnessTestDraft?
    suspend fun saveFitnessTest(result: OverallFitnessLevel, grade: Tier)
    suspend fun appendExerciseResult(result: PhaseResult)
    suspend fun storeDraft(draft: FitnessTestDraft)
    /**
     * Takes the result together with an id passed separately.
     */
    suspend fun submitResult(result: FitnessTestResult, id: String)
}
