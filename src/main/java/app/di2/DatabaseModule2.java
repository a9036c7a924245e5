package app.di2;

import android.app.Application;

import coach.zing.fitness.database.ZingDatabase;
import com.squareup.moshi.Moshi;

public abstract class DatabaseModule2 implements javax.inject.Provider {
    /**
     * The ZingDatabase is built from the Application plus the Moshi instance.
     */
    public static ZingDatabase provide(DatabaseModule databaseModule, Application application, Moshi moshi) {
        return (ZingDatabase) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideZingDatabase(application, moshi));
    }
}
