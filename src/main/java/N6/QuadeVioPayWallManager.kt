package N6

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Decides when the body-scan report asks for the paywall: once the reader has scrolled
 * [SCROLL_THRESHOLD_PX] into the report. A report screen connects with its scope; the count starts
 * afresh for each connection and is dropped when that scope ends.
 */
class QuadeVioPayWallManager {

    private val scrolledIntoReport = MutableStateFlow(false)

    fun connect(scope: CoroutineScope) {
        scrolledIntoReport.value = false
        scope.coroutineContext[Job]?.invokeOnCompletion { scrolledIntoReport.value = false }
    }

    fun onScrolled(scrollValue: Int) {
        if (scrollValue >= SCROLL_THRESHOLD_PX) scrolledIntoReport.value = true
    }

    fun shouldShowPaywall(): StateFlow<Boolean> = scrolledIntoReport.asStateFlow()

    companion object {
        const val SCROLL_THRESHOLD_PX = 600
    }
}
