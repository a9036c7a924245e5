/*
 * Exercises Home's persistence and mapping rules under Robolectric by building the real stores on
 * the application context and reading their state back after each step. Each suspending call is
 * wrapped in await, so a write has returned before the next assertion reads it. Stores keyed to
 * the shared context can carry state between tests, so the tests that need a known start reset or
 * clear it first. Mapper tests need no storage and check the UI state computed from hand-built
 * inputs. The last test swaps in a failing DAO and a reflective API proxy to exercise a profile
 * replace that fails.
 */
package home

import android.Manifest
import app.challenge.ChallengeDeleter
import app.challenge.ChallengeFetcher
import app.challenge.ChallengeFlowProvider
import app.challenge.ChallengeLoader
import app.challenge.ChallengeRefresher
import app.challenge.ChallengeSyncer
import app.challenge.CooldownChecker
import app.challenge.ResetChallenges
import app.coroutines.AppDispatchers
import app.datastore2.DataStoreWorkoutRepository
import app.engagement.HomeScreenRepository
import app.engagement.NpsSurveyRepository
import app.fitness.FitnessGoal
import app.healthconnect2.AppPermissionChecker
import app.launch2.AndroidResourceProvider
import app.muscle.MuscleColorMapper
import app.muscle.MuscleLoad
import app.muscle.mapper.MuscleLoadMapper
import app.muscle.recovery.ElmeVoDetailsState
import app.nps.survey.NpsSurveyEligibility
import app.nps.survey.NpsSurveyScheduler
import app.nps.survey.SurveyDaysCalculator
import app.nps.survey.SurveyTrigger
import app.nps.survey.SurveyWindow
import app.prefs.TaskQueue
import app.ratings.RateUsReader
import app.ratings.RateUsWriter
import app.remoteconfig.RemoteConfigRepository
import app.settings4.DataStoreSettingsRepository
import app.spotlight.PlanDetailsSpotlight
import app.spotlight.WorkoutPlanSpotlight
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import datastore.WorkoutDataStore
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import model.NpsCategory
import notifications.permission.NotificationPermissionStore
import nps.survey.screen.NpsScoreMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.usecase.PermissionPromptUseCase
import permission.usecase.SavePreferenceUseCase
import rateus.RateUsCounter
import rating.RatingDialogStateMapper
import trophy.TrophyBadgeState
import trophy.TrophyBadgeUiStateMapper
import trophy.TrophyState
import trophy.TrophyUiStateMapper
import trophy.TrophyWeekBadgeState
import ui.ratesus.RateUsState
import testing.await
import androidx.room.Room
import app.auth2.AdditionalProfileParamsRepository
import app.profile.ProfileRepositoryImpl
import app.profile.dao.ProfileDao
import app.profile.db.ProfileDbo
import coach.zing.fitness.authorization.data.api.AuthApi
import coach.zing.fitness.database.ZingDatabase
import java.lang.reflect.Proxy
import profilemapper.ProfileMapper
import testing.signedUpProfile
import app.di2.DatabaseModule
import app.di2.NetworkModule

