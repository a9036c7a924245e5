package forgotpassword.ui;

public abstract class ForgotPasswordViewModelProvider implements javax.inject.Provider {
    /**
     * The cast throws ClassCastException if Preconditions.checkNotNullFromProvides returns a non-string.
     */
    public static String provide() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ForgotPasswordViewModelKeys.provide());
    }
}
