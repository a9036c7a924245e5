package app.home

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Defaults describe a hidden card with empty date and weight.
 */
data class QuadeVioReportCardUiState(
    val date: String = "",
    val weight: String = "",
    val segments: ImmutableList<Any> = persistentListOf(),
    val isVisible: Boolean = false
)
