/*
 * Builds shareable streak cards: ShareStreakCard is a common shell, and the chart and progress
 * variants each fill its content slot and pick their own background drawable. The shell stacks a
 * cropped background image under a padded column of title, message, day count, the variant's
 * content and a brand row. The onPicture callback goes to drawIntoPicture on the Box that wraps
 * both layers, so it is attached to the card's inner content rather than to the outer Card.
 */
package app.streaks.share

import android.graphics.Picture
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.streaks.StreakChart
import app.resources.DrawableIds
import streaks.HealthActivityDays
import streaks.StreakProgress
import app.theme.ProvideFontSizeInDp
import app.theme.ThemeAccessor
import compose.utils.drawIntoPicture
import compose.utils.fillWidthOfParent

/**
 * Shared shell for both variants: days feeds HealthActivityDays, iconResId is the backdrop, and
 * content sits between the day count and the brand row, inside the Column's 24 dp padding.
 */
@[SuppressWarnings("LongMethod") Composable]
fun ShareStreakCard(
    modifier: Modifier = Modifier,
    days: Int,
    iconResId: Int,
    onPicture: (Picture) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = Card(
    modifier = modifier,
    shape = RoundedCornerShape(size = 24.dp),
    colors = CardDefaults.cardColors(containerColor = ThemeAccessor.colors.surface),
    elevation = CardDefaults.cardElevation(defaultElevation = 20.dp),
) { Box(modifier = Modifier.drawIntoPicture(onPicture)) {
    // Drawn first, so it sits behind the Column. matchParentSize takes the Box's size without
    // affecting it, so the Column alone decides the card's height, and Crop fills that area from
    // the top centre.
    Image(
        painter = painterResource(id = iconResId),
        contentDescription = null,
        modifier = Modifier.matchParentSize().align(alignment = Alignment.TopCenter),
        contentScale = ContentScale.Crop,
    )
    Column(modifier = Modifier.padding(all = 24.dp)) {
        Spacer(Modifier.height(height = 16.dp))
        Text(
            text = "Activity Streak",
            style = ThemeAccessor.typography.titleLarge,
        )
        Spacer(Modifier.height(height = 8.dp))
        Text(
            text = "I'm so happy to be making steady progress towards my fitness goal," +
                " " + "thanks to Brightfit!",
            style = ThemeAccessor.typography.bodySmall,
        )
        Spacer(Modifier.height(height = 8.dp))
        HealthActivityDays(numberOfDays = days)
        // The variant's own rows go here, with ColumnScope as receiver.
        content()
        Spacer(Modifier.height(height = 24.dp))
        BrandCopywrite(modifier = Modifier.fillMaxWidth())
    }
} }

/**
 * Chart variant, fed from state. With an empty points list, lastIndex is -1, and that value is
 * passed on unchanged as the selection.
 */
@Composable
fun ShareStreakChartCard(
    modifier: Modifier = Modifier,
    state: ShareStreakState.Chart,
    onPicture: (Picture) -> Unit = {},
) = ShareStreakCard(
    modifier = modifier,
    days = state.streak,
    iconResId = DrawableIds.shareStreakChartImage,
    onPicture = onPicture,
) {
    Spacer(Modifier.height(6.dp))
    ProvideFontSizeInDp {
        // The last point is selected; the chart does not scroll.
        // Point hits are ignored here.
        StreakChart(
            modifier = Modifier.fillWidthOfParent(extras = 24f),
            points = state.points,
            selectedIndex = state.points.lastIndex,
            scrollEnabled = false,
            onPointHit = {},
        )
    }
}

@Composable
fun ShareStreakProgressCard(
    modifier: Modifier = Modifier,
    state: ShareStreakState.Progress,
    onPicture: (Picture) -> Unit = {},
) = ShareStreakCard(
    modifier = modifier,
    days = state.streak,
    iconResId = DrawableIds.shareStreakProgressImage,
    onPicture = onPicture,
) {
    Spacer(Modifier.height(16.dp))
    ProvideFontSizeInDp {
        // The fixed goal of 150 is one third of the 450 maximum. state.score supplies the progress
        // and state.caption the label.
        StreakProgress(
            modifier = Modifier.fillMaxWidth(),
            label = state.caption,
            progress = state.score,
            goal = 150,
            maxProgress = 450,
        )
    }
    // Extra gap below the bar, added before the shell's own 24 dp spacer above the brand row.
    Spacer(Modifier.height(22.dp))
}

/**
 * Brand footer: a slogan, a 24 by 15 dp logo and a wordmark, centred vertically so the small logo
 * lines up with the text.
 */
@Composable
private fun BrandCopywrite(modifier: Modifier = Modifier) = Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
) {
    Text(
        text = "Get in shape with",
        style = ThemeAccessor.typography.bodyMedium,
    )
    Spacer(Modifier.width(width = 12.dp))
    Image(
        painter = painterResource(id = DrawableIds.brandLogo),
        contentDescription = null,
        modifier = Modifier.size(width = 24.dp, height = 15.dp),
    )
    Spacer(Modifier.width(width = 6.dp))
    Text(
        text = "brightfit",
        style = ThemeAccessor.typography.labelLarge,
    )
}
