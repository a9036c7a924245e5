package forgotpassword.ui;

public abstract class ForgotPasswordViewModelProvider implements Wi.a_2 {
    /**
     * The cast throws ClassCastException if Vi.c_2.d returns a non-string.
     */
    public static String provide() {
        return (String) Vi.c_2.d(ForgotPasswordViewModelKeys.provide());
    }
}
