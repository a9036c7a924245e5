package app.challenge

import java.time.Clock
import java.time.LocalDate
import java.time.Month

/**
 * Whether the New-Year habit challenge is offered now: in the New-Year season, from December 26
 * through January 31 (device time zone). Onboarding then shows the habit and resolution steps.
 */
class IsChallengeAvailableUseCase(
    private val clock: Clock = Clock.systemDefaultZone(),
) {
    fun isAvailable(): Boolean {
        val today = LocalDate.now(clock)
        return when (today.month) {
            Month.DECEMBER -> today.dayOfMonth >= 26
            Month.JANUARY -> true
            else -> false
        }
    }
}
