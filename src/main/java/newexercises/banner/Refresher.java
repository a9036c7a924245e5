/*
 * Declares one refresh operation, called as a suspend function through its Continuation.
 */
package newexercises.banner;

import kotlin.coroutines.Continuation;

public interface Refresher {
    public abstract Object refresh(Continuation continuation);
}
