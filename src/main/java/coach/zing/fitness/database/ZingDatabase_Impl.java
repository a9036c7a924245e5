/*
 * Implements the Room database declared by ZingDatabase: twelve getters each build one DAO on
 * first use, and an open helper creates, migrates and checks seventeen SQLite tables linked by
 * cascading foreign keys. Room calls createOpenHelper(config) once. Its delegate creates the
 * tables on a new file, while an older file runs the steps from getAutoMigrations() and is then
 * compared table by table in onValidateSchema(db). Each open stores the connection, turns foreign
 * keys on and starts the tracker built by createInvalidationTracker(). The getters share this
 * object's monitor, and getRequiredTypeConverters() pairs each DAO interface with its
 * implementation class.
 */
package coach.zing.fitness.database;

import data.activityscore.DailyActivityScoreDao;
import data.activityscore.DailyActivityScoreDaoImpl;
import app.points.QuadeVioDao;
import app.points.QuadeVioDaoImpl;
import json.adapter.FitnessTestResultDao;
import json.adapter.FitnessTestResultDaoImpl;
import app.health.HealthActivityDao;
import app.health.HealthActivityDaoImpl;
import app.profile.dao.ProfileDao;
import app.profile.dao.ProfileDaoImpl;
import app.workout.dao.ChangeLogDao;
import app.workout.dao.ExerciseChangeDaoImpl;
import app.workout.dao.ExerciseProgressDaoImpl;
import app.workout.dao.ExerciseSessionDao;
import app.workout.dao.ExerciseTemplateDaoImpl;
import app.workout.dao.MuscleFreshnessDao;
import app.workout.dao.MuscleFreshnessDaoImpl;
import app.workout.dao.ProgressRepository;
import app.workout.dao.WorkoutDataStore;
import app.workout.dao.WorkoutExerciseDao_Impl;
import app.workout.dao.WorkoutPlanDaoImpl;
import app.workout.dao.WorkoutRecordSource;
import app.workout.dao.WorkoutResultDaoImpl;
import app.workout.dao.WorkoutSyncDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete ZingDatabase behind twelve lazily built DAOs and a schema of seventeen tables at
 * version 24. The unchecked warnings come from the raw List, Set and Map types in
 * getAutoMigrations() and getRequiredAutoMigrationSpecs().
 * Adding a table means changing the CREATE statements in createAllTables(), the DROP statements in
 * dropAllTables(), the name list in createInvalidationTracker(), the checks in onValidateSchema(db)
 * and the two hash strings passed in createOpenHelper() together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZingDatabase_Impl extends ZingDatabase {
  // Each of the twelve volatile fields below starts null and is assigned at most once, inside a
  // synchronized(this) block in its own getter. Nothing else in this class writes them. Volatile
  // lets the unlocked first read in a getter see an object fully built by another thread, not a
  // half-published reference. This field holds the QuadeVioDaoImpl built by getSessionDao().
  private volatile QuadeVioDao _quadeVioDao;

  // Holds the DailyActivityScoreDaoImpl that getWorkoutDao() builds. The getter's name and the
  // stored type differ, so callers reach this DAO under getWorkoutDao().
  private volatile DailyActivityScoreDao _dailyActivityScoreDao;

  // Holds an ExerciseChangeDaoImpl behind the WorkoutSyncDataSource type. It is set only by
  // getExerciseDao().
  private volatile WorkoutSyncDataSource _workoutSyncDataSource;

  // Holds an ExerciseTemplateDaoImpl behind the ChangeLogDao type, filled in by getScheduleDao().
  private volatile ChangeLogDao _changeLogDao;

  // Holds the FitnessTestResultDaoImpl that getProfileDao() builds, despite that getter's name.
  private volatile FitnessTestResultDao _fitnessTestResultDao;

  // Holds the HealthActivityDaoImpl built by getMeasurementDao().
  private volatile HealthActivityDao _healthActivityDao;

  // Holds the MuscleFreshnessDaoImpl built by getReminderDao().
  private volatile MuscleFreshnessDao _muscleFreshnessDao;

  // Despite its name, this field holds a ProfileDao, built as ProfileDaoImpl by getPlanDao().
  private volatile ProfileDao _planDao;

  // Holds a WorkoutExerciseDao_Impl behind the WorkoutDataStore type, built by getHistoryDao().
  private volatile WorkoutDataStore _workoutDataStore;

  // Holds a WorkoutPlanDaoImpl behind the ExerciseSessionDao type, built by getSettingsDao().
  private volatile ExerciseSessionDao _exerciseSessionDao;

  // Holds an ExerciseProgressDaoImpl behind the WorkoutRecordSource type, built by getMediaDao().
  private volatile WorkoutRecordSource _workoutRecordSource;

  // Holds a WorkoutResultDaoImpl behind the ProgressRepository type, built by getNoteDao().
  private volatile ProgressRepository _progressRepository;

  // Double-checked lazy creation. Once the object exists, the unlocked read returns it at once,
  // and only callers that still see null take the lock. All twelve getters below follow the same
  // pattern on the same monitor. Two threads building different DAOs at the same moment therefore
  // wait for each other, but each field still gets exactly one instance. If a constructor throws,
  // its field stays null and the next call tries again.
  @Override
  public QuadeVioDao getSessionDao() {
    // The fast path costs only a volatile read. The field never changes after it is first set, so
    // every call after the first one returns here.
    if (_quadeVioDao != null) {
      return _quadeVioDao;
    } else {
      // The monitor is this database object itself, shared by all twelve getters, so construction
      // of any DAO is serialized against the others.
      synchronized(this) {
        // Second check inside the lock. Threads A and B may both see null above. A enters first,
        // builds the object and leaves. B then enters, finds the field set and returns A's
        // instance instead of building a second one.
        if(_quadeVioDao == null) {
          // The new DAO receives this database, through which it reaches the open helper and the
          // connection.
          _quadeVioDao = new QuadeVioDaoImpl(this);
        }
        return _quadeVioDao;
      }
    }
  }

  // Returns a DailyActivityScoreDao built as DailyActivityScoreDaoImpl. The method name does not
  // match the type it hands out. getRequiredTypeConverters() pairs DailyActivityScoreDao with the
  // same implementation class.
  @Override
  public DailyActivityScoreDao getWorkoutDao() {
    if (_dailyActivityScoreDao != null) {
      return _dailyActivityScoreDao;
    } else {
      synchronized(this) {
        if(_dailyActivityScoreDao == null) {
          _dailyActivityScoreDao = new DailyActivityScoreDaoImpl(this);
        }
        return _dailyActivityScoreDao;
      }
    }
  }

  // The instance kept behind the WorkoutSyncDataSource type is an ExerciseChangeDaoImpl.
  // getRequiredTypeConverters() pairs the same interface with the same class, and the two must
  // stay in step.
  @Override
  public WorkoutSyncDataSource getExerciseDao() {
    if (_workoutSyncDataSource != null) {
      return _workoutSyncDataSource;
    } else {
      synchronized(this) {
        if(_workoutSyncDataSource == null) {
          _workoutSyncDataSource = new ExerciseChangeDaoImpl(this);
        }
        return _workoutSyncDataSource;
      }
    }
  }

  // Hands out a ChangeLogDao whose implementation is ExerciseTemplateDaoImpl.
  // getRequiredTypeConverters() uses the same pairing of interface and class, so changing one
  // means changing the other.
  @Override
  public ChangeLogDao getScheduleDao() {
    if (_changeLogDao != null) {
      return _changeLogDao;
    } else {
      synchronized(this) {
        if(_changeLogDao == null) {
          _changeLogDao = new ExerciseTemplateDaoImpl(this);
        }
        return _changeLogDao;
      }
    }
  }

  // Returns a FitnessTestResultDao, built as FitnessTestResultDaoImpl, whatever the getter's name
  // suggests. The same class supplies this interface's entry in getRequiredTypeConverters().
  @Override
  public FitnessTestResultDao getProfileDao() {
    if (_fitnessTestResultDao != null) {
      return _fitnessTestResultDao;
    } else {
      synchronized(this) {
        if(_fitnessTestResultDao == null) {
          _fitnessTestResultDao = new FitnessTestResultDaoImpl(this);
        }
        return _fitnessTestResultDao;
      }
    }
  }

  // Returns the HealthActivityDao, built as HealthActivityDaoImpl, under the name
  // getMeasurementDao.
  @Override
  public HealthActivityDao getMeasurementDao() {
    if (_healthActivityDao != null) {
      return _healthActivityDao;
    } else {
      synchronized(this) {
        if(_healthActivityDao == null) {
          _healthActivityDao = new HealthActivityDaoImpl(this);
        }
        return _healthActivityDao;
      }
    }
  }

  // Returns the MuscleFreshnessDao, built as MuscleFreshnessDaoImpl, under the name
  // getReminderDao.
  @Override
  public MuscleFreshnessDao getReminderDao() {
    if (_muscleFreshnessDao != null) {
      return _muscleFreshnessDao;
    } else {
      synchronized(this) {
        if(_muscleFreshnessDao == null) {
          _muscleFreshnessDao = new MuscleFreshnessDaoImpl(this);
        }
        return _muscleFreshnessDao;
      }
    }
  }

  // Returns the ProfileDao, built as ProfileDaoImpl, and caches it in the field named _planDao.
  @Override
  public ProfileDao getPlanDao() {
    if (_planDao != null) {
      return _planDao;
    } else {
      synchronized(this) {
        if(_planDao == null) {
          _planDao = new ProfileDaoImpl(this);
        }
        return _planDao;
      }
    }
  }

  // Returns a WorkoutDataStore whose implementation class is WorkoutExerciseDao_Impl. The same
  // class supplies this interface's list in getRequiredTypeConverters().
  @Override
  public WorkoutDataStore getHistoryDao() {
    if (_workoutDataStore != null) {
      return _workoutDataStore;
    } else {
      synchronized(this) {
        if(_workoutDataStore == null) {
          _workoutDataStore = new WorkoutExerciseDao_Impl(this);
        }
        return _workoutDataStore;
      }
    }
  }

  // Returns an ExerciseSessionDao built as WorkoutPlanDaoImpl. getRequiredTypeConverters() takes
  // this interface's list from WorkoutPlanDaoImpl as well.
  @Override
  public ExerciseSessionDao getSettingsDao() {
    if (_exerciseSessionDao != null) {
      return _exerciseSessionDao;
    } else {
      synchronized(this) {
        if(_exerciseSessionDao == null) {
          _exerciseSessionDao = new WorkoutPlanDaoImpl(this);
        }
        return _exerciseSessionDao;
      }
    }
  }

  // Returns a WorkoutRecordSource built as ExerciseProgressDaoImpl. The same class supplies the
  // converter list for this interface.
  @Override
  public WorkoutRecordSource getMediaDao() {
    if (_workoutRecordSource != null) {
      return _workoutRecordSource;
    } else {
      synchronized(this) {
        if(_workoutRecordSource == null) {
          _workoutRecordSource = new ExerciseProgressDaoImpl(this);
        }
        return _workoutRecordSource;
      }
    }
  }

  // Returns a ProgressRepository built as WorkoutResultDaoImpl. It is the last of the twelve
  // getters, all sharing the same lock.
  @Override
  public ProgressRepository getNoteDao() {
    if (_progressRepository != null) {
      return _progressRepository;
    } else {
      synchronized(this) {
        if(_progressRepository == null) {
          _progressRepository = new WorkoutResultDaoImpl(this);
        }
        return _progressRepository;
      }
    }
  }

  // Hands the full table list to InvalidationTracker together with this database. The seventeen
  // names must be exactly the tables created in createAllTables() and dropped in dropAllTables().
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // An empty map tells the tracker that none of the seventeen tables has a shadow table standing
    // in for it, so each observed name is tracked as itself.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // Also empty, because this schema declares no views, so no observed name expands into a set of
    // base tables.
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Seventeen names, in the same order as the CREATE statements in createAllTables(). A table
    // created there but left out here would not be in the set passed to InvalidationTracker.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "profile","workout","exercises_plan","exercises","exercise_progress","exercise_changes","profile_update","body_scan_analysis_result","workout_plan","workout_plan_day","workout_result","workout_set_result","health_activity","daily_activity_score","exercise_templates","muscle_freshness","fitness_test_results");
  }

  // Empties every table in one transaction. Foreign keys are deferred to the commit, so the
  // seventeen deletes may run in any order.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries. The deletes, checkpoint and VACUUM below can take a long time on a large file.
    super.assertNotMainThread();
    // Getting the writable database opens the file if that has not happened yet. On a first open
    // this runs creation or migration, validation and onOpen before any delete executes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through super, not on _db directly, lets Room's invalidation
      // tracker sync its triggers first. The matching super.endTransaction() lets the tracker
      // notice the changed tables.
      super.beginTransaction();
      // SQLite resets defer_foreign_keys at every COMMIT or ROLLBACK, so the setting does not
      // outlive this transaction. Constraint checks wait for the commit, and by then every table
      // is empty, so none can fail.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // A DELETE without WHERE removes every row. The three AUTOINCREMENT tables keep their
      // counters in sqlite_sequence, which these statements leave untouched. New ids in
      // body_scan_analysis_result, workout_set_result and daily_activity_score therefore continue
      // above the highest id used before the clear, rather than restarting at 1.
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `workout`");
      // With foreign keys on, the workout delete above may already have cascaded through
      // exercises_plan, exercises, exercise_progress and exercise_changes. This statement and the
      // next three can then find no rows. They still run, so each table is emptied whether or not
      // a cascade reached its rows.
      _db.execSQL("DELETE FROM `exercises_plan`");
      _db.execSQL("DELETE FROM `exercises`");
      _db.execSQL("DELETE FROM `exercise_progress`");
      _db.execSQL("DELETE FROM `exercise_changes`");
      _db.execSQL("DELETE FROM `profile_update`");
      _db.execSQL("DELETE FROM `body_scan_analysis_result`");
      _db.execSQL("DELETE FROM `workout_plan`");
      _db.execSQL("DELETE FROM `workout_plan_day`");
      // Emptying workout_result may cascade into workout_set_result before the next statement,
      // which then removes whatever remains.
      _db.execSQL("DELETE FROM `workout_result`");
      _db.execSQL("DELETE FROM `workout_set_result`");
      _db.execSQL("DELETE FROM `health_activity`");
      _db.execSQL("DELETE FROM `daily_activity_score`");
      _db.execSQL("DELETE FROM `exercise_templates`");
      _db.execSQL("DELETE FROM `muscle_freshness`");
      _db.execSQL("DELETE FROM `fitness_test_results`");
      // Reached only when all seventeen deletes succeed. If any of them throws, the transaction is
      // left unmarked and endTransaction in the finally block rolls the whole clear back. The
      // exception then propagates after the remaining finally steps.
      super.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful, otherwise rolls back. If the caller
      // already held an outer transaction, this ends only the nested level, and nothing is
      // committed yet.
      super.endTransaction();
      // On a file in write-ahead-log mode, a FULL checkpoint copies the log back into the main
      // file, so the freed pages sit in the file VACUUM then rewrites. The cursor is closed at
      // once because only the side effect is needed. This runs even after a failed, rolled-back
      // clear.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is still
      // open, for example when clearAllTables() was called from within another transaction. The
      // checkpoint above has still run in that case.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the whole file without the pages the deletes freed, so the file shrinks
        // on disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the helper Room uses for every connection. RoomOpenHelper wraps the delegate below. On
  // a new file it calls createAllTables and then onCreate. On an older version it runs
  // onPreMigrate, the migration steps, onValidateSchema and onPostMigrate. Every open ends in
  // onOpen. The two strings after the delegate are the identity hash and the legacy hash, which
  // RoomOpenHelper compares with the row in room_master_table.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 24 is the schema version. It equals the target of the last step in getAutoMigrations(),
    // Migration23To24.
    // Raising the schema means raising this number and adding a matching step there.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(24) {
      // Runs on a file with no schema, and also after dropAllTables when RoomOpenHelper rebuilds
      // destructively. Every statement uses IF NOT EXISTS, so a table already present is kept as
      // it is and does not cause an error. Parents are created before the children that reference
      // them: workout before exercises_plan, exercises_plan before exercises, exercises before
      // exercise_progress and exercise_changes, workout_plan before workout_plan_day, and
      // workout_result before workout_set_result.
      @Override
      @SuppressWarnings("deprecation")
      public void createAllTables(final SupportSQLiteDatabase db) {
        // profile has a text primary key and no foreign keys. training_frequency defaults to 4 and
        // is_calisthenics_enabled to false. These default texts are repeated verbatim in the
        // checks in onValidateSchema(db).
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` TEXT NOT NULL, `motivational_coach` TEXT NOT NULL, `units` TEXT NOT NULL, `height` REAL NOT NULL, `fitness_level` TEXT NOT NULL, `preferred_environment` TEXT NOT NULL, `name` TEXT NOT NULL, `target_muscles` TEXT NOT NULL, `start_weight` REAL NOT NULL, `preferred_workout_duration` INTEGER, `age` INTEGER NOT NULL, `primary_goal` TEXT NOT NULL, `gender` TEXT NOT NULL, `health_problems` TEXT NOT NULL, `home_equipment` TEXT NOT NULL, `gym_equipment` TEXT NOT NULL, `workout_activities` TEXT, `body_type` TEXT, `training_frequency` INTEGER NOT NULL DEFAULT 4, `onboarding_completed` INTEGER, `is_calisthenics_enabled` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))");
        // workout keys on the camel-case workoutId, and the exercises_plan foreign key refers to
        // that exact name. workout_data_is_calisthenics is the only column with a default. The ten
        // muscle-load columns are nullable REAL here but NOT NULL in workout_result.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout` (`workoutId` TEXT NOT NULL, `type` TEXT NOT NULL, `environment` TEXT NOT NULL, `workout_data_name` TEXT NOT NULL, `workout_data_intensity` TEXT NOT NULL, `workout_data_time` INTEGER NOT NULL, `workout_data_preset_name` TEXT NOT NULL, `workout_data_preset_type` TEXT NOT NULL, `workout_data_zing_tip` TEXT, `workout_data_good_for` TEXT, `workout_data_total_rounds` INTEGER NOT NULL, `workout_data_description` TEXT, `workout_data_muscle_groups_primary` TEXT NOT NULL, `workout_data_muscle_groups_secondary` TEXT NOT NULL, `workout_data_mobility` INTEGER NOT NULL, `workout_data_relax` INTEGER NOT NULL, `workout_data_stretch` INTEGER NOT NULL, `workout_data_met_max` REAL, `workout_data_met_average` REAL, `workout_data_is_calisthenics` INTEGER NOT NULL DEFAULT false, `workout_data_duration_warmup` INTEGER NOT NULL, `workout_data_duration_main_part` INTEGER NOT NULL, `workout_data_duration_cooldown` INTEGER NOT NULL, `workout_data_muscle_load_biceps` REAL, `workout_data_muscle_load_triceps` REAL, `workout_data_muscle_load_shoulders` REAL, `workout_data_muscle_load_chest` REAL, `workout_data_muscle_load_back` REAL, `workout_data_muscle_load_core` REAL, `workout_data_muscle_load_glutes` REAL, `workout_data_muscle_load_hamstrings` REAL, `workout_data_muscle_load_quadriceps` REAL, `workout_data_muscle_load_lowerBack` REAL, `completion_screen_text` TEXT NOT NULL, `completion_screen_audio` TEXT NOT NULL, `completion_screen_video` TEXT NOT NULL, PRIMARY KEY(`workoutId`))");
        // ON DELETE CASCADE makes deleting a workout row remove its exercises_plan rows. Those
        // removals in turn cascade to exercises, and from there to exercise_progress and
        // exercise_changes. ON UPDATE CASCADE carries a changed workoutId down the same chain.
        // SQLite applies these actions only while foreign keys are on for the connection, which
        // onOpen() switches on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercises_plan` (`id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `rest_between_exercises` INTEGER, `rest_time` INTEGER, `repeats` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`workout_id`) REFERENCES `workout`(`workoutId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the child column of the foreign key, so a delete or key change on workout finds
        // the matching exercises_plan rows without scanning the table. onValidateSchema(db)
        // expects it non-unique with ASC order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercises_plan_workout_id` ON `exercises_plan` (`workout_id`)");
        // exercise_index defaults to 0. The three audio_coach_notes_template… columns here have no
        // underscore after "template", unlike the matching columns in exercise_templates. Each
        // spelling has to be kept exactly as written, because the checks in onValidateSchema(db) compare names
        // character for character.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercises` (`id` TEXT NOT NULL, `exercise_id` TEXT NOT NULL, `workout_plan_id` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `workout_id` TEXT NOT NULL, `exercise_index` INTEGER NOT NULL DEFAULT 0, `time` INTEGER, `title` TEXT NOT NULL, `side` TEXT, `repeats` INTEGER, `weight` REAL, `coach_notes` TEXT NOT NULL, `equipment` TEXT NOT NULL, `additional_equipment` TEXT NOT NULL, `muscle_groups_image` TEXT NOT NULL, `video_1080_1920_template` TEXT NOT NULL, `video_1920_1080_template` TEXT NOT NULL, `preview_834_834_template` TEXT NOT NULL, `movement_pattern` TEXT, `body_area` TEXT, `audio_coach_notes_templateadd_tip` TEXT, `audio_coach_notes_templatemain_tip` TEXT, `audio_coach_notes_templateexercise_name` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`workout_plan_id`) REFERENCES `exercises_plan`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The leftmost column is exercise_id, so the index serves lookups by exercise_id alone or
        // by exercise_id and workout_plan_id together. onValidateSchema(db) lists the two columns
        // in this order, each ASC.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercises_exercise_id_workout_plan_id` ON `exercises` (`exercise_id`, `workout_plan_id`)");
        // The key column id comes last. exercise_primary_id defaults to '' and references
        // exercises(id). With foreign keys on, a row that takes that default is accepted only if
        // an exercises row has id ''. A rename of an exercises id is copied into this column by ON
        // UPDATE CASCADE.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_progress` (`exercise_primary_id` TEXT NOT NULL DEFAULT '', `exercise_id` TEXT NOT NULL, `workout_set_id` TEXT NOT NULL, `round` INTEGER NOT NULL, `reps` INTEGER, `weight` REAL, `duration` INTEGER, `is_completed` INTEGER NOT NULL DEFAULT false, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`exercise_primary_id`) REFERENCES `exercises`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_progress_exercise_primary_id` ON `exercise_progress` (`exercise_primary_id`)");
        // Same shape as exercise_progress, with set_id in place of workout_set_id and no
        // is_completed column. The composite index starts with exercise_primary_id, so it also
        // serves the foreign-key lookups from exercises.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_changes` (`exercise_primary_id` TEXT NOT NULL DEFAULT '', `exercise_id` TEXT NOT NULL, `set_id` TEXT NOT NULL, `reps` INTEGER, `weight` REAL, `round` INTEGER NOT NULL, `duration` INTEGER, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`exercise_primary_id`) REFERENCES `exercises`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_exercise_changes_exercise_primary_id_set_id` ON `exercise_changes` (`exercise_primary_id`, `set_id`)");
        // Every column except id and timestamp is nullable. Unlike profile, the column names here
        // are camel case (preferredWorkoutDuration, fitnessLevel and so on) mixed with some
        // snake-case ones. The checks in onValidateSchema(db) use exactly these names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_update` (`id` TEXT NOT NULL, `name` TEXT, `age` INTEGER, `height` REAL, `weight` REAL, `gender` TEXT, `preferredWorkoutDuration` INTEGER, `fitnessLevel` TEXT, `environment` TEXT, `healthProblems` TEXT, `units` TEXT, `primaryGoal` TEXT, `timestamp` INTEGER NOT NULL, `homeEquipment` TEXT, `gymEquipment` TEXT, `bodyType` TEXT, `targetMuscles` TEXT, `workoutActivities` TEXT, `trainingFrequency` INTEGER, `onboarding_completed` INTEGER, `image_storage_consent` INTEGER, `is_calisthenics_enabled` INTEGER, `additional_profile_params` TEXT, PRIMARY KEY(`id`))");
        // An AUTOINCREMENT integer key, no foreign keys and no indices. Many column names join a
        // nested prefix straight onto a field name with no separator, as in
        // lmi_reference_range_bounds_lowlower_bound, while two fmi ones keep it, as in
        // fmi_reference_range_bounds_very_low_lower_bound. Each spelling must match
        // onValidateSchema(db) exactly. AUTOINCREMENT means an id is never handed out twice, even
        // after its row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `body_scan_analysis_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scan_timestamp` INTEGER NOT NULL, `insufficient_essential_fat_tips` TEXT, `insufficient_normal_stored_fat_tips` TEXT, `age` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sex` TEXT NOT NULL, `fitness_level` TEXT NOT NULL, `activity_level` TEXT NOT NULL, `fitness_goal` TEXT NOT NULL, `total_weight` REAL NOT NULL, `lmi` REAL NOT NULL, `lmi_category` TEXT NOT NULL, `fmi` REAL NOT NULL, `fmi_category` TEXT NOT NULL, `resting_metabolic_rate_per_day` INTEGER NOT NULL, `resting_metabolic_rate_per_week` INTEGER NOT NULL, `resting_metabolic_rate_per_year` INTEGER NOT NULL, `num_nyc_marathons` INTEGER NOT NULL, `nutrition_plan` TEXT NOT NULL, `energy_expendature` INTEGER NOT NULL, `calories_deficit_or_proficit` INTEGER NOT NULL, `calories_per_day_for_nutrition_plan` INTEGER NOT NULL, `roadmap_type` TEXT NOT NULL, `overall_summary_bottom_line` TEXT NOT NULL, `overall_summary_things_to_do` TEXT NOT NULL, `overall_summary_things_to_avoid` TEXT NOT NULL, `training_summary_bottom_line` TEXT NOT NULL, `training_summary_things_to_do` TEXT NOT NULL, `training_summary_things_to_avoid` TEXT NOT NULL, `types_of_workouts_types` TEXT NOT NULL, `types_of_workouts_duration` TEXT NOT NULL, `types_of_workouts_frequency` TEXT NOT NULL, `nutrition_summary_things_to_do` TEXT NOT NULL, `nutrition_summary_things_to_avoid` TEXT NOT NULL, `body_component_percentages_total_fat_percentage` REAL NOT NULL, `body_component_percentages_lean_percentage` REAL NOT NULL, `body_component_percentages_essential_fat_percentage` REAL NOT NULL, `body_component_percentages_normal_stored_fat_percentage` REAL NOT NULL, `body_component_percentages_insufficient_essential_fat_percentage` REAL NOT NULL, `body_component_percentages_insufficient_normal_stored_fat_percentage` REAL NOT NULL, `body_component_percentages_excessive_fat_percentage` REAL NOT NULL, `body_component_masses_total_fat_mass` REAL NOT NULL, `body_component_masses_lean_mass` REAL NOT NULL, `body_component_masses_essential_fat_mass` REAL NOT NULL, `body_component_masses_insufficient_essential_fat_mass` REAL NOT NULL, `body_component_masses_normal_stored_fat_mass` REAL NOT NULL, `body_component_masses_insufficient_normal_stored_fat_mass` REAL NOT NULL, `body_component_masses_excessive_fat_mass` REAL NOT NULL, `lmi_reference_range_bounds_lowlower_bound` REAL, `lmi_reference_range_bounds_lowupper_bound` REAL, `lmi_reference_range_bounds_averagelower_bound` REAL, `lmi_reference_range_bounds_averageupper_bound` REAL, `lmi_reference_range_bounds_fitnesslower_bound` REAL, `lmi_reference_range_bounds_fitnessupper_bound` REAL, `lmi_reference_range_bounds_athleticlower_bound` REAL, `lmi_reference_range_bounds_athleticupper_bound` REAL, `fmi_reference_range_bounds_very_low_lower_bound` REAL, `fmi_reference_range_bounds_very_low_upper_bound` REAL, `fmi_reference_range_bounds_lowlower_bound` REAL, `fmi_reference_range_bounds_lowupper_bound` REAL, `fmi_reference_range_bounds_healthylower_bound` REAL, `fmi_reference_range_bounds_healthyupper_bound` REAL, `fmi_reference_range_bounds_highlower_bound` REAL, `fmi_reference_range_bounds_highupper_bound` REAL, `fmi_reference_range_bounds_very_highlower_bound` REAL, `fmi_reference_range_bounds_very_highupper_bound` REAL, `macronutrients_carbohydrates` INTEGER NOT NULL, `macronutrients_proteins` INTEGER NOT NULL, `macronutrients_fats` INTEGER NOT NULL, `roadmap_data_target_category` TEXT, `roadmap_data_fat_to_burn` REAL, `roadmap_data_calories_to_burn` INTEGER, `roadmap_data_calories_to_burn_per_day` INTEGER, `roadmap_data_days` INTEGER, `roadmap_data_pushups` INTEGER, `roadmap_data_running_miles` INTEGER, `roadmap_data_yoga_hours` INTEGER, `roadmap_data_target_fat_percentage` REAL, `roadmap_data_should_change_goal` INTEGER NOT NULL, `roadmap_data_lmi` REAL, `roadmap_data_target_weight` REAL, `roadmap_data_lean_mass_to_gain` REAL, `roadmap_data_target_category_name` TEXT, `roadmap_data_target_lmi` REAL, `roadmap_data_days_to_result` INTEGER, `roadmap_data_workouts` INTEGER, `roadmap_data_eggs` INTEGER, `roadmap_data_days_are_exceeded` INTEGER, `roadmap_data_roadmap_points` TEXT NOT NULL)");
        // Parent of workout_plan_day. It has no defaults and no foreign keys, and switch_date is
        // its only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout_plan` (`id` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `current_day` INTEGER NOT NULL, `switch_date` TEXT, `cycle_size` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `goal` TEXT NOT NULL, `environment` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Deleting a workout_plan row removes its day rows, and a changed plan id is copied into
        // them. workout_id here has no foreign key to workout, so deleting a workout leaves day
        // rows that still carry its id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout_plan_day` (`id` TEXT NOT NULL, `workout_plan_id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `day_of_cycle` INTEGER NOT NULL, `is_regular` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`workout_plan_id`) REFERENCES `workout_plan`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Only settings_start_timestamp (default 0) and data_is_calisthenics (default false) have
        // defaults. workout_id is indexed but has no foreign key to workout, so results stay when
        // their workout is deleted. This table is the parent of workout_set_result.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout_result` (`id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `data_exercises_count` INTEGER NOT NULL, `data_environment` TEXT, `data_preset_type` TEXT NOT NULL, `data_preset_name` TEXT NOT NULL, `data_is_calisthenics` INTEGER NOT NULL DEFAULT false, `data_type` TEXT NOT NULL, `data_muscle_groups_primary` TEXT NOT NULL, `data_muscle_groups_secondary` TEXT NOT NULL, `data_met` REAL, `muscle_load_biceps` REAL NOT NULL, `muscle_load_triceps` REAL NOT NULL, `muscle_load_shoulders` REAL NOT NULL, `muscle_load_chest` REAL NOT NULL, `muscle_load_back` REAL NOT NULL, `muscle_load_core` REAL NOT NULL, `muscle_load_glutes` REAL NOT NULL, `muscle_load_hamstrings` REAL NOT NULL, `muscle_load_quadriceps` REAL NOT NULL, `muscle_load_lowerBack` REAL NOT NULL, `settings_start_timestamp` INTEGER NOT NULL DEFAULT 0, `settings_end_timestamp` INTEGER NOT NULL, `settings_duration` INTEGER NOT NULL, `health_data_active_energy_burned` REAL NOT NULL, `health_data_weight_lifted` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_result_workout_id` ON `workout_result` (`workout_id`)");
        // Each row belongs to a workout_result through result_id: deleting a result removes its
        // set rows. The index created next is on workout_id, a column without a foreign key,
        // matching the single Index entry for this table in onValidateSchema(db).
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout_set_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` TEXT NOT NULL, `result_id` TEXT NOT NULL, `exercise_id` TEXT NOT NULL, `exercise_primary_id` TEXT NOT NULL, `set_id` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `round_data` TEXT NOT NULL, FOREIGN KEY(`result_id`) REFERENCES `workout_result`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_workout_set_result_workout_id` ON `workout_set_result` (`workout_id`)");
        // notes, heart_rate_record and segments are NOT NULL with default '', so an insert that
        // leaves them out stores empty text. onValidateSchema(db) expects each default written as
        // the two-character text ''.
        db.execSQL("CREATE TABLE IF NOT EXISTS `health_activity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `notes` TEXT NOT NULL DEFAULT '', `data_origin` TEXT, `start_timestamp` INTEGER NOT NULL, `finish_timestamp` INTEGER NOT NULL, `total_active_time` INTEGER, `total_steps` INTEGER, `total_distance` REAL, `total_energy_burned` REAL, `min_heart_rate` INTEGER, `max_heart_rate` INTEGER, `avg_heart_rate` INTEGER, `heart_rate_record` TEXT NOT NULL DEFAULT '', `segments` TEXT NOT NULL DEFAULT '', `min_speed` REAL, `max_speed` REAL, `avg_speed` REAL, `met` REAL, `met_minutes` REAL, `exercise_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Both columns are indexed descending, and onValidateSchema(db) expects "DESC","DESC" for this index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_health_activity_start_timestamp_finish_timestamp` ON `health_activity` (`start_timestamp` DESC, `finish_timestamp` DESC)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_activity_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `score` REAL NOT NULL, `streak` INTEGER NOT NULL, `met_minutes` REAL NOT NULL)");
        // UNIQUE on timestamp, so a plain INSERT of a timestamp already present fails with a
        // constraint error. onValidateSchema(db) builds this Index with unique set to true and
        // order DESC, matching this statement.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_daily_activity_score_timestamp` ON `daily_activity_score` (`timestamp` DESC)");
        // uuid is the key here, not id. is_calisthenics has default false but, unlike the same
        // flag in the other tables, allows null. The eighteen recommended_reps and
        // recommended_duration columns are all nullable INTEGER, nine for each group.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_templates` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `side` TEXT, `coach_notes` TEXT NOT NULL, `equipment` TEXT NOT NULL, `additional_equipment` TEXT NOT NULL, `muscle_groups_image` TEXT NOT NULL, `video_1080_1920_template` TEXT NOT NULL, `video_1920_1080_template` TEXT NOT NULL, `preview_834_834_template` TEXT NOT NULL, `movement_pattern` TEXT, `body_area` TEXT, `available_for_warmup` INTEGER NOT NULL, `available_for_cooldown` INTEGER NOT NULL, `opposite_side_exercise_uuid` TEXT, `primary_muscle` TEXT NOT NULL, `primary_skill` TEXT NOT NULL, `available_for_training_environments` TEXT NOT NULL, `available_for_fitness_levels` TEXT NOT NULL, `health_restrictions` TEXT NOT NULL, `one_rep_max` REAL, `is_calisthenics` INTEGER DEFAULT false, `exercise_description` TEXT, `audio_coach_notes_template_add_tip` TEXT, `audio_coach_notes_template_main_tip` TEXT, `audio_coach_notes_template_exercise_name` TEXT, `recommended_reps_beginner_low` INTEGER, `recommended_reps_beginner_medium` INTEGER, `recommended_reps_beginner_high` INTEGER, `recommended_reps_intermediate_low` INTEGER, `recommended_reps_intermediate_medium` INTEGER, `recommended_reps_intermediate_high` INTEGER, `recommended_reps_advanced_low` INTEGER, `recommended_reps_advanced_medium` INTEGER, `recommended_reps_advanced_high` INTEGER, `recommended_duration_beginner_low` INTEGER, `recommended_duration_beginner_medium` INTEGER, `recommended_duration_beginner_high` INTEGER, `recommended_duration_intermediate_low` INTEGER, `recommended_duration_intermediate_medium` INTEGER, `recommended_duration_intermediate_high` INTEGER, `recommended_duration_advanced_low` INTEGER, `recommended_duration_advanced_medium` INTEGER, `recommended_duration_advanced_high` INTEGER, PRIMARY KEY(`uuid`))");
        // An integer key without AUTOINCREMENT and ten NOT NULL REAL columns, so every insert must
        // supply all ten values. The same ten muscle names, with lowerBack in camel case, end the
        // muscle-load column groups of workout and workout_result.
        db.execSQL("CREATE TABLE IF NOT EXISTS `muscle_freshness` (`id` INTEGER NOT NULL, `biceps` REAL NOT NULL, `triceps` REAL NOT NULL, `shoulders` REAL NOT NULL, `chest` REAL NOT NULL, `back` REAL NOT NULL, `core` REAL NOT NULL, `glutes` REAL NOT NULL, `hamstrings` REAL NOT NULL, `quadriceps` REAL NOT NULL, `lowerBack` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Apart from the key, exercises is the only NOT NULL text column. fitness_level is REAL
        // here, while profile and body_scan_analysis_result store a column of that name as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fitness_test_results` (`id` TEXT NOT NULL, `is_completed` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `score` INTEGER, `score_lower_limit` INTEGER, `score_upper_limit` INTEGER, `fitness_age` INTEGER, `fitness_level` REAL, `grade` TEXT, `exercises` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The master table stores the schema identity hash
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running it again
        // overwrites the stored hash rather than adding a second row. The hash text must equal the
        // first string passed after the callback in createOpenHelper().
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc8eb93b834430892a3d1814592f4ac9')");
      }

      // Drops all seventeen tables, then calls onDestructiveMigration(db) on every entry of
      // mCallbacks. If mCallbacks is null, only the drops happen. The entries are reached only
      // after every table is gone.
      @Override
      @SuppressWarnings("deprecation")
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // If foreign keys are on for the connection at this point, SQLite empties a table before
        // dropping it. Dropping workout first then runs its cascades through exercises_plan and
        // below before those tables are dropped in turn. With foreign keys off, the seventeen
        // drops simply run one after another.
        db.execSQL("DROP TABLE IF EXISTS `profile`");
        db.execSQL("DROP TABLE IF EXISTS `workout`");
        db.execSQL("DROP TABLE IF EXISTS `exercises_plan`");
        db.execSQL("DROP TABLE IF EXISTS `exercises`");
        db.execSQL("DROP TABLE IF EXISTS `exercise_progress`");
        db.execSQL("DROP TABLE IF EXISTS `exercise_changes`");
        db.execSQL("DROP TABLE IF EXISTS `profile_update`");
        db.execSQL("DROP TABLE IF EXISTS `body_scan_analysis_result`");
        db.execSQL("DROP TABLE IF EXISTS `workout_plan`");
        db.execSQL("DROP TABLE IF EXISTS `workout_plan_day`");
        db.execSQL("DROP TABLE IF EXISTS `workout_result`");
        db.execSQL("DROP TABLE IF EXISTS `workout_set_result`");
        db.execSQL("DROP TABLE IF EXISTS `health_activity`");
        db.execSQL("DROP TABLE IF EXISTS `daily_activity_score`");
        db.execSQL("DROP TABLE IF EXISTS `exercise_templates`");
        db.execSQL("DROP TABLE IF EXISTS `muscle_freshness`");
        db.execSQL("DROP TABLE IF EXISTS `fitness_test_results`");
        // mCallbacks is read once into a local, so a change to the field during the loop does not affect
        // which entries are called.
        final List<? extends RoomDatabase.Callback> _callbacks = ZingDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each callback sees the database with all seventeen tables gone and before
            // createAllTables puts them back.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Calls onCreate(db) on every entry of mCallbacks, in list order. A null list is skipped.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = ZingDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // This runs after createAllTables and after room_master_table holds its hash row, so a
            // callback can insert starting rows into any of the seventeen tables.
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Set before anything else in this method, so it already holds db when
        // internalInitInvalidationTracker(db) and the entries of mCallbacks run.
        ZingDatabase_Impl.this.mDatabase = db;
        // Foreign keys are enforced on every open
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's change tracking on this connection. It reads the connection stored
        // above, so the assignment must come first.
        ZingDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = ZingDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks run last, so they see foreign keys enforced and the tracker ready on db.
            _callback.onOpen(db);
          }
        }
      }

      // Runs after the migration steps and validation and does nothing. Whatever onPreMigrate
      // removes is not restored here.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes the full-text-search sync triggers Room keeps before any migration step changes
        // tables, so the steps run without them. No table in this schema has a shadow table,
        // because the map passed in createInvalidationTracker() is empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected layout of every table with the one found in the database
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Tables are checked in CREATE order, and the method returns at the first one that
        // differs, so a report names only that table even when later ones also differ. Each check
        // builds a map of expected columns plus sets of foreign keys and indices. TableInfo.read
        // then loads what SQLite reports, and equals compares the two. Each map's initial capacity
        // is its table's column count and serves only as a sizing hint.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(21);
        // TableInfo.Column takes the name, declared type, not-null flag, position in the primary
        // key (1 for the first key column, 0 for none), default text and a final origin argument
        // that is 1 throughout. For profile, id is the only column at position 1.
        _columnsProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProfile.put("motivational_coach", new TableInfo.Column("motivational_coach", "TEXT", true, 0, null, 1));
        _columnsProfile.put("units", new TableInfo.Column("units", "TEXT", true, 0, null, 1));
        _columnsProfile.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsProfile.put("fitness_level", new TableInfo.Column("fitness_level", "TEXT", true, 0, null, 1));
        _columnsProfile.put("preferred_environment", new TableInfo.Column("preferred_environment", "TEXT", true, 0, null, 1));
        _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProfile.put("target_muscles", new TableInfo.Column("target_muscles", "TEXT", true, 0, null, 1));
        _columnsProfile.put("start_weight", new TableInfo.Column("start_weight", "REAL", true, 0, null, 1));
        _columnsProfile.put("preferred_workout_duration", new TableInfo.Column("preferred_workout_duration", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("primary_goal", new TableInfo.Column("primary_goal", "TEXT", true, 0, null, 1));
        _columnsProfile.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        _columnsProfile.put("health_problems", new TableInfo.Column("health_problems", "TEXT", true, 0, null, 1));
        _columnsProfile.put("home_equipment", new TableInfo.Column("home_equipment", "TEXT", true, 0, null, 1));
        _columnsProfile.put("gym_equipment", new TableInfo.Column("gym_equipment", "TEXT", true, 0, null, 1));
        _columnsProfile.put("workout_activities", new TableInfo.Column("workout_activities", "TEXT", false, 0, null, 1));
        _columnsProfile.put("body_type", new TableInfo.Column("body_type", "TEXT", false, 0, null, 1));
        // The default is compared as the text "4", the same characters as DEFAULT 4 in the CREATE
        // statement. A table created with DEFAULT 5, or with no default, fails this check.
        _columnsProfile.put("training_frequency", new TableInfo.Column("training_frequency", "INTEGER", true, 0, "4", 1));
        _columnsProfile.put("onboarding_completed", new TableInfo.Column("onboarding_completed", "INTEGER", false, 0, null, 1));
        // Here the expected default text is "false", word for word as in DEFAULT false. A table
        // declared with DEFAULT 0 instead fails the text comparison.
        _columnsProfile.put("is_calisthenics_enabled", new TableInfo.Column("is_calisthenics_enabled", "INTEGER", true, 0, "false", 1));
        // Empty sets mean the found table must have no foreign keys and no indices either. An
        // index added to profile only in SQL makes equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // Reads the columns, foreign keys and indices that SQLite reports for the table. A table
        // that does not exist reads back with no columns, so the comparison fails and names it.
        final TableInfo _existingProfile = TableInfo.read(db, "profile");
        if (! _infoProfile.equals(_existingProfile)) {
          // The message gives the table, the entity class it was built from, then the expected and
          // the found layout. RoomOpenHelper turns a false result into an exception carrying this
          // text, and the database does not open.
          return new RoomOpenHelper.ValidationResult(false, "profile(coach.zing.fitness.authorization.data.models.ProfileDbo).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // workout has thirty-six expected columns, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsWorkout = new HashMap<String, TableInfo.Column>(36);
        // workoutId, not id, sits at key position 1. The exercises_plan foreign key below refers
        // to it by this exact name.
        _columnsWorkout.put("workoutId", new TableInfo.Column("workoutId", "TEXT", true, 1, null, 1));
        _columnsWorkout.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("environment", new TableInfo.Column("environment", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_name", new TableInfo.Column("workout_data_name", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_intensity", new TableInfo.Column("workout_data_intensity", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_time", new TableInfo.Column("workout_data_time", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_preset_name", new TableInfo.Column("workout_data_preset_name", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_preset_type", new TableInfo.Column("workout_data_preset_type", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_zing_tip", new TableInfo.Column("workout_data_zing_tip", "TEXT", false, 0, null, 1));
        _columnsWorkout.put("workout_data_good_for", new TableInfo.Column("workout_data_good_for", "TEXT", false, 0, null, 1));
        _columnsWorkout.put("workout_data_total_rounds", new TableInfo.Column("workout_data_total_rounds", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_description", new TableInfo.Column("workout_data_description", "TEXT", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_groups_primary", new TableInfo.Column("workout_data_muscle_groups_primary", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_groups_secondary", new TableInfo.Column("workout_data_muscle_groups_secondary", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_mobility", new TableInfo.Column("workout_data_mobility", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_relax", new TableInfo.Column("workout_data_relax", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_stretch", new TableInfo.Column("workout_data_stretch", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_met_max", new TableInfo.Column("workout_data_met_max", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_met_average", new TableInfo.Column("workout_data_met_average", "REAL", false, 0, null, 1));
        // The only column in workout with an expected default, "false".
        _columnsWorkout.put("workout_data_is_calisthenics", new TableInfo.Column("workout_data_is_calisthenics", "INTEGER", true, 0, "false", 1));
        _columnsWorkout.put("workout_data_duration_warmup", new TableInfo.Column("workout_data_duration_warmup", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_duration_main_part", new TableInfo.Column("workout_data_duration_main_part", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_duration_cooldown", new TableInfo.Column("workout_data_duration_cooldown", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_biceps", new TableInfo.Column("workout_data_muscle_load_biceps", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_triceps", new TableInfo.Column("workout_data_muscle_load_triceps", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_shoulders", new TableInfo.Column("workout_data_muscle_load_shoulders", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_chest", new TableInfo.Column("workout_data_muscle_load_chest", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_back", new TableInfo.Column("workout_data_muscle_load_back", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_core", new TableInfo.Column("workout_data_muscle_load_core", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_glutes", new TableInfo.Column("workout_data_muscle_load_glutes", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_hamstrings", new TableInfo.Column("workout_data_muscle_load_hamstrings", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_quadriceps", new TableInfo.Column("workout_data_muscle_load_quadriceps", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_lowerBack", new TableInfo.Column("workout_data_muscle_load_lowerBack", "REAL", false, 0, null, 1));
        _columnsWorkout.put("completion_screen_text", new TableInfo.Column("completion_screen_text", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("completion_screen_audio", new TableInfo.Column("completion_screen_audio", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("completion_screen_video", new TableInfo.Column("completion_screen_video", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkout = new TableInfo("workout", _columnsWorkout, _foreignKeysWorkout, _indicesWorkout);
        final TableInfo _existingWorkout = TableInfo.read(db, "workout");
        if (! _infoWorkout.equals(_existingWorkout)) {
          return new RoomOpenHelper.ValidationResult(false, "workout(coach.zing.fitness.workout.data.models.WorkoutDbo).\n"
                  + " Expected:\n" + _infoWorkout + "\n"
                  + " Found:\n" + _existingWorkout);
        }
        // exercises_plan has seven columns, one foreign key to workout and one index on that key
        // column.
        final HashMap<String, TableInfo.Column> _columnsExercisesPlan = new HashMap<String, TableInfo.Column>(7);
        _columnsExercisesPlan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsExercisesPlan.put("workout_id", new TableInfo.Column("workout_id", "TEXT", true, 0, null, 1));
        _columnsExercisesPlan.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsExercisesPlan.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsExercisesPlan.put("rest_between_exercises", new TableInfo.Column("rest_between_exercises", "INTEGER", false, 0, null, 1));
        _columnsExercisesPlan.put("rest_time", new TableInfo.Column("rest_time", "INTEGER", false, 0, null, 1));
        _columnsExercisesPlan.put("repeats", new TableInfo.Column("repeats", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercisesPlan = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns and the parent columns. Both actions must read "CASCADE", as in the CREATE
        // statement. Changing an action in the SQL but not here, or the reverse, fails validation.
        _foreignKeysExercisesPlan.add(new TableInfo.ForeignKey("workout", "CASCADE", "CASCADE", Arrays.asList("workout_id"), Arrays.asList("workoutId")));
        final HashSet<TableInfo.Index> _indicesExercisesPlan = new HashSet<TableInfo.Index>(1);
        // Index takes the name, a unique flag, the columns and one order per column. "ASC" is
        // expected although the CREATE INDEX gives no order, because SQLite reports an unqualified
        // column as ascending.
        _indicesExercisesPlan.add(new TableInfo.Index("index_exercises_plan_workout_id", false, Arrays.asList("workout_id"), Arrays.asList("ASC")));
        final TableInfo _infoExercisesPlan = new TableInfo("exercises_plan", _columnsExercisesPlan, _foreignKeysExercisesPlan, _indicesExercisesPlan);
        final TableInfo _existingExercisesPlan = TableInfo.read(db, "exercises_plan");
        if (! _infoExercisesPlan.equals(_existingExercisesPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "exercises_plan(coach.zing.fitness.workout.data.models.WorkoutExercisesSetDbo).\n"
                  + " Expected:\n" + _infoExercisesPlan + "\n"
                  + " Found:\n" + _existingExercisesPlan);
        }
        // exercises has twenty-three columns, keyed by id, with one foreign key to exercises_plan
        // and one two-column index.
        final HashMap<String, TableInfo.Column> _columnsExercises = new HashMap<String, TableInfo.Column>(23);
        _columnsExercises.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsExercises.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", true, 0, null, 1));
        _columnsExercises.put("workout_plan_id", new TableInfo.Column("workout_plan_id", "TEXT", true, 0, null, 1));
        _columnsExercises.put("rounds", new TableInfo.Column("rounds", "INTEGER", true, 0, null, 1));
        _columnsExercises.put("workout_id", new TableInfo.Column("workout_id", "TEXT", true, 0, null, 1));
        // Default "0" matches DEFAULT 0 on exercise_index.
        _columnsExercises.put("exercise_index", new TableInfo.Column("exercise_index", "INTEGER", true, 0, "0", 1));
        _columnsExercises.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, 1));
        _columnsExercises.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsExercises.put("side", new TableInfo.Column("side", "TEXT", false, 0, null, 1));
        _columnsExercises.put("repeats", new TableInfo.Column("repeats", "INTEGER", false, 0, null, 1));
        _columnsExercises.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, 1));
        _columnsExercises.put("coach_notes", new TableInfo.Column("coach_notes", "TEXT", true, 0, null, 1));
        _columnsExercises.put("equipment", new TableInfo.Column("equipment", "TEXT", true, 0, null, 1));
        _columnsExercises.put("additional_equipment", new TableInfo.Column("additional_equipment", "TEXT", true, 0, null, 1));
        _columnsExercises.put("muscle_groups_image", new TableInfo.Column("muscle_groups_image", "TEXT", true, 0, null, 1));
        _columnsExercises.put("video_1080_1920_template", new TableInfo.Column("video_1080_1920_template", "TEXT", true, 0, null, 1));
        _columnsExercises.put("video_1920_1080_template", new TableInfo.Column("video_1920_1080_template", "TEXT", true, 0, null, 1));
        _columnsExercises.put("preview_834_834_template", new TableInfo.Column("preview_834_834_template", "TEXT", true, 0, null, 1));
        _columnsExercises.put("movement_pattern", new TableInfo.Column("movement_pattern", "TEXT", false, 0, null, 1));
        _columnsExercises.put("body_area", new TableInfo.Column("body_area", "TEXT", false, 0, null, 1));
        _columnsExercises.put("audio_coach_notes_templateadd_tip", new TableInfo.Column("audio_coach_notes_templateadd_tip", "TEXT", false, 0, null, 1));
        _columnsExercises.put("audio_coach_notes_templatemain_tip", new TableInfo.Column("audio_coach_notes_templatemain_tip", "TEXT", false, 0, null, 1));
        _columnsExercises.put("audio_coach_notes_templateexercise_name", new TableInfo.Column("audio_coach_notes_templateexercise_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercises = new HashSet<TableInfo.ForeignKey>(1);
        // The child column workout_plan_id references exercises_plan.id, which ties each exercises
        // row to a plan row, not directly to workout.
        _foreignKeysExercises.add(new TableInfo.ForeignKey("exercises_plan", "CASCADE", "CASCADE", Arrays.asList("workout_plan_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesExercises = new HashSet<TableInfo.Index>(1);
        // Two columns, both ASC, in the same order as the CREATE INDEX. Listing them as
        // workout_plan_id then exercise_id does not match.
        _indicesExercises.add(new TableInfo.Index("index_exercises_exercise_id_workout_plan_id", false, Arrays.asList("exercise_id","workout_plan_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoExercises = new TableInfo("exercises", _columnsExercises, _foreignKeysExercises, _indicesExercises);
        final TableInfo _existingExercises = TableInfo.read(db, "exercises");
        if (! _infoExercises.equals(_existingExercises)) {
          return new RoomOpenHelper.ValidationResult(false, "exercises(coach.zing.fitness.workout.data.models.WorkoutExerciseDbo).\n"
                  + " Expected:\n" + _infoExercises + "\n"
                  + " Found:\n" + _existingExercises);
        }
        final HashMap<String, TableInfo.Column> _columnsExerciseProgress = new HashMap<String, TableInfo.Column>(9);
        // The default is the quoted empty string "''", exactly as SQLite reports DEFAULT ''.
        _columnsExerciseProgress.put("exercise_primary_id", new TableInfo.Column("exercise_primary_id", "TEXT", true, 0, "''", 1));
        _columnsExerciseProgress.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", true, 0, null, 1));
        _columnsExerciseProgress.put("workout_set_id", new TableInfo.Column("workout_set_id", "TEXT", true, 0, null, 1));
        _columnsExerciseProgress.put("round", new TableInfo.Column("round", "INTEGER", true, 0, null, 1));
        _columnsExerciseProgress.put("reps", new TableInfo.Column("reps", "INTEGER", false, 0, null, 1));
        _columnsExerciseProgress.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, 1));
        _columnsExerciseProgress.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsExerciseProgress.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, "false", 1));
        // id is the primary key although it is the last column. Position 1 in the key is what
        // counts, not the place of the column in the table.
        _columnsExerciseProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseProgress = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysExerciseProgress.add(new TableInfo.ForeignKey("exercises", "CASCADE", "CASCADE", Arrays.asList("exercise_primary_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesExerciseProgress = new HashSet<TableInfo.Index>(1);
        _indicesExerciseProgress.add(new TableInfo.Index("index_exercise_progress_exercise_primary_id", false, Arrays.asList("exercise_primary_id"), Arrays.asList("ASC")));
        final TableInfo _infoExerciseProgress = new TableInfo("exercise_progress", _columnsExerciseProgress, _foreignKeysExerciseProgress, _indicesExerciseProgress);
        final TableInfo _existingExerciseProgress = TableInfo.read(db, "exercise_progress");
        if (! _infoExerciseProgress.equals(_existingExerciseProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise_progress(coach.zing.fitness.workout.data.models.ExerciseProgressDbo).\n"
                  + " Expected:\n" + _infoExerciseProgress + "\n"
                  + " Found:\n" + _existingExerciseProgress);
        }
        // exercise_changes has eight columns and references exercises through exercise_primary_id,
        // like exercise_progress.
        final HashMap<String, TableInfo.Column> _columnsExerciseChanges = new HashMap<String, TableInfo.Column>(8);
        _columnsExerciseChanges.put("exercise_primary_id", new TableInfo.Column("exercise_primary_id", "TEXT", true, 0, "''", 1));
        _columnsExerciseChanges.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", true, 0, null, 1));
        _columnsExerciseChanges.put("set_id", new TableInfo.Column("set_id", "TEXT", true, 0, null, 1));
        _columnsExerciseChanges.put("reps", new TableInfo.Column("reps", "INTEGER", false, 0, null, 1));
        _columnsExerciseChanges.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, 1));
        _columnsExerciseChanges.put("round", new TableInfo.Column("round", "INTEGER", true, 0, null, 1));
        _columnsExerciseChanges.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsExerciseChanges.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseChanges = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysExerciseChanges.add(new TableInfo.ForeignKey("exercises", "CASCADE", "CASCADE", Arrays.asList("exercise_primary_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesExerciseChanges = new HashSet<TableInfo.Index>(1);
        _indicesExerciseChanges.add(new TableInfo.Index("index_exercise_changes_exercise_primary_id_set_id", false, Arrays.asList("exercise_primary_id","set_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoExerciseChanges = new TableInfo("exercise_changes", _columnsExerciseChanges, _foreignKeysExerciseChanges, _indicesExerciseChanges);
        final TableInfo _existingExerciseChanges = TableInfo.read(db, "exercise_changes");
        if (! _infoExerciseChanges.equals(_existingExerciseChanges)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise_changes(coach.zing.fitness.workout.data.models.ExerciseChangesDbo).\n"
                  + " Expected:\n" + _infoExerciseChanges + "\n"
                  + " Found:\n" + _existingExerciseChanges);
        }
        // profile_update has twenty-three columns and neither foreign keys nor indices. Its names
        // mix camel case and snake case, and each must be matched exactly.
        final HashMap<String, TableInfo.Column> _columnsProfileUpdate = new HashMap<String, TableInfo.Column>(23);
        _columnsProfileUpdate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProfileUpdate.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("height", new TableInfo.Column("height", "REAL", false, 0, null, 1));
        _columnsProfileUpdate.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, 1));
        _columnsProfileUpdate.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("preferredWorkoutDuration", new TableInfo.Column("preferredWorkoutDuration", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("fitnessLevel", new TableInfo.Column("fitnessLevel", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("environment", new TableInfo.Column("environment", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("healthProblems", new TableInfo.Column("healthProblems", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("primaryGoal", new TableInfo.Column("primaryGoal", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsProfileUpdate.put("homeEquipment", new TableInfo.Column("homeEquipment", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("gymEquipment", new TableInfo.Column("gymEquipment", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("bodyType", new TableInfo.Column("bodyType", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("targetMuscles", new TableInfo.Column("targetMuscles", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("workoutActivities", new TableInfo.Column("workoutActivities", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("trainingFrequency", new TableInfo.Column("trainingFrequency", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("onboarding_completed", new TableInfo.Column("onboarding_completed", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("image_storage_consent", new TableInfo.Column("image_storage_consent", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("is_calisthenics_enabled", new TableInfo.Column("is_calisthenics_enabled", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("additional_profile_params", new TableInfo.Column("additional_profile_params", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileUpdate = new TableInfo("profile_update", _columnsProfileUpdate, _foreignKeysProfileUpdate, _indicesProfileUpdate);
        final TableInfo _existingProfileUpdate = TableInfo.read(db, "profile_update");
        if (! _infoProfileUpdate.equals(_existingProfileUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_update(coach.zing.fitness.authorization.data.models.ProfileUpdateDbo).\n"
                  + " Expected:\n" + _infoProfileUpdate + "\n"
                  + " Found:\n" + _existingProfileUpdate);
        }
        // The variables for this table are named QuadeVioAnalysisResult, while the table is
        // body_scan_analysis_result. Only the name passed to TableInfo and TableInfo.read takes
        // part in the check.
        final HashMap<String, TableInfo.Column> _columnsQuadeVioAnalysisResult = new HashMap<String, TableInfo.Column>(90);
        // An AUTOINCREMENT key reads back like any integer key: INTEGER, not null, key position 1.
        // The comparison does not look at AUTOINCREMENT itself.
        _columnsQuadeVioAnalysisResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQuadeVioAnalysisResult.put("scan_timestamp", new TableInfo.Column("scan_timestamp", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("insufficient_essential_fat_tips", new TableInfo.Column("insufficient_essential_fat_tips", "TEXT", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("insufficient_normal_stored_fat_tips", new TableInfo.Column("insufficient_normal_stored_fat_tips", "TEXT", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fitness_level", new TableInfo.Column("fitness_level", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("activity_level", new TableInfo.Column("activity_level", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fitness_goal", new TableInfo.Column("fitness_goal", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("total_weight", new TableInfo.Column("total_weight", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi", new TableInfo.Column("lmi", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_category", new TableInfo.Column("lmi_category", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi", new TableInfo.Column("fmi", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_category", new TableInfo.Column("fmi_category", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("resting_metabolic_rate_per_day", new TableInfo.Column("resting_metabolic_rate_per_day", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("resting_metabolic_rate_per_week", new TableInfo.Column("resting_metabolic_rate_per_week", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("resting_metabolic_rate_per_year", new TableInfo.Column("resting_metabolic_rate_per_year", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("num_nyc_marathons", new TableInfo.Column("num_nyc_marathons", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("nutrition_plan", new TableInfo.Column("nutrition_plan", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("energy_expendature", new TableInfo.Column("energy_expendature", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("calories_deficit_or_proficit", new TableInfo.Column("calories_deficit_or_proficit", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("calories_per_day_for_nutrition_plan", new TableInfo.Column("calories_per_day_for_nutrition_plan", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_type", new TableInfo.Column("roadmap_type", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("overall_summary_bottom_line", new TableInfo.Column("overall_summary_bottom_line", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("overall_summary_things_to_do", new TableInfo.Column("overall_summary_things_to_do", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("overall_summary_things_to_avoid", new TableInfo.Column("overall_summary_things_to_avoid", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("training_summary_bottom_line", new TableInfo.Column("training_summary_bottom_line", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("training_summary_things_to_do", new TableInfo.Column("training_summary_things_to_do", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("training_summary_things_to_avoid", new TableInfo.Column("training_summary_things_to_avoid", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("types_of_workouts_types", new TableInfo.Column("types_of_workouts_types", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("types_of_workouts_duration", new TableInfo.Column("types_of_workouts_duration", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("types_of_workouts_frequency", new TableInfo.Column("types_of_workouts_frequency", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("nutrition_summary_things_to_do", new TableInfo.Column("nutrition_summary_things_to_do", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("nutrition_summary_things_to_avoid", new TableInfo.Column("nutrition_summary_things_to_avoid", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_total_fat_percentage", new TableInfo.Column("body_component_percentages_total_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_lean_percentage", new TableInfo.Column("body_component_percentages_lean_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_essential_fat_percentage", new TableInfo.Column("body_component_percentages_essential_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_normal_stored_fat_percentage", new TableInfo.Column("body_component_percentages_normal_stored_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_insufficient_essential_fat_percentage", new TableInfo.Column("body_component_percentages_insufficient_essential_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_insufficient_normal_stored_fat_percentage", new TableInfo.Column("body_component_percentages_insufficient_normal_stored_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_excessive_fat_percentage", new TableInfo.Column("body_component_percentages_excessive_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_total_fat_mass", new TableInfo.Column("body_component_masses_total_fat_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_lean_mass", new TableInfo.Column("body_component_masses_lean_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_essential_fat_mass", new TableInfo.Column("body_component_masses_essential_fat_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_insufficient_essential_fat_mass", new TableInfo.Column("body_component_masses_insufficient_essential_fat_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_normal_stored_fat_mass", new TableInfo.Column("body_component_masses_normal_stored_fat_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_insufficient_normal_stored_fat_mass", new TableInfo.Column("body_component_masses_insufficient_normal_stored_fat_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_excessive_fat_mass", new TableInfo.Column("body_component_masses_excessive_fat_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_lowlower_bound", new TableInfo.Column("lmi_reference_range_bounds_lowlower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_lowupper_bound", new TableInfo.Column("lmi_reference_range_bounds_lowupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_averagelower_bound", new TableInfo.Column("lmi_reference_range_bounds_averagelower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_averageupper_bound", new TableInfo.Column("lmi_reference_range_bounds_averageupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_fitnesslower_bound", new TableInfo.Column("lmi_reference_range_bounds_fitnesslower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_fitnessupper_bound", new TableInfo.Column("lmi_reference_range_bounds_fitnessupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_athleticlower_bound", new TableInfo.Column("lmi_reference_range_bounds_athleticlower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_athleticupper_bound", new TableInfo.Column("lmi_reference_range_bounds_athleticupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_very_low_lower_bound", new TableInfo.Column("fmi_reference_range_bounds_very_low_lower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_very_low_upper_bound", new TableInfo.Column("fmi_reference_range_bounds_very_low_upper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_lowlower_bound", new TableInfo.Column("fmi_reference_range_bounds_lowlower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_lowupper_bound", new TableInfo.Column("fmi_reference_range_bounds_lowupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_healthylower_bound", new TableInfo.Column("fmi_reference_range_bounds_healthylower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_healthyupper_bound", new TableInfo.Column("fmi_reference_range_bounds_healthyupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_highlower_bound", new TableInfo.Column("fmi_reference_range_bounds_highlower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_highupper_bound", new TableInfo.Column("fmi_reference_range_bounds_highupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_very_highlower_bound", new TableInfo.Column("fmi_reference_range_bounds_very_highlower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_very_highupper_bound", new TableInfo.Column("fmi_reference_range_bounds_very_highupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("macronutrients_carbohydrates", new TableInfo.Column("macronutrients_carbohydrates", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("macronutrients_proteins", new TableInfo.Column("macronutrients_proteins", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("macronutrients_fats", new TableInfo.Column("macronutrients_fats", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_target_category", new TableInfo.Column("roadmap_data_target_category", "TEXT", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_fat_to_burn", new TableInfo.Column("roadmap_data_fat_to_burn", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_calories_to_burn", new TableInfo.Column("roadmap_data_calories_to_burn", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_calories_to_burn_per_day", new TableInfo.Column("roadmap_data_calories_to_burn_per_day", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_days", new TableInfo.Column("roadmap_data_days", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_pushups", new TableInfo.Column("roadmap_data_pushups", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_running_miles", new TableInfo.Column("roadmap_data_running_miles", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_yoga_hours", new TableInfo.Column("roadmap_data_yoga_hours", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_target_fat_percentage", new TableInfo.Column("roadmap_data_target_fat_percentage", "REAL", false, 0, null, 1));
        // Together with roadmap_data_roadmap_points, this is one of only two NOT NULL columns in
        // the roadmap_data group. Inserts must give both a value, while every other roadmap field
        // may be null.
        _columnsQuadeVioAnalysisResult.put("roadmap_data_should_change_goal", new TableInfo.Column("roadmap_data_should_change_goal", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_lmi", new TableInfo.Column("roadmap_data_lmi", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_target_weight", new TableInfo.Column("roadmap_data_target_weight", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_lean_mass_to_gain", new TableInfo.Column("roadmap_data_lean_mass_to_gain", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_target_category_name", new TableInfo.Column("roadmap_data_target_category_name", "TEXT", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_target_lmi", new TableInfo.Column("roadmap_data_target_lmi", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_days_to_result", new TableInfo.Column("roadmap_data_days_to_result", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_workouts", new TableInfo.Column("roadmap_data_workouts", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_eggs", new TableInfo.Column("roadmap_data_eggs", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_days_are_exceeded", new TableInfo.Column("roadmap_data_days_are_exceeded", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_roadmap_points", new TableInfo.Column("roadmap_data_roadmap_points", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuadeVioAnalysisResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuadeVioAnalysisResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuadeVioAnalysisResult = new TableInfo("body_scan_analysis_result", _columnsQuadeVioAnalysisResult, _foreignKeysQuadeVioAnalysisResult, _indicesQuadeVioAnalysisResult);
        final TableInfo _existingQuadeVioAnalysisResult = TableInfo.read(db, "body_scan_analysis_result");
        if (! _infoQuadeVioAnalysisResult.equals(_existingQuadeVioAnalysisResult)) {
          return new RoomOpenHelper.ValidationResult(false, "body_scan_analysis_result(coach.zing.fitness.data.body.scan.model.QuadeVioAnalysisResultDbo).\n"
                  + " Expected:\n" + _infoQuadeVioAnalysisResult + "\n"
                  + " Found:\n" + _existingQuadeVioAnalysisResult);
        }
        // workout_plan has eight columns, no foreign keys and no indices. It is the parent of the
        // next table.
        final HashMap<String, TableInfo.Column> _columnsWorkoutPlan = new HashMap<String, TableInfo.Column>(8);
        _columnsWorkoutPlan.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsWorkoutPlan.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
        _columnsWorkoutPlan.put("current_day", new TableInfo.Column("current_day", "INTEGER", true, 0, null, 1));
        _columnsWorkoutPlan.put("switch_date", new TableInfo.Column("switch_date", "TEXT", false, 0, null, 1));
        _columnsWorkoutPlan.put("cycle_size", new TableInfo.Column("cycle_size", "INTEGER", true, 0, null, 1));
        _columnsWorkoutPlan.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, 1));
        _columnsWorkoutPlan.put("goal", new TableInfo.Column("goal", "TEXT", true, 0, null, 1));
        _columnsWorkoutPlan.put("environment", new TableInfo.Column("environment", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkoutPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkoutPlan = new TableInfo("workout_plan", _columnsWorkoutPlan, _foreignKeysWorkoutPlan, _indicesWorkoutPlan);
        final TableInfo _existingWorkoutPlan = TableInfo.read(db, "workout_plan");
        if (! _infoWorkoutPlan.equals(_existingWorkoutPlan)) {
          return new RoomOpenHelper.ValidationResult(false, "workout_plan(coach.zing.fitness.workout.data.models.WorkoutPlanDbo).\n"
                  + " Expected:\n" + _infoWorkoutPlan + "\n"
                  + " Found:\n" + _existingWorkoutPlan);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkoutPlanDay = new HashMap<String, TableInfo.Column>(5);
        _columnsWorkoutPlanDay.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsWorkoutPlanDay.put("workout_plan_id", new TableInfo.Column("workout_plan_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutPlanDay.put("workout_id", new TableInfo.Column("workout_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutPlanDay.put("day_of_cycle", new TableInfo.Column("day_of_cycle", "INTEGER", true, 0, null, 1));
        _columnsWorkoutPlanDay.put("is_regular", new TableInfo.Column("is_regular", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutPlanDay = new HashSet<TableInfo.ForeignKey>(1);
        // workout_plan_day expects this foreign key but no index. An index added only to the
        // CREATE statement fails validation until it is listed here too.
        _foreignKeysWorkoutPlanDay.add(new TableInfo.ForeignKey("workout_plan", "CASCADE", "CASCADE", Arrays.asList("workout_plan_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWorkoutPlanDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkoutPlanDay = new TableInfo("workout_plan_day", _columnsWorkoutPlanDay, _foreignKeysWorkoutPlanDay, _indicesWorkoutPlanDay);
        final TableInfo _existingWorkoutPlanDay = TableInfo.read(db, "workout_plan_day");
        if (! _infoWorkoutPlanDay.equals(_existingWorkoutPlanDay)) {
          return new RoomOpenHelper.ValidationResult(false, "workout_plan_day(coach.zing.fitness.workout.data.models.WorkoutPlanDayDbo).\n"
                  + " Expected:\n" + _infoWorkoutPlanDay + "\n"
                  + " Found:\n" + _existingWorkoutPlanDay);
        }
        // workout_result has twenty-six columns and an index on workout_id, but no foreign key to
        // workout.
        final HashMap<String, TableInfo.Column> _columnsWorkoutResult = new HashMap<String, TableInfo.Column>(26);
        _columnsWorkoutResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsWorkoutResult.put("workout_id", new TableInfo.Column("workout_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_exercises_count", new TableInfo.Column("data_exercises_count", "INTEGER", true, 0, null, 1));
        _columnsWorkoutResult.put("data_environment", new TableInfo.Column("data_environment", "TEXT", false, 0, null, 1));
        _columnsWorkoutResult.put("data_preset_type", new TableInfo.Column("data_preset_type", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_preset_name", new TableInfo.Column("data_preset_name", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_is_calisthenics", new TableInfo.Column("data_is_calisthenics", "INTEGER", true, 0, "false", 1));
        _columnsWorkoutResult.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_muscle_groups_primary", new TableInfo.Column("data_muscle_groups_primary", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_muscle_groups_secondary", new TableInfo.Column("data_muscle_groups_secondary", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_met", new TableInfo.Column("data_met", "REAL", false, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_biceps", new TableInfo.Column("muscle_load_biceps", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_triceps", new TableInfo.Column("muscle_load_triceps", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_shoulders", new TableInfo.Column("muscle_load_shoulders", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_chest", new TableInfo.Column("muscle_load_chest", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_back", new TableInfo.Column("muscle_load_back", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_core", new TableInfo.Column("muscle_load_core", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_glutes", new TableInfo.Column("muscle_load_glutes", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_hamstrings", new TableInfo.Column("muscle_load_hamstrings", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_quadriceps", new TableInfo.Column("muscle_load_quadriceps", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_lowerBack", new TableInfo.Column("muscle_load_lowerBack", "REAL", true, 0, null, 1));
        // settings_start_timestamp expects default "0", while settings_end_timestamp next to it
        // has none.
        _columnsWorkoutResult.put("settings_start_timestamp", new TableInfo.Column("settings_start_timestamp", "INTEGER", true, 0, "0", 1));
        _columnsWorkoutResult.put("settings_end_timestamp", new TableInfo.Column("settings_end_timestamp", "INTEGER", true, 0, null, 1));
        _columnsWorkoutResult.put("settings_duration", new TableInfo.Column("settings_duration", "INTEGER", true, 0, null, 1));
        _columnsWorkoutResult.put("health_data_active_energy_burned", new TableInfo.Column("health_data_active_energy_burned", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("health_data_weight_lifted", new TableInfo.Column("health_data_weight_lifted", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkoutResult = new HashSet<TableInfo.Index>(1);
        _indicesWorkoutResult.add(new TableInfo.Index("index_workout_result_workout_id", false, Arrays.asList("workout_id"), Arrays.asList("ASC")));
        final TableInfo _infoWorkoutResult = new TableInfo("workout_result", _columnsWorkoutResult, _foreignKeysWorkoutResult, _indicesWorkoutResult);
        final TableInfo _existingWorkoutResult = TableInfo.read(db, "workout_result");
        if (! _infoWorkoutResult.equals(_existingWorkoutResult)) {
          return new RoomOpenHelper.ValidationResult(false, "workout_result(coach.zing.fitness.workout.data.models.WorkoutResultDbo).\n"
                  + " Expected:\n" + _infoWorkoutResult + "\n"
                  + " Found:\n" + _existingWorkoutResult);
        }
        // workout_set_result has eight columns with an integer key and one foreign key to
        // workout_result.
        final HashMap<String, TableInfo.Column> _columnsWorkoutSetResult = new HashMap<String, TableInfo.Column>(8);
        _columnsWorkoutSetResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWorkoutSetResult.put("workout_id", new TableInfo.Column("workout_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutSetResult.put("result_id", new TableInfo.Column("result_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutSetResult.put("exercise_id", new TableInfo.Column("exercise_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutSetResult.put("exercise_primary_id", new TableInfo.Column("exercise_primary_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutSetResult.put("set_id", new TableInfo.Column("set_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutSetResult.put("rounds", new TableInfo.Column("rounds", "INTEGER", true, 0, null, 1));
        _columnsWorkoutSetResult.put("round_data", new TableInfo.Column("round_data", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkoutSetResult = new HashSet<TableInfo.ForeignKey>(1);
        // result_id references workout_result.id with both actions CASCADE, matching the CREATE
        // statement.
        _foreignKeysWorkoutSetResult.add(new TableInfo.ForeignKey("workout_result", "CASCADE", "CASCADE", Arrays.asList("result_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWorkoutSetResult = new HashSet<TableInfo.Index>(1);
        _indicesWorkoutSetResult.add(new TableInfo.Index("index_workout_set_result_workout_id", false, Arrays.asList("workout_id"), Arrays.asList("ASC")));
        final TableInfo _infoWorkoutSetResult = new TableInfo("workout_set_result", _columnsWorkoutSetResult, _foreignKeysWorkoutSetResult, _indicesWorkoutSetResult);
        final TableInfo _existingWorkoutSetResult = TableInfo.read(db, "workout_set_result");
        if (! _infoWorkoutSetResult.equals(_existingWorkoutSetResult)) {
          return new RoomOpenHelper.ValidationResult(false, "workout_set_result(coach.zing.fitness.workout.data.models.WorkoutSetResultDbo).\n"
                  + " Expected:\n" + _infoWorkoutSetResult + "\n"
                  + " Found:\n" + _existingWorkoutSetResult);
        }
        // health_activity has twenty-one columns and one descending two-column index. Three of its
        // NOT NULL text columns carry the '' default.
        final HashMap<String, TableInfo.Column> _columnsHealthActivity = new HashMap<String, TableInfo.Column>(21);
        _columnsHealthActivity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsHealthActivity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsHealthActivity.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, "''", 1));
        _columnsHealthActivity.put("data_origin", new TableInfo.Column("data_origin", "TEXT", false, 0, null, 1));
        _columnsHealthActivity.put("start_timestamp", new TableInfo.Column("start_timestamp", "INTEGER", true, 0, null, 1));
        _columnsHealthActivity.put("finish_timestamp", new TableInfo.Column("finish_timestamp", "INTEGER", true, 0, null, 1));
        _columnsHealthActivity.put("total_active_time", new TableInfo.Column("total_active_time", "INTEGER", false, 0, null, 1));
        _columnsHealthActivity.put("total_steps", new TableInfo.Column("total_steps", "INTEGER", false, 0, null, 1));
        _columnsHealthActivity.put("total_distance", new TableInfo.Column("total_distance", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("total_energy_burned", new TableInfo.Column("total_energy_burned", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("min_heart_rate", new TableInfo.Column("min_heart_rate", "INTEGER", false, 0, null, 1));
        _columnsHealthActivity.put("max_heart_rate", new TableInfo.Column("max_heart_rate", "INTEGER", false, 0, null, 1));
        _columnsHealthActivity.put("avg_heart_rate", new TableInfo.Column("avg_heart_rate", "INTEGER", false, 0, null, 1));
        _columnsHealthActivity.put("heart_rate_record", new TableInfo.Column("heart_rate_record", "TEXT", true, 0, "''", 1));
        _columnsHealthActivity.put("segments", new TableInfo.Column("segments", "TEXT", true, 0, "''", 1));
        _columnsHealthActivity.put("min_speed", new TableInfo.Column("min_speed", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("max_speed", new TableInfo.Column("max_speed", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("avg_speed", new TableInfo.Column("avg_speed", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("met", new TableInfo.Column("met", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("met_minutes", new TableInfo.Column("met_minutes", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("exercise_type", new TableInfo.Column("exercise_type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHealthActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHealthActivity = new HashSet<TableInfo.Index>(1);
        _indicesHealthActivity.add(new TableInfo.Index("index_health_activity_start_timestamp_finish_timestamp", false, Arrays.asList("start_timestamp","finish_timestamp"), Arrays.asList("DESC","DESC")));
        final TableInfo _infoHealthActivity = new TableInfo("health_activity", _columnsHealthActivity, _foreignKeysHealthActivity, _indicesHealthActivity);
        final TableInfo _existingHealthActivity = TableInfo.read(db, "health_activity");
        if (! _infoHealthActivity.equals(_existingHealthActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "health_activity(coach.zing.fitness.healthconnect.data.db.HealthActivityDbo).\n"
                  + " Expected:\n" + _infoHealthActivity + "\n"
                  + " Found:\n" + _existingHealthActivity);
        }
        // daily_activity_score has five columns and a single unique index on timestamp.
        final HashMap<String, TableInfo.Column> _columnsDailyActivityScore = new HashMap<String, TableInfo.Column>(5);
        _columnsDailyActivityScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDailyActivityScore.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDailyActivityScore.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
        _columnsDailyActivityScore.put("streak", new TableInfo.Column("streak", "INTEGER", true, 0, null, 1));
        _columnsDailyActivityScore.put("met_minutes", new TableInfo.Column("met_minutes", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyActivityScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyActivityScore = new HashSet<TableInfo.Index>(1);
        // The true flag marks a unique index, matching CREATE UNIQUE INDEX. With false here the
        // check fails, even though the columns and order match.
        _indicesDailyActivityScore.add(new TableInfo.Index("index_daily_activity_score_timestamp", true, Arrays.asList("timestamp"), Arrays.asList("DESC")));
        final TableInfo _infoDailyActivityScore = new TableInfo("daily_activity_score", _columnsDailyActivityScore, _foreignKeysDailyActivityScore, _indicesDailyActivityScore);
        final TableInfo _existingDailyActivityScore = TableInfo.read(db, "daily_activity_score");
        if (! _infoDailyActivityScore.equals(_existingDailyActivityScore)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_activity_score(coach.zing.fitness.streaks.data.models.DailyActivityScoreDbo).\n"
                  + " Expected:\n" + _infoDailyActivityScore + "\n"
                  + " Found:\n" + _existingDailyActivityScore);
        }
        // exercise_templates has forty-four columns keyed by uuid, with no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsExerciseTemplates = new HashMap<String, TableInfo.Column>(44);
        _columnsExerciseTemplates.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
        _columnsExerciseTemplates.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("side", new TableInfo.Column("side", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("coach_notes", new TableInfo.Column("coach_notes", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("equipment", new TableInfo.Column("equipment", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("additional_equipment", new TableInfo.Column("additional_equipment", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("muscle_groups_image", new TableInfo.Column("muscle_groups_image", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("video_1080_1920_template", new TableInfo.Column("video_1080_1920_template", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("video_1920_1080_template", new TableInfo.Column("video_1920_1080_template", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("preview_834_834_template", new TableInfo.Column("preview_834_834_template", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("movement_pattern", new TableInfo.Column("movement_pattern", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("body_area", new TableInfo.Column("body_area", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("available_for_warmup", new TableInfo.Column("available_for_warmup", "INTEGER", true, 0, null, 1));
        _columnsExerciseTemplates.put("available_for_cooldown", new TableInfo.Column("available_for_cooldown", "INTEGER", true, 0, null, 1));
        _columnsExerciseTemplates.put("opposite_side_exercise_uuid", new TableInfo.Column("opposite_side_exercise_uuid", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("primary_muscle", new TableInfo.Column("primary_muscle", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("primary_skill", new TableInfo.Column("primary_skill", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("available_for_training_environments", new TableInfo.Column("available_for_training_environments", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("available_for_fitness_levels", new TableInfo.Column("available_for_fitness_levels", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("health_restrictions", new TableInfo.Column("health_restrictions", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("one_rep_max", new TableInfo.Column("one_rep_max", "REAL", false, 0, null, 1));
        // notFalse here means is_calisthenics may hold null despite its "false" default. An insert
        // that passes null explicitly stores null, not the default.
        _columnsExerciseTemplates.put("is_calisthenics", new TableInfo.Column("is_calisthenics", "INTEGER", false, 0, "false", 1));
        _columnsExerciseTemplates.put("exercise_description", new TableInfo.Column("exercise_description", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("audio_coach_notes_template_add_tip", new TableInfo.Column("audio_coach_notes_template_add_tip", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("audio_coach_notes_template_main_tip", new TableInfo.Column("audio_coach_notes_template_main_tip", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("audio_coach_notes_template_exercise_name", new TableInfo.Column("audio_coach_notes_template_exercise_name", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_beginner_low", new TableInfo.Column("recommended_reps_beginner_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_beginner_medium", new TableInfo.Column("recommended_reps_beginner_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_beginner_high", new TableInfo.Column("recommended_reps_beginner_high", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_intermediate_low", new TableInfo.Column("recommended_reps_intermediate_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_intermediate_medium", new TableInfo.Column("recommended_reps_intermediate_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_intermediate_high", new TableInfo.Column("recommended_reps_intermediate_high", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_advanced_low", new TableInfo.Column("recommended_reps_advanced_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_advanced_medium", new TableInfo.Column("recommended_reps_advanced_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_advanced_high", new TableInfo.Column("recommended_reps_advanced_high", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_beginner_low", new TableInfo.Column("recommended_duration_beginner_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_beginner_medium", new TableInfo.Column("recommended_duration_beginner_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_beginner_high", new TableInfo.Column("recommended_duration_beginner_high", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_intermediate_low", new TableInfo.Column("recommended_duration_intermediate_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_intermediate_medium", new TableInfo.Column("recommended_duration_intermediate_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_intermediate_high", new TableInfo.Column("recommended_duration_intermediate_high", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_advanced_low", new TableInfo.Column("recommended_duration_advanced_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_advanced_medium", new TableInfo.Column("recommended_duration_advanced_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_advanced_high", new TableInfo.Column("recommended_duration_advanced_high", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseTemplates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseTemplates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseTemplates = new TableInfo("exercise_templates", _columnsExerciseTemplates, _foreignKeysExerciseTemplates, _indicesExerciseTemplates);
        final TableInfo _existingExerciseTemplates = TableInfo.read(db, "exercise_templates");
        if (! _infoExerciseTemplates.equals(_existingExerciseTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "exercise_templates(coach.zing.fitness.workout.data.models.ExerciseTemplateDbo).\n"
                  + " Expected:\n" + _infoExerciseTemplates + "\n"
                  + " Found:\n" + _existingExerciseTemplates);
        }
        // muscle_freshness has an integer key and ten NOT NULL REAL columns, with nothing else to
        // check.
        final HashMap<String, TableInfo.Column> _columnsMuscleFreshness = new HashMap<String, TableInfo.Column>(11);
        _columnsMuscleFreshness.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMuscleFreshness.put("biceps", new TableInfo.Column("biceps", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("triceps", new TableInfo.Column("triceps", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("shoulders", new TableInfo.Column("shoulders", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("chest", new TableInfo.Column("chest", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("back", new TableInfo.Column("back", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("core", new TableInfo.Column("core", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("glutes", new TableInfo.Column("glutes", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("hamstrings", new TableInfo.Column("hamstrings", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("quadriceps", new TableInfo.Column("quadriceps", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("lowerBack", new TableInfo.Column("lowerBack", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMuscleFreshness = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMuscleFreshness = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMuscleFreshness = new TableInfo("muscle_freshness", _columnsMuscleFreshness, _foreignKeysMuscleFreshness, _indicesMuscleFreshness);
        final TableInfo _existingMuscleFreshness = TableInfo.read(db, "muscle_freshness");
        if (! _infoMuscleFreshness.equals(_existingMuscleFreshness)) {
          return new RoomOpenHelper.ValidationResult(false, "muscle_freshness(coach.zing.fitness.workout.data.models.MuscleFreshnessDbo).\n"
                  + " Expected:\n" + _infoMuscleFreshness + "\n"
                  + " Found:\n" + _existingMuscleFreshness);
        }
        // fitness_test_results is the last table checked. If it matches, all seventeen have
        // passed.
        final HashMap<String, TableInfo.Column> _columnsFitnessTestResults = new HashMap<String, TableInfo.Column>(10);
        _columnsFitnessTestResults.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFitnessTestResults.put("is_completed", new TableInfo.Column("is_completed", "INTEGER", true, 0, null, 1));
        _columnsFitnessTestResults.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsFitnessTestResults.put("score", new TableInfo.Column("score", "INTEGER", false, 0, null, 1));
        _columnsFitnessTestResults.put("score_lower_limit", new TableInfo.Column("score_lower_limit", "INTEGER", false, 0, null, 1));
        _columnsFitnessTestResults.put("score_upper_limit", new TableInfo.Column("score_upper_limit", "INTEGER", false, 0, null, 1));
        _columnsFitnessTestResults.put("fitness_age", new TableInfo.Column("fitness_age", "INTEGER", false, 0, null, 1));
        // Expected as REAL here. The column of the same name in profile and
        // body_scan_analysis_result is TEXT.
        _columnsFitnessTestResults.put("fitness_level", new TableInfo.Column("fitness_level", "REAL", false, 0, null, 1));
        _columnsFitnessTestResults.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, 1));
        _columnsFitnessTestResults.put("exercises", new TableInfo.Column("exercises", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFitnessTestResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFitnessTestResults = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFitnessTestResults = new TableInfo("fitness_test_results", _columnsFitnessTestResults, _foreignKeysFitnessTestResults, _indicesFitnessTestResults);
        final TableInfo _existingFitnessTestResults = TableInfo.read(db, "fitness_test_results");
        if (! _infoFitnessTestResults.equals(_existingFitnessTestResults)) {
          return new RoomOpenHelper.ValidationResult(false, "fitness_test_results(coach.zing.fitness.test.data.models.FitnessTestResultDbo).\n"
                  + " Expected:\n" + _infoFitnessTestResults + "\n"
                  + " Found:\n" + _existingFitnessTestResults);
        }
        // Reached only when all seventeen tables match. The message is null because RoomOpenHelper
        // reads it only on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fc8eb93b834430892a3d1814592f4ac9", "8d53d37afc9b7c0e2ab1be8c4f60f9e2");
    // The configuration carries only the context, the file name and the RoomOpenHelper callback. A
    // null config.name gives an in-memory database with the framework helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder configuration picks the concrete SQLite binding. The helper
    // returned here is what super.getOpenHelper() hands to clearAllTables().
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns sixteen migration steps in ascending order of start version, ending at 23→24 to match
  // version 24 in createOpenHelper(). autoMigrationSpecs is not read. Every call builds a new list with new step
  // objects.
  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    // A raw ArrayList that Room reads as a list of migration steps, added to any migrations
    // supplied through the builder.
    final List _autoMigrations = new ArrayList<>();
    // Room chains steps by their start and end versions. A file at version 20 runs 20→21, 21→22,
    // 22→23 and 23→24 in turn. The start versions in this list are 1, 2, 3, 5, 6, 7, 9, 10, 11,
    // 15, 16, 17, 20, 21, 22 and 23.
    _autoMigrations.add(new Migration1To2());
    _autoMigrations.add(new Migration2To3());
    _autoMigrations.add(new Migration3To4());
    _autoMigrations.add(new Migration5To6());
    _autoMigrations.add(new Migration6To7());
    _autoMigrations.add(new Migration7To8());
    _autoMigrations.add(new Migration9To10());
    _autoMigrations.add(new Migration10To11());
    _autoMigrations.add(new Migration11To12());
    _autoMigrations.add(new Migration15To16());
    _autoMigrations.add(new Migration16To17());
    _autoMigrations.add(new Migration17To18());
    _autoMigrations.add(new Migration20To21());
    _autoMigrations.add(new Migration21To22());
    _autoMigrations.add(new Migration22To23());
    // Room picks steps by their versions, not by their place in this list. Keeping them in
    // ascending order makes the chain easy to follow when a step is added.
    _autoMigrations.add(new Migration23To24());
    return _autoMigrations;
  }

  // Returns an empty set, because none of the migration steps needs a spec object. This matches
  // getAutoMigrations(), which never reads its map argument.
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecs = new HashSet<>();
    return _autoMigrationSpecs;
  }

  // Maps each of the twelve DAO interfaces to the list its implementation class returns from a
  // static method. Room reads this map while building the database to check that each listed
  // converter class was supplied. The keys must be the interfaces the getters return, and each
  // value must come from the class that getter constructs.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ProfileDao pairs with ProfileDaoImpl, the same class getPlanDao() builds.
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.createEmptyList());
    _typeConvertersMap.put(WorkoutDataStore.class, WorkoutExerciseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MuscleFreshnessDao.class, MuscleFreshnessDaoImpl.emptyFreshness());
    _typeConvertersMap.put(ExerciseSessionDao.class, WorkoutPlanDaoImpl.emptyDayList());
    _typeConvertersMap.put(WorkoutRecordSource.class, ExerciseProgressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProgressRepository.class, WorkoutResultDaoImpl.getEmptyList());
    _typeConvertersMap.put(WorkoutSyncDataSource.class, ExerciseChangeDaoImpl.emptyChanges());
    _typeConvertersMap.put(QuadeVioDao.class, QuadeVioDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HealthActivityDao.class, HealthActivityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DailyActivityScoreDao.class, DailyActivityScoreDaoImpl.getRequiredConverters());
    // ChangeLogDao pairs with ExerciseTemplateDaoImpl here, as in getScheduleDao(). Both places
    // must name the same class.
    _typeConvertersMap.put(ChangeLogDao.class, ExerciseTemplateDaoImpl.emptyList());
    _typeConvertersMap.put(FitnessTestResultDao.class, FitnessTestResultDaoImpl.emptyList());
    // Each call builds and returns a new map with the same twelve entries.
    return _typeConvertersMap;
  }
}
