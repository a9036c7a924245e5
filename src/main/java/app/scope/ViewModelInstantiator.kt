/*
 * Creates the ViewModel by reflection on its no-argument constructor and rethrows each of three
 * reflection failures as a RuntimeException that names the class.
 */
package app.scope

import androidx.lifecycle.ViewModel

/** Creates a ViewModel through its public no-argument constructor, as the default factory does. */
internal object ViewModelInstantiator {
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T =
        try {
            // A private no-argument constructor is still found here, but newInstance then raises
            // IllegalAccessException.
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
}
