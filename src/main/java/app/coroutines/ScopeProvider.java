package app.coroutines;

import Dk.H_2;
import Dk.S0_2;
import Dk.Y_2;

import kotlin.coroutines.CoroutineContext;

public final class ScopeProvider implements H_2 {
    /**
     * The context is built once, and every call returns that same context.
     */
    private final CoroutineContext context = S0_2.b(null, 1, null).plus(Y_2.c());
    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
