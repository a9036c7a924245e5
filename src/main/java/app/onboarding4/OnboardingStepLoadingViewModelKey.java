package app.onboarding4;

public abstract class OnboardingStepLoadingViewModelKey implements Wi.a_2 {
    public static String getViewModelKey() {
        // The key is derived from the view model name by Vi.c_2.d. The String cast throws if the
        // result is not a String.
        return (String) Vi.c_2.d(
                OnboardingStepLoadingViewModelName.getViewModelName());
    }
}
