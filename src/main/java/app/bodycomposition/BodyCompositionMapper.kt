/*
 * Turns a HomeState into the HomeUiState the home screen draws. buildReport copies the plain flags
 * and the assistant sub-state field by field, picks the promo card image, and hands the two report
 * cards to buildHeader and buildFatSection. The three body-scan cards are switched by two inputs:
 * the promo card shows only while there is no report, the ready card only when a report exists
 * without premium, and with a report present the detailed card's visibility follows the premium
 * flag. Both report cards format the scan time with the same date pattern, and every weight is
 * converted into the user's unit system from the state.
 */
package app.bodycomposition

import app.chart.PieChartSegment
import app.fitness.Gender
import app.home.ZingAiUiState
import app.home.QuadeVioReportCardUiState
import app.home.QuadeVioReportReadyCardUiState
import app.home.HomeState
import app.home.HomeUiState
import app.measurement.MeasureFactory
import app.measurement.UnitConverter
import androidx.compose.ui.graphics.Color
import app.formatting.DateFormatter
import app.collections.ImmutableLists
import home.callbacks.ColorResources
import java.text.DecimalFormat

class BodyCompositionMapper {

    /**
     * With no report it returns the card's default state, so the premium flag is not read in that
     * case.
     */
    private fun buildFatSection(state: HomeState): QuadeVioReportCardUiState {
        val analysis = state.quadeVioReport ?: return QuadeVioReportCardUiState()

        val timestamp = DateFormatter.format(analysis.scanTimestamp, "MMM dd, yyyy")
        val weight = UnitConverter.convert(MeasureFactory.createWeight(analysis.totalWeight), state.unitType).toString()

        val items = mutableListOf<PieChartSegment>()
        val p = analysis.bodyComponentPercentages
        val m = analysis.bodyComponentMasses

        // Each of the four components adds a segment only when its percentage is above zero, so
        // zero parts never appear and the list can end up empty. The order of these checks fixes
        // the segment order: essential, normal, unbeneficial, lean. Each segment's mass is
        // converted to state.unitType like the total weight.
        if (p.essentialFatPercentage > 0) {
            items.add(PieChartSegment(
                p.essentialFatPercentage.toFloat(),
                Color(0xFF1A4CE5),
                title = "Essential fat",
                percent = formatPercent(p.essentialFatPercentage),
                weight = UnitConverter.convert(MeasureFactory.createWeight(m.essentialFatMass), state.unitType).toString()
            ))
        }

        if (p.normalStoredFatPercentage > 0) {
            items.add(PieChartSegment(
                p.normalStoredFatPercentage.toFloat(),
                Color(0xFFFAC938),
                title = "Normal fat",
                percent = formatPercent(p.normalStoredFatPercentage),
                weight = UnitConverter.convert(MeasureFactory.createWeight(m.normalStoredFatMass), state.unitType).toString()
            ))
        }

        if (p.excessiveFatPercentage > 0) {
            items.add(PieChartSegment(
                p.excessiveFatPercentage.toFloat(),
                Color(0xFFE24536),
                title = "Unbeneficial fat",
                percent = formatPercent(p.excessiveFatPercentage),
                weight = UnitConverter.convert(MeasureFactory.createWeight(m.excessiveFatMass), state.unitType).toString()
            ))
        }

        if (p.leanPercentage > 0) {
            items.add(PieChartSegment(
                p.leanPercentage.toFloat(),
                Color(0xFF00B24A),
                title = "Lean mass",
                percent = formatPercent(p.leanPercentage),
                weight = UnitConverter.convert(MeasureFactory.createWeight(m.leanMass), state.unitType).toString()
            ))
        }

        return QuadeVioReportCardUiState(
            date = timestamp,
            weight = weight,
            segments = ImmutableLists.copyOf(items),
            isVisible = state.hasQuadeVioPremium,
        )
    }

    /**
     * The date falls back to an empty string when there is no report, and the card is visible only
     * if a report exists and premium is off; any gender other than FEMALE gets the male image.
     */
    private fun buildHeader(state: HomeState): QuadeVioReportReadyCardUiState = QuadeVioReportReadyCardUiState(
        date = state.quadeVioReport?.let { DateFormatter.format(it.scanTimestamp, "MMM dd, yyyy") } ?: "",
        image = if (state.gender == Gender.FEMALE) ColorResources.BODY_SCAN_READY_FEMALE
        else ColorResources.BODY_SCAN_READY_MALE,
        isVisible = state.quadeVioReport != null && !state.hasQuadeVioPremium
    )

    /**
     * The "0.#" pattern keeps at most one fraction digit and drops a trailing zero: 12.34 becomes
     * "12.3%" and 7.0 becomes "7%". DecimalFormat built this way takes the default locale's
     * symbols, so the decimal separator can be a comma.
     */
    private fun formatPercent(value: Double): String {
        val df = DecimalFormat("0.#")
        return "${df.format(value)}%"
    }

    /**
     * isQuadeVioCardVisible is true exactly when no report is loaded, the opposite of the ready
     * card's first condition, so the two cards are not both shown.
     */
    fun buildReport(state: HomeState): HomeUiState {
        return HomeUiState(
            headerTitle = state.headerTitle,
            zingAiState = ZingAiUiState(
                isLoading = state.zingAiState.isLoading,
                headerTitle = state.zingAiState.headerTitle,
                isDialogVisible = state.zingAiState.isDialogVisible,
                text = state.zingAiState.text,
            ),
            rateUsVisible = state.rateUsVisible,
            isQuadeVioCardVisible = state.quadeVioReport == null,
            quadeVioCardImage = if (state.gender == Gender.FEMALE) {
                ColorResources.BODY_SCAN_CARD_FEMALE
            } else {
                ColorResources.BODY_SCAN_CARD_MALE
            },
            isWorkoutPlanSettingsVisible = state.isWorkoutPlanSettingsVisible,
            quadeVioReportReadyCardUiState = buildHeader(state),
            quadeVioReportCardUiState = buildFatSection(state),
        )
    }
}
