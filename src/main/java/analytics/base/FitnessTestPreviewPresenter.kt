/*
 * Sends analytics events for the fitness test screens and tags each one with a screen name. The
 * name starts as the preview screen. It can be replaced by setScreenName, or it can follow
 * navigation once observeScreenChanges is collecting mapped navigator routes. Every tracking
 * method reads the same mutable screenName at the moment of dispatch, so events always carry
 * whichever screen was set last.
 */
package analytics.base

import analytics.core.EventDispatcher
import analytics.events.ElementViewEvent
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.BannerType
import app.analytics.model.ButtonAction
import app.coroutines.exceptionHandler
import app.navigation.Route
import app.navigation.BackRoute
import app.fitnesstest2.FitnessTestScreenMapper
import app.navigation.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class FitnessTestPreviewPresenter(
    private val analytics: EventDispatcher,
    private val screenNameMapper: FitnessTestScreenMapper,
    private val navigator: Navigator
) {

    /**
     * Shared by all tracking methods. It is overwritten by setScreenName and by the route
     * collector started in observeScreenChanges.
     */
    private var screenName: AnalyticsScreen = AnalyticsScreen.FITNESS_TEST_PREVIEW

    fun setScreenName(screenName: AnalyticsScreen) {
        this.screenName = screenName
    }

    fun trackClose() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = screenName,
                button = ButtonAction.CLOSE
            )
        )
    }

    /**
     * Stay and leave are tagged with the close dialog banner type, which keeps these taps apart
     * from the plain close tap sent by trackClose.
     */
    fun trackCloseDialogStay() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = screenName,
                button = ButtonAction.STAY,
                bannerType = BannerType.CLOSE_DIALOG
            )
        )
    }

    fun trackCloseDialogLeave() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = screenName,
                button = ButtonAction.LEAVE,
                bannerType = BannerType.CLOSE_DIALOG
            )
        )
    }

    /**
     * This is an element view event rather than a tap, and it records that the close dialog was
     * shown.
     */
    fun trackCloseDialog() {
        analytics.dispatch(
            ElementViewEvent(
                screen = screenName,
                element = BannerType.CLOSE_DIALOG
            )
        )
    }

    /**
     * Mute and unmute are sent as separate button actions, so the caller has to pick the method
     * that matches the new state.
     */
    fun trackMute() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = screenName,
                button = ButtonAction.MUTE
            )
        )
    }

    fun trackUnmute() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = screenName,
                button = ButtonAction.UNMUTE
            )
        )
    }

    // Keeps the tracked screen name in sync with the current fitness test route.
    fun observeScreenChanges(scope: CoroutineScope) {
        // Destinations that are not a Route, and steps back, are dropped, so they leave the current
        // screen name unchanged.
        val screenFlow = navigator.routes
            .filterIsInstance<Route>()
            .filterNot { it is BackRoute }
            .map {
                // Each remaining route is turned into an analytics screen by the mapper.
                screenNameMapper.toAnalyticsScreen(it)
            }.onEach {
                screenName = it
            }

        // The flow is cold, so nothing runs until it is collected here. The work happens in
        // onEach, which is why collect is empty. The collection lasts until the scope is
        // cancelled, and each call starts another collector.
        scope.launch(exceptionHandler + EmptyCoroutineContext) {
            screenFlow.collect {}
        }
    }
}
