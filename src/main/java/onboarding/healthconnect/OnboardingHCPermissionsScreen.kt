/*
 * Renders the Health Connect onboarding step and turns request flags in the view model's state
 * into system permission prompts. Each change to the collected state recomposes the screen, and
 * HandlePermissions starts a launcher or settings screen when a flag turns true. Results go back
 * to the view model: the health permission result re-runs the continue action, while the activity
 * recognition result goes to onPermissionResult.
 */
package onboarding.healthconnect

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.OnboardingSettingsScaffold
import coach.zing.fitness.R
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.onboarding.permissions.OnboardingHCPermissionsViewModel
import coach.zing.fitness.R as StringsR
import ui.scaffold.ButtonOverlay
import ui.scaffold.PrivacyPolicyText

@Composable
fun OnboardingHealthConnectPermissionScreen(
    modifier: Modifier = Modifier,
    viewModel: OnboardingHCPermissionsViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()

    ResumeEffect(viewModel::onResume)

    // System back uses the same handler as the top bar back arrow, so both exits behave alike.
    BackHandler(onBack = viewModel::onBackClicked)

    HandlePermissions(uiState, viewModel)

    // Both this button and the health permission result call onContinueClicked, so the view model
    // decides the next request each time.
    ButtonOverlay(
        modifier,
        ThemeAccessor.colors.background,
        ButtonColorDefaults.darkButtonColors,
        "Request",
        true,
        onClick = viewModel::onContinueClicked,
    ) {
        OnboardingSettingsScaffold(
            modifier = Modifier,
            title = "Health Connect",
            progress = uiState.progress,
            onBack = viewModel::onBackClicked,
            content = {
                Spacer(modifier = Modifier.height(24.dp))
                Image(
                    painter = painterResource(R.drawable.health_connect_header),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                Spacer(modifier = Modifier.height(40.dp))
                PrivacyPolicyText(
                    highlight = stringResource(StringsR.string.save_health_data_title),
                    text = stringResource(StringsR.string.save_health_data_description),
                    onLinkClicked = viewModel::onPrivacyPolicyClicked,
                )
            },
        )
    }
}

@Composable
private fun HandlePermissions(uiState: OnboardingHCPermissionsUiState, viewModel: OnboardingHCPermissionsViewModel) {
    val context = LocalContext.current
    // The result value is dropped, so the continue action runs again whatever was granted, and the
    // view model must work out the next step without it.
    val permissionsLauncher =
        rememberLauncherForActivityResult(viewModel.permissionLauncher) { viewModel.onContinueClicked() }

    // Requests one runtime permission and passes the granted boolean straight to
    // onPermissionResult.
    val activityRecognitionPermissionLauncher: ActivityResultLauncher<String> =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            viewModel::onPermissionResult,
        )
    // Keyed on the flag, this effect reruns only when the flag changes, so a launch fires on a
    // change from false to true; the view model must reset the flag to false before the same
    // request can be shown again.
    LaunchedEffect(uiState.healthPermissionRequest) {
        if (uiState.healthPermissionRequest) {
            permissionsLauncher.launch(viewModel.grantedPermissions)
        }
    }

    LaunchedEffect(uiState.activityRecognitionPermissionRequest) {
        if (uiState.activityRecognitionPermissionRequest) {
            // ACTIVITY_RECOGNITION is a runtime permission only from API 29; on older devices
            // nothing launches and onPermissionResult is never called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activityRecognitionPermissionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
            }
        }
    }
    // This follows the same pattern, but below API 34 no screen opens and nothing reports back.
    LaunchedEffect(uiState.alarmPermissionRequest) {
        if (uiState.alarmPermissionRequest) {
            // The exact alarm permission can only be granted from the system settings screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // The package URI opens this app's own settings entry, and startActivity returns
                // no result to this code.
                context.startActivity(
                    Intent(
                        Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                        Uri.parse("package:${context.packageName}"),
                    )
                )
            }
        }
    }
}
