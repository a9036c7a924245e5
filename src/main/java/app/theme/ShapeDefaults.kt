package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object ShapeDefaults {
    // Small, medium and large corners of 16, 24 and 48 dp, in constructor order.
    val shapes: Shapes = Shapes(RoundedCornerShape(16.dp), RoundedCornerShape(24.dp), RoundedCornerShape(48.dp))
}
