/*
 * Supplies one composable lambda per onboarding screen, each typed as navigation destination
 * content taking a NavBackStackEntry. Each lambda renders its screen by calling that screen
 * object's content() with no arguments. Steps imported from app.onboarding4 are reached through
 * their INSTANCE member, while the route objects from onboarding.route and
 * onboarding.healthconnect are called directly. The object holds no other state, and nothing in it
 * decides the order in which the screens appear.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding4.AddCardioStep
import app.onboarding4.BodyAreasStep
import app.onboarding4.BodyTypeStep
import app.onboarding4.FitnessLevelStep
import app.onboarding4.GetProgramStep
import app.onboarding4.GoalGraphStep
import app.onboarding4.GoalSelectionStep
import app.onboarding4.GymTypeStep
import app.onboarding4.InjuriesStep
import app.onboarding4.LiveViewStep
import app.onboarding4.OnboardingActivitiesStep
import app.onboarding4.OnboardingNewYearHabitStep
import app.onboarding4.PersonalizeExperienceStep
import app.onboarding4.ThreeStepsAssessmentStep
import onboarding.healthconnect.FinishRoute
import onboarding.healthconnect.PaywallRoute
import onboarding.route.ChooseEquipmentRoute
import onboarding.route.MainRoute
import onboarding.route.ReviewRoute
import onboarding.route.inter_3
import onboarding.route.premium
import onboarding.route.start
import onboarding.route.step4
import onboarding.route.step7
import onboarding.route.step8
import onboarding.route.step9

/**
 * Composable content lambdas for the onboarding host screen's steps.
 */
internal object OnboardingLambdas {

    /**
     * Each lambda ignores its NavBackStackEntry argument and calls only the step's own content(). Because each
     * is a val in an object, it is built once when the object first initializes, so every read
     * returns the same lambda instance.
     */
    val onboardingLambda1: @Composable (NavBackStackEntry) -> Unit = { start.content() }

    /**
     * The NavBackStackEntry is dropped, so no step here can read route arguments or the entry's
     * saved state through this lambda; any data a step needs has to reach its content() some other
     * way.
     */
    val onboardingLambda2: @Composable (NavBackStackEntry) -> Unit = { premium.content() }

    val onboardingLambda3: @Composable (NavBackStackEntry) -> Unit = { inter_3.content() }

    /**
     * The number in a property's name is not the route's ordinal: onboardingLambda4 shows
     * step7, onboardingLambda8 step4, onboardingLambda26 ChooseEquipmentRoute. Look up a step by
     * the route it calls, not by its number.
     */
    val onboardingLambda4: @Composable (NavBackStackEntry) -> Unit = { step7.content() }

    /**
     * Lambdas 1 through 8 all call route objects from onboarding.route directly: start, premium,
     * inter_3, step7, ReviewRoute, step8, step9 and step4.
     */
    val onboardingLambda5: @Composable (NavBackStackEntry) -> Unit = { ReviewRoute.content() }

    val onboardingLambda6: @Composable (NavBackStackEntry) -> Unit = { step8.content() }

    val onboardingLambda7: @Composable (NavBackStackEntry) -> Unit = { step9.content() }

    val onboardingLambda8: @Composable (NavBackStackEntry) -> Unit = { step4.content() }

    /**
     * Lambdas 9 through 22 each call an app.onboarding4 step as INSTANCE.content() rather than
     * content() on the name itself, so a new step of that kind needs the same INSTANCE form.
     */
    val onboardingLambda9: @Composable (NavBackStackEntry) -> Unit = { GoalSelectionStep.INSTANCE.content() }

    val onboardingLambda10: @Composable (NavBackStackEntry) -> Unit = { GetProgramStep.INSTANCE.content() }

    val onboardingLambda11: @Composable (NavBackStackEntry) -> Unit = { OnboardingNewYearHabitStep.INSTANCE.content() }

    val onboardingLambda12: @Composable (NavBackStackEntry) -> Unit = { PersonalizeExperienceStep.INSTANCE.content() }

    val onboardingLambda13: @Composable (NavBackStackEntry) -> Unit = { ThreeStepsAssessmentStep.INSTANCE.content() }

    val onboardingLambda14: @Composable (NavBackStackEntry) -> Unit = { BodyTypeStep.INSTANCE.content() }

    val onboardingLambda15: @Composable (NavBackStackEntry) -> Unit = { InjuriesStep.INSTANCE.content() }

    val onboardingLambda16: @Composable (NavBackStackEntry) -> Unit = { LiveViewStep.INSTANCE.content() }

    val onboardingLambda17: @Composable (NavBackStackEntry) -> Unit = { BodyAreasStep.INSTANCE.content() }

    val onboardingLambda18: @Composable (NavBackStackEntry) -> Unit = { FitnessLevelStep.INSTANCE.content() }

    val onboardingLambda19: @Composable (NavBackStackEntry) -> Unit = { AddCardioStep.INSTANCE.content() }

    val onboardingLambda20: @Composable (NavBackStackEntry) -> Unit = { OnboardingActivitiesStep.INSTANCE.content() }

    val onboardingLambda21: @Composable (NavBackStackEntry) -> Unit = { GoalGraphStep.INSTANCE.content() }

    val onboardingLambda22: @Composable (NavBackStackEntry) -> Unit = { GymTypeStep.INSTANCE.content() }

    /**
     * Lambdas 23 through 26 go back to direct calls: MainRoute and ChooseEquipmentRoute come from
     * onboarding.route, and PaywallRoute and FinishRoute come from onboarding.healthconnect.
     */
    val onboardingLambda23: @Composable (NavBackStackEntry) -> Unit = { MainRoute.content() }

    val onboardingLambda24: @Composable (NavBackStackEntry) -> Unit = { PaywallRoute.content() }

    val onboardingLambda25: @Composable (NavBackStackEntry) -> Unit = { FinishRoute.content() }

    val onboardingLambda26: @Composable (NavBackStackEntry) -> Unit = { ChooseEquipmentRoute.content() }

}
