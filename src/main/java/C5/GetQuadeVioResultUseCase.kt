package C5

import app.account.ProfileFetcher
import app.fitness.Gender
import app.quadevio.QuadeVioAnalysisResult
import app.quadevio.QuadeVioRepository
import app.quadevio.source.PlanSource

/**
 * The result the body-scan report shows: the latest analysis kept locally, or for the sample
 * report the fixed sample result for the user's gender (male when no profile is known).
 */
class GetQuadeVioResultUseCase(
    private val repository: QuadeVioRepository,
    private val sampleSource: PlanSource,
    private val profileFetcher: ProfileFetcher,
) {
    suspend operator fun invoke(isSample: Boolean): QuadeVioAnalysisResult? =
        if (isSample) {
            sampleSource.createPlan(profileFetcher.getCurrentProfile()?.gender ?: Gender.MALE)
        } else {
            repository.getAnalysisResult()
        }
}
