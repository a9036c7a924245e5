/*
 * Drives the manage-subscription screen by turning billing purchase events into screen state and
 * routing taps to navigation and analytics. State starts null and is set only after a purchase
 * event with hasPremium arrives; the event is mapped together with the value from
 * getEmailUseCase.resetAuth(), with null turned into an empty string. Unsubscribe reads whatever
 * state is current, so its outcome depends on whether such an event has arrived.
 */
package coach.zing.fitness.feature.settings.subscription.manage

import analytics.core.EventDispatcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AuthResetter
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.billing3.BillingService
import app.callbacks.ActionCallbacks
import app.coroutines.CoroutineHelpers
import app.navigation.Navigator
import app.settings.contactus.ContactUsRoute
import app.settings.keep.KeepSubscriptionRoute
import app.subscription.manage.ManageSubscriptionState
import app.subscription.manage.ManageSubscriptionStateMapper
import app.sync.events.ScreenViewEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ManageSubscriptionViewModel(
    private val navigator: Navigator,
    private val analytics: EventDispatcher,
    private val settingsCallbacks: ActionCallbacks,
    private val stateMapper: ManageSubscriptionStateMapper,
    private val getEmailUseCase: AuthResetter,
    billingManager: BillingService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val mutableState = MutableStateFlow<ManageSubscriptionState?>(null)
    /**
     * Read once from the saved-state key "is_root_screen" and false when absent; it decides
     * whether back hands off to settingsCallbacks or pops the navigator.
     */
    private val isRootScreen: Boolean = savedStateHandle.get<Boolean>("is_root_screen") ?: false

    val state = mutableState.asStateFlow()

    init {
        val stateUpdates = billingManager.purchaseEvents
            .filter { it.hasPremium }
            .mapNotNull { paidFeatureState ->
                val email = getEmailUseCase.resetAuth().orEmpty()
                // When the mapper returns null, mapNotNull drops the event and the state keeps its
                // previous value.
                stateMapper.toManageSubscriptionState(paidFeatureState, email)
            }
            .onEach {
                mutableState.emit(it)
            }
        // The flow is cold, so this empty-bodied collect is what runs the onEach emits; it stops
        // when viewModelScope is cancelled, and exceptions go to
        // CoroutineHelpers.exceptionHandler.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            stateUpdates.collect { }
        }
    }

    fun onBackClicked() {
        if (isRootScreen) {
            settingsCallbacks.onStart()
        } else {
            navigator.navigateBack()
        }
    }

    fun onManagePlansClicked() {
        navigator.navigate(ContactUsRoute())
    }

    fun onScreenShown() {
        analytics.dispatch(ScreenViewEvent(AnalyticsScreen.MANAGE_SUBSCRIPTION))
    }

    fun onUnsubscribeClicked() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.MANAGE_SUBSCRIPTION,
                button = ButtonAction.UNSUBSCRIBE
            )
        )
        // While state is still null, this passes isNativeSubscription false and an empty email.
        navigator.navigate(
            KeepSubscriptionRoute(
                isNativeSubscription = state.value?.isNative == true,
                email = state.value?.email.orEmpty()
            )
        )
    }
}
