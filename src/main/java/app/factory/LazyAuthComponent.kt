package app.factory

import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

/**
 * A lazy, resettable container for the authentication [Module].
 *
 * The [Module] is created on the first call to [component] and cached for
 * subsequent calls. [reset] causes a new [Module] to be created
 * on the next call.
 *
 * @property authComponentProvider The provider used to create the [Module].
 */
class LazyAuthComponent(
	private val authComponentProvider: Provider<*>
) : GeneratedComponentManager<Module> {
	private var cachedComponent: Module? = null
	private fun createComponent(): Module {
		// Throws ClassCastException if the provider returns anything but Module.Factory.
		return (authComponentProvider.get() as app.factory.Module.Factory).create()
	}

	/**
	 * Only drops the cache; Modules already handed out stay usable.
	 */
	fun reset() {
		cachedComponent = null
	}

	override fun generatedComponent(): Module {
		if (cachedComponent == null) {
			cachedComponent = createComponent()
		}
		return requireNotNull(cachedComponent)
	}
}
