/*
 * Maps an NPS score from 0 to 10 to a category and a localized label, and builds the fixed list of
 * grade options for the survey sheet. The category and label mappings are independent, so callers
 * usually chain toCategory into categoryLabel.
 */
package nps.survey.screen

import androidx.compose.ui.graphics.Color
import com.example.feature.nps.survey.SurveyAnswer
import kotlinx.collections.immutable.toImmutableList
import model.NpsCategory
import app.res.extra.ExtraStringIds
import app.measurement.ResourceProvider

class NpsScoreMapper(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Ranges are checked in order: 6 gives DETRACTOR, 8 gives PASSIVE and 9 gives PROMOTER, and
     * any score outside 0..8 falls to the else branch.
     */
    fun toCategory(score: Int): NpsCategory = when (score) {
        in 0..6 -> NpsCategory.DETRACTOR
        in 7..8 -> NpsCategory.PASSIVE
        else -> NpsCategory.PROMOTER
    }

    /**
     * The eleven colors are each given 8% alpha, and a color's list position becomes its grade
     * value, 0 through 10.
     */
    fun scoreColors() = listOf(
        Color(0xFF6E1524),
        Color(0xFF941D31),
        Color(0xFFC02640),
        Color(0xFFAB3429),
        Color(0xFFEC5929),
        Color(0xFFFAC938),
        Color(0xFFFAC938),
        Color(0xFF2162C3),
        Color(0xFF1A4CE5),
        Color(0xFF00B24A),
        Color(0xFF00B24A)
    ).map {
        it.copy(alpha = 0.08f)
    }.mapIndexed { i, color ->
        SurveyAnswer.ChoseGrade.Grade(i, color)
    }.toImmutableList()

    /**
     * The else branch covers PROMOTER and any other NpsCategory value.
     */
    fun categoryLabel(category: NpsCategory): String {
        return when (category) {
            NpsCategory.DETRACTOR -> resourceProvider.getString(ExtraStringIds.detractorLabel)
            NpsCategory.PASSIVE -> resourceProvider.getString(ExtraStringIds.passiveLabel)
            else -> resourceProvider.getString(ExtraStringIds.promoterLabel)
        }
    }
}
