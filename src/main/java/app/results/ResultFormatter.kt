/*
 * Produces the display form of a fitness test result. format builds a date title, then the tier
 * name and placement text from the overall grade. It also builds one entry per phase with rep
 * count, speed texts, grade labels and a gender-specific image chosen by labelIdForPhase.
 */
package app.results

import app.fitness.Gender
import app.measurement.ResourceProvider
import app.res.ids2.DrawableIds
import app.res.ids2.StringIds
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.format.DateTimeFormatter
import mapper.ResultMapper
import phase.result.PhaseResult
import phase.result.PushUpPhaseResult
import phase.result.SprintPhaseResult
import phase.result.TelroVanResult
import app.model.FitnessTestResult
import kotlinx.collections.immutable.toImmutableList

/**
 * Converts a [FitnessTestResult] domain object into a [FormattedResult]
 * ready to display (localized strings, drawable IDs, formatted numbers).
 */
class ResultFormatter(
    private val resourceProvider: ResourceProvider,
    private val mapper: ResultMapper,
) {
    fun format(
        result: FitnessTestResult,
        gender: Gender,
    ): FormattedResult {
        // ofPattern without a locale uses the default locale, so the month name follows the device
        // language, and day 5 renders as "05".
        val date =
            resourceProvider.getString(
                StringIds.TEST_DATE,
                DateTimeFormatter.ofPattern("MMMM dd, yyyy").format(result.time),
            )
        // A missing total score counts as 0, and that value is also the displayed percentage.
        val score = result.totalScore ?: 0
        val tierName = result.grade?.let { mapper.tierLabel(it) } ?: ""
        // Placement shows the tier with the total score. Without a tier the label stays empty.
        val positionLabel =
            result.grade?.let { tier ->
                mapper.placementText(tier, score)
            } ?: ""

        // Average speed always has two decimals and a comma separator, whatever the locale, so
        // 3.456 becomes "3,46".
        val entries =
            result.phaseResults.map { pr ->
                val df =
                    DecimalFormat("0.00", DecimalFormatSymbols().apply { decimalSeparator = ',' })
                        .format(pr.avgSpeed)
                // There is no else branch, so a new PhaseResult subtype needs both a label here
                // and an image in labelIdForPhase. TelroVanResult uses the squats label.
                val repsLabel =
                    when (pr) {
                        is PushUpPhaseResult -> resourceProvider.getString(StringIds.PUSH_UPS_LABEL)
                        is SprintPhaseResult -> resourceProvider.getString(StringIds.SPRINT_LABEL)
                        is TelroVanResult -> resourceProvider.getString(StringIds.SQUATS_LABEL)
                    }
                // Sprints use their own speed unit and every other phase uses the common one. The
                // chosen unit appears in both speed texts.
                val speedSuffix =
                    if (pr is SprintPhaseResult) {
                        resourceProvider.getString(StringIds.SPRINT_SPEED_UNIT)
                    } else {
                        resourceProvider.getString(StringIds.SPEED_UNIT)
                    }
                // value holds the rep count, unit holds the movement-quality grade label, and
                // detail holds the fitness grade label.
                FormattedResult.FormattedEntry(
                    label = repsLabel,
                    value = pr.totalReps.toString(),
                    scoreLabel = resourceProvider.getString(StringIds.CURRENT_SPEED, speedSuffix),
                    score = resourceProvider.getString(StringIds.AVERAGE_SPEED, df, speedSuffix),
                    unit = mapper.gradeLabel(pr.movementQualityGrade),
                    detail = mapper.gradeLabel(pr.fitnessGrade),
                    imageRes = labelIdForPhase(pr, gender.normalize()),
                )
            }
        return FormattedResult(
            title = date,
            percentage = score.toFloat(),
            scoreText = tierName,
            motivationalText = positionLabel,
            entries = entries.toImmutableList(),
        )
    }

    /**
     * Receives the already normalized gender. Any value other than FEMALE gets the male drawable.
     */
    private fun labelIdForPhase(
        result: PhaseResult,
        gender: Gender,
    ): Int =
        when (result) {
            is PushUpPhaseResult ->
                if (gender == Gender.FEMALE) {
                    DrawableIds.PUSH_UP_FEMALE
                } else {
                    DrawableIds.PUSH_UP_MALE
                }
            is SprintPhaseResult ->
                if (gender == Gender.FEMALE) {
                    DrawableIds.SPRINT_FEMALE
                } else {
                    DrawableIds.SPRINT_MALE
                }
            is TelroVanResult ->
                if (gender == Gender.FEMALE) {
                    DrawableIds.SQUAT_FEMALE
                } else {
                    DrawableIds.SQUAT_MALE
                }
        }
}
