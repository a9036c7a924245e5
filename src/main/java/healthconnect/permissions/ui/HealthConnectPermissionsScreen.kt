/*
 * Shows the Health Connect permissions screen and links its UI state to system permission dialogs
 * and settings screens. The screen collects the view model's mapped state and forwards resume and
 * stop to the model. Flags in that state start one-shot actions: the health permission request,
 * the activity recognition request and the exact-alarm settings page. Boolean flows from the model
 * are collected while the screen is shown and open outside screens when they emit true. Taps and
 * launcher results go back to the model through method references.
 */
package healthconnect.permissions.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.HealthConnectClient
import androidx.hilt.navigation.compose.hiltViewModel
import app.coroutines.CoroutineHelpers
import app.link.WebLinkLauncher
import app.resources.DrawableIds
import compose.utils.ResumeEffect
import compose.utils.StopEffect
import compose.utils.findActivity
import coach.zing.fitness.hc.permissions.HealthConnectPermissionsViewModel
import health.connect.permissions.HealthConnectPermissionsContent
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import ui.scaffold.setLightStatusBar

@Composable
public fun healthConnectPermissionsScreen(
    modifier: Modifier = Modifier,
    model: HealthConnectPermissionsViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)

    // Until the first emission, the screen renders a default HealthConnectPermissionsUiState.
    val state = model.mappedStates.collectAsState(HealthConnectPermissionsUiState())

    // The health permission launcher's result also calls onResume, so the model's resume path runs
    // both on lifecycle resume and after the permission dialog returns.
    ResumeEffect(model::onResume)
    StopEffect(model::onPause)

    openApps(model = model)

    // This is called on every recomposition, but its effects are keyed on state flags, so a launch
    // happens only when a key changes and the flag is true.
    handlePermissions(state.value, model)

    HealthConnectPermissionsContent(
        modifier.systemBarsPadding(),
        {
            Image(
                painter = painterResource(DrawableIds.backArrow),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    // Clickable with the default indication and a remembered interaction source
                    .composed {
                        // Using composed gives each use of the modifier its own remembered
                        // interaction source.
                        val indication = LocalIndication.current
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = { model.onBack() },
                        )
                    },
            )
            Spacer(Modifier.height(36.dp))
        },
        state.value.permissions,
        state.value.isInstalled,
        model::onSetUpClicked,
        model::onItemClicked,
        model::onGetStartedClicked,
        model::onPrivacyPolicyClicked,
    )

    // The dialog stays while the flag is true; OK and dismiss report to different model methods.
    if (state.value.showActivityRecognitionRationale) {
        ActivityRecognitionRationale(
            onOkClick = model::onRationaleShown,
            onDismiss = model::onRationaleDismissed,
        )
    }
}

@Composable
private fun handlePermissions(
    state: HealthConnectPermissionsUiState,
    model: HealthConnectPermissionsViewModel,
) {
    val context = LocalContext.current

    // The result value is dropped; the permissions are read again as on resume.
    val healthPermissionsLauncher = rememberLauncherForActivityResult(
        contract = model.requiredPermissions,
        onResult = { model.onResume() },
    )

    // After a denial, a false rationale result usually means the system will no longer show the
    // dialog, so the model gets both values.
    val activityRecognitionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            val shouldShow = context.findActivity()
                .shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)
            model.onPermissionResult(granted, shouldShow)
        },
    )

    // Staying true across recompositions does not relaunch the request; the flag must go false and
    // then true again. The granted permissions are passed as the contract's input.
    LaunchedEffect(state.healthPermissionRequest) {
        if (state.healthPermissionRequest) {
            healthPermissionsLauncher.launch(model.grantedPermissions)
        }
    }

    LaunchedEffect(
        key1 = state.activityRecognitionPermissionRequest,
        key2 = state.activityRecognitionPermissionRequestForce,
    ) {
        // ACTIVITY_RECOGNITION is a runtime permission only from Android Q, so nothing is
        // requested on older versions.
        if ((state.activityRecognitionPermissionRequest || state.activityRecognitionPermissionRequestForce) &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            val shouldShowRationale = context.findActivity()
                .shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)
            // The force flag skips the rationale check and always launches. Without force, when a
            // rationale should be shown, onErrorDismissed is called instead of launching.
            if (shouldShowRationale && !state.activityRecognitionPermissionRequestForce) {
                model.onErrorDismissed()
            } else {
                activityRecognitionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
            }
        }
    }

    LaunchedEffect(state.alarmPermissionRequest) {
        // Opens the system exact-alarm page for this package; no result comes back to the model.
        if (state.alarmPermissionRequest && Build.VERSION.SDK_INT >= 0x22) {
            val intent = Intent(
                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                Uri.parse("package:${context.packageName}"),
            )
            context.startActivity(intent)
        }
    }

    // The Unit key starts this collector once when the screen enters composition and cancels it
    // when the screen leaves.
    LaunchedEffect(Unit) {
        val requestFlow = model.requestFlow.onEach {
            if (it) {
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${context.packageName}"),
                    ),
                )
            }
        }
        // The collector runs in a child of the effect's scope, so it is cancelled with the effect.
        // The empty collect only drives the onEach side effect.
        launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            requestFlow.collect { }
        }
    }
}

@Composable
private fun openApps(
    model: HealthConnectPermissionsViewModel,
) {
    val context = LocalContext.current
    // Each flow gets its own child coroutine because collecting one would suspend forever and keep
    // the next from starting.
    LaunchedEffect(Unit) {
        val setupFlow = model.setupFlow.onEach {
            if (it) {
                WebLinkLauncher.launch(context = context)
            }
        }
        launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            setupFlow.collect { }
        }

        val rationaleFlow = model.rationaleFlow.onEach {
            if (it) {
                // Failures to open the Health Connect settings are ignored
                kotlin.runCatching {
                    context.startActivity(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))
                }
            }
        }
        launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            rationaleFlow.collect { }
        }
    }
}
