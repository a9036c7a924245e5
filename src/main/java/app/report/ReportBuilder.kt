/*
 * Turns a body-scan analysis result and the user's profile into the complete view state of the
 * scan report screen. buildReport is the only public entry point: it returns null until both
 * inputs exist, then fills each report section through its own private builder. Those builders
 * share a small set of formatting helpers for weights converted to the profile's unit system,
 * US-grouped integers, one-decimal percentages, short decimals and calendar dates. The roadmap
 * point list decides several things at once: the chart bands, the column labels, the plotted
 * points, the heading and warning texts, and whether a filled or an empty plan is built.
 */
package app.report

import androidx.compose.ui.graphics.Color
import app.quadevio.QuadeVioAnalysisResult
import app.quadevio.QuadeVioBounds
import app.quadevio.QuadeVioNutritionSummary
import app.quadevio.QuadeVioRoadmapPoint
import app.quadevio.QuadeVioSummary
import app.quadevio.NutritionPlan
import app.quadevio.RoadmapType
import app.jalvebex.ScanDrawableIds
import app.body.BodyChangePlanUiState
import app.body.BodyCompositionState
import app.body.BodyGoalsGraphic
import app.body.BodyGoalsUiState
import app.body.QuadeVioFitnessSummaryUiState
import app.body.QuadeVioHeaderUiState
import app.body.QuadeVioIndexesUiState
import app.body.QuadeVioNutritionPlanUiState
import app.body.QuadeVioOverallSummaryUiState
import app.body.QuadeVioReportState
import app.body.QuadeVioReportUiState
import app.quadevio.QuadeVioSummary as QuadeVioSummaryUiState
import app.body.ChartLegend
import app.body.PaywallState
import app.billing2.PricedProduct as ProductDetails
import app.fitness.Gender
import app.measurement.Measurement.UnitSystem
import app.measurement.UnitConverter
import app.measurement.createLength as createLengthDefault
import app.measurement.createWeight as createWeightDefault
import quadevio.report.composables.GraphicColumn
import quadevio.report.composables.GraphicPoint
import quadevio.report.composables.GraphicRow
import quadevio.report.composables.ItemSize
import quadevio.report.composables.QuadeVioWarningUiState
import quadevio.report.composables.LinearChart
import quadevio.report.composables.LinearChartSegment
import app.formatting.DateFormatter as DateFormats
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import rounding.Rounder
import settings.ui.FitnessGoalMapper
import settings.ui.SettingsDialogFactory
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds only the two mappers and no mutable state, so buildReport can be called again on every
 * state change and always rebuilds the whole tree. settingsMapper supplies the sex label and
 * goalMapper the goal label of the header.
 */
