/*
 * Builds and keeps the settings screen state from billing purchase events plus the sign-in, user
 * id, email, app version and science-behind lookups, then routes menu taps to navigation, a web
 * portal login or analytics. Each purchase event rebuilds the whole state through the state
 * builder and stores the latest purchase state, which the subscription routing reads later. Web
 * portal login runs in its own coroutine, which sets a loading flag, then fetches a one-time token
 * and opens its redirect link. A dedicated exception handler turns any failure there into an error
 * state and a failed-request event.
 */
package coach.zing.fitness.feature.settings.settings

import settings.account.SettingsAccountPage
import analytics.core.EventDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing3.BillingService
import app.billing3.BradaVelState
import app.callbacks.ActionCallbacks
import coach.zing.fitness.feature.settings.web.SettingsWebRoute
import app.settings.contactus.ContactUsRoute
import app.coroutines.CoroutineHelpers
import app.analytics.events.ButtonTapEvent
import app.analytics.events.WebLoginLinkOpenedEvent
import app.analytics.events.WebLoginRequestCompletedEvent
import app.analytics.events.WebLoginRequestStartedEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.measurement.PreferenceProvider
import app.navigation.Navigator
import app.settings.ScienceBehindFlagReader
import app.settings.SettingsLinkType
import app.settings.SettingsStateBuilder
import app.subscription.manage.ManageSubscriptionRoute
import app.sync.events.ScreenViewEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import settings.ui.AppSettingsUiState
import settings.ui.ManageSubscriptionUiState
import app.account.AuthFlowSource
import app.account.AuthResetter
import app.account.AuthStatusChecker
import app.account.OneTimeTokenProvider
import app.version.AppVersionProvider

/**
 * ViewModel for the settings screen, managing user state and settings menu interactions.
 */
