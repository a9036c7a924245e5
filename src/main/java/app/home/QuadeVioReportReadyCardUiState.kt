/*
 * Holds a date string and drawable resource for one card.
 */
package app.home

import androidx.annotation.DrawableRes

data class QuadeVioReportReadyCardUiState(
    val date: String = "",
    @DrawableRes val image: Int = 0,
    val isVisible: Boolean = false
)
