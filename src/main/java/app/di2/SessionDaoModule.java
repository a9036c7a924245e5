package app.di2;

import app.points.QuadeVioDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class SessionDaoModule implements javax.inject.Provider {
    /**
     * Supplies the QuadeVioDao that provideQuadeVioDao builds from the given ZingDatabase.
     */
    public static QuadeVioDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (QuadeVioDao) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideQuadeVioDao(zingDatabase));
    }
}
