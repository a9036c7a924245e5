package home

import android.Manifest
import java.time.LocalDate
import org.junit.Assert.assertNotEquals
import testing.bound
import app.workout.repository.MuscleFreshnessRepositoryImpl
import kotlinx.coroutines.flow.first
import testing.roots
import app.workoutplan.homeDataStore
import androidx.datastore.preferences.core.edit
import workoutsource.WorkoutSource
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.analytics.amplitude.AmplitudeTracker
import app.challenge.ChallengeLoader
import app.coroutines.AppDispatchers
import app.coroutines.ScopeProvider
import app.engagement.ActiveEventRepository
import app.engagement.NpsSurveyRepository
import app.engagement2.ActiveEventTracker
import app.launch2.AndroidResourceProvider
import app.nps.survey.SurveyDaysCalculator
import app.nps.survey.SurveyTrigger
import app.remoteconfig.RemoteConfigRepository
import analytics.core.EventDispatcher
import com.amplitude.core.Amplitude
import com.example.feature.nps.survey.NpsSurveyViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import testing.signedUpProfile
import testing.waitUntil
import app.billing3.BillingService
import app.billing3.PurchaseState
import com.revenuecat.purchases.Purchases
import workoutplan.loader.GenerationStatus
import workoutplan.loader.WorkoutPlanLoader
import kotlinx.coroutines.flow.MutableSharedFlow
import nps.survey.screen.NpsScoreMapper
import nps.survey.screen.NpsSurveyScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import testing.closeScreens
import testing.await
import testing.nodes
import testing.settle
import testing.shown
import testing.tap
import testing.texts
import testing.touch
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import analytics.screen.ElmeVoDetailScreen
import app.navigation.BackRoute
import app.navigation.Route
import app.ratings.RateUsReader
import app.settings.contactus.ContactUsRoute
import app.workout.data.WorkoutStats
import coach.zing.fitness.ZingApplication
import org.junit.ClassRule
import progress.ProgressRoute
import app.onboarding4.NewYearResolution
import rateus.RateUsCounter
import rateus.getRateUsDataStore
import testing.StubServers
import testing.waitFor
import testing.openHome
import trophy.TrophyNavItem
import androidx.lifecycle.ViewModelProvider
import coach.zing.fitness.R
import coach.zing.fitness.feature.home.plan.WorkoutPlanCardViewModel
import coach.zing.fitness.feature.rateus.viewmodel.RateUsViewModel
import com.google.android.play.core.review.ReviewManagerFactory
import app.rallavan.QuadeVio
import app.workout.ExerciseRoundProgress
import app.workout.SetPart
import app.workout3.GetWorkoutExerciseSetsUseCase
import app.workout3.GetWorkoutConfigUseCase
import app.workout3.WorkoutProgressSaver
import app.workout8.WorkoutQueue
import app.muscle.MuscleLoad
import app.muscle.recovery.MuscleLoadHolder
import app.workout.gym.HomeWorkoutRoute
import testing.waitUntil

