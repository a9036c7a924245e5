/*
 * Static factory that makes the ExerciseVideoCache from a CacheFactory, as RepositoryModuleA
 * builds, and AppDispatchers. RepositoryModuleB needs this result as an argument, so it must be
 * obtained first.
 */
package app.di2;

import app.coroutines.AppDispatchers;
import app.player.CacheFactory;
import app.player.ExerciseVideoCache;

public abstract class RepositoryModuleC implements javax.inject.Provider {
    public static ExerciseVideoCache provide(ExoPlayerCacheModule exoPlayerCacheModule, CacheFactory cacheFactory, AppDispatchers appDispatchers) {
        return (ExerciseVideoCache) dagger.internal.Preconditions.checkNotNullFromProvides(exoPlayerCacheModule.provideCacheProvider(cacheFactory, appDispatchers));
    }
}
