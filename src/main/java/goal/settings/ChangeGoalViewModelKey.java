package goal.settings;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ChangeGoalViewModelKey implements Provider {
    /**
     * The key comes from the class name string; the cast assumes Preconditions.checkNotNullFromProvides returns a String.
     */
    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(ChangeGoalViewModelName.getClassName());
    }
}