class AppSettingsViewModel(
  mapper: SettingsStateBuilder,
  billingManager: BillingService,
  private val settingsCallbacks: ActionCallbacks,
  private val isSignedInUseCase: AuthStatusChecker,
  private val appVersionProvider: AppVersionProvider,
  private val getEmailUseCase: AuthResetter,
  private val observeUserIdUseCase: AuthFlowSource,
  private val getWebPortalOneTimeTokenUseCase: OneTimeTokenProvider,
  private val uriHandler: PreferenceProvider,
  private val analytics: EventDispatcher,
  private val isScienceBehindEnableUseCase: ScienceBehindFlagReader,
  private val navigator: Navigator,
) : ViewModel() {
  /**
   * Latest purchase state from the collector in init; stays null until the first event arrives, so
   * subscription routing treats the user as not premium-only until then.
   */
  private var currentUser: BradaVelState? = null

  private val mutableState: MutableStateFlow<AppSettingsUiState> =
    MutableStateFlow(AppSettingsUiState())
  val uiState: StateFlow<AppSettingsUiState> = mutableState.asStateFlow()

  init {
    // Builds a first state from just the first purchase event, so the screen gets content even if
    // no later event comes.
    viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
      val initialUser = billingManager.purchaseEvents.first()
      val isSignedIn = isSignedInUseCase.checkAuthStatus()
      val userId = observeUserIdUseCase.observeAuth().first()
      val email = getEmailUseCase.resetAuth()
      val appVersion = appVersionProvider.get()
      val shouldShowScienceBehind = isScienceBehindEnableUseCase.shouldShowScienceBehind()
      val initialState =
        mapper.buildScreenState(
          bradaVel = initialUser,
          appVersion = appVersion,
          userId = userId,
          email = email,
          isLoggedIn = isSignedIn,
          showScienceBehind = shouldShowScienceBehind,
        )
      mutableState.emit(initialState)
    }

    // Cold flow, so nothing runs until the collector below starts; each event repeats every
    // lookup, so a change in sign-in or email also appears on the next purchase event.
    val userState =
      billingManager
        .purchaseEvents
        .onEach { newPurchaseState ->
          currentUser = newPurchaseState
          val userId = observeUserIdUseCase.observeAuth().first()
          val appVersion = appVersionProvider.get()
          val email = getEmailUseCase.resetAuth()
          val isSignedIn = isSignedInUseCase.checkAuthStatus()
          val shouldShowScienceBehind = isScienceBehindEnableUseCase.shouldShowScienceBehind()
          mutableState.value =
            mapper.buildScreenState(
              bradaVel = newPurchaseState,
              appVersion = appVersion,
              userId = userId,
              email = email,
              isLoggedIn = isSignedIn,
              showScienceBehind = shouldShowScienceBehind,
            )
        }
    viewModelScope.launch(CoroutineHelpers.exceptionHandler) { userState.collect {} }
  }

  /**
   * True only when features are present, one web feature is named "premium" and no non-web feature
   * is an entitled subscription. For example, web "premium" plus an entitled store subscription
   * gives false, and a null user gives null == true, which is false.
   */
  private fun isPremiumOnlyAccess(): Boolean {
    val hasPremiumFeatures = currentUser?.features?.any { it.isWebFeature && it.name == "premium" }
    val useBillingForSubscription =
      currentUser?.features?.any { !it.isWebFeature && it.isEntitled && it.isSubscription }

    return hasPremiumFeatures == true && useBillingForSubscription == false
  }

  /**
   * Premium-only users go to the web portal; everyone else, including a null user, gets the in-app
   * manage subscription screen.
   */
  private fun openSubscriptionFlow() {
    if (isPremiumOnlyAccess()) {
      openWebPortal()
    } else {
      navigator.navigate(ManageSubscriptionRoute())
    }
  }

  /**
   * Exhaustive when, so a new link type will not compile until it is mapped; only privacy policy
   * and terms send a tap event here.
   */
  private fun trackMenuItem(item: SettingsLinkType) {
    val action =
      when (item) {
        SettingsLinkType.PRIVACY_POLICY -> ButtonAction.PRIVACY_POLICY
        SettingsLinkType.TERMS_AND_CONDITIONS -> ButtonAction.TERMS
        SettingsLinkType.MANAGE_SUBSCRIPTION -> null
        SettingsLinkType.ACCOUNT -> null
        SettingsLinkType.CONTACT_ZING -> null
        SettingsLinkType.SCIENCE_BEHIND -> null
      }

    action?.let { analytics.dispatch(ButtonTapEvent(AnalyticsScreen.SETTINGS, it)) }
  }

  private fun openWebPortal() {
    // The custom handler catches failures from the token request or opening the link, so the
    // loading flag set below is then replaced by the error state.
    viewModelScope.launch(AppSettingsErrorHandler(this)) {
      mutableState.update { state ->
        state.copy(manageSubscriptionUiState = ManageSubscriptionUiState(isLoading = true))
      }
      analytics.dispatch(WebLoginRequestStartedEvent())
      val tokenResponse = getWebPortalOneTimeTokenUseCase.getOneTimeToken()
      // Reached only if the token call returned, so success is always true here; failures are
      // reported by the handler.
      analytics.dispatch(WebLoginRequestCompletedEvent(success = true))
      uriHandler.openUri(tokenResponse.redirectUrl)
      analytics.dispatch(WebLoginLinkOpenedEvent())
      mutableState.update {
        it.copy(manageSubscriptionUiState = ManageSubscriptionUiState(isLoading = false))
      }
    }
  }

  fun onBackClicked() {
    analytics.dispatch(ButtonTapEvent(AnalyticsScreen.SETTINGS, ButtonAction.BACK))
    settingsCallbacks.onStart()
  }

  fun dismissDialog() {
    // Replaces the subscription sub-state with its defaults, closing any loading or error dialog.
    mutableState.update { it.copy(manageSubscriptionUiState = ManageSubscriptionUiState()) }
  }

  fun onWebPortalRequested() {
    openWebPortal()
  }

  fun onMenuItemClicked(id: Int) {
    // Unknown ids are ignored silently, with no tracking or navigation.
    val item = SettingsLinkType.entries.firstOrNull { it.id == id } ?: return

    trackMenuItem(item)

    when (item) {
      SettingsLinkType.MANAGE_SUBSCRIPTION -> openSubscriptionFlow()
      SettingsLinkType.ACCOUNT -> navigator.navigate(SettingsAccountPage.instance)
      SettingsLinkType.CONTACT_ZING -> navigator.navigate(ContactUsRoute())
      else -> navigator.navigate(SettingsWebRoute(item.url))
    }
  }

  fun onLogout() {
    // Clears any subscription dialog state, then logs a settings screen view.
    mutableState.update {
      it.copy(manageSubscriptionUiState = ManageSubscriptionUiState())
    }
    analytics.dispatch(ScreenViewEvent(AnalyticsScreen.SETTINGS))
  }

  fun onSignUpClicked() {
    analytics.dispatch(ButtonTapEvent(AnalyticsScreen.SETTINGS, ButtonAction.SIGN_UP))
    settingsCallbacks.onDismiss()
  }

  /**
   * Uses the CoroutineExceptionHandler key, so in the launch context it takes the handler slot; it
   * reads the view model's private state and analytics through the outer-class reference.
   */
  private class AppSettingsErrorHandler(private val viewModel: AppSettingsViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
      viewModel.mutableState.update { state ->
        state.copy(manageSubscriptionUiState = ManageSubscriptionUiState(isError = true))
      }
      viewModel.analytics.dispatch(WebLoginRequestCompletedEvent(success = false))
    }
  }
}
