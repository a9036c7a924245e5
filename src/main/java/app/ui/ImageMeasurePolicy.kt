package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measure policy for [Image]: takes the minimum size allowed by the constraints and places nothing.
 */
internal object ImageMeasurePolicy : MeasurePolicy {

    /**
     * No children are measured or placed; the painter is drawn by the paint modifier. The reported
     * size is the minimum the incoming constraints allow.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = layout(constraints.minWidth, constraints.minHeight) { }
}
