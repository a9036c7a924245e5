/*
 * Immutable display state for a body change plan, holding headline text plus two lists of text and
 * stats sections, all defaulting to empty.
 */
package app.body

import androidx.annotation.DrawableRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class BodyChangePlanUiState(
    val title: String = "",
    val caption: String = "",
    val statsTitle: String = "",
    val textSections: ImmutableList<TextSection> = persistentListOf(),
    val statsSections: ImmutableList<StatsSection> = persistentListOf()
) {
    data class TextSection(
        val value: String,
        val description: String
    )

    /**
     * Each stats entry needs an icon drawable resource id, while caption alone defaults to empty.
     */
    data class StatsSection(
        val title: String,
        val value: String,
        val caption: String = "",
        @DrawableRes val icon: Int
    )
}
