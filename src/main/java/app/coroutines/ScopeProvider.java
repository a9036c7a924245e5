/*
 * Gives coroutines one shared context, built once, that pairs a supervisor job with the main
 * dispatcher.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

public final class ScopeProvider implements CoroutineScope {
    /**
     * A supervisor job keeps one child's failure from cancelling its sibling coroutines.
     */
    private final CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain());
    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
