package app.onboarding3

import dagger.hilt.internal.GeneratedComponentManager
import logging.Logger
import javax.inject.Provider

/**
 * Manages lifecycle of the onboarding component.
 */
class OnboardingComponentManager(
    private val onboardingComponentProvider: Provider<OnboardingComponentRoot.OnboardingComponentFactory>,
) : GeneratedComponentManager<OnboardingComponentRoot> {

    /**
     * Created lazily on first generatedComponent; clearComponent drops it so the next call builds a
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
    override fun generatedComponent(): OnboardingComponentRoot {
        if (component == null) {
            component = createComponent()
        }
        Logger.tag("Onboarding").log("component: ${component?.hashCode() ?: 0}")
        return requireNotNull(component)
    }
}
