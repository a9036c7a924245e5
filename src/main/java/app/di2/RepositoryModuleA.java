/*
 * Static factory that builds the CacheFactory for the Application through ExoPlayerCacheModule.
 * RepositoryModuleC takes this type to make the ExerciseVideoCache.
 */
package app.di2;

import android.app.Application;

import app.player.CacheFactory;

public abstract class RepositoryModuleA implements javax.inject.Provider {
    public static CacheFactory provide(ExoPlayerCacheModule exoPlayerCacheModule, Application application) {
        return (CacheFactory) dagger.internal.Preconditions.checkNotNullFromProvides(exoPlayerCacheModule.provideExoPlayerCache(application));
    }
}
