/*
 * Wraps a provider so its first value is cached without locking, at the cost of possibly calling
 * the delegate more than once.
 */
package di.internal;

import javax.inject.Provider;

public final class SingleCheck<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private SingleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        // A DoubleCheck already caches at least as strictly, so it is returned unwrapped; null
        // only reaches the null check on the next line.
        if ((delegate instanceof SingleCheck) || (delegate instanceof DoubleCheck)) {
            return delegate;
        }
        return new SingleCheck((Provider) Preconditions.checkNotNull(delegate));
    }

    // Unsynchronized: the delegate may be called more than once under contention.
    @Override
    public T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            Provider<T> localDelegate = this.delegate;
            // A null delegate means another thread has already stored the value, because the
            // instance is written before the delegate is cleared, so re-reading instance picks it
            // up.
            if (localDelegate == null) {
                result = this.instance;
            } else {
                result = localDelegate.get();
                // This write has to come before the delegate is cleared below, or a racing reader
                // could see neither a value nor a delegate.
                this.instance = result;
                this.delegate = null;
            }
        }
        return (T) result;
    }
}
