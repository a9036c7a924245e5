package app.homehost

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import analytics.screen.AnalyticsScreen
import app.navigation2.addComposable
import app.spotlight.PlanDetailsSpotlight
import app.theme.ThemeAccessor
import coach.zing.fitness.homehost.HomeHostViewModel
import feature.home.HomeDestination
import health.connect.permissions.AskNotificationOverlay
import kotlinx.coroutines.flow.first
import spotlight.SpotlightScreen

/**
 * The home host: the Home and Analytics tabs in a NavHost of their own above the bottom bar, the
 * feature-tour spotlights over both, and the notification permission prompt.
 */
@Composable
internal fun HomeHostRouteScreen(
    model: HomeHostViewModel = hiltViewModel(),
) {
    val state by model.uiState.collectAsState()
    val navController = rememberNavController()
    // Whatever the answer, the permission is not asked for again.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { model.onNotificationPermissionRequested() }

    // A tab picked in the bar moves the inner host; its back stack keeps one entry per tab.
    LaunchedEffect(state.activeItem.routeName) {
        if (navController.currentDestination?.route != state.activeItem.routeName) {
            navController.navigate(state.activeItem.routeName) {
                popUpTo(navController.graph.id) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
    // And a destination reached otherwise (back, restore) selects its tab.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect { entry ->
            entry.destination.route?.let(model::selectTabByRoute)
        }
    }
    // The tour on Home ends with the plan details spotlight; once it is seen, notifications are
    // asked for.
    LaunchedEffect(model) {
        model.spotlightQueue.observeNamed(PLAN_DETAILS_SPOTLIGHT).first { waiting -> !waiting }
        model.markHomeTourSeen()
    }
    LaunchedEffect(state.askNotificationPermission) {
        if (state.askNotificationPermission) {
            model.onNotificationPromptShown()
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        SpotlightScreen(spotlightQueue = model.spotlightQueue) {
            Column(modifier = Modifier.fillMaxSize().background(ThemeAccessor.colors.background)) {
                NavHost(
                    navController = navController,
                    startDestination = state.activeItem.routeName,
                    modifier = Modifier.weight(1f),
                ) {
                    addComposable(HomeDestination.instance, content = HomeHostScreenComposables.screenContent)
                    addComposable(AnalyticsScreen.instance, content = HomeHostScreenComposables.secondaryContent)
                }
                bottomNavigationBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeAccessor.colors.background)
                        .navigationBarsPadding(),
                    items = state.items,
                    selectedIndex = state.activeItem.selectedIndex,
                    onItemClick = { index -> model.selectTab(index) },
                )
            }
        }
        Crossfade(targetState = state.showAskNotificationOverlay, label = "Ask Notification Permission") { visible ->
            if (visible) {
                AskNotificationOverlay(
                    onDismiss = model::onNotificationPromptDismissed,
                    onGetReminder = {
                        model.onNotificationPromptShown()
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    },
                )
            }
        }
    }
}

/** The name [PlanDetailsSpotlight] is queued under. */
private const val PLAN_DETAILS_SPOTLIGHT = "PLAN_DETAILS"
