/*
 * Renders an onboarding step where the user picks a preferred workout time, driven entirely by
 * state collected from WorkoutTimeViewModel. The screen draws an advice card and one selectable
 * row per item, and sends taps, back presses and the Next button to the model. Notification
 * permission works as a loop: Next reads the current grant and passes it to the model, and when
 * the model sets askPermission the system prompt is launched, with its answer going to onAccept or
 * onSkip. A reminder overlay crossfades in whenever the state marks it visible.
 */
package app.progress2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingSettingsScaffold
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.onboarding.time.WorkoutTimeViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import fitness.ui.state.WorkoutTimeUiState
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import health.connect.permissions.AskNotificationOverlay

/**
 * Draws the advice text under a looping Lottie icon on a rounded light-green card; the caller's
 * modifier comes before the background, so the caller controls width and outer placement.
 */
@Composable
fun WorkoutAdviceCard(
    modifier: Modifier = Modifier,
    advice: String,
) {
    Column(
        modifier = modifier
            .background(Color(0xFFE1F8E3), shape = RoundedCornerShape(24.dp)),
        horizontalAlignment = Alignment.Start,
    ) {
        // The composition is null until the raw resource loads, so the icon area stays blank for
        // the first frames.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.advice_icon))

        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .padding(start = 14.dp, top = 14.dp)
                .size(40.dp),
            iterations = LottieConstants.IterateForever,
        )
        Text(
            text = advice,
            modifier = Modifier.padding(
                start = 24.dp,
                top = 0.dp,
                end = 24.dp,
                bottom = 24.dp
            ),
            color = ThemeAccessor.colors.secondaryText,
            style = ThemeAccessor.typography.body,
        )
    }
}

/**
 * A full-width selectable row where item.flag swaps the colours: flagged rows get a primary fill
 * with background-coloured text, and unflagged rows get a surface fill with primary text.
 */
@Composable
fun WorkoutTimeItem(
    modifier: Modifier = Modifier,
    item: WorkoutTimeUiState.AdviceItem,
    onClick: () -> Unit = {}
) {
    val bg = if (item.flag) {
        ThemeAccessor.colors.primary
    } else {
        ThemeAccessor.colors.surface
    }

    val textColor = if (item.flag) {
        ThemeAccessor.colors.background
    } else {
        ThemeAccessor.colors.primary
    }

    // Modifier order matters here: clip comes before background so the fill keeps the 16dp
    // corners, and padding comes after clickable so the whole padded area takes taps.
    Text(
        text = item.title,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(bg)
            // Clickable without a ripple indication
            .composed {
                // Wrapping this in composed lets remember run inside the modifier chain, so each
                // row keeps one interaction source across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
            }
            .padding(
                start = 24.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 16.dp,
            ),
        color = textColor,
        style = ThemeAccessor.typography.title,
    )
}

@Composable
fun WorkoutTimeScreen(
    modifier: Modifier = Modifier,
    model: WorkoutTimeViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)
    // Until the flow emits, a default WorkoutTimeUiState is shown, so the first frame uses its
    // default values.
    val uiState by model.uiState.collectAsState(initial = WorkoutTimeUiState())

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            model.onAccept()
        } else {
            model.onSkip()
        }
    }
    val context = LocalContext.current

    // The effect is keyed on askPermission, so it reruns only when the flag changes. Launching
    // only on true shows the prompt once for each change from false to true, not on every
    // recomposition.
    LaunchedEffect(uiState.askPermission) {
        if (uiState.askPermission) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    // System back and the scaffold's back arrow both call navigateBack.
    BackHandler {
        model.navigateBack()
    }
    // The Next handler checks the grant at click time instead of caching it, so the model sees any
    // change the user made in system settings while the screen was open.
    ButtonOverlay(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = ThemeAccessor.colors.background,
        colors = ButtonColorDefaults.darkButtonColors,
        text = "Next",
        enabled = uiState.isButtonEnabled,
        onClick = {
            val isGranted = hasNotificationPermission(context)
            model.onPermissionResult(isGranted)
        },
    ) {
        OnboardingSettingsScaffold(
            modifier = modifier,
            title = "When do you prefer to work out?",
            progress = uiState.progress,
            onBack = model::navigateBack
        ) {
            WorkoutAdviceCard(
                modifier = Modifier.fillMaxWidth(),
                advice = uiState.advice
            )
            Spacer(modifier = Modifier.height(40.dp))
            // The index passed to onTimeSelected is the row's position in uiState.items, so the
            // model must read it against the same list order.
            uiState.items.forEachIndexed { index, item ->
                WorkoutTimeItem(
                    modifier = Modifier.fillMaxWidth(),
                    item = item,
                    onClick = { model.onTimeSelected(index) }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            Spacer(modifier = Modifier.height(150.dp))
        }
    }
    // This is emitted after ButtonOverlay in the same composable, so when the overlay is visible
    // it draws on top of the screen and the button. When the flag turns false it fades out to
    // nothing.
    Crossfade(
        targetState = uiState.isNotificationDialogVisible,
        label = "Ask Notification Permission"
    ) {
        if (it) {
            AskNotificationOverlay(
                onDismiss = model::onContinue,
                onGetReminder = model::onNotificationPermissionAsked,
            )
        }
    }
}

/**
 * Returns true only when checkSelfPermission reports PERMISSION_GRANTED for POST_NOTIFICATIONS,
 * and false for any other result.
 */
private fun hasNotificationPermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.POST_NOTIFICATIONS,
    ) == PackageManager.PERMISSION_GRANTED
}
