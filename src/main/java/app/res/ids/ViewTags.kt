/*
 * Stores a per-view detach listener registry and a boolean flag in view tags under two resource
 * ids. Notification reaches either the view and all its descendants or only its direct children,
 * and the flag check walks up through ancestors.
 */
package app.res.ids

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.allViews
import androidx.core.view.ancestors

private val listenersTagKey = ResourceIds.secondaryResId
private val flagTagKey = ResourceIds.primaryResId

/**
 * Helpers for storing and notifying detach listeners registered on views.
 */
fun View.addDetachListener(listener: DetachListener) {
    getOrCreateRegistry().addListener(listener)
}

fun View.removeDetachListener(listener: DetachListener) {
    getOrCreateRegistry().removeListener(listener)
}

fun View.notifyDescendantsDetached() {
    allViews.forEach { descendant ->
        descendant.getOrCreateRegistry().notifyListeners()
    }
}

fun ViewGroup.notifyChildrenDetached() {
    children.forEach { child ->
        child.getOrCreateRegistry().notifyListeners()
    }
}

/**
 * Creates the registry on first access and caches it in the tag, so removing or notifying on a
 * view with no listeners still allocates one.
 */
private fun View.getOrCreateRegistry(): ListenerRegistry {
    val existing = getTag(listenersTagKey) as ListenerRegistry?
    return existing ?: ListenerRegistry().also {
        setTag(listenersTagKey, it)
    }
}

fun View.setFlagged(flagged: Boolean) {
    setTag(flagTagKey, flagged)
}

/**
 * A missing or non-Boolean tag reads as false.
 */
fun View.isFlagged(): Boolean = (getTag(flagTagKey) as? Boolean) ?: false

fun View.hasFlaggedParent(): Boolean = ancestors.any { parent ->
    (parent as? View)?.isFlagged() == true
}
