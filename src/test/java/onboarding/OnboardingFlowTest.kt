package onboarding

import analytics.events.OnboardingScreenResult
import android.Manifest
import android.content.pm.PackageManager
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.Gender
import app.fitness.HealthIssue
import app.fitness.ProfileUpdate
import app.fitness.TrainingLocation
import app.navigation.Route
import app.onboarding4.AddCardioStep
import app.onboarding4.BodyAreasStep
import app.onboarding4.EffectiveExercisesRoute
import app.onboarding4.FitnessLevelStep
import app.onboarding4.GetProgramStep
import app.onboarding4.GoalGraphStep
import app.onboarding4.GymTypeStep
import app.onboarding4.InjuriesStep
import app.onboarding4.LiveViewStep
import app.onboarding4.NewYearResolution
import app.onboarding4.OnboardingActivitiesStep
import app.onboarding4.OnboardingNewYearHabitStep
import app.onboarding4.PersonalizeExperienceStep
import app.onboarding4.ThreeStepsAssessmentStep
import app.sync.events.OnboardingCompletedEvent
import coach.zing.fitness.feature.onboarding.organic.OnboardingStepLoadingEvent
import coach.zing.fitness.feature.onboarding.organic.OnboardingStepLoadingEvent.OnboardingStep
import coach.zing.fitness.feature.onboarding.organic.WorkoutLocation
import kotlinx.coroutines.flow.first
import onboarding.healthconnect.FinishRoute
import onboarding.healthconnect.PaywallRoute
import onboarding.route.OnboardingAdjustingScreen
import onboarding.route.OnboardingWebScreen.StartScreen
import onboarding.route.ReviewRoute
import onboarding.route.inter_3
import onboarding.route.premium
import onboarding.route.start
import onboarding.route.step4
import onboarding.route.step7
import onboarding.route.step8
import onboarding.route.step9
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import testing.StubServers
import org.junit.ClassRule
import app.homehost.HomeHostRoute
import coach.zing.fitness.ZingApplication

