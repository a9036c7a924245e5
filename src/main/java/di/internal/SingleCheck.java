package di.internal;

import di.provider.InstanceProvider;

public final class SingleCheck<T> implements InstanceProvider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile InstanceProvider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private SingleCheck(InstanceProvider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends InstanceProvider<T>, T> InstanceProvider<T> of(P delegate) {
        if ((delegate instanceof SingleCheck) || (delegate instanceof DoubleCheck)) {
            return delegate;
        }
        return new SingleCheck((InstanceProvider) Preconditions.checkNotNull(delegate));
    }

    // Unsynchronized: the delegate may be called more than once under contention.
    @Override
    public T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            InstanceProvider<T> localDelegate = this.delegate;
            if (localDelegate == null) {
                result = this.instance;
            } else {
                result = localDelegate.get();
                this.instance = result;
                this.delegate = null;
            }
        }
        return (T) result;
    }
}