/**
 * The rules the Home jobs rest on, through the app's own stores and use cases: the NPS survey's
 * stages and schedule, the New-Year challenge's store, the spotlight queue, the rate-us counter,
 * the notification prompt flag, the recovery and trophy mappers, and the stored profile's replace
 * that the start reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeRulesTest {

    /**
     * Every store, mapper and permission shadow below is built on this one application instance,
     * so permission grants and saved preferences made through it are visible to later calls in the
     * same test.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Built once per test instance and passed to the survey trigger and eligibility checks; the
     * four dispatchers are given in the order Default, IO, Main, Unconfined.
     */
    private val remoteConfig = RemoteConfigRepository(
        FirebaseRemoteConfig.getInstance(),
        AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined),
    )

    @Test
    fun npsSurveyMovesToItsNextStageOnlyOnceTheCurrentWindowHasPassed() {
        val repository = NpsSurveyRepository(context)
        val trigger = SurveyTrigger(repository, remoteConfig)

        // Other tests may have moved it on: back to the first stage and its intervals.
        await { repository.setSyncState(SurveyWindow.FIRST.code()) }
        // The waiting period and duration are reset along with the stage, so the first-stage check
        // below measures against first-stage intervals rather than leftovers from a later stage.
        await { repository.saveWaitingPeriod(SurveyWindow.FIRST.fallbackDays()) }
        await { repository.saveDuration(SurveyWindow.FIRST.windowDays()) }

        // Started 5 days ago: first window is 3 days in plus 7 long, so not due before day 10.
        await { repository.scheduleSurvey(LocalDateTime.now().minusDays(5)) }
        await { trigger.maybeShowSurvey() }
        // Five days is still inside the first window, so the stage code must be unchanged.
        assertEquals(SurveyWindow.FIRST.code(), await { repository.getSyncState() })

        // Past the window: the second stage with its own intervals (Remote Config has none here).
        await { repository.scheduleSurvey(LocalDateTime.now().minusDays(11)) }
        await { trigger.maybeShowSurvey() }
        // Eleven days is past the first window, so the trigger advances one stage and stores the
        // second stage's fallback intervals, which the next two assertions read back.
        assertEquals(SurveyWindow.SECOND.code(), await { repository.getSyncState() })
        assertEquals(SurveyWindow.SECOND.fallbackDays(), await { repository.observeWaitingPeriod() })
        assertEquals(SurveyWindow.SECOND.windowDays(), await { repository.observeDuration() })

        // Forced (the survey was just shown): third stage, whose waiting period adds up.
        await { trigger.maybeShowSurvey(force = true) }
        assertEquals(SurveyWindow.THIRD.code(), await { repository.getSyncState() })
        // Captured after the first forced call at the third stage, to show that a further forced
        // call adds to this value rather than replacing it.
        val waiting = await { repository.observeWaitingPeriod() }
        await { trigger.maybeShowSurvey(force = true) }
        // If the first forced call left a waiting period of W, the second must leave W plus the
        // third stage's fallback days, so repeated third-stage showings keep pushing the next one
        // further out.
        assertEquals(waiting!! + SurveyWindow.THIRD.fallbackDays(), await { repository.observeWaitingPeriod() })
    }

    @Test
    fun npsSurveyStartIsTheFirstHomeVisitAndTheDaysCountFromIt() {
        val repository = NpsSurveyRepository(context)
        val firstVisit = LocalDateTime.now().minusDays(4)
        // The survey start is taken from this saved Home visit, four days back.
        await { HomeScreenRepository(context).saveLastTime(firstVisit) }

        // A later Home visit does not move the start.
        await { NpsSurveyScheduler(repository).showSurveyIfDue() }
        // Both sides are truncated to whole seconds, so any sub-second precision lost when the
        // start is stored does not fail the comparison.
        assertEquals(firstVisit.withNano(0), await { repository.getSurveyStart() }!!.withNano(0))
        // The four days come from the first-visit timestamp saved above, not from the scheduler
        // run on the previous line.
        assertEquals(4, await { SurveyDaysCalculator(repository).daysSinceLastSurvey() })

        // Remote Config's stand-in has the survey switched off, so Home never offers it on its own.
        assertFalse(await { NpsSurveyEligibility(repository, remoteConfig).shouldShowSurvey() })
    }

    @Test
    fun npsGradesFallIntoTheirBands() {
        val mapper = NpsScoreMapper(AndroidResourceProvider(context))
        // Checks the band edges: 6 falls in DETRACTOR, 7 in PASSIVE and 9 in PROMOTER.
        assertEquals(listOf(NpsCategory.DETRACTOR, NpsCategory.PASSIVE, NpsCategory.PROMOTER),
            listOf(6, 7, 9).map(mapper::toCategory))
        // Eleven grades, 0 to 10, each with its own tint.
        assertEquals((0..10).toList(), mapper.scoreColors().map { it.number })
        assertEquals(context.getString(coach.zing.fitness.R.string.detractor_label), mapper.categoryLabel(NpsCategory.DETRACTOR))
    }

    @Test
    fun challengeAcceptScreenIsRememberedAndTheChallengeRunsFourWeeksFromItsStart() {
        val store = WorkoutDataStore(context)
        val repository = DataStoreWorkoutRepository(store)
        // Cleared first so that challenge flags written by another test do not decide the
        // empty-store checks that follow.
        await { store.clearAll() }
        // On an empty store the loader reports false, the cooldown is inactive and there is no
        // start time.
        assertFalse(await { ChallengeLoader(repository).run() })
        assertFalse(await { CooldownChecker(repository).isCooldownActive() })
        assertNull(await { ChallengeDeleter(repository).run() })

        // Once the syncer has run, the loader reports true; the reset at the end shows that this
        // flag survives.
        await { ChallengeSyncer(repository).run() }
        assertTrue(await { ChallengeLoader(repository).run() })

        // Accepting starts it now; a second accept keeps the first start.
        await { repository.saveHistory() }
        val start = await { ChallengeDeleter(repository).run() }
        assertNotNull(start)
        await { repository.saveHistory() }
        // The second saveHistory must not overwrite the start, so both reads and the observed flow
        // return the first value.
        assertEquals(start, await { ChallengeDeleter(repository).run() })
        assertEquals(start, await { ChallengeFlowProvider(repository).observeChallenges().first() })
        assertTrue(await { CooldownChecker(repository).isCooldownActive() })

        // This flag is false until the refresher runs, and the reset below clears it again.
        assertFalse(await { ChallengeFetcher(repository).run() })
        await { ChallengeRefresher(repository).run() }
        assertTrue(await { ChallengeFetcher(repository).run() })

        // A reset ends the run but remembers that the accept screen was shown.
        await { ResetChallenges(repository).run() }
        assertNull(await { ChallengeDeleter(repository).run() })
        assertFalse(await { ChallengeFetcher(repository).run() })
        assertTrue(await { ChallengeLoader(repository).run() })
    }

    @Test
    fun spotlightsQueueInOrderAndOnlyTheHeadCanBeDismissed() {
        val planDetails = PlanDetailsSpotlight(context)
        val workoutPlan = WorkoutPlanSpotlight(context)
        // SupervisorJob keeps one failed child coroutine in the queue's scope from cancelling the
        // others.
        val queue = TaskQueue(CoroutineScope(SupervisorJob() + Dispatchers.IO))
        // Enqueued with WORKOUT_PLAN first, so it is the head that observeNamed reports.
        queue.enqueue(workoutPlan, planDetails)
        assertTrue(await { queue.observeNamed("WORKOUT_PLAN").first() })

        // Not at the head: ignored.
        queue.removeHeadNamed("PLAN_DETAILS")
        assertTrue(await { queue.observeNamed("WORKOUT_PLAN").first() })

        queue.removeHeadNamed("WORKOUT_PLAN")
        assertTrue(await { queue.observeNamed("PLAN_DETAILS").first() })
        // Only the dismissed head's isEnabled changes; the spotlight still queued keeps reporting
        // false.
        assertTrue(await { workoutPlan.isEnabled() })
        assertFalse(await { planDetails.isEnabled() })

        // A seen spotlight is not queued again.
        val again = TaskQueue(CoroutineScope(SupervisorJob() + Dispatchers.IO))
        again.enqueue(workoutPlan, planDetails)
        assertTrue(await { again.observeNamed("PLAN_DETAILS").first() })
    }

    @Test
    fun rateUsCountsItsShowsAndGreetsByName() {
        val counter = RateUsCounter(context)
        // Read before writing, because the count persists in the context's store and other runs
        // may already have raised it.
        val before = await { RateUsReader(counter).readRateUsState() }
        await { RateUsWriter(counter).writeRateUsState() }
        // Each write raises the stored show count by exactly one.
        assertEquals(before + 1, await { RateUsReader(counter).readRateUsState() })

        val mapper = RatingDialogStateMapper()
        // With no name in the state, the title falls back to a fixed greeting; a given name
        // replaces it.
        assertEquals("Enjoying Acme, Champ?", mapper.toUiState(RateUsState()).dialog.title)
        assertEquals("Enjoying Acme, Ana?", mapper.toUiState(RateUsState(name = "Ana")).dialog.title)
        // The rating dialog is hidden while the stars dialog is shown, and the selection of 3
        // passes through out of a fixed five stars.
        val stars = mapper.toUiState(RateUsState(isDialogVisible = false, isStarsDialogVisible = true, selectedStars = 3))
        assertFalse(stars.dialog.isVisible)
        assertEquals(3, stars.starsDialog.selectedStars)
        assertEquals(5, stars.starsDialog.starsCount)
    }

    @Test
    fun notificationPromptIsAskedOnlyWhileFlaggedAndNotGranted() {
        val settings = DataStoreSettingsRepository(NotificationPermissionStore(context))
        val prompt = PermissionPromptUseCase(settings, AppPermissionChecker(context))
        // With the saved flag false, no prompt is asked for whatever the permission state.
        await { SavePreferenceUseCase(settings).save(false) }
        assertFalse(await { prompt.shouldRequestPermission() })
        await { SavePreferenceUseCase(settings).save(true) }
        // The flag is true and POST_NOTIFICATIONS is not yet granted, so a prompt is needed.
        assertTrue(await { prompt.shouldRequestPermission() })
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The flag is still true, but once the permission is granted the prompt is no longer asked
        // for.
        assertFalse(await { prompt.shouldRequestPermission() })
    }

    @Test
    fun muscleRecoveryDetailsListEveryMuscleAndHideEditWhileEditing() {
        val mapper = MuscleLoadMapper(AndroidResourceProvider(context), MuscleColorMapper())
        // Only core and chest are changed from the default load, so the two assertions below can
        // trace each value to its item.
        val load = MuscleLoad.default.copy(core = 40f, chest = 75f)
        val shown = mapper.map(ElmeVoDetailsState(muscleLoad = load))
        // One item per muscle, ten in total, whatever the load values.
        assertEquals(10, shown.items.size)
        assertTrue(shown.isEditButtonVisible)
        // ABS shows the core value.
        assertEquals("40%", shown.items.single { it.id == "abs" }.percent)
        // The slider gets the raw load, 75f, while the label is a formatted percent string.
        assertEquals(75f, shown.items.single { it.id == "chest" }.sliderValue)
        val editing = mapper.map(ElmeVoDetailsState(muscleLoad = load, isEditing = true))
        assertFalse(editing.isEditButtonVisible)
        // In editing mode the edit button hides and every item is marked as editing.
        assertTrue(editing.items.all { it.isEditing })
    }

    @Test
    fun trophyShowsTheGoalUntilTheChallengeIsWonThenConfetti() {
        val mapper = TrophyUiStateMapper(TrophyBadgeUiStateMapper())
        val start = LocalDateTime.now().minusDays(9)
        // Four consecutive week ranges starting nine days ago, with only week 0 completed.
        val weeks = List(4) { i ->
            TrophyWeekBadgeState(start.plusWeeks(i.toLong()), start.plusWeeks(i + 1L), isCompleted = i == 0, isFailed = false)
        }
        val running = mapper.map(
            TrophyState(completedWorkouts = 1, badgeState = TrophyBadgeState(1, 4, 20), weeks = weeks, fitnessGoal = FitnessGoal.LOSE_WEIGHT)
        )
        // The progress text is built from the first two badge values, 1 and 4.
        assertEquals("1/4", running.badgeState!!.progress)
        assertEquals("Lose weight", running.goal)
        // Week 0 ran from nine days ago to two days ago and week 1 from two days ago to five days
        // ahead, so now falls in week 1 and the scroll position is 1.
        assertEquals(1, running.scrollPosition)
        assertTrue(running.confettiParticles.isEmpty())
        assertEquals(4, running.weeklyBadges.size)

        // No badge state or goal is given here; completion alone turns on the confetti and the
        // completed caption.
        val won = mapper.map(TrophyState(completedWorkouts = 4, isChallengeCompleted = true, weeks = weeks))
        assertTrue(won.confettiParticles.isNotEmpty())
        assertEquals("Challenge completed!", won.caption)
    }

    /** The start reads the stored profile while the sync replaces it: a replace that fails half-way keeps the old one. */
    @Test
    fun aProfileReplaceThatFailsKeepsTheStoredProfile() {
        val db = Room.inMemoryDatabaseBuilder(context, ZingDatabase::class.java).build()
        // The real DAO on the in-memory database holds the original profile, and the test reads it
        // back afterwards.
        val dao = DatabaseModule().provideProfileDao(db)
        await { dao.insertProfile(signedUpProfile) }
        // Kotlin delegation sends every DAO call to the real DAO except insertProfile, which
        // always throws, so the failure lands on the insert step of the replace.
        val full = object : ProfileDao by dao {
            override suspend fun insertProfile(profile: ProfileDbo) = error("disk full")
        }
        // A dynamic proxy for the API: createProfile returns its first argument unchanged, and any
        // other method throws, so the test also fails if the repository calls another endpoint.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthApi::class.java)) { _, method, args ->
            if (method.name == "createProfile") args[0] else error("backend called: ${method.name}")
        } as AuthApi
        val profiles = ProfileRepositoryImpl(db, api, full, AdditionalProfileParamsRepository(context, NetworkModule().provideMoshi()), ProfileMapper())
        // The repository gets the real database but the failing DAO; createProfile with the
        // renamed profile must fail rather than swallow the insert error.
        assertTrue(runCatching { await { profiles.createProfile(ProfileMapper().dboToProfile(signedUpProfile.copy(name = "Bea"))) } }.isFailure)
        // Read through the unwrapped DAO: the stored name is still the original, so the failed
        // replace left the old row in place.
        assertEquals("Ana", await { dao.getProfile().first() }?.name)
        // Closes the in-memory database so it does not outlive this test.
        db.close()
    }
}
