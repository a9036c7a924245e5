/*
 * Turns a QuateNoState into the QuateNoUiState that the screen draws. Progress and buttonEnabled
 * pass through unchanged, the header depends on source, and each gym size becomes a card with its
 * strings resolved.
 */
package app.quateno

import app.measurement.ResourceProvider
import app.onboarding4.FitnessLevelItem
import app.text.TextLength
import fitness.ui.state.QuateNoState
import fitness.ui.state.QuateNoUiState
import kotlinx.collections.immutable.toImmutableList

class QuateNoStateMapper(private val resourceProvider: ResourceProvider) {

    fun mapState(state: QuateNoState): QuateNoUiState {
        val progressProportion = state.progress

        // Only TextLength.SHORT gets the personal header, and an empty name gives "Champ, what gym
        // do you prefer?".
        val headerText =
            if (state.source == TextLength.SHORT) {
                val name = state.name.ifEmpty { "Champ" }
                "$name, what gym do you prefer?"
            } else {
                "Which Type Of Gym Do You Exercise At?"
            }

        // Keys are list positions, so the third size gets key "2". A selectedIndex that matches no
        // position leaves every card unselected.
        val gymCardList =
            state.gymSizes.mapIndexed { index, quateNo ->
                FitnessLevelItem(
                    key = index.toString(),
                    title = resourceProvider.getString(quateNo.titleRes),
                    description = resourceProvider.getString(quateNo.descriptionRes),
                    isSelected = state.selectedIndex == index,
                )
            }

        return QuateNoUiState(
            progress = progressProportion,
            header = headerText,
            gymCards = gymCardList.toImmutableList(),
            buttonEnabled = state.buttonEnabled,
        )
    }
}
