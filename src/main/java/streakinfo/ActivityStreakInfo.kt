/*
 * Stacks the understand, maintain and meter-and-curve sections, in that order, in one Column,
 * which supplies the scope the three ColumnScope extensions need.
 */
package streakinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ActivityStreakInfo(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        UnderstandActivityStreakBlock()
        MaintainActivityStreakBlock()
        ActivityMeterAndCurveBlock()
    }
}
