/*
 * Builds the single Room database and exposes each of its DAOs as a separate binding. The
 * migration list depends on the `Moshi` binding, so the database cannot be created without it.
 */
package app.di2

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.migrations.ExercisePlanMigration14To15
import app.database.migrations.Migration4To5
import app.database.migrations.Migration8To9
import app.database.migrations.ProfilePreferredDurationMigration19To20
import app.database.migrations.WorkoutResultDataTypeMigration18To19
import app.database.migrations.WorkoutResultMigration
import app.database.migrations.WorkoutSetRoundMigration
import app.health.HealthActivityDao
import app.points.QuadeVioDao
import app.profile.dao.ProfileDao
import app.workout.dao.ChangeLogDao
import app.workout.dao.ExerciseSessionDao
import app.workout.dao.MuscleFreshnessDao
import app.workout.dao.ProgressRepository
import app.workout.dao.WorkoutDataStore
import app.workout.dao.WorkoutRecordSource
import app.workout.dao.WorkoutSyncDataSource
import coach.zing.fitness.database.ZingDatabase
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import data.activityscore.DailyActivityScoreDao
import javax.inject.Singleton
import json.adapter.FitnessTestResultDao

@Module
class DatabaseModule {

    /**
     * Returns the same `ZingDatabase` singleton under its `RoomDatabase` supertype, so code that
     * injects `RoomDatabase` gets the same instance.
     */
    @Singleton
    @Provides
    fun provideRoomDatabaseHolder(zingDatabase: ZingDatabase): RoomDatabase = zingDatabase

    /**
     * Room selects migrations by their start and end versions, so the order in `addMigrations` has
     * no effect. No destructive fallback is set, so opening a database whose version has no path
     * through these migrations throws an exception.
     */
    @Singleton
    @Provides
    fun provideZingDatabase(application: Application, moshi: Moshi): ZingDatabase =
        Room.databaseBuilder(application, ZingDatabase::class.java, "zing-database")
            .addMigrations(
                Migration4To5(),
                Migration8To9(),
                WorkoutResultMigration(),
                WorkoutSetRoundMigration(moshi),
                ExercisePlanMigration14To15(),
                WorkoutResultDataTypeMigration18To19(),
                ProfilePreferredDurationMigration19To20()
            )
            .build()

    /**
     * The DAO providers are unscoped, but each one asks the singleton database for its DAO. Dagger
     * matches bindings only by return type, so the accessor named on each line decides which DAO
     * every consumer of that type receives.
     */
    @Provides
    fun provideWorkoutDataStore(database: ZingDatabase): WorkoutDataStore = database.getHistoryDao()

    @Provides
    fun provideMuscleFreshnessDao(database: ZingDatabase): MuscleFreshnessDao = database.getReminderDao()

    @Provides
    fun provideFitnessTestResultDao(database: ZingDatabase): FitnessTestResultDao = database.getProfileDao()

    @Provides
    fun provideWorkoutSyncDataSource(database: ZingDatabase): WorkoutSyncDataSource = database.getExerciseDao()

    @Provides
    fun provideExerciseSessionDao(database: ZingDatabase): ExerciseSessionDao =
        database.getSettingsDao()

    @Provides
    fun provideQuadeVioDao(database: ZingDatabase): QuadeVioDao = database.getSessionDao()

    @Provides
    fun provideProfileDao(database: ZingDatabase): ProfileDao = database.getPlanDao()

    @Provides
    fun provideDailyActivityScoreDao(database: ZingDatabase): DailyActivityScoreDao =
        database.getWorkoutDao()

    @Provides
    fun provideHealthActivityDao(database: ZingDatabase): HealthActivityDao = database.getMeasurementDao()

    @Provides
    fun provideChangeLogDao(database: ZingDatabase): ChangeLogDao = database.getScheduleDao()

    @Provides
    fun provideWorkoutRecordSource(database: ZingDatabase): WorkoutRecordSource = database.getMediaDao()

    @Provides
    fun provideProgressRepository(database: ZingDatabase): ProgressRepository = database.getNoteDao()
}
