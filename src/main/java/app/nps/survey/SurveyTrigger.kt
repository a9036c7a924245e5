/*
 * Decides whether a survey is due and, if it is or the caller forces it, moves the stored survey
 * stage forward. isSurveyDue adds the stored waiting period and duration to the stored start time,
 * falling back to first-stage remote-config values. syncSurveyState then writes the next stage
 * code along with intervals read from remote config.
 */
package app.nps.survey

import app.engagement.NpsSurveyRepository
import app.remoteconfig.RemoteConfigRepository
import java.time.LocalDateTime

class SurveyTrigger(
    private val npsSurveyRepository: NpsSurveyRepository,
    private val remoteConfig: RemoteConfigRepository
) {

    /**
     * With force true the due check is skipped; a stored stage code matching no branch leaves
     * everything unchanged.
     */
    suspend fun maybeShowSurvey(force: Boolean = false) {
        if (!force && !isSurveyDue()) return
        syncSurveyState()
    }

    // Moves the survey to its next stage and stores that stage's intervals; the third stage stays in place.
    private suspend fun syncSurveyState() {
        when (npsSurveyRepository.getSyncState()) {
            SurveyWindow.FIRST.code() -> {
                npsSurveyRepository.setSyncState(SurveyWindow.SECOND.code())
                npsSurveyRepository.saveWaitingPeriod(fetchStageInterval(SurveyWindow.SECOND))
                npsSurveyRepository.saveDuration(getStageInterval(SurveyWindow.SECOND))
            }

            SurveyWindow.SECOND.code() -> {
                npsSurveyRepository.setSyncState(SurveyWindow.THIRD.code())
                npsSurveyRepository.saveWaitingPeriod(fetchStageInterval(SurveyWindow.THIRD))
                npsSurveyRepository.saveDuration(getStageInterval(SurveyWindow.THIRD))
            }

            SurveyWindow.THIRD.code() -> {
                npsSurveyRepository.setSyncState(SurveyWindow.THIRD.code())
                val fetchedInterval = fetchStageInterval(SurveyWindow.THIRD)
                val storedInterval = npsSurveyRepository.observeWaitingPeriod() ?: fetchedInterval
                // The third stage accumulates, e.g. stored 30 plus fetched 30 saves 60; with
                // nothing stored, the fetched value is counted twice.
                npsSurveyRepository.saveWaitingPeriod(storedInterval + fetchedInterval)
                npsSurveyRepository.saveDuration(getStageInterval(SurveyWindow.THIRD))
            }
        }
    }

    private suspend fun getStageInterval(alternative: SurveyWindow): Int {
        val value = remoteConfig.getDouble(alternative.windowKey(), true).toLong()
        // A remote value that truncates to 0, such as 0.5, selects the stage's built-in day count.
        return if (value == 0L) alternative.windowDays() else value.toInt()
    }

    private suspend fun getFirstDelay(): Int =
        npsSurveyRepository.observeDuration() ?: getStageInterval(SurveyWindow.FIRST)

    private suspend fun getSecondDelay(): Int =
        npsSurveyRepository.observeWaitingPeriod() ?: fetchStageInterval(SurveyWindow.FIRST)

    /**
     * Applies the same zero fallback as getStageInterval, but to the fallbackKey and fallbackDays
     * pair; its result becomes the waiting period.
     */
    private suspend fun fetchStageInterval(alternative: SurveyWindow): Int {
        val value = remoteConfig.getDouble(alternative.fallbackKey(), true).toLong()
        return if (value == 0L) alternative.fallbackDays() else value.toInt()
    }

    private suspend fun isSurveyDue(): Boolean {
        // Without a stored start the survey is never due unless forced.
        val lastTime = npsSurveyRepository.getSurveyStart() ?: return false
        // Stored values take precedence over remote config, e.g. waiting period 14 plus duration 7
        // gives a 21-day threshold.
        val threshold = getSecondDelay() + getFirstDelay()

        // isAfter is strict, so the exact threshold instant is not yet due.
        return LocalDateTime.now().isAfter(lastTime.plusDays(threshold.toLong()))
    }
}
