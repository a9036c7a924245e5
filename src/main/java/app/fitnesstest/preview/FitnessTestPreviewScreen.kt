/*
 * Shows the fitness-test preview screen. The public composable collects the view model's state,
 * passes it the route source and hands the state and the start/close callbacks to a stateless
 * layout. That layout sits inside ButtonOverlay, with the start callback as its onClick. Inside
 * are a header image, a toolbar, intro texts and a horizontal row of exercise cards. The row
 * appears only while the state holds at least one exercise, and each card is sized from the
 * current screen configuration.
 */
package app.fitnesstest.preview

import android.content.res.Configuration
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.fitnesstest.preview.FitnessTestPreviewViewModel
import preview.ExercisePreviewUiState
import preview.FitnessTestPreviewUiState as FitnessTestPreviewState
import app.fitnesstest.routes.FitnessTestRoute
import fitnesstest.toolbar.ZingFitnessTestToolbar as FitnessTestToolbar
import app.resources.DrawableIds
import app.res.ids2.StringIds
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import ui.scaffold.ButtonOverlay
import compose.utils.ResumeEffect
import compose.utils.horizontalFadingEdge

/**
 * FitnessTestPreviewScreen
 * Backend: [FitnessTestPreviewViewModel] (state load + intents)
 */
@Composable
fun FitnessTestPreviewScreen(
    modifier: Modifier = Modifier,
    model: FitnessTestPreviewViewModel = hiltViewModel(),
    source: FitnessTestRoute.FitnessTestSource
) {
    // collectAsState subscribes to the model's state flow, so each new emission recomposes the
    // content below with the latest value.
    val state by model.state.collectAsState()

    ResumeEffect(model::trackSource)
    // Keyed on Unit, this effect runs once when the screen enters composition. A later
    // recomposition with a different source argument does not send it to the model again.
    LaunchedEffect(Unit) {
        model.setSource(source)
    }

    // The content never touches the view model; user events reach it only through these method
    // references.
    FitnessTestPreviewContent(
        modifier = modifier,
        state = state,
        onStartClicked = model::onStart,
        onCloseClicked = model::onClose
    )
}

/**
 * Stateless layout driven entirely by its parameters.
 */
@Composable
private fun FitnessTestPreviewContent(
    modifier: Modifier = Modifier,
    state: FitnessTestPreviewState,
    onStartClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The resolved description string becomes the overlay's text, paired with the start callback
    // as its click handler.
    val fitnesstestText = stringResource(StringIds.fitness_test_use_description)
    ButtonOverlay(
        modifier = modifier.background(ThemeAccessor.colors.background),
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.darkButtonColors,
        text = fitnesstestText,
        onClick = onStartClicked
    ) {
        // A null contentDescription marks the header image as decorative for accessibility
        // services. Crop scaling fills the full width and may trim the image's edges.
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(DrawableIds.fitnesscheck_preview_view),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        // statusBarsPadding keeps the toolbar clear of the system status bar, and the 24dp
        // horizontal padding sets the page margin for every child below.
        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding().padding(horizontal = 24.dp)
        ) {
            // align(Alignment.End) is available because this call is in the Column's scope. It
            // pushes the toolbar to the right edge, with an empty title and the volume control
            // hidden.
            FitnessTestToolbar(
                modifier = Modifier.align(Alignment.End).padding(top = 20.dp),
                onBackClick = onCloseClicked,
                showVolume = false,
                title = ""
            )

            Spacer(Modifier.height(36.dp))

            Text(
                text = stringResource(StringIds.what_to_expect),
                style = ThemeAccessor.typography.title
            )

            Spacer(Modifier.height(24.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // clip comes before background so the fill follows the 16dp rounded corners. The
                // padding comes after the background, so it sits inside the pill around the text.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xFFEAFFF3))
                        .padding(
                            horizontal = 12.dp,
                            vertical = 4.dp
                        ),
                ) {
                    Text(
                        stringResource(StringIds.around_sixty_second),
                        style = ThemeAccessor.typography.body
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    stringResource(StringIds.track_your_progress),
                    style = ThemeAccessor.typography.body
                )
            }

            Spacer(Modifier.height(24.dp))

            Text(
                stringResource(StringIds.exercise_preview_prompt),
                style = ThemeAccessor.typography.body
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The crossfade is keyed on a boolean, so it animates only when the list turns empty
            // or non-empty, not when its items change. While the list is empty, nothing is drawn.
            Crossfade(
                targetState = state.exercises.isNotEmpty(),
                label = "exercises_preview"
            ) { hasExercises ->
                if (hasExercises) {
                    // Padding applied after horizontalScroll belongs to the scrolled content, so
                    // the 24dp inset scrolls away with the cards. Together with the column's own
                    // 24dp, the first card starts 48dp from the screen edge, while the fading edge
                    // covers the visible viewport.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalFadingEdge(24.dp)
                            .horizontalScroll(rememberScrollState())
                            .padding(horizontal = 24.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        state.exercises.forEach {
                            ExercisePreview(exercise = it)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ExercisePreview(
    modifier: Modifier = Modifier,
    exercise: ExercisePreviewUiState,
) {
    // Reading LocalConfiguration recomposes the card when the screen size changes.
    val configuration: Configuration = LocalConfiguration.current
    val screenHeightDp: Dp = configuration.screenHeightDp.dp
    // Example: on a 360dp-wide, 800dp-tall screen, width is (360 - 56) * 0.5 = 152dp. Height is
    // min(288, 800 * 0.33 = 264) = 264dp. On a 900dp-tall screen, 297dp is capped to 288dp.
    Box(
        modifier = modifier
            .size(
                width = (configuration.screenWidthDp.dp - 56.dp) * 0.5f,
                height = minOf(288.dp, screenHeightDp * 0.33f)
            )
            .clip(RoundedCornerShape(26.dp))
    ) {
        // The image fills the whole card and is cropped to the 26dp rounded shape applied by the
        // Box.
        Image(
            painter = painterResource(exercise.imageRes),
            modifier = Modifier.fillMaxSize(),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // Box draws its children in order, so this text column is laid over the image.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp)
        ) {
            Text(
                text = exercise.name,
                color = ThemeAccessor.colors.text,
                style = ThemeAccessor.typography.title
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = exercise.duration,
                modifier = Modifier,
                style = ThemeAccessor.typography.caption
            )

            // No spacer separates the muscle group from the duration line, unlike the 4dp gap
            // above it.
            Text(
                text = exercise.muscleGroup,
                style = ThemeAccessor.typography.body
            )
        }
    }
}
