/*
 * Serves fitness test results from a local DAO, turning stored records into the app result model
 * through the mapper, keeps the in-progress draft in a data store, and sends results out through
 * the API. A test record grows in steps: appendExerciseResult adds each phase result to the latest
 * stored record, then saveFitnessTest writes the score and grade onto the latest id and sets it
 * completed.
 */
package app.fitness.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import posedetector.models.OverallFitnessLevel
import posedetector.models.Tier
import phase.result.PhaseResult
import datastore.FitnessTestDataStore
import app.fitness.mapping.FitnessTestResultMapper
import coach.zing.fitness.test.data.api.FitnessTestApi
import fitnessresults.FitnessTestScoreUpdate
import model.FitnessTestDraft
import app.model.FitnessTestResult
import domain.FitnessTestDataSource
import json.adapter.FitnessTestResultDao

class FitnessTestRepository(
    private val api: FitnessTestApi,
    private val dao: FitnessTestResultDao,
    private val mapper: FitnessTestResultMapper,
    private val dataStore: FitnessTestDataStore,
) : FitnessTestDataSource {
    /**
     * Each emitted record is cast to the DB record type before mapping, and a null emission passes
     * through as a null result.
     */
    override fun observeResults(): Flow<FitnessTestResult?> =
        dao.observeLatestCompleted().map { (it as fitnessresults.FitnessTestRecordDbo?)?.let(mapper::toResult) }

    override suspend fun loadLatestResult(): FitnessTestResult? =
        dao.getLatestCompleted()?.let(mapper::toResult)

    override suspend fun loadResult(id: String): FitnessTestResult? =
        dao.getById(id)?.let(mapper::toResult)
    override suspend fun loadAllResults(): FitnessTestResult? =
        dao.getLatest()?.let(mapper::toResult)

    override suspend fun insertResult(result: FitnessTestResult) {
        dao.insert(mapper.toDbo(result))
    }

    override suspend fun loadSettings() = dataStore.loadSettings()

    override suspend fun saveFitnessTest(result: OverallFitnessLevel, grade: Tier) {
        // The score goes to whichever record getLatestId returns at call time, so it lands on the
        // same record that appendExerciseResult extended.
        val latestId = dao.getLatestId()
        dao.updateScore(
            FitnessTestScoreUpdate(
                id = latestId,
                score = result.score,
                scoreLowerLimit = result.scoreLowerLimit,
                scoreUpperLimit = result.scoreUpperLimit,
                grade = mapper.gradeToDbo(grade),
                fitnessAge = result.age,
                fitnessLevel = result.level,
                isCompleted = true,
            )
        )
    }

    override suspend fun appendExerciseResult(result: PhaseResult) {
        // With no stored record the phase result is dropped and nothing is written.
        val currentResult = dao.getLatest() ?: return
        val exerciseResult = mapper.toExerciseResultDbo(result)
        // The whole record is written back with its exercise list extended by one at the end, so
        // earlier exercises keep their order.
        dao.update(
            currentResult.copy(exercises = currentResult.exercises + exerciseResult)
        )
    }

    override suspend fun storeDraft(draft: FitnessTestDraft) {
        dataStore.saveDraft(draft)
    }

    /** The test in progress (the one the stored draft names), or null when none is. */
    suspend fun getCurrentSession(): FitnessTestResult? =
        dataStore.loadSettings()?.let { loadResult(it.id) }

    /** Marks [draft]'s test as the one in progress; null ends it. */
    suspend fun setCurrentSession(draft: FitnessTestDraft?) {
        // After clearing, getCurrentSession finds no settings and returns null.
        if (draft == null) dataStore.clearDraft() else dataStore.saveDraft(draft)
    }

    override suspend fun submitResult(result: FitnessTestResult, id: String) {
        // The id is passed to the mapper as its name argument.
        val testResultDto = mapper.toDto(result = result, name = id)
        api.sendResult(testResultDto)
    }
}
