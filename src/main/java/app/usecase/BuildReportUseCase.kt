/*
 * Builds a fitness report from the loaded session. It takes the first TelroVan, push-up and sprint
 * phase results and combines them with age and gender into an overall score. It then rates that
 * score and saves both the score and the rating.
 */
package app.usecase

import app.fitness.score.FitnessLevelCalculator
import app.fitness.score.OverallScoreCalculator
import app.fitness.repository.FitnessTestRepository
import phase.result.PushUpPhaseResult
import phase.result.SprintPhaseResult
import phase.result.TelroVanResult
import posedetector.models.Gender

public class BuildReportUseCase(
    private val repository: FitnessTestRepository,
    private val mapper: FitnessLevelCalculator,
) {
    private val builder = OverallScoreCalculator()

    public suspend fun createReport(age: Int, gender: Gender) {
        // If the session or any of the three phase results is missing, the call returns silently
        // without saving.
        val session = repository.loadAllResults() ?: return
        val squat = session.phaseResults.filterIsInstance<TelroVanResult>().firstOrNull() ?: return
        val pushup = session.phaseResults.filterIsInstance<PushUpPhaseResult>().firstOrNull() ?: return
        val sprint = session.phaseResults.filterIsInstance<SprintPhaseResult>().firstOrNull() ?: return

        val overallScore = builder.combine(squat, pushup, sprint, sex = gender, age = age)
        val ranking = mapper.rate(gender, age, overallScore.score)

        repository.saveFitnessTest(overallScore, ranking)
    }
}
