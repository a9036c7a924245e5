/*
 * Lazily builds a FitnessTestDaggerComponent from the provided builder and caches it. Repeated
 * generatedComponent() calls then return that same instance until clear() drops it.
 */
package fitness.test

import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

class FitnessTestComponentManager(
    private val fitnessTestComponentProvider: Provider<FitnessTestDaggerComponent.Builder>,
) : GeneratedComponentManager<FitnessTestDaggerComponent> {
    private var component: FitnessTestDaggerComponent? = null

    private fun createComponent() = fitnessTestComponentProvider.get().build()

    /**
     * The next generatedComponent() call builds a fresh component.
     */
    fun clear() {
        component = null
    }

    override fun generatedComponent(): FitnessTestDaggerComponent =
        component ?: createComponent().also { component = it }
}
