/*
 * Wraps a provider so its value is computed at most once and then shared, using double-checked
 * locking on the volatile instance field.
 */
package di.internal;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Preconditions.checkNotNull(delegate);
        // An already-wrapped provider is returned as is, so wrapping twice adds no second cache or
        // lock.
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck(delegate);
    }

    @Override
    public T get() {
        // Once a value is stored, the fast path returns it without locking; a null result is
        // cached too, because only the sentinel means not yet computed.
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    // The lock is reentrant, so if the delegate calls back into this get on the
                    // same thread, the inner call may store a value first, and resolve then
                    // compares the two.
                    result = this.delegate.get();
                    this.instance = resolve(this.instance, result);
                    // Clearing the delegate after storing the value lets it be collected, since it
                    // is never called again.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }

    // A recursive call may already have stored an instance; it must be the same one.
    private static Object resolve(Object currentInstance, Object newInstance) {
        if (currentInstance == UNINITIALIZED || currentInstance == newInstance) {
            return newInstance;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    }
}
