package app.di2;

import app.points.QuadeVioDao;
import coach.zing.fitness.database.ZingDatabase;

public abstract class SessionDaoModule implements Wi.a_2 {
    /**
     * Supplies the QuadeVioDao that provideQuadeVioDao builds from the given ZingDatabase.
     */
    public static QuadeVioDao provide(DatabaseModule databaseModule, ZingDatabase zingDatabase) {
        return (QuadeVioDao) Vi.c_2.d(databaseModule.provideQuadeVioDao(zingDatabase));
    }
}
