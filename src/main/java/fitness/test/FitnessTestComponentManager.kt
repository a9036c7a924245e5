package fitness.test

import app.viewmodel.ViewModelProvider
import auth.provider.AuthComponentSource

class FitnessTestComponentManager(
    private val fitnessTestComponentProvider: ViewModelProvider<FitnessTestDaggerComponent.Builder>,
) : AuthComponentSource {
    private var component: FitnessTestDaggerComponent? = null

    private fun createComponent() = fitnessTestComponentProvider.get().build()

    /**
     * The next getComponent() call builds a fresh component.
     */
    fun clear() {
        component = null
    }

    /**
     * Built on the first call, then reused until clear().
     */
    override fun getComponent(): FitnessTestDaggerComponent =
        component ?: createComponent().also { component = it }
}
