/*
 * Builds the fitness test UI state from an event. The title is always the same string, while the
 * subtitle switches to the adjusted text when the event reports isAdjusted.
 */
package app.fitnesstest2

import app.res.ids2.StringIds
import app.measurement.ResourceProvider
import fitness.test.host.FitnessTestEvent
import fitness.test.host.FitnessTestUiState

class FitnessTestStateMapper(
    private val resourceProvider: ResourceProvider,
) {

    fun toUiState(state: FitnessTestEvent): FitnessTestUiState {
        return FitnessTestUiState(
            title = resourceProvider.getString(StringIds.titleText),
            subtitle = resourceProvider.getString(
                if (state.isAdjusted()) StringIds.adjustedSubtitleText
                else StringIds.defaultSubtitleText
            )
        )
    }

}
