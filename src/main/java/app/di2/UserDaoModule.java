package app.di2;

import coach.zing.fitness.database.ZingDatabase;
import androidx.room.RoomDatabase;

public abstract class UserDaoModule implements javax.inject.Provider {
    /**
     * Result of provideUserDao, cast to RoomDatabase after passing through Preconditions.checkNotNullFromProvides.
     */
    public static RoomDatabase provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (RoomDatabase) dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.provideRoomDatabaseHolder(zingDatabase));
    }
}
