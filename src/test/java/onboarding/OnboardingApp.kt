package onboarding

import app.auth2.AuthStore
import app.challenge.IsChallengeAvailableUseCase
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding3.OnboardingComponentManager
import app.onboarding3.OnboardingCoordinators
import app.profile.ProfileRepository
import coach.zing.fitness.MainActivity
import coach.zing.fitness.ZingApplication
import com.amplitude.core.Amplitude
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import javax.inject.Provider

/**
 * The real app's objects the onboarding tests read or drive, taken from the application's own
 * DaggerAppComponent (and the activity's component, for the onboarding flow's navigator): the same
 * instances the screens' ViewModels get.
 */
class OnboardingApp(private val activity: MainActivity) {
    private val singleton = (activity.application as ZingApplication).generatedComponent()
    private val activityRetained = field(activity.generatedComponent(), "activityRetainedCImpl")

    val profileRepository: ProfileRepository = call(singleton, "profileRepository")
    val authStore: AuthStore = call(singleton, "authStore")
    val progressCalculator: ProgressCalculator = call(singleton, "progressCalculator")
    /** Every tracked event, as the analytics SDK's stand-in keeps them. */
    val amplitude: Amplitude = call(singleton, "amplitude")

    /** The onboarding flow's navigator, as DaggerAppComponent hands it to the steps' ViewModels. */
    fun onboardingNavigator(): Navigator =
        OnboardingCoordinators.provideCoordinator(call<OnboardingComponentManager>(activityRetained, "onboardingComponentManager"))

    /** Sets the day the New-Year season check reads, before a screen asks for it. */
    fun today(instant: String) {
        val use = IsChallengeAvailableUseCase(Clock.fixed(Instant.parse(instant), ZoneOffset.UTC))
        singleton.javaClass.getDeclaredField("isChallengeAvailableUseCase").apply { isAccessible = true }
            .set(singleton, Provider { use })
    }

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Suppress("UNCHECKED_CAST")
    private fun <T> call(owner: Any, name: String): T =
        owner.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(owner) as T
}
