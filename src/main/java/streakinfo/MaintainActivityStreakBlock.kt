/*
 * Renders the maintain section: a header followed by seven titled InfoBlocks in fixed order. The
 * first, fifth, sixth and seventh blocks pass the highlighted-term string as the separator, so
 * each occurrence of it in their descriptions is drawn in the accent colour and semibold. The
 * second to fourth blocks omit it and show plain text. As a ColumnScope extension, it must run
 * inside a Column, such as the one ActivityStreakInfo provides.
 */
package streakinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import streaks.StreakStrings

@Composable
internal fun ColumnScope.MaintainActivityStreakBlock() {
    Header(stringResource(StreakStrings.maintainHeader))

    InfoBlock(
        title = stringResource(StreakStrings.maintainFirstTitle),
        description = stringResource(StreakStrings.maintainFirstDescription),
        separator = stringResource(StreakStrings.highlightedTerm),
    )

    // With no separator, this block and the next two keep InfoBlock's empty default and skip the
    // highlighting branch.
    InfoBlock(
        title = stringResource(StreakStrings.maintainSecondTitle),
        description = stringResource(StreakStrings.maintainSecondDescription),
    )

    InfoBlock(
        title = stringResource(StreakStrings.maintainThirdTitle),
        description = stringResource(StreakStrings.maintainThirdDescription),
    )

    InfoBlock(
        title = stringResource(StreakStrings.maintainFourthTitle),
        description = stringResource(StreakStrings.maintainFourthDescription),
    )

    InfoBlock(
        title = stringResource(StreakStrings.maintainFifthTitle),
        description = stringResource(StreakStrings.maintainFifthDescription),
        separator = stringResource(StreakStrings.highlightedTerm),
    )

    InfoBlock(
        title = stringResource(StreakStrings.maintainSixthTitle),
        description = stringResource(StreakStrings.maintainSixthDescription),
        separator = stringResource(StreakStrings.highlightedTerm),
    )

    InfoBlock(
        title = stringResource(StreakStrings.maintainSeventhTitle),
        description = stringResource(StreakStrings.maintainSeventhDescription),
        separator = stringResource(StreakStrings.highlightedTerm),
    )
}
