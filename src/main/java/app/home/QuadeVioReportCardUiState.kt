package app.home

import Ak.a_2
import Ak.b_2

/**
 * Defaults describe a hidden card with empty date and weight.
 */
data class QuadeVioReportCardUiState(
    val date: String = "",
    val weight: String = "",
    val segments: b_2<Any> = a_2.a(),
    val isVisible: Boolean = false
)
