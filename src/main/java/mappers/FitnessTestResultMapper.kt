/*
 * Builds the analytics block from a FitnessTestResult. The grade wording comes from ResultMapper,
 * the date goes into the TEST_DATE string, and each phase result becomes one named row with its
 * rep count.
 */
package mappers

import app.fitness.Gender
import app.measurement.ResourceProvider
import app.model.FitnessTestResult
import app.res.ids2.StringIds
import coach.zing.fitness.R
import coach.zing.fitness.feature.analytics.fitnesstest.FitnessTestBlockUiState
import java.time.format.DateTimeFormatter
import mapper.ResultMapper
import phase.result.PushUpPhaseResult
import phase.result.SprintPhaseResult
import phase.result.TelroVanResult

/**
 * The analytics tab's fitness test block: the last completed test's score, grade, date and reps of
 * each exercise, or, before any test, the invitation to take one.
 */
class FitnessTestResultMapper(
    private val resourceProvider: ResourceProvider,
    private val grades: ResultMapper,
) {
    /**
     * A missing total score shows as 0, and a missing grade leaves both the grade and the
     * motivational text empty. For grade GREAT and score 72 they read "Great" and "Great 72". The
     * date pattern gives, for example, "May 01, 2024" with English month names. The when is an
     * expression with no else branch, so it compiles only while these three types cover every
     * phase result; a new kind of result must get a label here.
     */
    fun mapFitnessTestResult(fitnessTestResult: FitnessTestResult, gender: Gender): FitnessTestBlockUiState =
        FitnessTestBlockUiState.Result(
            score = fitnessTestResult.totalScore ?: 0,
            grade = fitnessTestResult.grade?.let(grades::tierLabel).orEmpty(),
            resultId = fitnessTestResult.name,
            date = resourceProvider.getString(StringIds.TEST_DATE, DateTimeFormatter.ofPattern("MMMM dd, yyyy").format(fitnessTestResult.time)),
            motivationalMessage = fitnessTestResult.grade?.let { grades.placementText(it, fitnessTestResult.totalScore ?: 0) }.orEmpty(),
            exercises = fitnessTestResult.phaseResults.map { result ->
                FitnessTestBlockUiState.Result.ExerciseResult(
                    name = resourceProvider.getString(
                        when (result) {
                            is TelroVanResult -> StringIds.SQUATS_LABEL
                            is PushUpPhaseResult -> StringIds.PUSH_UPS_LABEL
                            is SprintPhaseResult -> StringIds.SPRINT_LABEL
                        },
                    ),
                    reps = result.totalReps.toString(),
                )
            },
        )

    /** The same invitation for every gender: the fitness test's banner picture. */
    fun mapNoFitnessTestResult(gender: Gender): FitnessTestBlockUiState = FitnessTestBlockUiState.Preview(R.drawable.fitness_test_bg)
}
