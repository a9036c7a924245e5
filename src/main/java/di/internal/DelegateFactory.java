/*
 * Provides a placeholder Provider that can be handed out first and wired to its real provider
 * later, exactly once; after that, get forwards to it.
 */
package di.internal;

import javax.inject.Provider;

public final class DelegateFactory<T> implements Provider<T> {
    private Provider<T> delegate;

    public static <T> void setDelegate(Provider<T> delegateFactory, Provider<T> delegate) {
        // A null delegate is rejected before the slot is touched, and a provider that is not a
        // DelegateFactory fails the cast below.
        Preconditions.checkNotNull(delegate);
        DelegateFactory<T> asDelegate = (DelegateFactory) delegateFactory;
        if (asDelegate.delegate == null) {
            asDelegate.delegate = delegate;
            return;
        }
        throw new IllegalStateException();
    }

    @Override
    public T get() {
        Provider<T> localDelegate = this.delegate;
        if (localDelegate != null) {
            return localDelegate.get();
        }
        // Calling get before setDelegate has run throws instead of returning null.
        throw new IllegalStateException();
    }
}
