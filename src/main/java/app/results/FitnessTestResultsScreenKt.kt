/*
 * Renders the fitness-test results screen from the view model's uiState: a header, an animated
 * tick ring showing the percentage, a motivational bubble and a pager of per-entry result cards.
 * FitnessTestResultsScreen collects the state, wires back navigation and the bottom buttons to the
 * model, and passes the state down to FitnessTestResultsContent. Page changes flow one way into
 * the model through onPageChanged, and the indicator reads the page back from state.currentPage
 * rather than from the pager. The state's hasResult flag decides whether one or two bottom buttons
 * are shown and whether a top-end close button is drawn.
 */
package app.results

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.fitnesstest.results.FitnessTestResultsViewModel
import ui.scaffold.ButtonOverlay
import ui.scaffold.TwoButtonsOverlay
import ui.scaffold.ZingImageButton
import ui.scaffold.ZingIndicatorBar
import ui.scaffold.setLightStatusBar
import app.res.ids2.StringIds
import app.res.ids2.DrawableIds as ResDrawableIds
import app.theme.ThemeAccessor
import app.theme.ButtonColorDefaults
import app.resources.DrawableIds
import compose.utils.ResumeEffect
import compose.utils.ignoreHorizontalParentPadding
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws a ring of radial ticks starting at 12 o'clock and running clockwise. Ticks up to the
 * progress threshold are long and gradient-filled, and the rest are short and flat-coloured.
 * progress is read on a 0–100 scale: 50 lights about half the ticks, and 0 lights none.
 */
@Composable
fun CircularProgressBar(
    progress: Float,
    inactiveLength: Dp,
    activeLength: Dp,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // On first composition the state starts at progress itself, so the one-second tween only plays
    // when progress changes later.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 1000),
    )

    // The 40dp padding shrinks the drawing area, and the ticks extend outward into it. With a
    // 240dp modifier the canvas is 160dp, so radius = (160 − 2) / 2 = 79dp and active ticks end at
    // 79 + 40 = 119dp, plus a 1dp round cap, reaching the 120dp outer edge.
    Canvas(
        modifier = modifier.padding(40.dp),
    ) {
        // Only the width is used for both axes, so the ring assumes a square canvas.
        val canvasSize = size.width
        val dotRadius = 2.dp.toPx()
        val radius = (canvasSize - dotRadius) / 2
        val centerX = canvasSize / 2
        val centerY = canvasSize / 2
        val center = Offset(centerX, centerY)

        // One tick per stroke width of canvas: 160dp / 2dp gives 80 ticks, each 4.5° apart. A
        // zero-width canvas gives 0 ticks and the loop draws nothing.
        val circleSegments = (size.width / dotRadius).toInt()
        val angleIncrement = 360f / circleSegments

        for (i in 0 until circleSegments) {
            // Subtracting 90° moves tick 0 from 3 o'clock to 12 o'clock. Because screen y grows
            // downward, increasing angles run clockwise.
            val angle = angleIncrement * i - 90
            // segments 0 and 1 share the same threshold, so both light up as soon as progress is above zero
            val isActive = (i - 1).coerceAtLeast(0) < (animatedProgress / 100 * circleSegments).toInt()
            val radians = Math.toRadians(angle.toDouble())

            val startX = centerX + cos(radians).toFloat() * radius
            val startY = centerY + sin(radians).toFloat() * radius

            // Every tick starts on the same circle and differs only in outer length, so active
            // ticks stick out further than inactive ones.
            val endRadius = if (isActive) radius + activeLength.toPx() else radius + inactiveLength.toPx()
            val endX = centerX + endRadius * cos(radians).toFloat()
            val endY = centerY + endRadius * sin(radians).toFloat()

            if (isActive) {
                // The gradient is centred on the ring with a reach of 1.2 × radius (about 95dp in
                // the example). The inner part of each active tick blends from the light colour,
                // and the part beyond that reach stays solid green.
                val gradient = Brush.radialGradient(
                    colors = listOf(
                        Color(0xFFDEF4CE),
                        Color(0xFF27D056),
                    ),
                    center = center,
                    radius = radius * 1.2f,
                )

                drawLine(
                    brush = gradient,
                    start = Offset(startX, startY),
                    end = Offset(endX, endY),
                    strokeWidth = dotRadius,
                    cap = StrokeCap.Round,
                )
            } else {
                drawLine(
                    color = color,
                    start = Offset(startX, startY),
                    end = Offset(endX, endY),
                    strokeWidth = dotRadius,
                    cap = StrokeCap.Round,
                )
            }
        }
    }
}

