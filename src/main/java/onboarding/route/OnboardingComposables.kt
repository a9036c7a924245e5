/*
 * Holds one composable lambda per onboarding screen, which route classes return from their content
 * getters. Most entries just render their screen with a full-size modifier. The host entry obtains
 * its view model from Hilt, and the subscription-details entry connects a Hilt view model's state
 * and handlers to its screen. The object keeps no mutable state, and each lambda is created once,
 * when the object is first accessed.
 */
package onboarding.route

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.quateno.QuateNoScreen
import app.onboarding.OnboardingHostScreen
import app.onboarding.details.SubscriptionDetailsScreen
import app.onboarding.equipment.OnboardingEquipmentScreen
import app.onboarding.adjusting.WorkoutAdjustingScreen
import app.onboarding.ui.OnboardingProfileScreen
import app.onboarding.welcome.WelcomeScreen
import app.plan.WeeklyWorkoutSetScreen
import app.progress2.WorkoutTimeScreen
import coach.zing.fitness.feature.onboarding.details.SubscriptionDetailsViewModel
import onboarding.entername.ui.EnterNameScreen
import onboarding2.OnboardingCalisthenicsScreen
import midator.MidaTorScreen

/**
 * Shared composable entries for onboarding navigation.
 */
object OnboardingComposables {
    /**
     * Each screen is held in a single val, so a route's content getter returns the same
     * lambda instance on every read instead of building a new one.
     */
    val hostLambda: @Composable () -> Unit = {
        OnboardingHostScreen(viewModel = hiltViewModel())
    }

    /**
     * Unlike the host entry, no view model is passed in here, so the welcome screen receives only
     * a full-size modifier.
     */
    val welcomeLambda: @Composable () -> Unit = {
        WelcomeScreen(modifier = Modifier.fillMaxSize())
    }

    /**
     * hiltViewModel() returns the instance kept by the nearest ViewModelStoreOwner, so it survives
     * recomposition; collectAsState recomposes the screen on each new state.
     */
    val subscriptionDetailsLambda: @Composable () -> Unit = {
        val viewModel = hiltViewModel<SubscriptionDetailsViewModel>()
        val state by viewModel.state.collectAsState()
        SubscriptionDetailsScreen(
            modifier = Modifier.fillMaxSize(),
            onResume = viewModel::trackScreenView,
            onNextClicked = viewModel::onContinueClicked,
            onBackClicked = viewModel::onBackClicked,
            state = state,
        )
    }

    /**
     * OnboardingAdjustingScreen's content getter returns this entry, but the route's with_reviews
     * argument is not passed in here, so the screen receives only its modifier.
     */
    val workoutAdjustingLambda: @Composable () -> Unit = { WorkoutAdjustingScreen(Modifier.fillMaxSize()) }

    /**
     * This entry and the ones below differ only in the screen they render, and each passes
     * Modifier.fillMaxSize() as that screen's sole argument.
     */
    val enterNameLambda: @Composable () -> Unit = { EnterNameScreen(Modifier.fillMaxSize()) }

    val onboardingProfileLambda: @Composable () -> Unit = { OnboardingProfileScreen(Modifier.fillMaxSize()) }

    val quateNoLambda: @Composable () -> Unit = { QuateNoScreen(Modifier.fillMaxSize()) }

    val workoutTimeLambda: @Composable () -> Unit = { WorkoutTimeScreen(Modifier.fillMaxSize()) }

    val weeklyWorkoutSetLambda: @Composable () -> Unit = { WeeklyWorkoutSetScreen(Modifier.fillMaxSize()) }

    val equipmentLambda: @Composable () -> Unit = {
        OnboardingEquipmentScreen(Modifier.fillMaxSize())
    }

    val midaTorLambda: @Composable () -> Unit = {
        MidaTorScreen(Modifier.fillMaxSize())
    }

    val calisthenicsLambda: @Composable () -> Unit = { OnboardingCalisthenicsScreen(Modifier.fillMaxSize()) }
}
