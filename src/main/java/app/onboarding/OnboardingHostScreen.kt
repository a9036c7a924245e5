/*
 * Hosts the onboarding flow: it builds one navigation graph that holds every onboarding
 * destination and picks the first screen from the view model's plan. A launched effect hands the
 * nav controller to the view model's navigator through observeBackStack. It passes two callbacks:
 * one reports the back stack size as progress, and one finishes onboarding when the queue empties.
 * buildNavGraph registers each route once, either with a shared content lambda or with a fresh
 * route instance that draws itself.
 */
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

/**
 * Needs a view model whose plan and navigator are ready before composition, because both are read
 * here at once. The nav controller is remembered, so it lives for as long as this host stays in
 * composition.
 */
@Composable
fun OnboardingHostScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    viewModel: OnboardingHostViewModel
) {
    // This is called directly during composition rather than inside an effect, so it runs again on
    // every recomposition.
    setLightStatusBar(lightStatusBar = false)
    val navController = rememberNavController()
    // The plan drives only the choice of start destination below; each change of the plan
    // recomposes this host.
    val currentPath by viewModel.plan.collectAsState()
    // The Unit key makes this run once for each time the host enters composition. Its coroutine
    // scope is passed on, so whatever observeBackStack starts is cancelled when the host leaves
    // composition.
    LaunchedEffect(Unit) {
        with(viewModel.navigator) {
            observeBackStack(
                this@LaunchedEffect,
                navController,
                onBackStackUpdated = { viewModel.updateProgress(navController.currentBackStack.value.size) },
                onQueueEmpty = viewModel::finishOnboarding
            )
        }
    }
    // There is no else branch, so this when expression must cover every start screen value. Adding
    // a new value will not compile until it is mapped to a route here.
    val homeRoutePath = when (currentPath) {
        OnboardingWebScreen.StartScreen.PREMIUM -> start.route
        OnboardingWebScreen.StartScreen.ENTER_NAME -> inter_3.route
        OnboardingWebScreen.StartScreen.ORGANIC -> GoalSelectionStep.INSTANCE.route
    }

    // Each route chosen above must be registered in buildNavGraph, or the host cannot open its
    // start destination.
    NavHost(
        navController = navController,
        startDestination = homeRoutePath,
        modifier = modifier
    ) {
        // Add route within graph
        buildNavGraph(this)
    }

    // The key is Unit, so the log line is written only when the whole host leaves composition, not
    // on recomposition.
    DisposableEffect(Unit) {
        onDispose {
            Timber.tag("Onboarding").d("Onboarding onDispose")
        }
    }
}

/**
 * Registration order does not set the flow; the navigator decides which screen comes next. A route
 * that is missing here cannot be navigated to.
 */
private fun buildNavGraph(navGraphBuilder: NavGraphBuilder) {
    with(navGraphBuilder) {
        // The start route is also the start destination for the PREMIUM plan.
        addComposable(
            path = start,
            content = OnboardingLambdas.onboardingLambda1
        )
        addComposable(
            path = premium,
            content = OnboardingLambdas.onboardingLambda2
        )
        // The route object is both the path and the owner of content(), so one instance is
        // created per graph build and used for both.
        OnboardingAdjustingScreen().apply {
            addComposable(
                path = this,
                content = { content() }
            )
        }
        // The inter_3 route is the start destination for the ENTER_NAME plan.
        addComposable(
            path = inter_3,
            content = OnboardingLambdas.onboardingLambda3
        )
        addComposable(
            path = ReviewRoute,
            content = OnboardingLambdas.onboardingLambda5
        )
        addComposable(
            path = step7,
            content = OnboardingLambdas.onboardingLambda4
        )
        addComposable(
            path = step8,
            content = OnboardingLambdas.onboardingLambda6
        )
        addComposable(
            path = step9,
            content = OnboardingLambdas.onboardingLambda7
        )
        addComposable(
            path = step4,
            content = OnboardingLambdas.onboardingLambda8
        )
        // The INSTANCE route of GoalSelectionStep is the start destination for the ORGANIC plan.
        addComposable(
            path = GoalSelectionStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda9
        )
        addComposable(
            path = GetProgramStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda10
        )
        addComposable(
            path = OnboardingNewYearHabitStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda11
        )
        // As with the adjusting screen, the same new instance is both the path and the owner of
        // the drawn content.
        NewYearResolution().apply {
            addComposable(
                path = this,
                content = { content() }
            )
        }
        addComposable(
            path = PersonalizeExperienceStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda12
        )
        addComposable(
            path = ThreeStepsAssessmentStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda13
        )
        // This event object is registered as a screen in its own right, drawn by its own
        // content().
        OnboardingStepLoadingEvent().apply {
            addComposable(
                path = this,
                content = { content() }
            )
        }
        addComposable(
            path = BodyTypeStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda14
        )
        addComposable(
            path = InjuriesStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda15
        )
        addComposable(
            path = LiveViewStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda16
        )
        addComposable(
            path = BodyAreasStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda17
        )
        addComposable(
            path = FitnessLevelStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda18
        )
        addComposable(
            path = AddCardioStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda19
        )
        addComposable(
            path = OnboardingActivitiesStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda20
        )
        addComposable(
            path = GoalGraphStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda21
        )
        addComposable(
            path = GymTypeStep.INSTANCE,
            content = OnboardingLambdas.onboardingLambda22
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
        // From here on, the object routes are registered with shared lambdas in the same way as
        // the step routes above.
        addComposable(
            path = MainRoute,
            content = OnboardingLambdas.onboardingLambda23
        )
        addComposable(
            path = PaywallRoute,
            content = OnboardingLambdas.onboardingLambda24
        )
        addComposable(
            path = FinishRoute,
            content = OnboardingLambdas.onboardingLambda25
        )
        // ChooseEquipmentRoute is the last route added; further routes can be appended after it
        // without changing any existing entry.
        addComposable(
            path = ChooseEquipmentRoute,
            content = OnboardingLambdas.onboardingLambda26
        )
    }
}
