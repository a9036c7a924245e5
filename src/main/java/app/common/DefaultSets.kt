/*
 * Declares a static composition local for an optional mutable set, null unless provided.
 */
package app.common

import androidx.compose.runtime.staticCompositionLocalOf

val defaultSet = staticCompositionLocalOf<MutableSet<*>?> { null }
