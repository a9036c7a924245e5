/*
 * Static factory that builds a PlayerHolder from the Application and an ExerciseVideoCache of the
 * kind RepositoryModuleC produces. It delegates to ExoPlayerCacheModule and throws on a null
 * result.
 */
package app.di2;

import android.app.Application;

import app.player.ExerciseVideoCache;
import app.player.PlayerHolder;

public abstract class RepositoryModuleB implements javax.inject.Provider {
    public static PlayerHolder provide(ExoPlayerCacheModule exoPlayerCacheModule, Application application, ExerciseVideoCache exerciseVideoCache) {
        return (PlayerHolder) dagger.internal.Preconditions.checkNotNullFromProvides(exoPlayerCacheModule.provideExoPlayerCacheSource(application, exerciseVideoCache));
    }
}
