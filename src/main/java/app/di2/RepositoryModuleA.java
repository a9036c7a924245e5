package app.di2;

import android.app.Application;

import app.player.CacheFactory;

public abstract class RepositoryModuleA implements Wi.a_2 {
    /**
     * Builds the CacheFactory from the Application through the ExoPlayerCacheModule instance.
     */
    public static CacheFactory provide(ExoPlayerCacheModule exoPlayerCacheModule, Application application) {
        return (CacheFactory) Vi.c_2.d(exoPlayerCacheModule.provideCacheFactory(application));
    }
}
