/*
 * Builds the home screen as one vertically scrolling column: a workout plan card, an activity
 * streak card, body scan cards chosen by the UI state, and two settings rows at the end. Data
 * flows one way: the view model's uiState is collected here and decides which cards, the dialog
 * and the overlays appear, while taps go back to the view model as method references. The plan
 * card and the streak card share a scroll state and a stored y position, so tapping the streak
 * badge scrolls the column to the streak card. HomeSettings and HomeSettingsButton build the flat,
 * full-width rows at the bottom.
 */
package quadevio.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.home.ui.viewmodels.HomeScreenViewModel
import compose.utils.ResumeEffect as OnResumeEffect
import compose.utils.dpToPx
import app.coroutines.exceptionHandler
import coach.zing.fitness.R as DesignSystemR
import coach.zing.fitness.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import app.home.plan.WorkoutPlanCard
import app.home.plan.WorkoutPlanSettingsOverlay
import app.rateus.ui.RateUsOverlay
import ui.scaffold.setLightStatusBar
import app.theme.ButtonColorDefaults
import app.theme.Dimensions
import app.theme.ThemeAccessor
import app.theme.ShapeDefaults.shapes as appShapes
import app.home.HomeUiState
import streakcard.ActivityStreakContent

/**
 * Takes its view model from Hilt by default, so callers normally pass only a modifier. The view
 * model decides what is shown and receives the screen's events.
 */
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    model: HomeScreenViewModel = hiltViewModel(),
) {
    // Until the view model's flow emits, a default HomeUiState() is rendered, so the first frame
    // uses its default visibility flags.
    val uiState by model.uiState.collectAsState(initial = HomeUiState())
    // Shared by the column's verticalScroll and the streak badge handler, so the animated scroll
    // moves the same column the user drags.
    val scrollState = rememberScrollState()
    // Scoped to this composition, so a scroll still running when the screen leaves composition is
    // cancelled with it.
    val coroutineScope = rememberCoroutineScope()
    // Streak card's y position in root pixels, set on layout. It stays 0f until the card has
    // been positioned once.
    var homeSettingsMaxY by remember { mutableFloatStateOf(0f) }
    // Gap left above the streak card when scrolling to it.
    val assistantTopPadding = 100f.dpToPx()
    setLightStatusBar(true)
    OnResumeEffect(model::onScreenShown)

    Column(
        modifier = modifier.background(ThemeAccessor.colors.background).verticalScroll(scrollState),
    ) {
        // Of the plan card's three handlers, only the streak badge does local work before telling
        // the view model. Launch returns at once, so onStreaksBadgeTapped runs while the scroll is
        // still animating.
        WorkoutPlanCard(
            modifier = Modifier.fillMaxWidth(),
            onSettingsClicked = model::onPlanMoreOptionsTapped,
            onCustomWorkoutClicked = model::onCustomWorkoutClicked,
            onStreakBadgeClicked = {
                coroutineScope.launch(exceptionHandler + EmptyCoroutineContext) {
                    // Target is the streak card's root-space y plus the current scroll, minus the
                    // gap, e.g. an unscrolled card at 1200 px with a 300 px gap (100.dp at density
                    // 3) scrolls to 900.
                    scrollState.animateScrollTo(
                        (homeSettingsMaxY + scrollState.value - assistantTopPadding).toInt()
                    )
                }
                model.onStreaksBadgeTapped()
            },
        )
        // The 24.dp side margin, the 40.dp bottom gap and the navigation bar inset apply only to
        // the content below the plan card, which keeps the full width.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 40.dp)
                    .navigationBarsPadding(),
        ) {
            Spacer(Modifier.height(40.dp))
            ActivityStreakContent(
                // Remembers where the card sits so the plan card can scroll to it.
                modifier =
                    Modifier.fillMaxWidth().onGloballyPositioned {
                        // This runs again whenever the card's placement changes, including while
                        // scrolling, so the root-space y drops as the column scrolls. That is why
                        // the badge handler adds scrollState.value back.
                        homeSettingsMaxY = it.positionInRoot().y
                    },
            )
            Spacer(Modifier.height(Dimensions.sectionSpacing))
            HorizontalDivider(Modifier.fillMaxWidth(), color = ThemeAccessor.colors.divider)
            Spacer(Modifier.height(Dimensions.sectionSpacing))
            // When the promo card is hidden, a plain "Body Scan" heading and a 16.dp gap introduce
            // the report cards instead.
            if (uiState.isQuadeVioCardVisible) {
                QuadeVioPromoCard(
                    Modifier.fillMaxWidth(),
                    uiState.quadeVioCardImage,
                    model::onTryNow,
                    model::onSeeSampleReport,
                )
            } else {
                Text("Body Scan", style = ThemeAccessor.typography.titleMedium)
                Spacer(Modifier.height(16.dp))
            }
            // The report card and the ready-status card have separate visibility flags, so
            // neither, one or both can show. Both open the report through the same handler.
            if (uiState.quadeVioReportCardUiState.isVisible) {
                QuadeVioReportCard(
                    Modifier.fillMaxWidth(),
                    uiState.quadeVioReportCardUiState,
                    model::onQuadeVioReportTapped,
                )
            }
            if (uiState.quadeVioReportReadyCardUiState.isVisible) {
                QuadeVioStatusCard(
                    Modifier.fillMaxWidth(),
                    uiState.quadeVioReportReadyCardUiState,
                    model::onQuadeVioReportTapped,
                )
            }
            Spacer(Modifier.height(40.dp))
            HomeSettings(
                modifier = Modifier,
                onProgramSettingsClick = model::onProfileTapped,
                onAppSettingsClick = model::onSettingsTapped,
            )
        }
        Spacer(Modifier.height(80.dp))
    }
    // Crossfade keys only on the visibility flag, so the dialog fades in and out. While the flag
    // is false, the fading branch composes nothing.
    Crossfade(targetState = uiState.zingAiState.isDialogVisible) { isVisible ->
        if (isVisible) {
            ZingAiDialog(Modifier.fillMaxSize(), uiState.zingAiState, model::onExpandedToggle)
        }
    }
    // Both overlays depend only on view model flags. Their callbacks do not hide them here, so the
    // view model must clear the flag for them to disappear.
    if (uiState.isWorkoutPlanSettingsVisible) {
        WorkoutPlanSettingsOverlay(
            model::onPlanDetailsTapped,
            model::onFullPlanCalendarTapped,
            model::onPlanSettingsTapped,
            model::onPlanDetailsLogged,
        )
    }
    if (uiState.rateUsVisible) {
        RateUsOverlay(onDismiss = model::dismissRateUs)
    }
}

