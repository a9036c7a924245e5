/*
 * Holds reusable Compose content for the workout card. There are two RowScope button bodies: one
 * shows an icon alone, the other an icon with a "Retry" label. There is also a ColumnScope loading
 * skeleton for the card's column. The skeleton stacks two sized gradient bars above a row of
 * rounded placeholder tiles. Text colour, text style and the tile tint are read from
 * ThemeAccessor, so they follow the active theme.
 */
package app.home.plan

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import coach.zing.fitness.R
import effects.loadingEffect
import coach.zing.fitness.feature.home.plan.gradientBackground

/**
 * Composable lambdas used by WorkoutCard.
 */
internal object WorkoutCardLambdas {
    /**
     * Button content: icon only, no text.
     */
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_button),
            contentDescription = null
        )
    }

    /** Button inner content — Retry button showing icon + "Retry" text. */
    val retryLambda: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The content description is null, so accessibility services treat the icon as
            // decorative; the "Retry" text beside it supplies the readable label.
            Image(
                painter = painterResource(R.drawable.ic_retry),
                contentDescription = null
            )
            // Adds a 10dp gap between the icon and the label.
            Spacer(Modifier.width(10.dp))
            Text(
                text = "Retry",
                color = ThemeAccessor.colors.buttonContent,
                style = ThemeAccessor.typography.button
            )
        }
    }

    /** Loading skeleton shown inside the workout card container. */
    val dotsLambda: @Composable ColumnScope.() -> Unit = {
        Spacer(modifier = Modifier.height(40.dp))
        Box(
            modifier = Modifier
                .gradientBackground(DpSize(174.dp, 32.dp))
        )
        Spacer(modifier = Modifier.height(10.dp))
        Box(
            modifier = Modifier
                .gradientBackground(DpSize(279.dp, 16.dp))
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth().loadingEffect(),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Five 56dp tiles with 4dp spacing take up 5 × 56 + 4 × 4 = 296dp from the start edge
            // of the full-width row. The loading effect is applied to the row as a whole, not to
            // each tile.
            repeat(5) {
                // Clipping comes before background, so the 16%-alpha placeholder fill is drawn
                // inside the 16dp rounded corners.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            ThemeAccessor.colors.placeholder.copy(alpha = 0.16f)
                        )
                )
            }
        }
    }
}
