package app.bodycomposition

import app.chart.PieChartSegment
import app.fitness.Gender
import app.home.AiCoachUiState
import app.home.QuadeVioReportCardUiState
import app.home.QuadeVioReportReadyCardUiState
import app.home.HomeState
import app.home.HomeUiState
import app.measurement.MeasureFactory
import app.measurement.UnitConverter
import app.theme.ColorLong
import app.util.DateFormatter
import app.collections.ImmutableLists
import home.callbacks.ColorResources
import java.text.DecimalFormat

class BodyCompositionMapper {

    /**
     * Builds the detailed card. Without a report it returns the default state with no segments.
     */
    private fun buildFatSection(state: HomeState): QuadeVioReportCardUiState {
        val analysis = state.quadeVioReport ?: return QuadeVioReportCardUiState()

        val timestamp = DateFormatter.format(analysis.scanTimestamp, "MMM dd, yyyy")
        val weight = UnitConverter.convert(MeasureFactory.createWeight(analysis.totalWeight), state.unitType).toString()

        val items = mutableListOf<PieChartSegment>()
        val p = analysis.bodyComponentPercentages
        val m = analysis.bodyComponentMasses

        // Only components with a positive share become segments, so the pie never gets zero or
        // negative slices. Segment order is always essential fat, normal fat, excessive fat, then
        // lean mass.
        if (p.essentialFatPercentage > 0) {
            // The raw percentage sets the slice size. The formatted percent and the mass,
            // converted to the user's unit, are display text only.
            items.add(PieChartSegment(
                p.essentialFatPercentage.toFloat(),
                ColorLong.of(0xFF1A4CE5),
                label = "Essential fat",
                value = formatPercent(p.essentialFatPercentage),
                amount = UnitConverter.convert(MeasureFactory.createWeight(m.essentialFatMass), state.unitType).toString()
            ))
        }

        if (p.normalStoredFatPercentage > 0) {
            items.add(PieChartSegment(
                p.normalStoredFatPercentage.toFloat(),
                ColorLong.of(0xFFFAC938),
                label = "Normal fat",
                value = formatPercent(p.normalStoredFatPercentage),
                amount = UnitConverter.convert(MeasureFactory.createWeight(m.normalStoredFatMass), state.unitType).toString()
            ))
        }

        if (p.excessiveFatPercentage > 0) {
            items.add(PieChartSegment(
                p.excessiveFatPercentage.toFloat(),
                ColorLong.of(0xFFE24536),
                label = "Unbeneficial fat",
                value = formatPercent(p.excessiveFatPercentage),
                amount = UnitConverter.convert(MeasureFactory.createWeight(m.excessiveFatMass), state.unitType).toString()
            ))
        }

        if (p.leanPercentage > 0) {
            items.add(PieChartSegment(
                p.leanPercentage.toFloat(),
                ColorLong.of(0xFF00B24A),
                label = "Lean mass",
                value = formatPercent(p.leanPercentage),
                amount = UnitConverter.convert(MeasureFactory.createWeight(m.leanMass), state.unitType).toString()
            ))
        }

        return QuadeVioReportCardUiState(
            timestamp = timestamp,
            weight = weight,
            items = ImmutableLists.copyOf(items),
            visible = state.hasQuadeVioPremium,
        )
    }

    private fun buildHeader(state: HomeState): QuadeVioReportReadyCardUiState = QuadeVioReportReadyCardUiState(
        lastMeasured = state.quadeVioReport?.let { DateFormatter.format(it.scanTimestamp, "MMM dd, yyyy") } ?: "",
        drawable = if (state.gender == Gender.FEMALE) ColorResources.BODY_SCAN_READY_FEMALE
        else ColorResources.BODY_SCAN_READY_MALE,
        visible = state.quadeVioReport != null && !state.hasQuadeVioPremium
    )

    /**
     * Shows at most one decimal and drops a trailing zero: 20.0 gives "20%", 12.34 gives "12.3%".
     * The decimal separator follows the default locale.
     */
    private fun formatPercent(value: Double): String {
        val df = DecimalFormat("0.#")
        return "${df.format(value)}%"
    }

    /**
     * The scan prompt card shows only while there is no report. Once a report exists, the ready
     * card or the detailed card takes its place.
     */
    fun buildReport(state: HomeState): HomeUiState {
        return HomeUiState(
            headerTitle = state.headerTitle,
            aiCoachState = AiCoachUiState(
                isLoading = state.aiCoachState.isLoading,
                headerTitle = state.aiCoachState.headerTitle,
                isDialogVisible = state.aiCoachState.isDialogVisible,
                text = state.aiCoachState.text,
            ),
            rateUsCardVisible = state.rateUsVisible,
            quadeVioCardVisible = state.quadeVioReport == null,
            quadeVioCardDrawable = if (state.gender == Gender.FEMALE) {
                ColorResources.BODY_SCAN_CARD_FEMALE
            } else {
                ColorResources.BODY_SCAN_CARD_MALE
            },
            showWorkoutPlanSettings = state.isWorkoutPlanSettingsVisible,
            quadeVioReadyCard = buildHeader(state),
            headerQuadeVioCard = buildFatSection(state),
        )
    }
}