class ReportBuilder(
    private val settingsMapper: SettingsDialogFactory,
    private val goalMapper: FitnessGoalMapper
) {

    /**
     * Sample reports are treated as premium, never show the paywall and hide the buttons, whatever
     * the purchase flags say. For example, isSample true with hasPremium false and showPaywall
     * true gives hasPremium true, showPaywall false and isButtonsVisible false.
     */
    fun buildReport(state: QuadeVioReportState): QuadeVioReportUiState? {
        // Without an analysis result or a profile nothing can be shown, so the caller gets null
        // instead of a partly filled report.
        val result = state.result ?: return null
        val profile = state.profile ?: return null
        // The profile's unit system, not anything stored in the result, decides metric or imperial
        // output for every section below.
        val unitSystem = profile.units

        // The product is only used when it is a ProductDetails; any other type becomes null and
        // the paywall falls back to its fixed price text.
        return QuadeVioReportUiState(
            header = buildReportHeader(result, profile),
            composition = buildFatSection(result, unitSystem),
            indexes = buildMetricsSection(result, unitSystem),
            overallSummaryUiState = buildGoalCard(result, profile.gender),
            bodyGoalsUiState = buildProgressSection(result, unitSystem),
            nutritionPlan = buildNutritionCard(result),
            fitnessSummary = buildProfile(result),
            hasPremium = state.hasPremium || state.isSample,
            showPaywall = state.showPaywall && !state.isSample,
            isButtonsVisible = !state.isSample,
            paywall = buildQuadeVioReport(state.product as? ProductDetails),
            openPdf = state.openPdf,
            pdfUri = state.pdfUri,
            isLoading = state.isLoading,
            isNoActiveSubscriptions = state.isNoActiveSubscriptions,
            isRestoreError = state.isRestoreError
        )
    }

    /**
     * Dates come from the scan timestamp, while name and units come from the profile; sex, age,
     * height, weight, activity and goal come from the result.
     */
    private fun buildReportHeader(
        result: QuadeVioAnalysisResult,
        profile: app.fitness.UserProfile
    ): QuadeVioHeaderUiState {
        // "hh:mm aa" gives a 12-hour clock with an AM/PM marker. An empty profile name is shown as
        // "Champ". Height goes through createLengthDefault and is converted into the profile's
        // unit system.
        return QuadeVioHeaderUiState(
            scanDate = DateFormats.format(result.scanTimestamp, "MM/dd/yyyy"),
            time = DateFormats.format(result.scanTimestamp, "hh:mm aa"),
            name = profile.name.ifEmpty { "Champ" },
            sex = settingsMapper.genderLabel(result.sex),
            age = result.age.toString(),
            height = UnitConverter.convert(createLengthDefault(result.height.toDouble()), profile.units).toString(),
            weight = formatWeight(profile.units, result.totalWeight),
            activityLevel = when (result.activityLevel) {
                // The when covers all five activity levels without an else branch, so a new enum
                // constant will not compile until it gets a label here.
                app.quadevio.ActivityLevel.SEDENTARY -> "Sedentary"
                app.quadevio.ActivityLevel.LIGHT_EXERCISE -> "Light exercise"
                app.quadevio.ActivityLevel.MODERATE_EXERCISE -> "Moderate exercise"
                app.quadevio.ActivityLevel.HEAVY_EXERCISE -> "Heavy exercise"
                app.quadevio.ActivityLevel.ATHLETE -> "Athlete"
            },
            goal = goalMapper.getGoalLabel(result.fitnessGoal)
        )
    }

    /**
     * The composition section holds only the fat and lean legend list; buildFatBreakdown decides
     * which entries appear.
     */
    private fun buildFatSection(
        result: QuadeVioAnalysisResult,
        unitSystem: UnitSystem
    ): BodyCompositionState =
        BodyCompositionState(
            chartLegends = buildFatBreakdown(result, unitSystem)
        )

    /**
     * Builds two banded bar charts: lean mass index with four bands and fat mass index with five.
     * It also passes the resting metabolic rate per day, week and year, grouped with commas,
     * together with the marathon count.
     */
    private fun buildMetricsSection(
        result: QuadeVioAnalysisResult,
        unitSystem: app.measurement.Measurement.UnitSystem
    ): QuadeVioIndexesUiState {
        // The current LMI and FMI values are matched against the reference bands carried by the
        // result itself; no band limits are defined in this class.
        val lmiValue = result.lmi
        val fmiValue = result.fmi
        val lmiBounds = result.lmiReferenceRangeBounds
        val fmiBounds = result.fmiReferenceRangeBounds

        // Local helper that turns one band into a chart segment. It gives the band a title made of
        // the label and its range on two lines, marks whether the current value lies inside the
        // band, and sets where the marker sits within it.
        fun buildRangeItem(
            bounds: QuadeVioBounds,
            label: String,
            color: Color,
            current: Double
        ): LinearChartSegment {
            val lower = bounds.lowerBound
            val upper = bounds.upperBound
            // The offset is the fraction of the band covered by the current value and is not
            // clamped. Bounds 18 to 20 with current 19 give 0.5, and current 21 gives 1.5. A band
            // with an open end always uses 0.5.
            val percent = if (lower != null && upper != null) {
                ((current - lower) / (upper - lower)).toFloat()
            } else 0.5f

            // Both bounds present gives "18.5-25"; an open lower end gives "<18.5"; an open upper
            // end gives ">25".
            val range = formatRange(bounds.lowerBound, bounds.upperBound)
            // Both ends of the inside test are inclusive. A missing lower bound falls back to
            // Double.MIN_VALUE and a missing upper bound to Double.MAX_VALUE. When the value
            // equals a bound shared by two bands, both segments are marked current.
            return LinearChartSegment(
                title = "$label\n$range",
                color = color,
                isCurrent = current >= (bounds.lowerBound ?: Double.MIN_VALUE) &&
                        current <= (bounds.upperBound ?: Double.MAX_VALUE),
                pointOffset = percent
            )
        }

        // LMI chart
        val lmiRangeList = persistentListOf(
            buildRangeItem(lmiBounds.low, "Low", Color(0xFFE24536), lmiValue),
            buildRangeItem(lmiBounds.average, "Average", Color(0xFFFAC938), lmiValue),
            buildRangeItem(lmiBounds.fitness, "Fitness", Color(0xFF1A4CE5), lmiValue),
            buildRangeItem(lmiBounds.athletic, "Athletic", Color(0xFF00B24A), lmiValue),
        )

        // The category colour comes from the first segment marked current. On a shared bound that
        // is the lower band. When no band is current, the colour falls back to green.
        val lmiChart = LinearChart(
            header = "Lean mass index",
            category = formatSectionLabel(result.lmiCategory),
            categoryColor = lmiRangeList.firstOrNull { it.isCurrent }?.color ?: Color(0xFF00B24A),
            segments = lmiRangeList,
            currentValue = formatDecimal(lmiValue),
            description = "The lean mass index is a measure of how muscular you are. We calculate it using your total lean mass and height. The higher the number, the more muscular you are.",
            currentValueWithUnits = "${formatWeight(unitSystem, lmiValue)}/m²"
        )

        // FMI chart
        val fmiRangeList = persistentListOf(
            buildRangeItem(fmiBounds.veryLow, "Very low", Color(0xFFE24536), fmiValue),
            buildRangeItem(fmiBounds.low, "Low", Color(0xFFFAC938), fmiValue),
            buildRangeItem(fmiBounds.healthy, "Healthy", Color(0xFF00B24A), fmiValue),
            buildRangeItem(fmiBounds.high, "High", Color(0xFFFAC938), fmiValue),
            buildRangeItem(fmiBounds.veryHigh, "Very high", Color(0xFFE24536), fmiValue)
        )

        // Same layout as the LMI chart, but the category text goes through formatLevelLabel
        // because FMI categories include the two-word levels very_low and very_high.
        val fmiChart = LinearChart(
            header = "Fat mass index",
            category = formatLevelLabel(result.fmiCategory),
            categoryColor = fmiRangeList.firstOrNull { it.isCurrent }?.color ?: Color(0xFF00B24A),
            segments = fmiRangeList,
            currentValue = formatDecimal(fmiValue),
            description = "The fat mass index is a measure of your body’s fat content. We calculate it using your total fat mass and height. The closer you are to the optimal range, the better for your health.",
            currentValueWithUnits = "${formatWeight(unitSystem, fmiValue)}/m²"
        )

        // The three rate values are integers formatted with US grouping, so 1800 per day shows as
        // "1,800". numMarathons is passed through unformatted.
        return QuadeVioIndexesUiState(
            kcalPd = formatInt(result.restingMetabolicRatePerDay),
            kcalPw = formatInt(result.restingMetabolicRatePerWeek),
            restingMetabolicRatePY = formatInt(result.restingMetabolicRatePerYear),
            numMarathons = result.numNycMarathons,
            leanMassChart = lmiChart,
            fatMassChart = fmiChart
        )
    }

    /**
     * Matching ignores case, so "LOW" and "low" both give "Low". Any other name comes back
     * lowercased with underscores turned into spaces, so "VERY_HIGH" becomes "very high".
     */
    private fun formatSectionLabel(name: String): String =
        when (name.lowercase()) {
            "low" -> "Low"
            "average" -> "Average"
            "fitness" -> "Fitness"
            "athletic" -> "Athletic"
            else -> name.lowercase().replace("_", " ")
        }

    /**
     * Like formatSectionLabel, but it also knows the FMI levels. "VERY_LOW" gives "Very Low", and
     * unknown names are lowercased with underscores replaced by spaces.
     */
    private fun formatLevelLabel(name: String): String =
        when (name.lowercase()) {
            "very_low" -> "Very Low"
            "very_high" -> "Very High"
            "low" -> "Low"
            "high" -> "High"
            "healthy" -> "Healthy"
            else -> name.lowercase().replace("_", " ")
        }

    /**
     * Keeps at most one decimal and drops a trailing zero: 19.46 gives "19.5" and 20.0 gives "20".
     * The separator follows the default locale.
     */
    private fun formatDecimal(value: Double): String =
        DecimalFormat("0.#").format(value)

    /**
     * Returns an empty string when both bounds are null, so the segment title then ends in a bare
     * line break.
     */
    private fun formatRange(lower: Double?, upper: Double?): String {
        return when {
            lower == null && upper != null -> "<${formatDecimal(upper)}"
            lower != null && upper == null -> ">${formatDecimal(lower)}"
            lower != null && upper != null -> "${formatDecimal(lower)}-${formatDecimal(upper)}"
            else -> ""
        }
    }

    /**
     * The title names the goal. Two goals share each picture: muscle gain and get-in-shape use the
     * muscle images, while be-healthy and lose-weight use the weight-loss images.
     */
    private fun buildGoalCard(
        result: QuadeVioAnalysisResult,
        gender: Gender
    ): QuadeVioOverallSummaryUiState {
        return QuadeVioOverallSummaryUiState(
            title = "Now, let’s get to your goal: ${
                when (result.fitnessGoal) {
                    app.fitness.FitnessGoal.GAIN_MUSCLE -> "Muscle Gain"
                    app.fitness.FitnessGoal.GET_IN_SHAPE -> "Activity Boost"
                    app.fitness.FitnessGoal.LOSE_WEIGHT -> "Weight Loss"
                    app.fitness.FitnessGoal.BE_HEALTHY -> "Health Boost"
                }
            }",
            summary = buildMetricInfo(result.overallSummary),
            image = when (result.fitnessGoal) {
                // Only Gender.FEMALE picks the female image; every other gender value gets the
                // male one.
                app.fitness.FitnessGoal.GAIN_MUSCLE,
                app.fitness.FitnessGoal.GET_IN_SHAPE -> if (gender == Gender.FEMALE) {
                    ScanDrawableIds.goalMuscleFemale
                } else {
                    ScanDrawableIds.goalMuscleMale
                }

                app.fitness.FitnessGoal.BE_HEALTHY,
                app.fitness.FitnessGoal.LOSE_WEIGHT -> if (gender == Gender.FEMALE) {
                    ScanDrawableIds.goalWeightLossFemale
                } else {
                    ScanDrawableIds.goalWeightLossMale
                }
            }
        )
    }

    /**
     * Builds the roadmap chart and its surrounding texts. An empty point list counts as an error:
     * it changes the title and warning, leaves the chart without bands and columns, and makes the
     * plan builders return a default plan.
     */
    private fun buildProgressSection(
        result: QuadeVioAnalysisResult,
        unitSystem: UnitSystem
    ): BodyGoalsUiState {
        val hasError = result.roadmapData.roadmapPoints.isEmpty()
        // An empty list gives a maxY of 0, so no band is kept. The points are read here even when
        // hasError is true.
        val maxY = result.roadmapData.roadmapPoints.maxOfOrNull { it.y } ?: 0.0

        // The bands are fixed per roadmap type in unit steps of the y axis, with the top band left
        // open up to Float.MAX_VALUE. Maintenance uses the same six bands as weight loss.
        val items = when (result.roadmapType) {
            RoadmapType.GAIN_MUSCLE -> listOf(
                GraphicRow("ATHLETIC", 3f..Float.MAX_VALUE),
                GraphicRow("FITNESS", 2f..3f),
                GraphicRow("AVERAGE", 1f..2f),
                GraphicRow("LOW", 0f..1f)
            )

            RoadmapType.MAINTENANCE,
            RoadmapType.WEIGHT_LOSS -> listOf(
                GraphicRow("OBESE", 5f..Float.MAX_VALUE),
                GraphicRow("OVERFAT", 4f..5f),
                GraphicRow("NORMAL", 3f..4f),
                GraphicRow("FITNESS", 2f..3f),
                GraphicRow("ATHLETE", 1f..2f),
                GraphicRow("ESSENTIAL", 0f..1f)
            )
        }

        // A band is kept only when its upper end is at or below the highest point. With
        // muscle-gain bands and a highest y of 3.5, FITNESS, AVERAGE and LOW stay and ATHLETIC
        // goes. Open top bands are dropped in every case.
        val graphicRows = items.filter { it.range.endInclusive <= maxY }.toImmutableList()
        // Every point gets its own column at its day offset, so labels line up with the plotted
        // points.
        val graphicColumns = buildChartLabels(
            points = result.roadmapData.roadmapPoints,
            scanTimestamp = result.scanTimestamp
        )
        // Each point is placed by its day offset and y value and labelled with its weight in the
        // profile's units. Its colour depends only on its position in the list.
        val graphicPoints = result.roadmapData.roadmapPoints.mapIndexed { ind, p ->
            GraphicPoint(
                x = p.days,
                y = p.y.toFloat(),
                title = formatWeight(unitSystem, p.weight),
                color = pickColor(ind)
            )
        }.toImmutableList()

        val goalsGraphicState = BodyGoalsGraphic(
            rows = graphicRows,
            columns = graphicColumns,
            points = graphicPoints
        )

        // The title and the warning depend on the same hasError flag. The plan is chosen by
        // roadmap type and checks for empty points again on its own.
        return BodyGoalsUiState(
            title = buildMotivationMessage(result.roadmapType, hasError),
            graphic = goalsGraphicState,
            description = buildGoalWarning(result.roadmapType, hasError),
            plan = buildGoalPlan(result, unitSystem)
        )
    }

    private fun buildMotivationMessage(
        type: RoadmapType,
        hasError: Boolean
    ): String {
        // The error text takes precedence over the roadmap type.
        if (hasError) return "Might be time to switch things up!"

        return when (type) {
            RoadmapType.GAIN_MUSCLE,
            RoadmapType.WEIGHT_LOSS -> "Hit these numbers to hit your goals"

            // Maintenance gets an invitation to set a new goal, not a numbers heading, since its
            // plan below is empty.
            RoadmapType.MAINTENANCE -> "Whenever you’re ready to switch things up, Movora can help you reach your new goals."
        }
    }

    private fun buildGoalWarning(
        type: RoadmapType,
        hasError: Boolean
    ): String {
        // Maintenance never shows a warning. The other two types show their warning only when the
        // roadmap has no points, and an empty string otherwise.
        return when (type) {
            RoadmapType.GAIN_MUSCLE -> if (hasError) "Movora can progress your training to decrease fat." else ""
            RoadmapType.MAINTENANCE -> ""
            RoadmapType.WEIGHT_LOSS -> if (hasError) {
                "Your body fat is already low, so losing any more might be risky. We recommend talking to a medical professional before following a fat loss strategy. If you want some new gains, Movora can help you add muscle."
            } else {
                ""
            }
        }
    }

    private fun buildGoalPlan(
        result: QuadeVioAnalysisResult,
        unitSystem: UnitSystem
    ): BodyChangePlanUiState {
        // Maintenance gets an explicitly blank plan. The other two types build their cards from
        // the roadmap data.
        return when (result.roadmapType) {
            RoadmapType.GAIN_MUSCLE -> buildMuscleGainSection(result, unitSystem)
            RoadmapType.MAINTENANCE -> buildEmptyPlan()
            RoadmapType.WEIGHT_LOSS -> buildWeightLossSection(result, unitSystem)
        }
    }

    private fun buildWeightLossSection(
        result: QuadeVioAnalysisResult,
        unitSystem: UnitSystem
    ): BodyChangePlanUiState {
        // With no roadmap points the section falls back to the plan's default constructor,
        // whatever defaults that type defines.
        if (result.roadmapData.roadmapPoints.isEmpty()) {
            return BodyChangePlanUiState()
        }

        // Every missing roadmap value is shown as zero, not hidden. caloriesToBurn feeds both the
        // heading and the last text card, so the two always show the same figure.
        return BodyChangePlanUiState(
            title = "Change is a marathon, not a sprint.",
            caption = "(Although sprinting can help.)",
            statsTitle = "${formatInt(result.roadmapData.caloriesToBurn ?: 0)} kcal roughly equals:",
            textSections = persistentListOf(
                BodyChangePlanUiState.TextSection(
                    value = formatWeight(unitSystem, result.roadmapData.fatToBurn ?: 0.0),
                    description = "The amount of fat you’re going to shed so overall fat mass will drop to ${
                        formatPercent(result.roadmapData.targetFatPercentage ?: 0.0)
                    } of your body weight"
                ),
                BodyChangePlanUiState.TextSection(
                    value = formatWeight(unitSystem, result.roadmapData.targetWeight ?: 0.0),
                    description = "The digits on your scale when you reach your goals. Thank you, caloric deficit of ${formatInt(result.roadmapData.caloriesToBurnPerDay ?: 0)} kcal per day!"
                ),
                BodyChangePlanUiState.TextSection(
                    value = "${result.roadmapData.days ?: 0} days",
                    description = "The amount of time it will take to reach your fitness goals"
                ),
                BodyChangePlanUiState.TextSection(
                    value = "${formatInt(result.roadmapData.caloriesToBurn ?: 0)} kcal",
                    description = "The total energy you’ll burn during the program. Get ready to sweat!"
                ),
            ),
            statsSections = persistentListOf(
                BodyChangePlanUiState.StatsSection(
                    title = "Pushups, reps",
                    value = formatInt(result.roadmapData.pushUps ?: 0),
                    icon = ScanDrawableIds.iconPushups
                ),
                BodyChangePlanUiState.StatsSection(
                    title = "Running, ${distanceUnitLabel(unitSystem)}",
                    value = formatDistance(unitSystem, result.roadmapData.runningMiles ?: 0),
                    icon = ScanDrawableIds.iconRunning
                ),
                BodyChangePlanUiState.StatsSection(
                    title = "Yoga, hours",
                    value = formatInt(result.roadmapData.yogaHours ?: 0),
                    caption = "(Soon in Movora)",
                    icon = ScanDrawableIds.iconYoga
                )
            )
        )
    }

    /**
     * Shows three text cards and two stat cards for gaining lean mass. The text cards come from a
     * one-year or a shorter variant, depending on how long the goal takes.
     */
    private fun buildMuscleGainSection(
        result: QuadeVioAnalysisResult,
        unitSystem: UnitSystem
    ): BodyChangePlanUiState {
        if (result.roadmapData.roadmapPoints.isEmpty()) {
            return BodyChangePlanUiState()
        }

        // A missing day count counts as zero and so as short-term. 400 days selects the year cards
        // and 200 days the regular ones.
        val isLongTerm = (result.roadmapData.daysToResult ?: 0) >= 365
        // Both card variants read the same three fields; only their descriptions differ.
        val calculationCards = if (isLongTerm) {
            buildYearMuscleCards(result, unitSystem)
        } else {
            buildMuscleGainCards(result, unitSystem)
        }
        // These two stat cards are the same for both variants, with missing counts shown as zero.
        val nutritionCards = persistentListOf<BodyChangePlanUiState.StatsSection>(
            BodyChangePlanUiState.StatsSection(
                title = "Strength workouts",
                value = formatInt(result.roadmapData.workouts ?: 0),
                icon = ScanDrawableIds.iconStrengthWorkouts
            ),
            BodyChangePlanUiState.StatsSection(
                title = "Eggs",
                value = formatInt(result.roadmapData.eggs ?: 0),
                icon = ScanDrawableIds.iconEggs
            )
        )
        return BodyChangePlanUiState(
            title = "Change is a marathon, not a sprint.",
            caption = "(Although sprinting can help.)",
            statsTitle = "Gaining ${formatWeight(unitSystem, result.roadmapData.leanMassToGain ?: 0.0)} of muscle mass roughly equals:",
            textSections = calculationCards,
            statsSections = nutritionCards
        )
    }

    /**
     * Text cards for goals under a year: muscle to gain, target weight and days to result, each
     * defaulting to zero when missing.
     */
    private fun buildMuscleGainCards(
        result: QuadeVioAnalysisResult,
        unitSystem: UnitSystem
    ): PersistentList<BodyChangePlanUiState.TextSection> {
        return persistentListOf(
            BodyChangePlanUiState.TextSection(
                value = formatWeight(unitSystem, result.roadmapData.leanMassToGain ?: 0.0),
                description = "The additional muscle mass you need to shift your LMI to ${
                    formatWeight(unitSystem, result.roadmapData.targetLmi ?: 0.0)
                }"
            ),
            BodyChangePlanUiState.TextSection(
                value = formatWeight(unitSystem, result.roadmapData.targetWeight ?: 0.0),
                description = "The weight you’ll hit with proper training, protein intake, and a helping of good luck"
            ),
            BodyChangePlanUiState.TextSection(
                value = "${result.roadmapData.daysToResult ?: 0} days",
                description = "The time it could take you to hit your muscular goals (assuming you’re only gaining fat-free muscle)"
            ),
        )
    }

    /**
     * Text cards for goals of a year or longer. Values match buildMuscleGainCards, but the wording
     * frames them as one year's progress.
     */
    private fun buildYearMuscleCards(
        result: QuadeVioAnalysisResult,
        unitSystem: UnitSystem
    ): PersistentList<BodyChangePlanUiState.TextSection> {
        return persistentListOf(
            BodyChangePlanUiState.TextSection(
                value = formatWeight(unitSystem, result.roadmapData.leanMassToGain ?: 0.0),
                description = "The additional muscle mass you can gain in a year and shift your LMI to ${
                    formatWeight(unitSystem, result.roadmapData.targetLmi ?: 0.0)
                }"
            ),
            BodyChangePlanUiState.TextSection(
                value = formatWeight(unitSystem, result.roadmapData.targetWeight ?: 0.0),
                description = "The weight you’ll hit in a year with proper training, protein intake, and a helping of good luck"
            ),
            BodyChangePlanUiState.TextSection(
                value = "${result.roadmapData.daysToResult ?: 0} days",
                description = "The time it could take you to hit these muscular goals (assuming you’re only gaining fat-free muscle)"
            ),
        )
    }

    /**
     * Builds the paywall label from the product's formatted price. The fixed "$19.99" is used
     * whenever the product or its price is null.
     */
    private fun buildQuadeVioReport(product: ProductDetails?): PaywallState {
        val priceText = product?.price?.let { price ->
            price.formattedPrice
        } ?: "$19.99"
        // The result always reads "Body Scan Report: " followed by the price text, such as "Body
        // Scan Report: $19.99".
        val packageText = "Body Scan Report: $priceText"

        return PaywallState(packageText)
    }

    /**
     * Workout type, duration and frequency are passed through unchanged; only the summary is
     * copied into a new UI summary.
     */
    private fun buildProfile(result: QuadeVioAnalysisResult): QuadeVioFitnessSummaryUiState {
        return QuadeVioFitnessSummaryUiState(
            typeOfWorkouts = result.typesOfWorkouts.typeOfWorkouts,
            duration = result.typesOfWorkouts.duration,
            frequency = result.typesOfWorkouts.frequency,
            summary = buildMetricInfo(result.trainingSummary),
        )
    }

    /**
     * The plan enum picks both the title word and the picture, and the macros are shown as whole
     * numbers with US grouping.
     */
    private fun buildNutritionCard(result: QuadeVioAnalysisResult): QuadeVioNutritionPlanUiState {
        val nutritionText = when (result.nutritionPlan) {
            NutritionPlan.CUTTING -> "Cutting"
            NutritionPlan.BULKING -> "Bulking"
            NutritionPlan.MAINTENANCE -> "Maintenance"
        }

        // The summary combines the result's nutrition do and avoid lists with a calorie note built
        // from the same plan.
        return QuadeVioNutritionPlanUiState(
            title = "Your nutrition plan is $nutritionText",
            summary = buildMacroSection(
                result.nutritionSummary,
                buildCaloriesNote(result)
            ),
            image = when (result.nutritionPlan) {
                NutritionPlan.CUTTING -> ScanDrawableIds.nutritionCutting
                NutritionPlan.BULKING -> ScanDrawableIds.nutritionBulking
                NutritionPlan.MAINTENANCE -> ScanDrawableIds.nutritionMaintenance
            },
            kcalPd = formatInt(result.caloriesPerDayForNutritionPlan),
            proteins = formatInt(result.macronutrients.proteins),
            fats = formatInt(result.macronutrients.fats),
            carbs = formatInt(result.macronutrients.carbohydrates)
        )
    }

    /**
     * Cutting and bulking add a sentence naming the daily deficit or surplus with its kcal value.
     * Maintenance has no base text and leaves that sentence out.
     */
    private fun buildCaloriesNote(result: QuadeVioAnalysisResult): String {
        val baseText = when (result.nutritionPlan) {
            NutritionPlan.CUTTING -> "healthy daily deficit"
            NutritionPlan.BULKING -> "healthy daily surplus"
            NutritionPlan.MAINTENANCE -> null
        }

        // The null base text from maintenance picks the shorter sentence, so the deficit or
        // surplus value is never printed for that plan.
        return if (baseText == null) {
            "Your body needs fuel, but how much? Our recommendation gives you a more accurate estimate of " +
                    "calories needed by using the Katch-McArdle formula. This calculation takes into " +
                    "account your total energy expenditure of ${formatInt(result.energyExpendature)} kcal, which consists of " +
                    "your basal metabolic rate multiplied by your activity level."
        } else {
            "Your body needs fuel, but how much? Our recommendation gives you a more accurate estimate of " +
                    "calories needed by using the Katch-McArdle formula. This calculation takes into " +
                    "account your total energy expenditure of ${formatInt(result.energyExpendature)} kcal, which consists of " +
                    "your basal metabolic rate multiplied by your activity level and includes your " +
                    "$baseText of ${formatInt(result.caloriesDeficitOrProficit)} kcal."
        }
    }

    /**
     * Turns the nutrition do and avoid lists into bulleted text, and puts the calorie note in
     * place of a bottom line.
     */
    private fun buildMacroSection(
        summary: QuadeVioNutritionSummary,
        notes: String
    ): QuadeVioSummaryUiState {
        // Each item gets its own line with a bullet: ["Drink water", "Sleep"] gives " • Drink
        // water\n • Sleep". An empty list gives an empty string.
        fun formatRec(items: List<String>): String =
            items.joinToString("\n") { " • $it" }

        return QuadeVioSummaryUiState(
            bottomLine = notes,
            thingsToDo = formatRec(summary.thingsToDo),
            thingsToAvoid = formatRec(summary.thingsToAvoid)
        )
    }

    /**
     * The UI summary type is the same QuadeVioSummary imported under a second name, so this makes
     * a new instance carrying the same three values.
     */
    private fun buildMetricInfo(summary: QuadeVioSummary): QuadeVioSummaryUiState {
        return QuadeVioSummaryUiState(
            bottomLine = summary.bottomLine,
            thingsToDo = summary.thingsToDo,
            thingsToAvoid = summary.thingsToAvoid
        )
    }

    /**
     * Blank strings and empty lists are spelled out, so the maintenance plan never depends on the
     * constructor's defaults.
     */
    private fun buildEmptyPlan(): BodyChangePlanUiState = BodyChangePlanUiState(
        title = "",
        caption = "",
        statsTitle = "",
        persistentListOf(),
        persistentListOf()
    )

    /**
     * Always uses US grouping, whatever the device locale: 12345 gives "12,345".
     */
    private fun formatInt(value: Int): String =
        NumberFormat.getNumberInstance(Locale.US).format(value)

    /**
     * The input is already a percentage and is not multiplied by 100: 12.345 gives "12.3%" and 0.0
     * gives "0.0%".
     */
    private fun formatPercent(value: Double): String =
        DecimalFormat("0.0").format(value) + "%"

    /**
     * The value is read as kilograms, converted into the given unit system, and shown using the
     * converted measurement's own string form.
     */
    private fun formatWeight(unitSystem: UnitSystem, valueInKg: Double): String {
        return UnitConverter.convert(createWeightDefault(valueInKg), unitSystem).toString()
    }

    /**
     * Unit label for the running stat card; it has to match the branch that formatDistance takes
     * for the same unit system.
     */
    private fun distanceUnitLabel(unitSystem: UnitSystem): String = when (unitSystem) {
        UnitSystem.IMPERIAL -> "mi"
        UnitSystem.METRIC -> "km"
    }

    /**
     * Metric returns the whole number as it is. Imperial divides it by 1.609 as a float and rounds
     * it with Rounder, so 10 becomes 6.215 before rounding.
     */
    private fun formatDistance(unitSystem: UnitSystem, valueInKmFloored: Int): String {
        return when (unitSystem) {
            // Kilometres to miles
            UnitSystem.IMPERIAL -> formatInt(Rounder.round(valueInKmFloored / 1.609f))
            UnitSystem.METRIC -> formatInt(valueInKmFloored)
        }
    }

    /**
     * Builds up to four legend entries: essential fat, beneficial fat, unbeneficial fat and lean
     * mass, always in that order. A category is left out entirely when its percentage is zero or
     * below, so the list can be empty.
     */
    private fun buildFatBreakdown(
        summary: QuadeVioAnalysisResult,
        unitSystem: app.measurement.Measurement.UnitSystem
    ): ImmutableList<ChartLegend> {
        val items = mutableListOf<ChartLegend>()
        // Essential fat gets a warning card only when the result reports insufficient essential
        // fat mass above zero. Missing tips become an empty description.
        if (summary.bodyComponentPercentages.essentialFatPercentage > 0.0) {
            items.add(
                ChartLegend(
                    rawValue = summary.bodyComponentPercentages.essentialFatPercentage,
                    border = ItemSize.Large,
                    title = "Essential fat",
                    value = formatPercent(summary.bodyComponentPercentages.essentialFatPercentage),
                    color = Color(0xFF1A4CE5),
                    weight = formatWeight(unitSystem, summary.bodyComponentMasses.essentialFatMass),
                    description = "Essential fat is exactly that: stored fat that is essential for a " +
                            "well-functioning body. It’s found in your brain, bone marrow, nerves, " +
                            "and the membranes that protect your organs." +
                            "\n\nEssential fat plays a major role in:",
                    captions = persistentListOf(
                        "Hormone regulation",
                        "Vitamin absorption",
                        "Immune function"
                    ),
                    warningUiState = if (summary.bodyComponentMasses.insufficientEssentialFatMass > 0.0) {
                        QuadeVioWarningUiState(
                            title = "Insufficient essential fat",
                            description = summary.insufficientEssentialFatTips.orEmpty(),
                            captionTitle = formatWeight(
                                unitSystem,
                                summary.bodyComponentMasses.insufficientEssentialFatMass
                            ),
                            captionBgColor = Color(0xFFE5321A),
                            cardBgColor = Color(0xFFFCEBEA)
                        )
                    } else {
                        null
                    }
                )
            )
        }
        // Beneficial fat follows the same rule as essential fat. Its warning uses the yellow
        // legend colour as the caption background.
        if (summary.bodyComponentPercentages.normalStoredFatPercentage > 0.0) {
            items.add(
                ChartLegend(
                    rawValue = summary.bodyComponentPercentages.normalStoredFatPercentage,
                    border = ItemSize.Medium,
                    title = "Beneficial fat",
                    value = formatPercent(summary.bodyComponentPercentages.normalStoredFatPercentage),
                    color = Color(0xFFFAC938),
                    weight = formatWeight(unitSystem, summary.bodyComponentMasses.normalStoredFatMass),
                    description = "Fat gets a bad rap, but it plays an important role in fueling " +
                            "your body. It maintains your energy levels between meals to minimize " +
                            "mood swings and energy dips. Nice, huh?" +
                            "\n\nIt also:",
                    captions = persistentListOf(
                        "Keeps you warm when it’s chilly outside",
                        "Maintains good neurological function",
                        "Promotes healthy metabolism",
                        "Influences reproductive health"
                    ),
                    warningUiState = if (summary.bodyComponentMasses.insufficientNormalStoredFatMass > 0.0) {
                        QuadeVioWarningUiState(
                            title = "Insufficient beneficial fat",
                            description = summary.bodyComponentMasses.let {
                                // The let block ignores its receiver and only returns the tips,
                                // with null turned into an empty string.
                                summary.insufficientNormalStoredFatTips.orEmpty()
                            },
                            captionTitle = formatWeight(
                                unitSystem,
                                summary.bodyComponentMasses.insufficientNormalStoredFatMass
                            ),
                            captionBgColor = Color(0xFFFAC938),
                            cardBgColor = Color(0xFFFFFAEB)
                        )
                    } else {
                        null
                    }
                )
            )
        }
        // Unbeneficial fat passes no warning argument, so it never gets an insufficiency card from
        // this code.
        if (summary.bodyComponentPercentages.excessiveFatPercentage > 0.0) {
            items.add(
                ChartLegend(
                    rawValue = summary.bodyComponentPercentages.excessiveFatPercentage,
                    border = ItemSize.Small,
                    title = "Unbeneficial fat",
                    value = formatPercent(summary.bodyComponentPercentages.excessiveFatPercentage),
                    color = Color(0xFFE24536),
                    weight = formatWeight(unitSystem, summary.bodyComponentMasses.excessiveFatMass),
                    description = "Like all things, too much fat can cause trouble. It can slow you " +
                            "down and make it harder to move.\n\nIt may lead to a bunch of nasty " +
                            "health issues, such as:",
                    captions = persistentListOf(
                        "Cardiovascular problems",
                        "Diabetes",
                        "Heart disease",
                        "Stroke"
                    )
                )
            )
        }
        // Lean mass gets the ExtraLarge border, where the three fat kinds get Large, Medium and
        // Small. It also has no warning argument.
        if (summary.bodyComponentPercentages.leanPercentage > 0.0) {
            items.add(
                ChartLegend(
                    rawValue = summary.bodyComponentPercentages.leanPercentage,
                    border = ItemSize.ExtraLarge,
                    title = "Lean mass",
                    value = formatPercent(summary.bodyComponentPercentages.leanPercentage),
                    color = Color(0xFF00B24A),
                    weight = formatWeight(unitSystem, summary.bodyComponentMasses.leanMass),
                    description = "Lean mass does more than look good. People with more lean body mass tend to have a faster metabolism and can more easily maintain a healthy weight." +
                            "\n\nLean mass also:",
                    captions = persistentListOf(
                        "Bolsters the immune system",
                        "Contributes to stronger bones"
                    )
                )
            )
        }
        // Returns a read-only copy, so later changes to the working list cannot reach the UI
        // state.
        return items.toImmutableList()
    }

    /**
     * Makes one column label per roadmap point, choosing between month and day labels based on the
     * span in days from the earliest to the latest point.
     */
    private fun buildChartLabels(
        points: List<QuadeVioRoadmapPoint>,
        scanTimestamp: Long
    ): ImmutableList<GraphicColumn> {
        // An empty list gives no columns.
        val min = points.minByOrNull { it.days } ?: return persistentListOf()
        val max = points.maxByOrNull { it.days } ?: return persistentListOf()
        // The span is measured between the smallest and the largest day offset, not between the
        // first and last list entries.
        val daysDiff = max.days - min.days

        // Spans above 31 days use month labels. Offsets 0 to 90 give month names, and 0 to 30 give
        // labels such as "Mar 05". Two points in the same month get two columns with the same
        // title.
        return if (daysDiff > 31) {
            // The year is added only when a point's date falls outside the current calendar year,
            // so near-term months read "MMM" and later ones "MMM yyyy".
            points.map { point ->
                GraphicColumn(
                    title = formatDate(
                        days = point.days,
                        baseTimestamp = scanTimestamp,
                        pattern = if (isSameYearAfterDays(point.days, scanTimestamp)) {
                            "MMM"
                        } else {
                            "MMM yyyy"
                        }
                    ),
                    x = point.days
                )
            }.toImmutableList()
        } else {
            points.map { point ->
                GraphicColumn(
                    title = formatDate(
                        days = point.days,
                        baseTimestamp = scanTimestamp,
                        pattern = "MMM dd"
                    ),
                    x = point.days
                )
            }.toImmutableList()
        }
    }

    /**
     * Shifts the scan timestamp by the given number of days in the default time zone, then formats
     * it with the default locale, so month names follow the device language.
     */
    private fun formatDate(days: Int, baseTimestamp: Long, pattern: String): String {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = baseTimestamp
            // Calendar.add carries into the year, so adding 40 days to a late-December scan gives
            // a date in the next year.
            add(Calendar.DAY_OF_YEAR, days)
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
    }

    /**
     * Compares the shifted date's year with the year on the device clock at call time, not with
     * the scan's own year.
     */
    private fun isSameYearAfterDays(days: Int, baseTimestamp: Long): Boolean {
        val target = Calendar.getInstance().apply {
            timeInMillis = baseTimestamp
            add(Calendar.DAY_OF_YEAR, days)
        }
        val current = Calendar.getInstance()
        return target.get(Calendar.YEAR) == current.get(Calendar.YEAR)
    }

    // Colour of a roadmap point by its position
    private fun pickColor(index: Int): Color = when (index) {
        // The first point is black, the second blue, and every later point green, so lists of
        // three or more end in several green points.
        0 -> Color.Black
        1 -> Color(0xFF1A4CE5)
        else -> Color(0xFF00B24A)
    }
}
