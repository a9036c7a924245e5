/*
 * Builds the Melrenia subcomponent lazily from the injected factory provider and caches it, so
 * every entry-point lookup shares one instance until clearComponent drops it.
 */
package app.melrenia.di

import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

class MelreNiaComponentManager(
    private val melreNiaComponentProvider: Provider<MelreNiaSubcomponent.Factory>
) : GeneratedComponentManager<MelreNiaSubcomponent> {

    private var component: MelreNiaSubcomponent? = null

    private fun createComponent(): MelreNiaSubcomponent {
        return melreNiaComponentProvider.get().create()
    }

    /**
     * After this, the next generatedComponent call creates a fresh subcomponent.
     */
    fun clearComponent() {
        this.component = null
    }

    override fun generatedComponent(): MelreNiaSubcomponent {
        return component ?: createComponent().also {
            this.component = it
        }
    }
}
