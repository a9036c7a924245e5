/*
 * Renders a rounded grey panel with a heading, a subtitle and two full-width inner cards showing
 * per-day and per-week figures. The figures arrive as preformatted strings, so any rounding or
 * unit conversion happens in the caller and this code only places them. The outer card hands each
 * figure to CaloriesSmallCard, which stacks a bold value above a unit caption.
 */
package quadevio.report.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/**
 * kcalPd and kcalPw are shown verbatim as titles; an empty string gives an empty bold line, but
 * its unit caption still appears.
 */
@Composable
fun CaloriesCard(
    modifier: Modifier = Modifier,
    kcalPd: String,
    kcalPw: String,
) {
    // Background comes before padding, so the grey fills the 24 dp inset as well as the content.
    Column(
        modifier = modifier
            .background(Color(0xFFF3F4F7), RoundedCornerShape(24.dp))
            .padding(24.dp)
    ) {
        Text(
            text = "Calories burned at rest",
            fontWeight = FontWeight.SemiBold,
            style = ThemeAccessor.typography.headline
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = "Resting metabolic rate",
            color = ThemeAccessor.colors.secondaryText,
            style = ThemeAccessor.typography.body
        )

        // The 24 dp gap sets the heading apart from the figures, while the 8 dp gap below keeps
        // the two figure cards visually grouped.
        Spacer(modifier = Modifier.height(24.dp))

        CaloriesSmallCard(
            modifier = Modifier.fillMaxWidth(),
            title = kcalPd,
            description = "kcal • per day"
        )

        Spacer(modifier = Modifier.height(8.dp))

        CaloriesSmallCard(
            modifier = Modifier.fillMaxWidth(),
            title = kcalPw,
            description = "kcal • per week"
        )
    }
}

/**
 * color defaults to the theme surface colour, and any other background can be passed instead.
 */
@Composable
fun CaloriesSmallCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    color: Color = ThemeAccessor.colors.surface
) {
    // The padding is applied after the background, so the coloured rounded area includes the 24 by
    // 16 dp inset around the text.
    Column(
        modifier = modifier
            .background(color, RoundedCornerShape(16.dp))
            .padding(horizontal = 24.dp, vertical = 16.dp)
    ) {
        Text(
            text = title,
            fontWeight = FontWeight.SemiBold,
            style = ThemeAccessor.typography.valueLabel
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = description,
            style = ThemeAccessor.typography.body
        )
    }
}
