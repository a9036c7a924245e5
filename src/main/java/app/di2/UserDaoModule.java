package app.di2;

import coach.zing.fitness.database.ZingDatabase;

public abstract class UserDaoModule implements javax.inject.Provider {
    /**
     * Result of provideUserDao, cast to j4.r_2 after passing through Preconditions.checkNotNullFromProvides.
     */
    public static j4.r_2 provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (j4.r_2) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideUserDao(zingDatabase));
    }
}
