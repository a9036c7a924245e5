package app.home

import app.quadevio.QuadeVioAnalysisResult
import app.fitness.Gender
import app.measurement.Measurement

/**
 * A null quadeVioReport means no report is held. Units default to metric and gender to male until
 * set.
 */
data class HomeState(
    val headerTitle: String = "",
    val hasQuadeVioPremium: Boolean = false,
    val rateUsVisible: Boolean = false,
    val isWorkoutPlanSettingsVisible: Boolean = false,
    val zingAiState: ZingAiState = ZingAiState(),
    val settings: List<Any> = emptyList(),
    val quadeVioReport: QuadeVioAnalysisResult? = null,
    val unitType: Measurement.UnitSystem = Measurement.UnitSystem.METRIC,
    val gender: Gender = Gender.MALE
)
