package app.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object TextDefaults {
    // The brush is a linear gradient over two colours. The first uses the same value as
    // ColorPalette's coolGrey100.
    val defaultTextStyle: Brush = Brush.linearGradient(
        listOf(Color(4294178039L), Color(15987959)),
        end = Offset(0.0F, Float.POSITIVE_INFINITY),
    )
    val defaultColor: Color = Color(1038614450)
}
