package app.nps.survey

import app.remoteconfig.RemoteConfigRepository
import java.time.LocalDateTime

class SurveyTrigger(
    private val npsSurveyRepository: AlphabetExerciseMapper,
    private val remoteConfig: RemoteConfigRepository
) {

    suspend fun maybeShowSurvey(force: Boolean = false) {
        // force skips the due check; otherwise nothing changes until both delays have passed.
        if (!force && !isSurveyDue()) return
        syncSurveyState()
    }

    // Moves the survey to its next stage and stores that stage's intervals; the third stage stays in place.
    private suspend fun syncSurveyState() {
        // A state code matching no stage leaves everything unchanged.
        when (npsSurveyRepository.getSyncState()) {
            ReplacementAlternativesInteractor.FIRST.code() -> {
                npsSurveyRepository.setSyncState(ReplacementAlternativesInteractor.SECOND.code())
                npsSurveyRepository.saveFetchedInterval(fetchStageInterval(ReplacementAlternativesInteractor.SECOND))
                npsSurveyRepository.saveStageInterval(getStageInterval(ReplacementAlternativesInteractor.SECOND))
            }

            ReplacementAlternativesInteractor.SECOND.code() -> {
                npsSurveyRepository.setSyncState(ReplacementAlternativesInteractor.THIRD.code())
                npsSurveyRepository.saveFetchedInterval(fetchStageInterval(ReplacementAlternativesInteractor.THIRD))
                npsSurveyRepository.saveStageInterval(getStageInterval(ReplacementAlternativesInteractor.THIRD))
            }

            ReplacementAlternativesInteractor.THIRD.code() -> {
                npsSurveyRepository.setSyncState(ReplacementAlternativesInteractor.THIRD.code())
                val fetchedInterval = fetchStageInterval(ReplacementAlternativesInteractor.THIRD)
                // The third stage accumulates the fetched interval onto the stored second delay,
                // or onto itself when none is stored, so 30 becomes 60.
                val storedInterval = npsSurveyRepository.getSecondDelayOrNull() ?: fetchedInterval
                npsSurveyRepository.saveFetchedInterval(storedInterval + fetchedInterval)
                npsSurveyRepository.saveStageInterval(getStageInterval(ReplacementAlternativesInteractor.THIRD))
            }
        }
    }

    private suspend fun getStageInterval(alternative: ReplacementAlternativesInteractor): Int {
        // The remote double is truncated, so 0.9 becomes 0 and takes the stage default like an
        // explicit zero.
        val value = remoteConfig.getDouble(alternative.stageKey(), true).toLong()
        return if (value == 0L) alternative.stageDefault() else value.toInt()
    }

    private suspend fun getFirstDelay(): Int =
        npsSurveyRepository.getFirstDelayOrNull() ?: getStageInterval(ReplacementAlternativesInteractor.FIRST)

    private suspend fun getSecondDelay(): Int =
        npsSurveyRepository.getSecondDelayOrNull() ?: fetchStageInterval(ReplacementAlternativesInteractor.FIRST)

    private suspend fun fetchStageInterval(alternative: ReplacementAlternativesInteractor): Int {
        val value = remoteConfig.getDouble(alternative.fetchKey(), true).toLong()
        return if (value == 0L) alternative.fetchDefault() else value.toInt()
    }

    private suspend fun isSurveyDue(): Boolean {
        // With no recorded survey time the survey is never due.
        val lastTime = npsSurveyRepository.getLastSurveyTime() ?: return false
        // Both delays count as days; 14 and 30 make it due strictly after 44 days.
        val threshold = getSecondDelay() + getFirstDelay()

        return LocalDateTime.now().isAfter(lastTime.plusDays(threshold.toLong()))
    }
}
