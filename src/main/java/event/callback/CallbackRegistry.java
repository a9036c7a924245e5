/*
 * Contract for installing a single-argument function as the current callback.
 */
package event.callback;

import kotlin.jvm.functions.Function1;

public interface CallbackRegistry {
    void setCallback(Function1 callback);
}
