/*
 * Shows the new-exercises banner as a screen with a dark continue button over the theme
 * background. NewExercisesBannerScreen turns its Hilt view model into three callbacks.
 * NewExercisesContent is stateless and only takes those callbacks, so it can run without a view
 * model. Screen-view tracking goes to ResumeEffect, the button calls onContinue, and system back
 * calls showBanner.
 */
package newexercises.banner

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.newexercises.banner.NewExercisesBannerViewModel
import ui.scaffold.ButtonOverlay
import compose.utils.ResumeEffect
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor

@Composable
fun NewExercisesBannerScreen(
  modifier: Modifier = Modifier,
  model: NewExercisesBannerViewModel = hiltViewModel(),
) {
  // Keying remember on the model keeps the same lambda instances across recompositions until the
  // model changes.
  val onNewExercisesSeen = remember(model) {{ model.trackScreenView() }}
  val onContinueClicked = remember(model) {{ model.onContinue() }}
  val onBackClicked = remember(model) {{ model.showBanner() }}

  NewExercisesContent(
    modifier = modifier,
    onStart = onNewExercisesSeen,
    onContinueClicked = onContinueClicked,
    onBackClicked = onBackClicked,
  )
}

@Composable
internal fun NewExercisesContent(
  modifier: Modifier = Modifier,
  onStart: () -> Unit,
  onContinueClicked: () -> Unit,
  onBackClicked: () -> Unit
) {
  ResumeEffect {
    onStart()
  }

  // System back is intercepted while this content is composed, so it calls onBackClicked instead
  // of the default back navigation.
  BackHandler(onBack = onBackClicked)

  ButtonOverlay(
    modifier = modifier,
    colors = ButtonColorDefaults.darkButtonColors,
    backgroundColor = ThemeAccessor.colors.background,
    text = stringResource(R.string.new_exercises_banner_continue),
    onClick = onContinueClicked
  ) {
    NewExercisesBannerScreenComposables.`lambda-1`(this)
  }
}
