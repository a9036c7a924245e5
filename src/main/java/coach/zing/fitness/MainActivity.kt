package coach.zing.fitness

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.billing3.AndroidBillingContext
import app.billing3.BillingService
import app.di.DoubleKeyPressDetector
import app.di.buildZingNavigationGraph
import app.launch2.DeepLinkHandler
import app.launch2.StreakNotificationTracker
import app.navigation.Navigator
import app.navigation2.observeBackStack
import app.splash.SplashRoute
import app.theme.ThemeAccessor
import app.theme.ZingTheme
import coach.zing.fitness.nps.NpsVisibilityViewModel
import debug.DebugScreen
import nps.survey.screen.NpsSurveyScreen
import javax.inject.Inject
import retrofit2.Retrofit
import spotlight.localCoach
import streak.debug.StreakDebugRoute
import ui.scaffold.SlidingNotification

/**
 * The single activity: it hosts the app's one top-level NavHost, which the Navigator drives, and
 * receives the launcher, notification and deep-link intents. Its fields are injected by
 * InjectableActivity before onCreate's own code runs.
 */
class MainActivity : InjectableActivity() {

    @Inject
    lateinit var billingService: BillingService

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var apiClient: Retrofit

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var streakNotificationTracker: StreakNotificationTracker

    private val viewModel: MainViewModel by viewModels()

    private val npsViewModel: NpsVisibilityViewModel by viewModels()

    /**
     * Two presses of volume-down within half a second open the streak debug screen.
     */
    private val debugKeys = DoubleKeyPressDetector(
        targetKeyCode = KeyEvent.KEYCODE_VOLUME_DOWN,
        windowMillis = 500L,
    ) {
        navigator.navigate(StreakDebugRoute)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Purchase flows need an Activity to show the store's sheet.
        billingService.attachActivity(AndroidBillingContext(this))
        if (savedInstanceState == null) {
            streakNotificationTracker.trackStreakNotification(intent)
            deepLinkHandler.handleDeepLink(intent)
            npsViewModel.handleIntent(intent)
        }

        setContent {
            ZingTheme {
                val state by viewModel.uiState.collectAsState()
                val navController = rememberNavController()
                // The navigator's flow has no replay, so this collector starts with the first
                // composition, before the splash screen's view model routes on.
                LaunchedEffect(navController) {
                    navigator.observeBackStack(this, navController, onQueueEmpty = { finish() })
                }
                CompositionLocalProvider(localCoach provides state.coach) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        NavHost(navController = navController, startDestination = SplashRoute.name) {
                            buildZingNavigationGraph()
                        }
                        // Shown for two seconds when the plan changes while the settings are open.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .statusBarsPadding()
                                .padding(horizontal = 16.dp),
                        ) {
                            SlidingNotification(
                                visible = state.showWorkoutPlanUpdatedNotification,
                                icon = { Image(painter = painterResource(R.drawable.ic_success_tick), contentDescription = null) },
                                body = {
                                    Text(
                                        text = stringResource(R.string.adjusted_subtitle_text),
                                        color = ThemeAccessor.colors.primaryText,
                                        style = ThemeAccessor.typography.body,
                                    )
                                },
                            )
                        }
                        if (state.showDebugOverlay) {
                            DebugScreen(onClose = viewModel::dismissDebugMenu)
                        }
                        // The NPS survey sheet, over home once it is due or asked for by its link.
                        val npsVisible by npsViewModel.npsVisible.collectAsState()
                        if (npsVisible) {
                            NpsSurveyScreen(onClose = npsViewModel::dismissNpsSurvey)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.startHealthSync()
    }

    /**
     * A notification tapped while the activity is open comes here (singleTop with CLEAR_TOP).
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        streakNotificationTracker.trackStreakNotification(intent)
        deepLinkHandler.handleDeepLink(intent)
        npsViewModel.handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        billingService.disconnect()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only key-downs count, so one press is one event.
        if (event.action == KeyEvent.ACTION_DOWN) {
            debugKeys.onKeyEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }
}
