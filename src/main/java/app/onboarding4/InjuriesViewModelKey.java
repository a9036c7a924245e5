/*
 * Supplies the Injuries view model key: the name string after Dagger's check, which throws on
 * null.
 */
package app.onboarding4;

public abstract class InjuriesViewModelKey implements javax.inject.Provider {
    public static String getViewModelKey() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(
                InjuriesViewModelName.getViewModelName());
    }
}
