/*
 * Renders a grade-picker prompt: a centered title, a wrapping set of round grade buttons built
 * from the answer state's grade list, and two captions under the buttons at the left and right
 * ends. NpsSurveyGradeFeedback lays out the screen and creates one Grade per entry. Each Grade
 * reports only its own number to the shared onSelectGrade callback. The selection is not stored
 * here; the caller holds it.
 */
package survey.bottomsheet

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.res.extra.ExtraStringIds
import com.example.feature.nps.survey.SurveyAnswer

/**
 * The opt-in is needed because FlowRow is marked as an experimental layout API. Grades appear in
 * the order of state.grades, and each button gets its number and fill color from its entry.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NpsSurveyGradeFeedback(
    modifier: Modifier = Modifier,
    state: SurveyAnswer.ChoseGrade,
    onSelectGrade: (grade: Int) -> Unit,
) {

    Column(
        modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(ExtraStringIds.msg_much_chance_to_recommend),
            textAlign = TextAlign.Center,
            style = ThemeAccessor.typography.titleMedium,
        )
        Spacer(Modifier.height(40.dp))
        // Rows wrap after six buttons and each row is centered, so eleven grades would form a row
        // of six above a row of five. The 4.dp horizontal padding on each button gives 8.dp
        // between neighbours, the same as the 8.dp spacing between rows.
        FlowRow(
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = 6,
        ) {
            for (grade in state.grades) {
                Grade(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    grade = grade.number,
                    color = grade.color,
                    onSelectGrade = onSelectGrade,
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // The weighted Spacer takes up all the width the two captions leave free, so one caption
        // sits at the left edge and the other at the right edge.
        Row(Modifier.fillMaxWidth()) {
            Text(
                stringResource(ExtraStringIds.msg_almost_zero),
                color = ThemeAccessor.colors.secondaryText,
                style = ThemeAccessor.typography.labelSmall,
            )
            Spacer(Modifier.weight(1f))
            Text(
                stringResource(ExtraStringIds.msg_almost_ten),
                color = ThemeAccessor.colors.secondaryText,
                style = ThemeAccessor.typography.labelSmall,
            )
        }
    }
}

/**
 * Draws one 44.dp circular button showing its number and filled with its color. The button is
 * clipped before the background and the click handling are added, so both the fill and the press
 * indication stay inside the circle. The border is then drawn along the same circle at 8% outline
 * alpha.
 */
@Composable
private fun Grade(
    modifier: Modifier = Modifier,
    grade: Int,
    color: Color,
    onSelectGrade: (grade: Int) -> Unit,
) {

    Box(
        modifier = modifier
            .size(44.dp)
            .clip(CircleShape)
            .background(color)
            .border(1.dp, ThemeAccessor.colors.outline.copy(alpha = 0.08f), CircleShape)
            // Indication and interaction source are resolved inside the composed modifier
            .composed {
                // The interaction source is remembered inside composed, so each button keeps its
                // own source across recompositions. The click handler forwards this button's
                // grade.
                val indication = LocalIndication.current
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { onSelectGrade(grade) },
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = grade.toString(),
            style = ThemeAccessor.typography.bodyLarge,
        )
    }

}
