package di.internal;

import di.provider.InstanceProvider;

public final class DelegateFactory<T> implements InstanceProvider<T> {
    private InstanceProvider<T> delegate;

    public static <T> void setDelegate(InstanceProvider<T> delegateFactory, InstanceProvider<T> delegate) {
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
        InstanceProvider<T> localDelegate = this.delegate;
        if (localDelegate != null) {
            return localDelegate.get();
        }
        throw new IllegalStateException();
    }
}
