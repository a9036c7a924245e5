/*
 * Returns one constant fully qualified class name string; every call gives the same text.
 */
package forgotpassword.ui;

public abstract class ForgotPasswordViewModelKeys {
    public static String provide() {
        return "coach.zing.fitness.presentation.authorization.forgot.ForgotPasswordViewModel";
    }
}
