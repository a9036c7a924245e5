package app.di2;

import android.app.Application;

import coach.zing.fitness.database.ZingDatabase;

public abstract class DatabaseModule2 implements javax.inject.Provider {
    /**
     * The ZingDatabase is built from the Application plus the wi.s_2 instance.
     */
    public static ZingDatabase provide(DatabaseModule databaseModule, Application application, wi.s_2 moshi) {
        return (ZingDatabase) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideZingDatabase(application, moshi));
    }
}
