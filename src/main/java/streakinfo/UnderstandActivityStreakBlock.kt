/*
 * Renders the understand section, which ActivityStreakInfo shows first: a header, then three
 * titled InfoBlocks in fixed order. None of them passes a separator, so all three descriptions
 * appear as plain body text.
 */
package streakinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import streaks.StreakStrings

@Composable
internal fun ColumnScope.UnderstandActivityStreakBlock() {
    Header(stringResource(StreakStrings.understandHeader))

    InfoBlock(
        title = stringResource(StreakStrings.understandFirstTitle),
        description = stringResource(StreakStrings.understandFirstDescription),
    )

    InfoBlock(
        title = stringResource(StreakStrings.understandSecondTitle),
        description = stringResource(StreakStrings.understandSecondDescription),
    )

    InfoBlock(
        title = stringResource(StreakStrings.understandThirdTitle),
        description = stringResource(StreakStrings.understandThirdDescription),
    )
}
