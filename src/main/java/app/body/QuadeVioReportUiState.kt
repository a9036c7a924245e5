/*
 * Holds everything the body scan report screen renders as one immutable value: a UI state per
 * report section plus flags for premium, paywall, PDF, loading and restore outcomes.
 */
package app.body

import android.net.Uri

/**
 * No field has a default, and only pdfUri is nullable.
 */
data class QuadeVioReportUiState(
    val header: QuadeVioHeaderUiState,
    val composition: BodyCompositionState,
    val indexes: QuadeVioIndexesUiState,
    val overallSummaryUiState: QuadeVioOverallSummaryUiState,
    val bodyGoalsUiState: BodyGoalsUiState,
    val nutritionPlan: QuadeVioNutritionPlanUiState,
    val fitnessSummary: QuadeVioFitnessSummaryUiState,
    val hasPremium: Boolean,
    val showPaywall: Boolean,
    val isButtonsVisible: Boolean,
    val paywall: PaywallState,
    val openPdf: Boolean,
    val pdfUri: Uri?,
    val isLoading: Boolean,
    val isNoActiveSubscriptions: Boolean,
    val isRestoreError: Boolean,
)
