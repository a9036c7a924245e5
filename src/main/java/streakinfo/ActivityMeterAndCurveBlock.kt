/*
 * Renders the meter and curve section: a header, an intro line, an image and an untitled paragraph
 * for the meter, then the same pattern for the curve, followed by three titled paragraphs. Because
 * it is a ColumnScope extension, it must be called inside a Column, which stacks these pieces top
 * to bottom.
 */
package streakinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import streaks.StreakIcons
import streaks.StreakStrings
import app.theme.ThemeAccessor

@Composable
internal fun ColumnScope.ActivityMeterAndCurveBlock() {
    Header(stringResource(StreakStrings.meterHeader))

    Text(
        text = stringResource(StreakStrings.meterIntro),
        style = ThemeAccessor.typography.subtitle,
    )

    Spacer(modifier = Modifier.height(8.dp))

    Image(painter = painterResource(StreakIcons.meterImage), contentDescription = null)

    Spacer(modifier = Modifier.height(8.dp))

    // An empty title makes InfoBlock skip the title text and its 8.dp gap, so this paragraph sits
    // directly under the spacer after the image.
    InfoBlock(
        title = "",
        description = stringResource(StreakStrings.meterDescription),
        separator = stringResource(StreakStrings.highlightedTerm),
    )

    Text(
        text = stringResource(StreakStrings.curveIntro),
        style = ThemeAccessor.typography.subtitle,
    )

    // The curve image gets 24.dp gaps on both sides, wider than the 8.dp gaps around the meter
    // image.
    Spacer(modifier = Modifier.height(24.dp))

    Image(painter = painterResource(StreakIcons.curveImage), contentDescription = null)

    Spacer(modifier = Modifier.height(24.dp))

    InfoBlock(
        title = "",
        description = stringResource(StreakStrings.curveDescription),
        separator = stringResource(StreakStrings.highlightedTerm),
    )

    InfoBlock(
        title = stringResource(StreakStrings.curveFirstTitle),
        description = stringResource(StreakStrings.curveFirstDescription),
        separator = stringResource(StreakStrings.highlightedTerm),
    )

    InfoBlock(
        title = stringResource(StreakStrings.curveSecondTitle),
        description = stringResource(StreakStrings.curveSecondDescription),
        separator = stringResource(StreakStrings.highlightedTerm),
    )

    // No separator is passed, so InfoBlock's empty default applies and this last description
    // renders as plain text with no highlighting.
    InfoBlock(
        title = stringResource(StreakStrings.curveThirdTitle),
        description = stringResource(StreakStrings.curveThirdDescription),
    )
}
