/*
 * Draws the onboarding step shown when Health Connect is not installed, and sends every user
 * action to OnboardingHCNotInstalledViewModel. The view model's state flow supplies the permission
 * items and progress value, so each new emission recomposes the screen. Its events flow is
 * collected for as long as the screen stays in composition, and a true event opens a web link.
 * ResumeEffect calls the recheck action. The system back gesture and a tap on the logo both go to
 * the same back action. The Skip button, the setup and settings callbacks and the privacy-policy
 * link each call their own view model method.
 */
package onboarding.healthconnect

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.coroutines.exceptionHandler
import app.link.WebLinkLauncher
import app.onboarding.OnboardingProgressBar
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.onboarding.permissions.OnboardingHCNotInstalledViewModel
import compose.utils.ResumeEffect
import health.connect.permissions.HealthConnectPermissionsContent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.EmptyCoroutineContext
import ui.scaffold.ButtonOverlay

@Composable
fun OnboardingHCNotInstalledScreen(
    modifier: Modifier = Modifier,
    model: OnboardingHCNotInstalledViewModel = hiltViewModel<OnboardingHCNotInstalledViewModel>(),
) {
    // Collecting the flow as Compose state means every new state value triggers recomposition,
    // which refreshes state.items and state.progress below.
    val state by model.state.collectAsState()
    val context = LocalContext.current

    // The key is Unit, so this block starts once when the screen enters composition and is not
    // restarted on recomposition. The context it captures is the one current at that first run.
    LaunchedEffect(Unit) {
        // onEach is lazy. Nothing reaches WebLinkLauncher until the collect below starts, and
        // false events are ignored.
        val linkEvents = model.events.onEach {
            if (it) WebLinkLauncher.launch(context)
        }
        // The child coroutine belongs to the LaunchedEffect scope, so collection is cancelled when
        // the screen leaves composition.
        launch(exceptionHandler + EmptyCoroutineContext) {
            linkEvents.collect {}
        }
    }

    // The recheck runs from ResumeEffect rather than from a button, so it is triggered by that
    // effect.
    ResumeEffect {
        model.onRecheckClicked()
    }

    // While this screen is composed, the system back action goes to the view model instead of the
    // default back handling.
    BackHandler {
        model.onBackClicked()
    }

    // isInstalled is fixed to false on this screen. Setup and settings clicks both call
    // launchSetUp, so the two buttons do the same thing.
    ButtonOverlay(
        modifier = modifier,
        backgroundColor = ThemeAccessor.colors.primary,
        colors = ButtonColorDefaults.darkButtonColors,
        text = "Skip",
        enabled = true,
        onClick = {
            model.onSkipClicked()
        },
        content = {
            HealthConnectPermissionsContent(
                modifier = Modifier.fillMaxSize()
                    .navigationBarsPadding(),
                permissions = state.items,
                isInstalled = false,
                onLinkClick = {
                    model.onPrivacyPolicyClicked(it)
                },
                onSetupClick = {
                    model.launchSetUp()
                },
                onSettingsClick = {
                    model.launchSetUp()
                },
                topContent = {
                    Row(
                        Modifier.fillMaxWidth()
                            .padding(top = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.health_connect_logo),
                            contentDescription = null,
                            modifier = Modifier.clip(CircleShape)
                                // clickable with the local indication and a remembered interaction source
                                .composed {
                                    // composed allows the LocalIndication read and remember inside
                                    // the modifier. The remembered interaction source keeps press
                                    // state across recompositions.
                                    val indication = LocalIndication.current
                                    val interactionSource = remember { MutableInteractionSource() }
                                    clickable(interactionSource, indication) {
                                        // Tapping the logo does the same as system back.
                                        model.onBackClicked()
                                    }
                                }
                        )

                        Spacer(Modifier.width(24.dp))

                        // The bar is drawn without animation at the view model's current progress
                        // value.
                        OnboardingProgressBar(
                            modifier = Modifier.fillMaxWidth(),
                            animated = false,
                            progress = state.progress
                        )
                    }

                    Spacer(Modifier.height(24.dp))
                }
            )
        }
    )
}