/**
 * Lays out the scrollable results body. state.entries drives both the pager pages and the
 * indicator count. Each settled page index is reported through onPageChanged.
 */
@Composable
fun FitnessTestResultsContent(
    modifier: Modifier = Modifier,
    state: FormattedResult,
    onPageChanged: (Int) -> Unit,
) {
    // The page count is read from state.entries through the lambda. An empty list gives a pager
    // with no pages, so no ResultCard is composed.
    val pagerState = rememberPagerState { state.entries.size }

    // Keyed on pagerState, so the collector runs for as long as the pager state lives.
    // snapshotFlow emits the current page once at start and then on each change, so the model also
    // learns the initial page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            onPageChanged(it)
        }
    }

    Box(modifier = modifier) {
        Image(
            painter = painterResource(DrawableIds.screen_background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = stringResource(StringIds.congrats),
                style = ThemeAccessor.typography.headline,
            )
            Text(
                text = state.title,
                color = ThemeAccessor.colors.textSecondary,
                style = ThemeAccessor.typography.subtitle,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The ring and the percentage column share a centred Box, which puts the text inside
            // the ring.
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressBar(
                    state.percentage,
                    13.dp,
                    40.dp,
                    Color(0xFFBDBDBD),
                    modifier = Modifier.size(240.dp),
                )

                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = buildAnnotatedString {
                            // The leading space and the smaller 24sp percent sign are applied only
                            // to this label; the ring receives the raw number.
                            append(" " + state.percentage)
                            withStyle(SpanStyle(fontSize = 24.sp)) {
                                append("%")
                            }
                        },
                        fontWeight = FontWeight.Medium,
                        style = ThemeAccessor.typography.display,
                    )
                    Text(
                        text = state.scoreText,
                        fontWeight = FontWeight.Medium,
                        style = ThemeAccessor.typography.caption,
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(ResDrawableIds.ic_hint),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(StringIds.your_correct_answers),
                    color = ThemeAccessor.colors.primary.copy(alpha = 0.4f),
                    style = ThemeAccessor.typography.label,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            MotivationalBlock(
                modifier = Modifier.fillMaxWidth(),
                text = state.motivationalText,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(StringIds.recommendation),
                style = ThemeAccessor.typography.title,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The 24dp passed to ignoreHorizontalParentPadding matches the Column's horizontal
            // padding above. The 24dp contentPadding and 8dp pageSpacing then set the inset and
            // gap of each card.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().ignoreHorizontalParentPadding(24.dp),
                contentPadding = PaddingValues(horizontal = 24.dp),
                pageSpacing = 8.dp,
            ) { index ->
                ResultCard(
                    modifier = Modifier.fillMaxWidth(),
                    state = state.entries[index],
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The position comes from state.currentPage, which is updated through onPageChanged
            // and model.setPage. The dot therefore follows the pager only once the model's state
            // reflects the new page.
            ZingIndicatorBar(
                Modifier.align(Alignment.CenterHorizontally),
                ThemeAccessor.colors.primary,
                state.currentPage,
                state.entries.size,
            )

            Spacer(modifier = Modifier.height(200.dp))
        }
    }
}

/**
 * Entry point that obtains the view model through Hilt, collects its uiState and picks the button
 * layout from state.hasResult. Both branches render the same FitnessTestResultsContent, so page
 * tracking behaves the same either way.
 */
@Composable
fun FitnessTestResultsScreen(
    modifier: Modifier = Modifier,
    model: FitnessTestResultsViewModel = hiltViewModel(),
) {
    val state by model.uiState.collectAsState()

    // Called directly in the composition body, so it runs on every recomposition of this function.
    setLightStatusBar(lightStatusBar = false)

    // Runs model.trackSource inside ResumeEffect rather than once at composition.
    ResumeEffect {
        model.trackSource()
    }

    // Intercepts the system back gesture so that back goes through model.navigateBack instead of
    // the default activity handling.
    BackHandler {
        model.navigateBack()
    }

    Box(modifier = modifier) {
        if (state.hasResult) {
            // The primary button calls closeAndNavigateHome and the secondary button calls
            // retryAndNavigateHome.
            TwoButtonsOverlay(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = ThemeAccessor.colors.background,
                primaryButtonColors = ButtonColorDefaults.primary,
                secondaryButtonColors = ButtonColorDefaults.secondary,
                primaryText = stringResource(StringIds.fitness_test_results_btn_show_my_training_plans),
                secondaryText = stringResource(StringIds.bottom_navigation_home),
                onPrimaryClick = { model.closeAndNavigateHome() },
                onSecondaryClick = { model.retryAndNavigateHome() },
            ) {
                FitnessTestResultsContent(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    onPageChanged = model::setPage,
                )
            }
        } else {
            // Without a result there is a single button, wired to retryAndNavigateBack.
            ButtonOverlay(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = ThemeAccessor.colors.background,
                colors = ButtonColorDefaults.primary,
                text = stringResource(StringIds.take_quiz_again),
                onClick = { model.retryAndNavigateBack() },
            ) {
                FitnessTestResultsContent(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    onPageChanged = model::setPage,
                )
            }
        }

        // Declared after the overlay inside the same Box, so the close button draws on top of the
        // content at the top-end corner. It offers closeAndNavigateBack only when there is no
        // result.
        if (!state.hasResult) {
            ZingImageButton(
                modifier = Modifier
                    .statusBarsPadding()
                    .align(Alignment.TopEnd)
                    .padding(top = 20.dp, end = 24.dp),
                drawableId = DrawableIds.pdf_error,
                onClick = { model.closeAndNavigateBack() },
            )
        }
    }
}

/**
 * Shows the text in a tinted bubble with the robot image stacked directly beneath it.
 */
@Composable
fun MotivationalBlock(
    modifier: Modifier = Modifier,
    text: String,
) {
    Column(modifier = modifier) {
        // Background is applied before padding, so the tint also covers the 24/16dp inner padding.
        // The shape leaves only the bottom-start corner square, the one nearest the image below.
        Text(
            text = text,
            modifier = Modifier
                .background(
                    Color(0x66E7ECFC),
                    RoundedCornerShape(24.dp, 24.dp, 24.dp, 0.dp),
                )
                .padding(horizontal = 24.dp, vertical = 16.dp),
            style = ThemeAccessor.typography.body,
        )
        Image(
            painter = painterResource(ResDrawableIds.rectangle_robot_icon),
            contentDescription = null,
        )
    }
}

/**
 * Builds one pager card: an image with label and value on top, then three label/value rows for
 * score, unit and detail.
 */
@Composable
fun ResultCard(
    modifier: Modifier = Modifier,
    state: FormattedResult.FormattedEntry,
) {
    // Background comes before padding, so the surface colour fills the whole card including its
    // 24dp inset.
    Column(
        modifier = modifier
            .background(
                ThemeAccessor.colors.surface,
                RoundedCornerShape(24.dp),
            )
            .padding(24.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image is cropped to fill a fixed 40×56dp box with 16dp rounded corners, whatever
            // the source aspect ratio.
            Image(
                painter = painterResource(state.imageRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp, 56.dp).clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                // Trim.None keeps the full line height above and below the text, so label and
                // value stack with even spacing next to the image.
                Text(
                    text = state.label,
                    modifier = Modifier,
                    style = ThemeAccessor.typography.bodyEmphasis.copy(
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None,
                        ),
                    ),
                )
                Text(
                    text = state.value,
                    modifier = Modifier,
                    style = ThemeAccessor.typography.title.copy(
                        fontSize = 26.sp,
                        lineHeight = 40.sp,
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None,
                        ),
                    ),
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The score is shown through toString, with no extra formatting.
        TextRow(
            modifier = Modifier.fillMaxWidth(),
            text = state.scoreLabel,
            value = state.score.toString(),
        )

        Spacer(modifier = Modifier.height(16.dp))

        TextRow(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(StringIds.unit),
            value = state.unit,
        )

        Spacer(modifier = Modifier.height(16.dp))

        TextRow(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(StringIds.fitness_test_results_result_description),
            value = state.detail,
        )
    }
}

/**
 * Puts text at the start edge and value at the end edge of one row.
 */
@Composable
fun TextRow(
    modifier: Modifier = Modifier,
    text: String,
    value: String,
) {
    Row(
        modifier = modifier,
    ) {
        Text(text = text, style = ThemeAccessor.typography.body)
        // The weighted spacer takes all leftover width, which pushes the value to the far end.
        Spacer(modifier = Modifier.weight(1f))
        Text(text = value, style = ThemeAccessor.typography.bodyEmphasis)
    }
}
