package app.onboarding3

import app.auth.AuthComponentSource
import app.timber.Logger
import app.viewmodel.ViewModelProvider

/**
 * Manages lifecycle of the onboarding component.
 */
class OnboardingComponentManager(
    private val onboardingComponentProvider: ViewModelProvider<OnboardingComponentRoot.OnboardingComponentFactory>,
) : AuthComponentSource {

    /**
     * Created lazily on first getComponent; clearComponent drops it so the next call builds a
     * fresh instance.
     */
    private var component: OnboardingComponentRoot? = null

    private fun createComponent(): OnboardingComponentRoot {
        return onboardingComponentProvider.get()
            .create()
    }

    fun clearComponent() {
        Logger.tag("Onboarding").log("Clean component")
        component = null
    }

    /**
     * Returns the same instance until clearComponent runs; the logged hash tells instances apart.
     */
    override fun getComponent(): OnboardingComponentRoot {
        if (component == null) {
            component = createComponent()
        }
        Logger.tag("Onboarding").log("component: ${component?.hashCode() ?: 0}")
        return requireNotNull(component)
    }
}
