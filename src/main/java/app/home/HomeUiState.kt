package app.home

import androidx.annotation.DrawableRes

/**
 * The defaults give hidden body scan and report cards, and quadeVioCardImage 0 names no drawable.
 */
data class HomeUiState(
    val headerTitle: String = "",
    val zingAiState: ZingAiUiState = ZingAiUiState(),
    val rateUsVisible: Boolean = false,
    val isQuadeVioCardVisible: Boolean = false,
    @DrawableRes val quadeVioCardImage: Int = 0,
    val isWorkoutPlanSettingsVisible: Boolean = false,
    val quadeVioReportReadyCardUiState: QuadeVioReportReadyCardUiState = QuadeVioReportReadyCardUiState(),
    val quadeVioReportCardUiState: QuadeVioReportCardUiState = QuadeVioReportCardUiState()
)