/**
 * The onboarding jobs, each opened the way the app opens it: the real app launched through the
 * manifest (ZingApplication and its DaggerAppComponent, MainActivity, the stand-in servers), the
 * onboarding host opened from welcome's "Get Started" or by the app's navigator, and the host's own
 * navigator moved to the job's route as the previous step would move it; the screen is then tapped
 * through and its answer read back from the profile store, the analytics events, the next screen
 * shown, the app's routes or the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZingApplication::class)
class OnboardingFlowTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    private lateinit var walk: OnboardingWalk
    private val component get() = walk.app

    @After
    fun close() {
        if (::walk.isInitialized) walk.close()
    }

    /** Opens the onboarding at [start], then moves its navigator to [route] if given. */
    private fun open(route: Route? = null, start: StartScreen = StartScreen.ORGANIC, before: OnboardingApp.() -> Unit = {}): OnboardingWalk {
        walk = OnboardingWalk()
        walk.app.before()
        walk.open(start)
        if (route != null) {
            component.onboardingNavigator().navigate(route)
            walk.settle(1200)
        }
        return walk
    }

    /** The answers saved so far, as the steps leave them for the profile. */
    private fun saved(): ProfileUpdate? = walk.await { component.profileRepository.observeProfiles().first() }

    /** Waits, in the app's time and up to 15 s of real time, until [condition] holds. */
    private fun eventually(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) walk.settle(100)
        assertTrue(condition())
    }

    /** Asserts that the saved answers come to show [expected], as the step's save lands. */
    private fun <T> assertSaved(expected: T, field: (ProfileUpdate?) -> T) {
        val deadline = System.currentTimeMillis() + 15_000
        while (field(saved()) != expected && System.currentTimeMillis() < deadline) walk.settle(100)
        assertEquals(expected, field(saved()))
    }

    /** Next, before the step's answer is given, leaves the step where it is. */
    private fun nextGoesNowhere(nextStep: String) {
        walk.waitFor("Next").tap("Next")
        assertFalse("Next before an answer goes nowhere", walk.shown().any { nextStep in it })
    }

    private fun results(): List<String> =
        component.amplitude.recordedEvents.filter { it.eventType == "OnboardingScreenResult" }.map { it.eventProperties.toString() }

    @Test
    fun hostStartsAtTheScreenItIsOpenedWith() {
        // Welcome's "Get Started" opens the organic onboarding.
        open().waitFor("What results do you expect from training?")
        assertEquals(mapOf("start_screen" to "organic"), walk.routes.last().arguments)
        // The host counts the steps by its back stack (its graph, goal selection, get program),
        // out of 29 for the organic flow.
        walk.tap("Gain muscle").waitFor("Get Your Tailored Fitness")
        assertEquals(3f, component.progressCalculator.calculate() * 29, 0.01f)
        walk.close()
        open(start = StartScreen.ENTER_NAME).waitFor("To get started, what should I call you?")
        walk.close()
        open(start = StartScreen.PREMIUM).waitFor("Welcome to\nNova Premium!")
    }

    @Test
    fun goalSelectionSavesTheGoalThatTheGoalGraphShows() {
        open().tap("Gain muscle").waitFor("Get Your Tailored Fitness")
        assertSaved(FitnessGoal.GAIN_MUSCLE) { it?.primaryGoal }
        assertTrue(results().any { "GAIN_MUSCLE" in it })
        // The goal graph, later in the flow, shows the goal as it opens; its Next starts the lifestyle block.
        component.onboardingNavigator().navigate(GoalGraphStep.INSTANCE)
        walk.waitFor("Your Smart Program Will Help You Gain Muscle").tap("Next").waitFor("Where Do You Prefer To Train?")
    }

    @Test
    fun getProgramGoesToConsentOutsideTheNewYearSeason() {
        open(GetProgramStep.INSTANCE) { today("2026-06-01T10:00:00Z") }
        walk.tap("Next").waitFor("Personalizing Your")
    }

    @Test
    fun getProgramOffersTheHabitInTheNewYearSeason() {
        open(GetProgramStep.INSTANCE) { today("2026-12-28T10:00:00Z") }
        walk.tap("Next").waitFor("Build a habit that lasts.")
    }

    @Test
    fun newYearHabitLeadsToTheResolution() {
        open(OnboardingNewYearHabitStep.INSTANCE).tap("Next").waitFor("Fitness Resolution")
    }

    @Test
    fun newYearResolutionAcceptedGoesToConsent() {
        open(NewYearResolution(NewYearResolution.OnboardingSource.ORGANIC_ONBOARDING)).tap("Accept").waitFor("Personalizing Your")
    }

    @Test
    fun consentIsNeededBeforeNextAndThePolicyOpens() {
        open(PersonalizeExperienceStep.INSTANCE).tap("Next")
        assertFalse("Next without consent goes nowhere", walk.shown().any { "what should I call you" in it })
        walk.tap("I agree to processing of my personal health data for Acme Fitness app functions.").tap("Next")
            .waitFor("To get started, what should I call you?")
    }

    @Test
    fun threeStepAssessmentStartsTheBodyBlock() {
        open(ThreeStepsAssessmentStep.INSTANCE).tap("Next")
        // Health Connect is supported here but its app is not installed.
        walk.waitFor("Not installed or updated")
    }

    @Test
    fun stepLoadingLeadsIntoItsBlock() {
        open(OnboardingStepLoadingEvent(OnboardingStep.STEP_3)).waitFor("Where Do You Prefer To Train?")
        walk.close()
        open(OnboardingStepLoadingEvent(OnboardingStep.STEP_2)).waitFor("What's Your Fitness Level?")
    }

    @Test
    fun injuriesNoneClearsTheOthersAndNextGoesOn() {
        open(InjuriesStep.INSTANCE)
        nextGoesNowhere("Live View Watches Out For You")
        walk.tap("Knee").tap("Back")
        assertSaved(listOf(HealthIssue.BACK, HealthIssue.KNEE)) { it?.healthProblems?.sortedBy { it.ordinal } }
        walk.tap("None")
        assertSaved(listOf(HealthIssue.NONE)) { it?.healthProblems }
        walk.tap("Next").waitFor("Live View Watches Out For You")
    }

    @Test
    fun liveViewLeadsToBodyAreas() {
        open(LiveViewStep.INSTANCE).tap("Next").waitFor("Which Areas Would You Like To Focus On?")
    }

    @Test
    fun bodyAreasSaveTheFocusAndStartTheActivityBlock() {
        open(BodyAreasStep.INSTANCE)
        nextGoesNowhere("What's Your Fitness Level?")
        walk.tap("Glutes").tap("Next").waitFor("What's Your Fitness Level?")
        assertSaved(listOf(app.fitness.TargetMuscle.GLUTES)) { it?.targetMuscles }
    }

    @Test
    fun fitnessLevelIsSavedAsTheProfileLevel() {
        open(FitnessLevelStep.INSTANCE).tap("Athlete").waitFor("Do You Do Any Of These Activities More Than Once A Week?")
        assertSaved(FitnessLevel.ADVANCED) { it?.fitnessLevel }
    }

    @Test
    fun activitiesAreSaved() {
        open(OnboardingActivitiesStep.INSTANCE)
        nextGoesNowhere("Should I Add Cardio To Your Plan?")
        walk.tap("Cardio").tap("Next").waitFor("Should I Add Cardio To Your Plan?")
        assertSaved(listOf(app.fitness.WorkoutActivity.CARDIO)) { it?.workoutActivities }
    }

    @Test
    fun addCardioAnswerIsReportedAndTheGraphFollows() {
        open(AddCardioStep.INSTANCE).tap("No")
        assertTrue(results().any { "ADD_CARDIO" in it && "NO" in it })
        walk.waitFor("Next")
    }

    @Test
    fun gymTypeHomeSavesTheEnvironmentAndTheEquipmentChosen() {
        open(GymTypeStep.INSTANCE).tap("Home").waitFor("What equipment do you have access to?")
        assertSaved(TrainingLocation.HOME) { it?.environment }
        walk.tap("Dumbbells").tap("Next").waitFor("Here Are Your Most Effective Exercises")
        assertTrue(results().any { "DUMBBELLS" in it })
        assertSaved(1) { it?.homeEquipment?.size }
    }

    @Test
    fun effectiveExercisesLeadToTheWorkoutTime() {
        open(EffectiveExercisesRoute(WorkoutLocation.OUTDOOR)).tap("Next").waitFor("When do you prefer to work out?")
    }

    @Test
    fun gymPresetLeadsOn() {
        open(step4)
        nextGoesNowhere("Here Are Your Most Effective Exercises")
        walk.tap("Small gym").tap("Next").waitFor("Here Are Your Most Effective Exercises")
        assertTrue(results().any { "GYM_EQUIPMENT_PRESET_SELECTION" in it })
    }

    @Test
    fun healthConnectPermissionsAskedThroughTheActivity() {
        open(FinishRoute).tap("Request")
        // Health Connect's own permissions stand granted here; the exact-alarm setting is asked for
        // through the activity, and the step ends when the user comes back from it.
        val request = shadowOf(walk.activity).nextStartedActivityForResult
        assertEquals(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, request.intent.action)
        walk.leaveAndReturn().waitFor("Accurate Data Boosts Your Results")
    }

    @Test
    fun healthConnectNotInstalledCanBeSkipped() {
        open(PaywallRoute).tap("Skip").waitFor("Accurate Data Boosts Your Results")
    }

    @Test
    fun healthConnectInstalledFromItsStepLeadsToItsPermissions() {
        // The body block's loading step finds Health Connect supported but not installed.
        open(OnboardingStepLoadingEvent(OnboardingStep.STEP_1)).waitFor("Not installed or updated")
        walk.tap("Set up")
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(walk.activity).nextStartedActivity.action)
        // The user installs it from the store and comes back: the step checks again on return.
        val platform = RuntimeEnvironment.getApplication().baseContext
        val manager = ReflectionHelpers.callConstructor(
            android.health.connect.HealthConnectManager::class.java,
            ClassParameter.from(android.content.Context::class.java, platform),
            ClassParameter.from(Class.forName("android.health.connect.aidl.IHealthConnectService"), null),
        )
        Shadow.extract<ShadowContextImpl>(platform).setSystemService("healthconnect", manager)
        walk.leaveAndReturn().waitFor("Request")
    }

    @Test
    fun enterNameSavesTheNameAndGoesToTheAssessment() {
        open(start = StartScreen.ORGANIC).let { component.onboardingNavigator().navigate(inter_3); walk.settle(1200) }
        walk.tap("Nice to meet you!")
        assertFalse("no name, no next step", walk.shown().any { "Three-Step Assessment" in it })
        walk.type("Alex").tap("Nice to meet you!").waitFor("Three-Step Assessment")
        assertSaved("Alex") { it?.name }
    }

    @Test
    fun profileDetailsAndBodyTypeAreSaved() {
        open(ReviewRoute).tap("Gender").tap("Other").tap("OK")
        assertSaved(Gender.OTHER) { it?.gender }
        walk.tap("Next").tap("Average").waitFor("Are Any Areas Of Your Body Injured?")
        assertSaved(app.fitness.BodyType.REGULAR) { it?.bodyType }
    }

    @Test
    fun workoutTimeAsksNotificationPermissionThroughTheActivity() {
        open(step7)
        nextGoesNowhere("Never Miss a Workout")
        answerNotificationPermission(granted = true)
        assertTrue(results().any { "MORNING" in it })
    }

    @Test
    fun workoutTimeGoesOnWhenNotificationsAreDenied() {
        open(step7)
        answerNotificationPermission(granted = false)
    }

    /** Picks a time, asks for reminders and answers the system's prompt; the plan follows either way. */
    private fun answerNotificationPermission(granted: Boolean) {
        walk.tap("Morning").tap("Next").waitFor("Never Miss a Workout").tap("Get Reminders")
        val request = shadowOf(walk.activity).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        walk.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
        walk.settle(); walk.waitFor("Your weekly plan")
        val reported = component.amplitude.recordedEvents.single { it.eventType == "PermissionRequest" }.eventProperties!!
        assertEquals(granted, reported["granted"])
    }

    @Test
    fun weeklyPlanIsSavedAndProgramReadyCreatesTheAccountWithItAndFinishes() {
        // The plan reads the profile once, as it opens: a new user's default, the gym.
        open(step8)
        walk.tap("MO").tap("WE").tap("FR").tap("Next")
        assertFalse("days without a duration go nowhere", walk.shown().any { "Adjusting workout program" in it })
        walk.tap("40 min").tap("Next").waitFor("Adjusting workout program")
        assertSaved(3) { it?.trainingFrequency }
        adjusted()
        walk.waitFor("Get my plan")
        // The account is created in the background, with the profile built so far.
        fun account() = walk.await { component.authStore.observeAuthUuid().first() }?.let { servers.server.backend.user(it) }
        eventually { account()?.profile != null }
        assertEquals(3, (account()?.profile?.get("training_frequency") as Number).toInt())
        walk.tap("Get my plan")
        eventually { walk.routes.any { it is HomeHostRoute } }
        assertTrue(component.amplitude.recordedEvents.any { it.eventType == OnboardingCompletedEvent().name() })
        assertSaved(true) { it?.onboardingCompleted }
    }

    @Test
    fun calisthenicsGoesToAdjusting() {
        open(step9).tap("Continue").waitFor("Adjusting workout program")
    }

    @Test
    fun adjustingEndsThePremiumOnboardingAtHome() {
        open(OnboardingAdjustingScreen(withReviews = true), start = StartScreen.PREMIUM).waitFor("Trusted by")
        adjusted()
        // The short onboarding skips the program-ready step: the profile is marked done and the
        // app goes home.
        eventually { walk.routes.any { it is HomeHostRoute } }
        assertSaved(true) { it?.onboardingCompleted }
        assertTrue(component.amplitude.recordedEvents.any { it.eventType == OnboardingCompletedEvent().name() })
        assertFalse(walk.shown().any { "Get my plan" in it })
    }

    /** Each adjustment runs after the one before; the last moves on. */
    private fun adjusted() {
        var left = 200
        while (left-- > 0 && walk.shown().count { it == "100%" } < 3) walk.settle(100)
    }

    @Test
    fun membershipLeadsToTheName() {
        open(premium).tap("Next").waitFor("To get started, what should I call you?")
    }

    @Test
    fun premiumWelcomeGoesToTheMembership() {
        open(start) { today("2026-06-01T10:00:00Z") }
        walk.tap("Get Started").waitFor("What's In Your Membership")
    }
}
