package app.di2;

import app.coroutines.AppDispatchers;
import app.player.CacheFactory;
import app.player.ExerciseVideoCache;

public abstract class RepositoryModuleC implements Wi.a_2 {
    /**
     * The ExerciseVideoCache depends on CacheFactory and AppDispatchers, both passed in from
     * outside.
     */
    public static ExerciseVideoCache provide(ExoPlayerCacheModule exoPlayerCacheModule, CacheFactory cacheFactory, AppDispatchers appDispatchers) {
        return (ExerciseVideoCache) Vi.c_2.d(exoPlayerCacheModule.provideExerciseVideoCache(cacheFactory, appDispatchers));
    }
}
