/*
 * Renders the onboarding step where the user enters the name to be called by, driven entirely by
 * EnterNameViewModel. The view model's name and progress streams are collected as Compose state.
 * Each keystroke goes to saveName, and the state the view model emits decides both the field text
 * and whether continuing is enabled. System back and the scaffold's back button both go to
 * onBackClicked, while the overlay button and the keyboard's done action both go to
 * onContinueClicked.
 */
package onboarding.entername.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.onboarding.entername.EnterNameViewModel
import app.onboarding.OnboardingSettingsScaffold
import app.theme.ThemeAccessor
import app.theme.ButtonColorDefaults
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import compose.utils.ResumeEffect

// region EnterNameScreen (Entry Point)
@Composable
fun EnterNameScreen(
  modifier: Modifier = Modifier,
  model: EnterNameViewModel = hiltViewModel()
) {
  // The text field shows uiState.name rather than local state, so typed text appears only after
  // the view model emits it following saveName.
  val uiState by model.nameState.collectAsState()
  val progressState by model.progressState.collectAsState()

  // This remembered derived state recomputes whenever uiState changes but notifies readers only
  // when the boolean flips, so typing that leaves the flag unchanged does not invalidate its
  // readers.
  val nextEnabled by remember {
    derivedStateOf { uiState.isNextEnabled }
  }

  // Intercepts the system back gesture so it runs the same view model handler as the scaffold's
  // back button.
  BackHandler(onBack = model::onBackClicked)

  ResumeEffect(model::trackScreenView)

  setLightStatusBar(true)

  // The button is drawn over the scaffold content, fills the screen using the caller's modifier,
  // and is enabled only while the derived flag is true.
  ButtonOverlay(
    text = "Nice to meet you!",
    enabled = nextEnabled,
    backgroundColor = ThemeAccessor.colors.title,
    colors = ButtonColorDefaults.coolGreyButtonColors,
    onClick = model::onContinueClicked,
    modifier = modifier.fillMaxSize(),
    content = {
      OnboardingSettingsScaffold(
        title = "To get started, what should I call you?",
        progress = progressState,
        showBackButton = true,
        onBack = { model.onBackClicked() },
        content = {
          Spacer(Modifier.height(24.dp))
          Text(
            text = "Enter a name you'd like to go by.",
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.body
          )
          Spacer(Modifier.height(16.dp))
          TextField(
            value = uiState.name,
            onValueChange = model::saveName,
            modifier = Modifier
              .border(2.dp, Color(0x29FFFFFF), RoundedCornerShape(16.dp))
              .fillMaxWidth(),
            keyboardOptions = KeyboardOptions(
              capitalization = KeyboardCapitalization.Sentences,
              imeAction = ImeAction.Done
            ),
            // The keyboard's done action only submits while Next is enabled.
            keyboardActions = KeyboardActions(
              onDone = {
                if (nextEnabled) {
                  // Calling the same handler as the overlay button keeps both ways of submitting
                  // identical.
                  model.onContinueClicked()
                }
              }
            ),
            singleLine = true,
            colors = TextFieldDefaults.colors(
              focusedTextColor = ThemeAccessor.colors.textPrimary,
              unfocusedTextColor = ThemeAccessor.colors.textPrimary,
              cursorColor = ThemeAccessor.colors.textPrimary,
              focusedIndicatorColor = Color.Transparent,
              unfocusedIndicatorColor = Color.Transparent
            )
          )
        }
      )
    }
  )
}
// endregion
