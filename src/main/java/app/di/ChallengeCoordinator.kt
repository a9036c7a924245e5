/*
 * Watches navigation and app state and sends the user to follow-up screens through the shared
 * navigator. The public entry point starts five collectors in one scope. Most of them wait for the
 * first home host route the navigator emits, then decide whether to navigate from challenge use
 * cases, purchase state, a feature switch or deep-link state. The promo collector instead waits
 * for a completed-workout count of exactly one and a later back navigation to home. The caller
 * must keep observeFlows suspended for the collectors to keep running; it returns only when all
 * five finish.
 */
package app.di

import app.billing3.BillingService
import app.billing3.PurchaseState
import app.rallavan.QuadeVio
import app.challenge.ChallengeDeleter
import app.challenge.ChallengeLoader
import app.challenge.ChallengeSubmitter
import app.challenge.IsChallengeAvailableUseCase
import app.coroutines.CoroutineHelpers
import app.fitnesstest.routes.FitnessTestRoute
import app.homehost.HomeHostRoute
import app.navigation.BackRoute
import app.navigation.Navigator
import app.onelink.OneLinkManager
import app.workout3.ObserveCurrentWorkout
import coach.zing.fitness.feature.paywall.PaywallDestination
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import newexercises.banner.NewExercisesBanner
import newexercises.banner.NewExercisesBannerFeature
import progress.ProgressRoute
import settings.SettingsCallbacks

/**
 * Holds no mutable state of its own; each collector reads its inputs from the injected services at
 * the moment it runs.
 */
