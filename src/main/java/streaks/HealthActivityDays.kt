/*
 * Shows a health-activity streak as a row: an icon, the day count, and a sentence with one word
 * highlighted. The icon depends only on whether the count is zero. The sentence form depends on
 * whether the count is exactly one. The highlighted word is found by splitting the sentence on a
 * separate label string.
 */
package streaks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ui.scaffold.AutoScaleText
import app.theme.ThemeAccessor

@Composable
fun HealthActivityDays(
    modifier: Modifier = Modifier,
    numberOfDays: Int,
) {
    Row(modifier = modifier) {
        // A count of 0 shows the No drawable; every other value, including negatives, shows Yes.
        Image(
            painter = painterResource(if (numberOfDays == 0) StreakDrawables.No else StreakDrawables.Yes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )

        Text(
            text = numberOfDays.toString(),
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.alignByBaseline().padding(horizontal = 8.dp),
            style = ThemeAccessor.typographyOutfit.title
        )

        // Only a count of exactly 1 uses the singular string, so 0 reads as plural.
        val fullText =
            if (numberOfDays == 1) stringResource(StreakStrings.health_day_singular)
            else stringResource(StreakStrings.health_day_plural)

        // The label word inside the sentence is highlighted
        val rawString = stringResource(StreakStrings.health_day_label)
        // The parts before the first and after the last occurrence of the label are rejoined
        // around one styled copy of it. The label should therefore appear once in the sentence. If
        // it is absent, split returns the whole sentence, and first and last are then the same
        // part.
        val text = fullText.split(rawString)

        val annotatedString = buildAnnotatedString {
            append(text.first())
            withStyle(SpanStyle(color = ThemeAccessor.colors.highlight)) { append(rawString) }
            append(text.last())
        }

        AutoScaleText(
            Modifier.alignByBaseline().align(Alignment.Bottom),
            annotatedString,
            maxLines = 1,
            textStyle = ThemeAccessor.typographyOutfit.body
        )
    }
}
