package app.onboarding4;

public abstract class GymTypeViewModelKey implements Wi.a_2 {
    public static String getViewModelKey() {
        // The key is derived from this step's view model name. The String cast throws on any other
        // result.
        return (String) Vi.c_2.d(
                GymTypeViewModelName.getViewModelName());
    }
}
