package app.onboarding4;

public abstract class OnboardingStepLoadingViewModelKey implements javax.inject.Provider {
    public static String getViewModelKey() {
        // The key is derived from the view model name by Preconditions.checkNotNullFromProvides. The String cast throws if the
        // result is not a String.
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(
                OnboardingStepLoadingViewModelName.getViewModelName());
    }
}
