/*
 * A no-op list builder: invoking it adds no items to the scope.
 */
package exercise.category.composable

import androidx.compose.foundation.lazy.LazyListScope

internal object EmptyItemClick : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) = p1.onScope()
    private fun LazyListScope.onScope() {}
}
