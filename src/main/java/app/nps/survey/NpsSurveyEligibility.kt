/*
 * Decides whether to show the NPS survey from a remote-config switch, how recently it was last
 * shown, and a date window counted from the survey start. shouldShowSurvey runs the checks in
 * order and stops at the first one that fails; window lengths come from the repository first, then
 * remote config, then defaults.
 */
package app.nps.survey

import app.engagement.NpsSurveyRepository
import app.remoteconfig.RemoteConfigRepository
import java.time.LocalDateTime

class NpsSurveyEligibility(
    private val repository: NpsSurveyRepository,
    private val remoteConfig: RemoteConfigRepository,
) {
    suspend fun shouldShowSurvey(): Boolean {
        // First condition: the survey is enabled in remote config.
        if (!remoteConfig.getBoolean("nps_survey_enabled", true)) return false

        // Second condition: the last recorded time falls within the active events window.
        if (!wasShownWithinWindow()) return false

        // Third condition: Checks the survey date range
        if (!isWithinSurveyWindow()) return false

        return true
    }

    private suspend fun wasShownWithinWindow(): Boolean {
        // With no stored last-shown time this check fails, so the survey is not shown.
        val lastShown = repository.getLastShownAt() ?: return false
        val now = LocalDateTime.now()
        val windowHours = getActiveEventsWindow()
        // With a 12-hour window at 15:00, lastShown must be later than 03:00 the same day.
        return lastShown.isAfter(now.minusHours(windowHours.toLong()))
    }

    private suspend fun isWithinSurveyWindow(): Boolean {
        val start = repository.getSurveyStart() ?: return false
        val fallbackDays = resolveFallbackWindowDays()
        val windowEnd = resolveWindowDays()
        val fallbackEnd = start.plusDays(fallbackDays.toLong())
        // Start at day 0, a waiting period of 7 and a duration of 14 allow the survey strictly
        // between day 7 and day 21.
        val endDate = fallbackEnd.plusDays(windowEnd.toLong())

        return LocalDateTime.now().isAfter(fallbackEnd) && LocalDateTime.now().isBefore(endDate)

    }

    private suspend fun getActiveEventsWindow(): Int {
        // Active events window in hours, read from remote config with a default of 12
        return readRemoteWindow("nps_survey_active_events_window", 12)
    }

    private suspend fun resolveWindowDays(): Int {
        // A stored duration takes precedence over remote config.
        repository.observeDuration()?.let { return it }
        val defaultWindow = SurveyWindow.FIRST
        return readRemoteWindow(defaultWindow.windowKey(), defaultWindow.windowDays())
    }

    private suspend fun resolveFallbackWindowDays(): Int {
        repository.observeWaitingPeriod()?.let { return it }
        val defaultWindow = SurveyWindow.FIRST
        return readRemoteWindow(defaultWindow.fallbackKey(), defaultWindow.fallbackDays())
    }

    private suspend fun readRemoteWindow(key: String, default: Int): Int {
        // The remote value is truncated, so 0.9 becomes 0 and falls back to the default like an
        // explicit 0.
        val remoteValue = remoteConfig.getDouble(key, fromCache = true).toLong()
        return if (remoteValue != 0L) remoteValue.toInt() else default
    }
}
