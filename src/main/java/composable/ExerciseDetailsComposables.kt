/*
 * Composables for an exercise details page: a video player, a header with the muscle image, title
 * and round count, an editable list of rounds, and the written description. Each one takes
 * ready-made strings and lists and passes user actions up through its callbacks.
 */
package composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.player.VideoPlayer
import app.player.rememberExoPlayer
import app.theme.ThemeAccessor
import app.workout.progress.RoundUIState
import coach.zing.fitness.R
import exercise.details.Description
import kotlinx.collections.immutable.ImmutableList
import ui.scaffold.ZingAsyncImage
import ui.scaffold.ZingDismissableRow

/** The exercise's video, played in a loop. */
@Composable
fun ExerciseVideo(
    modifier: Modifier = Modifier,
    video: String,
) {
    // The player is remembered across recompositions, so a new video string goes to the same
    // player instead of creating another one. Releasing it is handed to VideoPlayer as its
    // onDispose.
    val player = rememberExoPlayer()
    // playWhenReady starts playback as soon as the media is ready, without needing a tap.
    VideoPlayer(
        modifier = modifier,
        exoPlayer = player,
        playWhenReady = true,
        uri = video,
        onDispose = { player.release() },
    )
}

/** The muscles the exercise works, its title and how many rounds it has. */
@Composable
fun ExerciseHeader(
    modifier: Modifier = Modifier,
    muscleImage: String,
    title: String,
    roundsCount: String,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The fixed 56 dp size keeps the header's height the same whether or not the image has
        // loaded.
        ZingAsyncImage(modifier = Modifier.size(56.dp), model = muscleImage)
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(text = title, style = ThemeAccessor.typography.subtitle)
            Text(text = roundsCount, color = ThemeAccessor.colors.secondaryText, style = ThemeAccessor.typography.caption)
        }
    }
}

/**
 * One row per round (tap to change it, swipe to remove it while more than one is left), then the
 * add-round button.
 */
@Composable
fun RoundsList(
    modifier: Modifier = Modifier,
    rounds: ImmutableList<RoundUIState>,
    onRoundClicked: (roundInd: Int) -> Unit,
    onDismissRound: (roundInd: Int) -> Unit,
    onAddRoundClicked: () -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Callbacks receive round.roundIndex, not the list position; the position is used only to
        // number the rows.
        rounds.forEachIndexed { position, round ->
            key(round.id) {
                // enabled is false when one round is left, so the last round cannot be swiped
                // away. The surrounding key(round.id) keeps each row's swipe state tied to its
                // round rather than its slot when rounds are removed.
                ZingDismissableRow(
                    enabled = rounds.size > 1,
                    key = round.id,
                    threshold = 80f,
                    iconRes = R.drawable.ic_delete,
                    iconPadding = PaddingValues(horizontal = 24.dp),
                    onDismissed = { onDismissRound(round.roundIndex) },
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(ThemeAccessor.colors.surface, RoundedCornerShape(16.dp))
                            .clickable { onRoundClicked(round.roundIndex) }
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Rows are numbered from 1, so the first round shows 1.
                        Text(text = "${position + 1}", color = ThemeAccessor.colors.secondaryText)
                        // Only the measures a round has are shown, always in the order reps,
                        // weight, duration, each as its value then its unit. For example, a round
                        // with reps and duration but a null weight shows two texts.
                        listOfNotNull(round.reps, round.weight, round.duration).forEach {
                            Text(text = "${it.value} ${it.unit}")
                        }
                    }
                }
            }
        }
        // The add button always comes after the rounds, even when the list is empty.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeAccessor.colors.surface, RoundedCornerShape(16.dp))
                .clickable(onClick = onAddRoundClicked)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(painter = painterResource(R.drawable.add), contentDescription = null)
        }
    }
}

/** How to do the exercise, its main mistake and the tips, each part only when there is one. */
@Composable
fun ExerciseDescription(
    modifier: Modifier = Modifier,
    description: Description,
) {
    // Padding is applied to the column itself, so every part is inset 24 dp on all sides and
    // spaced 8 dp from the next.
    Column(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Instructions are numbered from 1, so the third step reads "3." followed by its text.
        description.instructions.forEachIndexed { index, step ->
            Text(text = "${index + 1}. $step", style = ThemeAccessor.typography.body)
        }
        // A null mistake is skipped entirely and leaves no gap.
        description.mistakes?.let { Text(text = it, style = ThemeAccessor.typography.body) }
        // An empty tips list adds nothing after the mistake.
        description.tips.forEach { Text(text = it, style = ThemeAccessor.typography.body) }
    }
}
