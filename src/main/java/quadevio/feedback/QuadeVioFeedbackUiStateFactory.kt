/*
 * Builds the starting feedback screen state from the feedback reason enum, turning each reason's
 * message resource into display text through the resource provider.
 */
package quadevio.feedback

import app.measurement.ResourceProvider
import coach.zing.fitness.feature.body.scan.feedback.FeedbackReason
import kotlinx.collections.immutable.toImmutableList

class QuadeVioFeedbackUiStateFactory(
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Makes one unselected option per enum entry, in declaration order; the comment and submit
     * flag keep their defaults.
     */
    fun createUiState(): QuadeVioFeedbackUiState = QuadeVioFeedbackUiState(
        blocks = FeedbackReason.entries.map { reason ->
            FeedbackOption(
                code = reason.id,
                text = resourceProvider.getString(reason.message),
                isSelected = false
            )
        }.toImmutableList(),
    )
}
