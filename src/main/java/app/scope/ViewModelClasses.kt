package app.scope

import kotlin.reflect.KClass

/**
 * Returns the qualified name of the class, or null for local and anonymous classes.
 */
internal fun KClass<*>.getClassName(): String? = qualifiedName