internal class ChallengeCoordinator(
    private val oneLinkResolver: OneLinkManager,
    private val observeCompletedWorkoutsUseCase: ObserveCurrentWorkout,
    private val isChallengeAvailableUseCase: IsChallengeAvailableUseCase,
    private val isChallengeAcceptShownUseCase: ChallengeLoader,
    private val isChallengeSkippedUseCase: ChallengeSubmitter,
    private val getChallengeAcceptedStartDateUseCase: ChallengeDeleter,
    private val billingManager: BillingService,
    private val newExercisesBannerVisibility: NewExercisesBannerFeature,
    private val navigator: Navigator,
) {

    suspend fun observeFlows() = coroutineScope {
        // Each launch adds the shared exception handler; combining it with EmptyCoroutineContext
        // leaves the context unchanged.
        launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) { showNewExercisesBanner() }
        launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) { showPaywallIfNeeded() }
        launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) { showPromoIfNotPurchased() }
        launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) { handleDeepLink() }
        launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) { collectCompletedWorkouts() }
    }

    private suspend fun handleDeepLink() {
        // transformLatest switches from the single home route to the deep-link state, so deep
        // links are acted on only after home has appeared once, and null states are dropped.
        observeCompletedWorkouts()
            .transformLatest { emitAll(oneLinkResolver.stateFlow.filterNotNull()) }
            .onEach { oneLinkState ->
                when {
                    // The branches are checked in order, so a state with both flags set opens only
                    // the fitness test with the deep-link source, and a state with neither flag
                    // does nothing.
                    oneLinkState.redirectToQuadeVio -> {
                        navigator.navigate(
                            FitnessTestRoute(
                                source = FitnessTestRoute.FitnessTestSource.DEEPLINK
                            )
                        )
                    }
                    oneLinkState.redirectToLogin -> {
                        navigator.navigate(QuadeVio(QuadeVio.StartScreen.BODY_SCAN))
                    }
                }
            }
            .collect()
    }

    /**
     * Shows the body scan promo once the user gets back home after the first
     * completed workout, if the purchase state is [PurchaseState.NOT_PURCHASED]
     */
    private suspend fun showPromoIfNotPurchased() {
        // Only a count of exactly 1 passes, so if the observed count goes from 0 to 2 without
        // emitting 1, the promo never shows.
        observeCompletedWorkoutsUseCase.observe()
            .filter { completedWorkouts -> completedWorkouts == 1 }
            .take(1)
            .transformLatest {
                // After the first workout, wait for a back navigation whose route string matches a
                // new HomeHostRoute; the second take(1) makes the promo run at most once.
                emitAll(navigator.routes)
            }
            .filterIsInstance<BackRoute>()
            .filter { it.route == HomeHostRoute().route }
            .take(1)
            .onEach {
                // Suspends until the connection state leaves UNKNOWN, then decides once on that
                // first known value; any known state other than NOT_PURCHASED skips the promo.
                val purchaseState = billingManager.connectionState.filter {
                    it != PurchaseState.UNKNOWN
                }.first()
                if (purchaseState == PurchaseState.NOT_PURCHASED) {
                    navigator.navigate(
                        QuadeVio(
                            QuadeVio.StartScreen.PROMO,
                            QuadeVio.EntrySource.WORKOUT,
                        ),
                    )
                }
            }
            .collect()
    }

    private suspend fun isChallengeEligible(): Boolean {
        return when {
            // Order matters: an already shown accept screen or a non-null start date rules the
            // challenge out before the skipped flag is read, and isAvailable is called only when
            // the challenge was not skipped.
            isChallengeAcceptShownUseCase.run() -> false
            getChallengeAcceptedStartDateUseCase.run() != null -> false
            else -> {
                !isChallengeSkippedUseCase.run() &&
                    isChallengeAvailableUseCase.isAvailable()
            }
        }
    }
    /**
     * Show the challenge accept screen ([ProgressRoute]) on the first home route
     * if the challenge is available and was neither shown,
     * started nor skipped
     */
    private suspend fun showNewExercisesBanner() {
        // The upstream emits at most one route, so eligibility is evaluated and acted on at most
        // once per call.
        observeCompletedWorkouts()
            .map {
                isChallengeEligible()
            }
            .onEach { showBanner ->
                if (showBanner) {
                    navigator.navigate(
                        ProgressRoute,
                    )
                }
            }.collect()
    }

    /**
     * Show [NewExercisesBanner] on the first home route
     * if [NewExercisesBannerFeature.isEnabled] returns false
     */
    private suspend fun collectCompletedWorkouts() {
        // The upstream is limited to one route, so this navigates at most once, on the first home
        // route.
        observeCompletedWorkouts()
            .collect {
                if (!newExercisesBannerVisibility.isEnabled()) {
                    navigator.navigate(NewExercisesBanner.instance)
                }
            }
    }

    /**
     * Show [PaywallDestination] on the first home route
     * once the purchase state is known, unless the NPS survey is about to show,
     * if the purchase state is [PurchaseState.NOT_PURCHASED]
     */
    private suspend fun showPaywallIfNeeded() {
        // For the first home route, switch to the purchase state stream once it leaves UNKNOWN and
        // pair each state with the route's source; the following take(1) keeps only the first
        // known pair.
        observeCompletedWorkouts().transformLatest { route ->
            val purchaseSourceFlow = billingManager.purchaseState.filter {
                it != PurchaseState.UNKNOWN
            }.map {
                newExercisesBannerVisibility.readEnabled()
                // The safe cast gives null when the argument is missing or has another type, and a
                // null source later maps to the HOME paywall source.
                val source = route.arguments["source"] as? HomeHostRoute.HomeHostSource
                it to source
            }
            // After take(1), the NPS flag is read once, so while the flag is set the paywall is
            // skipped for this run rather than delayed.
            emitAll(purchaseSourceFlow)
        }.take(1)
            .filter { !SettingsCallbacks.npsSurveyFlag().value }
            .onEach { (purchaseState, source) ->
                if (purchaseState == PurchaseState.NOT_PURCHASED) {
                    navigator.navigate(
                        PaywallDestination(
                            source = if (source == HomeHostRoute.HomeHostSource.ONBOARDING) {
                                // For example, a home route opened with source ONBOARDING and a
                                // NOT_PURCHASED state gives the onboarding paywall; any other or
                                // null source gives HOME.
                                PaywallDestination.PaywallSource.ONBOARDING
                            } else {
                                PaywallDestination.PaywallSource.HOME
                            },
                        ),
                    )
                }
            }
            .collect()
    }

    // First home host route the navigator shows
    private fun observeCompletedWorkouts(): Flow<HomeHostRoute> =
        navigator.routes.filterIsInstance<HomeHostRoute>().take(1)
}