/**
 * The Home jobs opened the way the app opens them, on a real activity: each screen composed with
 * its own model over the app's stores, tapped and typed into through the semantics tree.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeJobsTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The home tour's spotlights, once seen, stay seen in the process-wide store, and the rate-us
     * prompt's shows and the workouts done stay counted in others: each test starts afresh.
     */
    @After
    fun closeApp() {
        closeScreens()
        await { context.homeDataStore.edit { it.clear() } }
        await { context.getRateUsDataStore().edit { it.clear() } }
        await { WorkoutStats(context).clearWorkoutStats() }
    }

    private fun type(text: String) {
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    @Test
    fun npsSurveyClosedWithoutAGradeJustGoesAndReportsNoAnswer() {
        val amplitude = Amplitude()
        val analytics = EventDispatcher(
            trackers = setOf(AmplitudeTracker(amplitude)),
            activeEventsTracker = ActiveEventTracker(ActiveEventRepository(context), ScopeProvider()),
            loggingEnabled = false,
        )
        val repository = NpsSurveyRepository(context)
        val remoteConfig = RemoteConfigRepository(
            FirebaseRemoteConfig.getInstance(),
            AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined),
        )
        fun model() = NpsSurveyViewModel(
            SurveyDaysCalculator(repository),
            SurveyTrigger(repository, remoteConfig),
            NpsScoreMapper(AndroidResourceProvider(context)),
            analytics,
        )

        // Closed without a grade: the survey just goes, and no answer is reported.
        var closed = 0
        val first = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val skipping = model()
        first.setContent { NpsSurveyScreen(viewModel = skipping, onClose = { closed++ }) }
        settle()
        assertTrue(shown().containsAll((0..10).map(Int::toString)))
        // The screen hears the model's events once its effect runs; an event sent before is lost.
        var wait = 5_000L
        while ((skipping.eventFlow as MutableSharedFlow<*>).subscriptionCount.value == 0 && wait > 0) { settle(100); wait -= 100 }
        skipping.awaitSurveyDisplay()
        settle()
        assertEquals(1, closed)
        assertFalse(amplitude.recordedEvents.any { it.eventType == "SurveyCompleted" })
        // The shown event follows the survey day's read from its store (off the main thread): under
        // load that read can outlast a settle, so it is waited for.
        var left = 5_000L
        while (amplitude.recordedEvents.none { it.eventType == "SurveyShown" } && left > 0) { settle(100); left -= 100 }
        assertTrue(amplitude.recordedEvents.any { it.eventType == "SurveyShown" })
    }

    @Test
    @Config(application = ZingApplication::class)
    fun homeHostShowsItsTabsCardsAndRatingAndOpensRecoveryTheTrophyAndTheChallenge() {
        // After the first workout home asks for a rating; feedback opens the contact form.
        await { WorkoutStats(context).incrementSuccessfulWorkouts() }
        val shownBefore = await { RateUsReader(RateUsCounter(context)).readRateUsState() }
        val (activity, routes) = openHome(servers)
        waitFor("Enjoying Acme, Champ?")
        // Counted each time it comes up (again when home comes back from a paywall over it).
        assertTrue(await { RateUsReader(RateUsCounter(context)).readRateUsState() } > shownBefore)
        tap("Feedback")
        settle(500)
        assertTrue(routes.last() is ContactUsRoute)
        assertFalse("Enjoying Acme, Champ?" in shown())
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Your workout plan")
        // The home tour: the plan's spotlight, then its details', each closed by a tap on the screen.
        waitFor(context.getString(coach.zing.fitness.R.string.spotlight_workout_plan_description))
        touch(activity.window.decorView)
        waitFor(context.getString(coach.zing.fitness.R.string.spotlight_plan_details_description))
        touch(activity.window.decorView)

        // The home tab: plan card, streak card, body scan card and settings rows, over the tab bar.
        assertTrue(shown().toString(), shown().containsAll(listOf(
            "Create custom workout", "Activity streak", "Below target", "Connect Health", "Body Scan", "Program settings", "Home", "Analytics",
        )))
        tap("Analytics")
        waitFor("Fresh Muscle Groups")
        settle(1000)
        assertTrue("Start test" in shown())
        assertFalse("Create custom workout" in shown())
        // No workout done on this device: no day count once the card's load ends (it shows 0 days
        // before); the card counts the groups its details show fresh.
        waitUntil("the card's load") { "— DAYS SINCE YOUR LAST WORKOUT" in shown() && "Analyzing muscle recovery" !in shown() }
        val fresh = freshGroups()
        // The recovery card opens every muscle's recovery.
        tap("Fresh Muscle Groups")
        waitFor("Hamstrings")
        assertEquals(ElmeVoDetailScreen.instance.name, routes.last().name)
        assertTrue(shown().containsAll(listOf("Shoulders", "Abs", "Edit")))
        assertEquals(fresh, recovery().values.count { it >= 90 })
        // A muscle moved while editing goes back on Cancel; moved and saved, it is stored once the
        // backend has it.
        fun slide(to: Float) {
            nodes().first { it.config.getOrNull(SemanticsActions.SetProgress) != null }.config[SemanticsActions.SetProgress].action!!.invoke(to)
            settle()
        }
        tap("Edit")
        slide(40f)
        assertTrue("40%" in shown())
        tap("Cancel")
        assertFalse("40%" in shown())
        tap("Edit")
        slide(40f)
        tap("Save")
        waitFor("Edit")
        assertTrue("40%" in shown())
        assertEquals(40f, await { bound<MuscleFreshnessRepositoryImpl>("muscleFreshnessRepositoryImpl").observeProfile().first() }.shoulders)
        val saved = recovery().values.count { it >= 90 }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Fresh Muscle Groups")
        waitUntil { freshGroups() == saved }
        tap("Home")
        waitFor("Activity streak")

        // The trophy, as the plan card's badge opens it: no workout done yet of the four.
        activity.navigator.navigate(TrophyNavItem.INSTANCE)
        waitFor("0 of 4 workouts")
        assertTrue(shown().containsAll(listOf("New Year Habit", "WEEKLY BADGES")))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Create custom workout")
        settle(500)
        assertEquals(BackRoute().name, routes.last().name)

        // The challenge accept screen, as ChallengeCoordinator opens it: marked shown (the
        // coordinator does not bring it up again), back is held there, and Continue leads to the
        // resolution.
        assertFalse(await { bound<ChallengeLoader>("challengeLoader").run() })
        activity.navigator.navigate(ProgressRoute)
        waitFor("Best Time to Form a Habit")
        assertTrue(await { bound<ChallengeLoader>("challengeLoader").run() })
        activity.onBackPressedDispatcher.onBackPressed()
        settle(500)
        assertTrue("Best Time to Form a Habit" in shown())
        tap("Continue")
        settle(500)
        assertTrue(routes.last() is NewYearResolution)
        assertFalse("Best Time to Form a Habit" in shown())
    }

    @Test
    @Config(application = ZingApplication::class)
    fun fourStarsGiveTheStoreReviewAndThreeTheContactForm() {
        await { WorkoutStats(context).incrementSuccessfulWorkouts() }
        val reviews = ReviewManagerFactory.launchedFlows.get()
        val (activity, routes) = openHome(servers)
        waitFor("Enjoying Acme, Champ?")
        tap("5 star")
        waitFor("Enjoying Fitora?")
        // The five stars (clickable, no text), the fourth tapped: the review flow goes out and the prompt closes.
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() && it.children.isEmpty() }
            .takeLast(5)[3].config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        tap("OK")
        settle(500)
        assertEquals(reviews + 1, ReviewManagerFactory.launchedFlows.get())
        assertFalse("Enjoying Fitora?" in shown())
        assertFalse(routes.any { it is ContactUsRoute })
        // Three stars are low: no review, the contact form instead (a model as the screen's factory makes it).
        val model = ViewModelProvider(activity)[RateUsViewModel::class.java]
        model.onStarsSelected(3)
        settle()
        model.onRatingSubmitted()
        settle(500)
        assertTrue(routes.last() is ContactUsRoute)
        assertEquals(reviews + 1, ReviewManagerFactory.launchedFlows.get())
    }

    /**
     * The plan card under the home tour, its workout started and finished; the recovery card and its
     * details after it (the muscle freshness the backend computes from the results sent); the body
     * scan card's Try now.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun thePlanCardShowsTheWeekAndEachDaysWorkoutUnderTheHomeTourWhichEndsAskingForNotifications() {
        val (activity, routes) = openHome(servers)

        // The tour: the week's spotlight, then the plan details one; a tap moves on, and the tour's
        // end asks for the notification permission.
        waitFor("Tap to see your plan.")
        settle(1000)
        touch(activity.window.decorView)
        waitFor("See what is in your plan.")
        settle(1000)
        touch(activity.window.decorView)
        assertFalse("See what is in your plan." in shown())
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // The week from yesterday, and today's workout.
        val today = LocalDate.now()
        assertTrue(shown().containsAll((-1L..5L).map { today.plusDays(it).dayOfMonth.toString() }))
        fun card() = shown().let { it.subList(it.indexOfFirst { t -> Regex("\\d+ min").matches(t) }, it.indexOf("Create custom workout")) }
        val todays = card()
        // Yesterday had no workout done: its day is not picked.
        tap(today.minusDays(1).dayOfMonth.toString())
        assertEquals(todays, card())
        tap(today.plusDays(1).dayOfMonth.toString())
        settle(1000)
        assertNotEquals(todays, card())
        tap(today.dayOfMonth.toString())
        settle(1000)
        assertEquals(todays, card())

        // The workout card opens its preview.
        tap(todays.first())
        waitFor("Start workout")
        assertEquals(WorkoutSource.WorkoutSourceType.HOME.value, routes.last().arguments["source"])

        // The free first workout, done: its pages time their rounds in real time, so each main-part
        // round is recorded as its page records it when its time is up; then the pager is swiped on
        // to the finish page, the feedback given and the results completed.
        tap("Start workout")
        waitUntil { routes.last() is HomeWorkoutRoute }
        val workoutId = routes.last().arguments["workout_id"] as String
        val main = await { bound<GetWorkoutExerciseSetsUseCase>("getWorkoutExerciseSetsUseCase").execute(workoutId) }.single { it.type == SetPart.MAIN_PART }
        val saver = WorkoutProgressSaver(bound("metricsRepository"))
        for (round in 0 until main.repeats) for (e in main.exercises) {
            await { saver.saveProgress(ExerciseRoundProgress(e.exercisePrimaryId, e.exerciseId, main.id, round, e.time, e.repeats, isCompleted = true)) }
        }
        val queue = bound<WorkoutQueue>("workoutQueue")
        fun swipe(id: String?) {
            val index = queue.statesFlow.value.indexOfFirst { it.id == id }
            nodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) }
            // The player takes a page once it has stored it as the one shown (off the main thread); a
            // swipe before that leaves two pages to be taken, and the pager swings between them.
            waitUntil("the player's stored page $id") { await { bound<GetWorkoutConfigUseCase>("getWorkoutConfigUseCase").execute() }?.currentWorkoutStateId == id }
            settle(600)
        }
        // After its pages are rebuilt the player takes no page until the pager has shown it the current one again.
        waitUntil { swipe(queue.currentId); swipe("finish"); queue.currentId == "finish" }
        waitFor("How was your workout?")
        tap("Perfect")
        tap("Submit")
        waitFor("Complete")
        tap("Complete")
        // Back home after a first workout, the unpaid user is offered the body scan; back declines.
        waitUntil { routes.last().let { it is QuadeVio && it.arguments["start_screen"] == QuadeVio.StartScreen.PROMO } }
        settle(1000)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Your workout plan")
        // Today's workout is done: today's day on the week strip has the done dot.
        val planCard = ViewModelProvider(activity)[WorkoutPlanCardViewModel::class.java]
        waitUntil("today's done dot") { await { planCard.stateFlow.first() }.dates.single { it.isFilled }.icon == R.drawable.plan_done_dot }

        // Muscle recovery now: a last workout today, and the workout's muscles tired; the card counts
        // the groups its details show fresh. Till the card's load ends it shows 0 days and 0 groups,
        // and its details show the load that it leaves.
        tap("Analytics")
        waitFor("Fresh Muscle Groups")
        waitUntil("the muscle load") { bound<MuscleLoadHolder>("muscleLoadHolder").muscleLoad !== MuscleLoad.default }
        tap("Fresh Muscle Groups")
        waitFor("Hamstrings")
        val rows = recovery()
        val worked = todays.flatMap { it.split(", ") }.filter { it in rows }
        assertTrue(todays.toString(), worked.isNotEmpty())
        worked.forEach { assertTrue("$it: $rows", rows.getValue(it) < 90) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Fresh Muscle Groups")
        waitUntil("the card's count of fresh groups") { "0 DAYS SINCE YOUR LAST WORKOUT" in shown() && freshGroups() == rows.values.count { it >= 90 } }

        // The body scan card's Try now opens the body scan host on its scan, from home.
        tap("Home")
        waitFor("Try now")
        tap("Try now")
        waitFor("Scan My Body")
        assertEquals(QuadeVio(QuadeVio.StartScreen.BODY_SCAN, QuadeVio.EntrySource.HOME).let { it.name to it.arguments }, routes.last().let { it.name to it.arguments })
    }

    /** The recovery card's count of fresh muscle groups. */
    private fun freshGroups() = shown().let { it[it.indexOf("Fresh Muscle Groups") + 1] }.toInt()

    /** The recovery details' rows: each muscle's recovery in percent. */
    private fun recovery() = shown().zipWithNext().filter { (title, value) -> !title.endsWith("%") && Regex("\\d+%").matches(value) }
        .associate { (title, value) -> title to value.dropLast(1).toInt() }

    @Test
    @Config(application = ZingApplication::class)
    fun theSurveyLinkShowsTheNpsSurveyOverHomeWhichTakesAGradeAndACommentThenThanksAndCloses() {
        val amplitude = bound<Amplitude>("amplitude")
        val (activity, _) = openHome(servers) { putExtra("uri", "myapp://myapp.example/route/main/nps_survey") }
        waitFor("How likely are you to recommend us to a friend?")
        val sheet = roots().last()
        fun tapOnSheet(text: String) {
            var node: SemanticsNode? = nodes().filter { it.root == sheet.semanticsOwner.rootSemanticsNode.root }.first { text in texts(it) }
            while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
            node.config[SemanticsActions.OnClick].action!!.invoke()
            settle()
        }
        assertTrue(shown().containsAll((0..10).map(Int::toString)))

        // A 9 is a promoter: the comment step, then the answer goes out and the thanks shows.
        tapOnSheet("9")
        assertTrue(shown().contains(context.getString(coach.zing.fitness.R.string.promoter_label)))
        type("Great plans")
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
        settle(600)
        val answer = amplitude.recordedEvents.last { it.eventType == "SurveyCompleted" }.eventProperties!!
        assertEquals(9, answer["nps_score"])
        assertEquals("PROMOTER", answer["response_category"])
        assertEquals("Great plans", answer["feedback_text"])
        assertTrue(amplitude.recordedEvents.any { it.eventType == "SurveyShown" })
        assertTrue(shown().contains(context.getString(coach.zing.fitness.R.string.finish_notification_text)))
        settle(4500)
        assertFalse(context.getString(coach.zing.fitness.R.string.finish_notification_text) in shown())
        assertFalse("How likely are you to recommend us to a friend?" in shown())
        assertTrue("Your workout plan" in shown())
    }

    /**
     * A signed-in user sets more workout days in the program settings after the start (the picker
     * swiped to 5): the profile goes to the account, and back on home the plan has been loaded again
     * for it (the settings reload it too), and the purchases have been fetched again (only the start's
     * tasks, which follow the synced profile, do that).
     */
    @Test
    @Config(application = ZingApplication::class)
    fun moreWorkoutDaysSetAfterTheStartFetchThePurchasesAndReloadThePlanShownOnHome() {
        val (activity, _) = openHome(servers)
        // Bought meanwhile on another device: only the start's tasks fetch purchases again, at the profile's change.
        Purchases.sharedInstance.setPurchase("monthly_18_zing.coach_android", "premium")
        val loads = CopyOnWriteArrayList<GenerationStatus>()
        val watch = CoroutineScope(Dispatchers.Default).launch { bound<WorkoutPlanLoader>("workoutPlanLoader").state.drop(1).collect { loads += it } }
        tap("Program settings")
        waitFor("Workout schedule")
        tap("Workout schedule")
        nodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(4)
        settle()
        tap("OK")
        waitFor("5 times a week")
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the plan reloaded") { loads.firstOrNull() == GenerationStatus.LOADING && loads.last() == GenerationStatus.COMPLETED }
        watch.cancel()
        waitUntil("the purchases fetched") { bound<BillingService>("billingService").purchaseState.value == PurchaseState.PURCHASED }
        assertEquals(5L, servers.server.backend.user(signedUpProfile.id)!!.profile!!["training_frequency"])
        waitFor("Your workout plan")
        assertTrue(shown().toString(), shown().any { Regex("\\d+ min").matches(it) })
    }
}
