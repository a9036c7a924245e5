package app.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation2.addComposable
import app.navigation2.observeBackStack
import app.onboarding4.AddCardioStep
import app.onboarding4.BodyAreasStep
import app.onboarding4.BodyTypeStep
import app.onboarding4.EffectiveExercisesRoute
import app.onboarding4.FitnessLevelStep
import app.onboarding4.GetProgramStep
import app.onboarding4.GoalGraphStep
import app.onboarding4.GoalSelectionStep
import app.onboarding4.GymTypeStep
import app.onboarding4.InjuriesStep
import app.onboarding4.LiveViewStep
import app.onboarding4.NewYearResolution
import app.onboarding4.OnboardingActivitiesStep
import app.onboarding4.OnboardingNewYearHabitStep
import app.onboarding4.PersonalizeExperienceStep
import app.onboarding4.ThreeStepsAssessmentStep
import coach.zing.fitness.feature.onboarding.OnboardingHostViewModel
import coach.zing.fitness.feature.onboarding.organic.OnboardingStepLoadingEvent
import onboarding.healthconnect.FinishRoute
import onboarding.healthconnect.PaywallRoute
import onboarding.route.ChooseEquipmentRoute
import onboarding.route.MainRoute
import onboarding.route.OnboardingAdjustingScreen
import onboarding.route.OnboardingWebScreen
import onboarding.route.ReviewRoute
import onboarding.route.inter_3
import onboarding.route.premium
import onboarding.route.start
import onboarding.route.step4
import onboarding.route.step7
import onboarding.route.step8
import onboarding.route.step9
import timber.log.Timber
import ui.scaffold.setLightStatusBar

@Composable
fun OnboardingHostScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    viewModel: OnboardingHostViewModel
) {
    setLightStatusBar(lightStatusBar = false)
    val navController = rememberNavController()
    // Recomposes the host whenever the plan's start screen changes.
    val currentPath by viewModel.plan.collectAsState()
    // Keyed on Unit, so the back-stack observer starts once when the host enters composition and
    // is cancelled when it leaves, not restarted on recomposition.
    LaunchedEffect(Unit) {
        with(viewModel.navigator) {
            observeBackStack(
                this@LaunchedEffect,
                navController,
                onBackStackUpdated = { viewModel.updateProgress(navController.currentBackStack.value.size) },
                onQueueEmpty = viewModel::onCloseFlow
            )
        }
    }
    // Exhaustive over StartScreen: a new start screen will not compile until it is mapped to a
    // route here. Each target must also be registered in buildNavGraph, or NavHost cannot start on
    // it.
    val homeRoutePath = when (currentPath) {
        OnboardingWebScreen.StartScreen.PREMIUM -> start.route
        OnboardingWebScreen.StartScreen.ENTER_NAME -> inter_3.route
        OnboardingWebScreen.StartScreen.ORGANIC -> GoalSelectionStep.INSTANCE.route
    }

    NavHost(
        navController = navController,
        startDestination = homeRoutePath,
        modifier = modifier
    ) {
        // Add route within graph
        buildNavGraph(this)
    }

    // Runs only when the host leaves composition, and only logs.
    DisposableEffect(Unit) {
        onDispose {
            Timber.tag("Onboarding").d("Onboarding onDispose")
        }
    }
}

/**
 * Every route the navigator can reach must be added here. Navigation Compose throws when asked to
 * navigate to a destination missing from the graph.
 */
private fun buildNavGraph(navGraphBuilder: NavGraphBuilder) {
    with(navGraphBuilder) {
        addComposable(
            path = start,
            content = { OnboardingPaywallEvent() }
        )
        addComposable(
            path = premium,
            content = { PremiumExperienceEvent() }
        )
        // The route object is both the path and the owner of content(), so one instance is
        // created per graph build and used for both.
        OnboardingAdjustingScreen().apply {
            addComposable(
                path = this,
                content = { content() }
            )
        }
        addComposable(
            path = inter_3,
            content = { OnboardingEnterNameEvent() }
        )
        addComposable(
            path = ReviewRoute,
            content = { OnboardingInterGoalEvent() }
        )
        addComposable(
            path = step7,
            content = { OnboardingCongradulationEvent() }
        )
        addComposable(
            path = step8,
            content = { OnboardingEvent() }
        )
        addComposable(
            path = step9,
            content = { OnboardingCompetitionEvent() }
        )
        addComposable(
            path = step4,
            content = { OnboardingBodyMassIndexEvent() }
        )
        addComposable(
            path = GoalSelectionStep.INSTANCE,
            content = { GoalSelectionEvent() }
        )
        addComposable(
            path = GetProgramStep.INSTANCE,
            content = { GetProgramEvent() }
        )
        addComposable(
            path = OnboardingNewYearHabitStep.INSTANCE,
            content = { OnboardingNewYearHabitEvent() }
        )
        NewYearResolution().apply {
            addComposable(
                path = this,
                content = { content() }
            )
        }
        addComposable(
            path = PersonalizeExperienceStep.INSTANCE,
            content = { PersonalizeExperienceEvent() }
        )
        addComposable(
            path = ThreeStepsAssessmentStep.INSTANCE,
            content = { OnboardingThreeStepsAssessmentEvent() }
        )
        OnboardingStepLoadingEvent().apply {
            addComposable(
                path = this,
                content = { content() }
            )
        }
        addComposable(
            path = BodyTypeStep.INSTANCE,
            content = { OnboardingBodyTypeEvent() }
        )
        addComposable(
            path = InjuriesStep.INSTANCE,
            content = { OnboardingInjuriesEvent() }
        )
        addComposable(
            path = LiveViewStep.INSTANCE,
            content = { LiveViewEvent() }
        )
        addComposable(
            path = BodyAreasStep.INSTANCE,
            content = { OnboardingBodyAreasEvent() }
        )
        addComposable(
            path = FitnessLevelStep.INSTANCE,
            content = { FitnessLevelEvent() }
        )
        addComposable(
            path = AddCardioStep.INSTANCE,
            content = { AddCardioEvent() }
        )
        addComposable(
            path = OnboardingActivitiesStep.INSTANCE,
            content = { OnboardingActivitiesEvent() }
        )
        addComposable(
            path = GoalGraphStep.INSTANCE,
            content = { GoalGraphEvent() }
        )
        addComposable(
            path = GymTypeStep.INSTANCE,
            content = { GymTypeEvent() }
        )
        // This route draws through content(), as the other instance-based
        // routes do.
        EffectiveExercisesRoute().apply {
            addComposable(
                path = this,
                content = {
                    content()
                }
            )
        }
        addComposable(
            path = MainRoute,
            content = { RouteMainScreen() }
        )
        // Same content as the start route, so this screen can be reached from two places in the
        // graph.
        addComposable(
            path = PaywallRoute,
            content = { OnboardingPaywallEvent() }
        )
        addComposable(
            path = FinishRoute,
            content = { FinishEvent() }
        )
        addComposable(
            path = ChooseEquipmentRoute,
            content = { OnboardingBodyAreasEvent() }
        )
    }
}