/**
 * Settings rows for the home screen: program settings (top) and app settings (bottom).
 */
@Composable
fun HomeSettings(
    modifier: Modifier = Modifier,
    onProgramSettingsClick: () -> Unit,
    onAppSettingsClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("More actions", style = ThemeAccessor.typography.titleMedium)
        Spacer(Modifier.height(Dimensions.size16Dp))
        HomeSettingsButton(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.program_settings),
            onClick = onProgramSettingsClick,
        )
        // The 1.dp vertical padding leaves a thin gap above and below the line between the two
        // rows.
        Divider(
            modifier = Modifier.fillMaxWidth().padding(vertical = 1.dp),
            color = ThemeAccessor.colors.divider,
        )
        HomeSettingsButton(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.app_settings),
            onClick = onAppSettingsClick,
        )
    }
}

/**
 * Has vertical content padding only, so the title starts right at the button's start edge with no
 * horizontal inset.
 */
@Composable
fun HomeSettingsButton(modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    // All five elevation values are zero, so the button stays flat when it is default, pressed,
    // disabled, hovered or focused.
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        shape = appShapes.small,
        colors = ButtonColorDefaults.lightButtonColors,
        contentPadding = PaddingValues(vertical = Dimensions.size16Dp),
    ) {
        Text(
            title,
            style = ThemeAccessor.typography.labelLarge,
        )
        // Button content is laid out in a Row, so this weighted spacer takes all leftover width
        // and pushes the arrow to the trailing edge.
        Spacer(Modifier.weight(1f))
        // A null contentDescription marks the arrow as decorative, so accessibility services read
        // only the title.
        Image(
            painter = painterResource(DesignSystemR.drawable.ic_arrow_right),
            contentDescription = null,
        )
    }
}
