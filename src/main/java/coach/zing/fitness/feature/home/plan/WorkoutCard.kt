package coach.zing.fitness.feature.home.plan

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import coach.zing.core.compose.utils.clickable
import com.composables.icons.lucide.ArrowRight
import com.composables.icons.lucide.Lucide
import com.composables.icons.lucide.RotateCw
import effects.shimmer
import ui.scaffold.ZingAsyncImage
import app.theme.ButtonColorDefaults
import app.theme.Dimensions
import app.theme.ThemeAccessor
import app.theme.ZingButton
import app.theme.ZingFontFamily as zingFontFamily

/**
 * The workout plan card on the home screen.
 *
 * Crossfades between the variants of [WorkoutState]:
 * - [WorkoutState.Content]: caption pills, title, subtitle, exercise thumbnails and a button
 *   that invokes [onClick]
 * - [WorkoutState.Error]: the error message and a retry button that invokes [onRetry]
 * - [WorkoutState.Loading]: placeholder content
 * - [WorkoutState.Results]: title, subtitle and two stats blocks side by side
 *
 * All states share the same translucent rounded container; only the inner content changes.
 *
 * @param modifier Modifier applied to the container
 * @param state current state of the workout card
 * @param onClick callback triggered when the content or results card is clicked
 * @param onRetry callback triggered when the error-state retry button is clicked
 */
@Composable
fun WorkoutCard(
    modifier: Modifier = Modifier,
    state: WorkoutState,
    onClick: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // Crossfade compares states by equality, so any new state unequal to the old one fades,
    // including a change of data within the same variant.
    Crossfade(targetState = state) { targetState ->
        when (targetState) {
            is WorkoutState.Content -> WorkoutCardContent(modifier, targetState, onClick)

            is WorkoutState.Error -> WorkoutCardError(modifier, targetState, onRetry)

            is WorkoutState.Loading -> WorkoutCardLoading(modifier, targetState)

            is WorkoutState.Results -> WorkoutCardResults(modifier, targetState, onClick)
        }
    }
}

/**
 * Small rounded pill used as a label on the content card.
 *
 * Renders [text] inside a capsule with background color [color].
 */
@Composable
private fun WorkoutCardCaption(modifier: Modifier = Modifier, text: String, color: Color) {
    Text(
        text = text,
        modifier = modifier
            .background(color, RoundedCornerShape(16.dp))
            .padding(horizontal = Dimensions.size12Dp, vertical = 3.dp),
        color = ThemeAccessor.colors.textPrimary,
        style = ThemeAccessor.typography.caption,
    )
}

/**
 * Translucent rounded card shared by all [WorkoutState] variants.
 *
 * Height fixed to 230 dp, 24 dp corner radius, 24 dp padding and a translucent
 * primary-text background. Callers pass the inner [content].
 */
@Composable
private fun WorkoutCardContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The height is fixed for every state so the card keeps one size through the crossfade.
    // Content taller than 230 dp minus 48 dp of padding gets cut by the clip.
    Column(
        modifier = modifier
            .height(230.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(ThemeAccessor.colors.textPrimary.copy(alpha = 0.24f))
            .padding(24.dp),
    ) {
        content()
    }
}

/**
 * Rendered for [WorkoutState.Loading]: the container with placeholder content.
 */
@Composable
private fun WorkoutCardLoading(modifier: Modifier = Modifier, loading: WorkoutState.Loading) {
    WorkoutCardContainer(modifier = modifier) {
        // These two shimmer bars stand in for the pills and the title. The spacer between them
        // matches the 20 dp gap on the content card.
        Spacer(Modifier.gradientBackground(DpSize(80.dp, 24.dp)))
        Spacer(Modifier.height(20.dp))
        Spacer(Modifier.gradientBackground(DpSize(160.dp, 24.dp)))
    }
}

/**
 * Rendered for [WorkoutState.Results].
 *
 * Shows the title in [zingFontFamily], the subtitle, followed by two
 * [WorkoutCardResultStatsBlock]s separated by a 1 dp vertical divider.
 * Tapping the card invokes [onClick].
 */
@Composable
private fun WorkoutCardResults(
    modifier: Modifier = Modifier,
    results: WorkoutState.Results,
    onClick: () -> Unit,
) {
    // The caller's modifier goes first and the container's own modifiers follow, so the tap target
    // is the whole card.
    WorkoutCardContainer(modifier = modifier.clickable { onClick() }) {
        Text(
            text = results.duration,
            color = ThemeAccessor.colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            fontFamily = zingFontFamily,
            style = ThemeAccessor.typography.title,
        )
        Text(
            text = results.subtitle,
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.body,
        )
        Spacer(Modifier.height(28.dp))

        // IntrinsicSize.Min sizes the row to its taller stats block. Without it, the divider's
        // fillMaxHeight would stretch to the rest of the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
        ) {
            WorkoutCardResultStatsBlock(Modifier.weight(1F), results.leftStats)
            // The 1 dp divider takes the row height measured by the intrinsic pass.
            Box(
                Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(ThemeAccessor.colors.textPrimary.copy(alpha = 0.08f)),
            )
            WorkoutCardResultStatsBlock(Modifier.weight(1F), results.rightStats)
        }
    }
}

/**
 * A single metrics block used in the results row.
 *
 * Centers the [WorkoutState.Results.StatsBlock.icon] drawable above its title and subtitle.
 */
