package settings

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide flags the home screen's prompts check against each other.
 */
object SettingsCallbacks {
    private val npsSurvey = MutableStateFlow(false)

    /**
     * Set once the NPS survey is going to show on Home, so the paywall stays away from that visit.
     */
    @JvmStatic
    fun npsSurveyFlag(): MutableStateFlow<Boolean> = npsSurvey
}
