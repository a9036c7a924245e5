package testing

import app.di.BaseApplication
import javax.inject.Provider
import org.robolectric.RuntimeEnvironment

/**
 * The binding [name] of the running application's component (DaggerAppComponent's application
 * component), as the app's classes get it: its accessor method, or the provider field of a binding
 * that has none.
 */
@Suppress("UNCHECKED_CAST")
fun <T> bound(name: String): T {
    val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent()
    val type = component.javaClass
    type.declaredMethods.firstOrNull { it.name == name && it.parameterCount == 0 }?.let {
        it.isAccessible = true
        return it.invoke(component) as T
    }
    val field = type.getDeclaredField(name).apply { isAccessible = true }
    return (field.get(component) as Provider<*>).get() as T
}