@Composable
private fun WorkoutCardResultStatsBlock(
    modifier: Modifier = Modifier,
    stats: WorkoutState.Results.StatsBlock,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(stats.icon), contentDescription = null)
        Spacer(Modifier.height(8.dp))
        Text(
            text = stats.title,
            color = ThemeAccessor.colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = ThemeAccessor.typography.titleSmall,
        )
        Text(
            text = stats.subtitle,
            color = ThemeAccessor.colors.textTertiary,
            style = ThemeAccessor.typography.bodySmall,
        )
    }
}

/**
 * Rendered for [WorkoutState.Content].
 *
 * Card layout, top-to-bottom:
 * 1. [WorkoutState.Content.caption] and [WorkoutState.Content.environment] pills, each only if not empty
 * 2. Title
 * 3. Subtitle (single line, ellipsized)
 * 4. [WorkoutState.Content.exercisesImages] as 56×56 dp thumbnails, padded with placeholders up to
 *    five slots and faded out towards the end
 * 5. A button that invokes [onClick]
 *
 * Tapping anywhere on the card invokes [onClick] as well.
 */
@Composable
private fun WorkoutCardContent(
    modifier: Modifier = Modifier,
    content: WorkoutState.Content,
    onClick: () -> Unit,
) {
    // The tap target spans the whole card, and the arrow button repeats the same action.
    WorkoutCardContainer(modifier = modifier.clickable { onClick() }) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // An empty caption is left out. When both strings are empty the Row has no height, but
            // the 20 dp spacer below still applies.
            if (content.caption.isNotEmpty()) {
                WorkoutCardCaption(Modifier, content.caption, ThemeAccessor.colors.accent)
            }
            if (content.environment.isNotEmpty()) {
                WorkoutCardCaption(
                    Modifier,
                    content.environment,
                    ThemeAccessor.colors.textPrimary.copy(alpha = 0.26f),
                )
            }
        }
        Spacer(Modifier.height(20.dp))
        Text(
            text = content.duration,
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.title,
        )
        Text(
            text = content.subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessor.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccessor.typography.body,
        )

        Spacer(Modifier.height(16.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    // Offscreen compositing lets the gradient mask the thumbnails with DstIn
                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                    .drawWithCache {
                        // Only the alpha of this brush matters under DstIn. Opacity holds up to
                        // startX and fades to zero at the row's right edge. For a 300 dp row,
                        // startX = 0.7 × (300 − 56) = 170.8 dp, which is well before the 56 dp
                        // button slot.
                        val brush = Brush.horizontalGradient(
                            listOf(Color(0xFFD9D9D9), Color(0x00D9D9D9)),
                            startX = 0.7f * (size.width - 56.dp.toPx()),
                        )
                        onDrawWithContent {
                            drawContent()
                            // DstIn keeps the thumbnails already drawn only where the brush is
                            // opaque. It has to run after drawContent, or there is nothing to
                            // mask.
                            drawRect(brush, blendMode = BlendMode.DstIn)
                        }
                    },
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                for (image in content.exercisesImages) {
                    ZingAsyncImage(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .size(56.dp),
                        model = image,
                    )
                }
                // Pads the row to five slots. repeat runs zero times for a negative count, so six
                // or more images add no placeholders, and an empty list gives five placeholders.
                repeat(5 - content.exercisesImages.size) {
                    Box(
                        Modifier
                            .size(56.dp)
                            .background(
                                ThemeAccessor.colors.textPrimary.copy(alpha = 0.08f),
                                RoundedCornerShape(16.dp),
                            ),
                    )
                }
            }
            // This comes after the Row in the Box, so it draws on top of the last slot. It sits
            // outside the offscreen layer, so the fade does not reach it.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeAccessor.colors.textPrimary,
                    contentColor = ThemeAccessor.colors.textInverse,
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(imageVector = Lucide.ArrowRight, contentDescription = null)
            }
        }
    }
}

/**
 * Rendered for [WorkoutState.Error].
 *
 * Shows the [WorkoutState.Error.message] at the top and a full-width [ZingButton]
 * at the bottom that invokes [onRetry].
 */
@Composable
private fun WorkoutCardError(
    modifier: Modifier = Modifier,
    error: WorkoutState.Error,
    onRetry: () -> Unit,
) {
    WorkoutCardContainer(modifier = modifier) {
        Text(
            text = error.message,
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.title,
        )
        // This takes all height left in the fixed 230 dp container, which pins the retry button to
        // the bottom whatever the message length.
        Spacer(Modifier.weight(1f))
        ZingButton(
            modifier = Modifier.fillMaxWidth(),
            text = "",
            onClick = onRetry,
            colors = ButtonColorDefaults.lightButtonColors,
            contentPadding = PaddingValues(vertical = 16.dp),
        ) {
            Icon(imageVector = Lucide.RotateCw, contentDescription = null)
        }
    }
}

/**
 * Shimmering rounded placeholder of the given [size] with a translucent gray gradient.
 */
fun Modifier.gradientBackground(size: DpSize): Modifier = this
    .shimmer()
    .clip(RoundedCornerShape(40.dp))
    .background(
        brush = Brush.horizontalGradient(
            listOf(
                Color.LightGray,
                Color.Gray,
            ),
        ),
        alpha = 0.16f,
    )
    .size(size)
