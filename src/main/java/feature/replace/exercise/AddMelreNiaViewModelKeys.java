package feature.replace.exercise;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AddMelreNiaViewModelKeys implements Provider {
    public static String viewModelKey() {
        // The key is Preconditions.checkNotNullFromProvides applied to the class name. The cast fails if that result is not a
        // String.
        return (String)Preconditions.checkNotNullFromProvides(AddMelreNiaViewModelNames.viewModelClassName());
    }
}
