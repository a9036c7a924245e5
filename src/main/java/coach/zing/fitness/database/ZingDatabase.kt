/*
 * Declares the app's Room database as an abstract class in which each getter hands out one DAO,
 * plus two post-migration specs. The concrete class supplies the getter bodies, and callers get a
 * DAO from the database instance instead of building one themselves.
 */
package coach.zing.fitness.database

import data.activityscore.DailyActivityScoreDao
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import app.points.QuadeVioDao
import json.adapter.FitnessTestResultDao
import app.health.HealthActivityDao
import app.profile.dao.ProfileDao
import app.workout.dao.ChangeLogDao
import app.workout.dao.ExerciseSessionDao
import app.workout.dao.MuscleFreshnessDao
import app.workout.dao.ProgressRepository
import app.workout.dao.WorkoutDataStore
import app.workout.dao.WorkoutRecordSource
import app.workout.dao.WorkoutSyncDataSource

abstract class ZingDatabase : RoomDatabase() {
  abstract fun getSessionDao(): QuadeVioDao

  abstract fun getWorkoutDao(): DailyActivityScoreDao

  abstract fun getExerciseDao(): WorkoutSyncDataSource

  abstract fun getScheduleDao(): ChangeLogDao

  abstract fun getProfileDao(): FitnessTestResultDao

  abstract fun getMeasurementDao(): HealthActivityDao

  abstract fun getReminderDao(): MuscleFreshnessDao

  abstract fun getPlanDao(): ProfileDao

  abstract fun getHistoryDao(): WorkoutDataStore

  abstract fun getSettingsDao(): ExerciseSessionDao

  abstract fun getMediaDao(): WorkoutRecordSource

  abstract fun getNoteDao(): ProgressRepository

  /**
   * Runs after an automatic migration and does nothing, so a migration that uses it changes only
   * what the migration itself defines.
   */
  class NoOpOpenCallback : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
      // Nothing to do after the migration.
    }
  }

  /**
   * The same empty post-migration hook as NoOpOpenCallback.
   */
  class NoOpCreateCallback : AutoMigrationSpec {
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
      // Nothing to do after the migration.
    }
  }
}
