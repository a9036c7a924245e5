/*
 * Holds seventeen composable lambdas, each drawing one screen. Sixteen slots call their screen
 * with no arguments; slot6 alone obtains a view model, collects its state and passes that state
 * and its callbacks to the screen.
 */
package app.onboarding4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.goals.OnboardingNewYearHabitScreen
import app.goals.OnboardingNewYearResolutionScreen
import app.onboarding.details.SubscriptionDetailsScreen
import coach.zing.fitness.feature.onboarding.organic.ThreeStepsAssessmentViewModel
import onboarding.goalselection.ui.GoalSelectionScreen

object OrganicOnboardingComposables {

    /**
     * Being vals on an object, the lambdas are created once and shared; they only run when invoked
     * from inside a composition.
     */
    val slot1: @Composable () -> Unit = { GoalSelectionScreen() }
    val slot2: @Composable () -> Unit = { GetProgramScreen() }
    val slot3: @Composable () -> Unit = { OnboardingNewYearHabitScreen() }
    val slot4: @Composable () -> Unit = { OnboardingNewYearResolutionScreen() }
    val slot5: @Composable () -> Unit = { PersonalizeExperienceScreen() }
    /**
     * hiltViewModel ties the view model to the nearest ViewModelStoreOwner, and collectAsState
     * makes the screen recompose whenever uiState emits; the method references forward resume,
     * next and back events to that same instance.
     */
    val slot6: @Composable () -> Unit = {
        val viewModel: ThreeStepsAssessmentViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsState()

        SubscriptionDetailsScreen(
            onResume = viewModel::trackScreenView,
            onNextClicked = viewModel::onContinueClick,
            onBackClicked = viewModel::onBackClicked,
            state = uiState,
        )
    }
    val slot7: @Composable () -> Unit = { OnboardingStepLoadingScreen() }
    val slot8: @Composable () -> Unit = { BodyTypeScreen() }
    val slot9: @Composable () -> Unit = { InjuriesScreen() }
    val slot10: @Composable () -> Unit = { LiveViewScreen() }
    val slot11: @Composable () -> Unit = { BodyAreasScreen() }
    val slot12: @Composable () -> Unit = { FitnessLevelScreen() }
    val slot13: @Composable () -> Unit = { AddCardioScreen() }
    val slot14: @Composable () -> Unit = { OnboardingActivitiesScreen() }
    val slot15: @Composable () -> Unit = { GoalGraphScreen() }
    val slot16: @Composable () -> Unit = { GymTypeScreen() }
    val slot17: @Composable () -> Unit = { EffectiveExercisesScreen() }

}
