package onboarding.route

import androidx.compose.runtime.Composable
import app.navigation.Route

// The onboarding host's own destinations that take no arguments. Each name is the NavHost route
// string; the content is the screen lambda OnboardingComposables holds for that step.

/** PREMIUM start: the welcome page of the web/premium onboarding. */
object start : Route(name = "start") {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.welcomeLambda
}

/** What's in the membership, after the premium welcome. */
object premium : Route(name = "premium") {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.subscriptionDetailsLambda
}

/** ENTER_NAME start, and the step after the consent and membership screens: the user's first name. */
object inter_3 : Route(name = "inter_3") {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.enterNameLambda
}

/** Profile details (age, height, weight, ...), after the Health Connect step. */
object ReviewRoute : Route(name = "review") {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.onboardingProfileLambda
}

/** Gym equipment preset, for a gym (or mixed) workout place. */
object step4 : Route(name = "step4") {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.quateNoLambda
}

/** Preferred workout time and the notification permission. */
object step7 : Route(name = "step7") {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.workoutTimeLambda
}

/** Weekly workout plan: training days and workout length. */
object step8 : Route(name = "step8") {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.weeklyWorkoutSetLambda
}

/** Calisthenics preference. */
object step9 : Route(name = "step9") {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.calisthenicsLambda
}

/** Home equipment selection, for a home workout place. */
object ChooseEquipmentRoute : Route(name = "choose_equipment") {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.equipmentLambda
}

/** Program ready: the last step of the organic onboarding, which finishes it. */
object MainRoute : Route(name = "main") {
    override val content: @Composable () -> Unit
        get() = OnboardingComposables.midaTorLambda
}
