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

/**
 * Concrete ZingDatabase behind twelve lazily built DAOs and a schema of seventeen tables at
 * version 24. The unchecked warnings come from the raw List, Set and Map types in j() and p().
 * Adding a table means changing the CREATE statements in a(), the DROP statements in b(), the name
 * list in g(), the checks in g(db) and the two hash strings passed in h() together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZingDatabase_Impl extends ZingDatabase {
  // Each DAO field is volatile because the getters below read it outside the lock. Without
  // volatile, a thread could see a non-null reference before the object's constructor writes are
  // visible and use a half-built DAO. A field is written only inside synchronized(this), only
  // while it is still null, and never cleared, so each database instance holds at most one object
  // per field.
  private volatile QuadeVioDao _quadeVioDao;

  private volatile DailyActivityScoreDao _dailyActivityScoreDao;

  private volatile WorkoutSyncDataSource _workoutSyncDataSource;

  private volatile ChangeLogDao _changeLogDao;

  private volatile FitnessTestResultDao _fitnessTestResultDao;

  private volatile HealthActivityDao _healthActivityDao;

  private volatile MuscleFreshnessDao _muscleFreshnessDao;

  // The field name says plan, but it holds the ProfileDao that getPlanDao() returns. Go by the
  // type, not the name.
  private volatile ProfileDao _planDao;

  private volatile WorkoutDataStore _workoutDataStore;

  private volatile ExerciseSessionDao _exerciseSessionDao;

  private volatile WorkoutRecordSource _workoutRecordSource;

  private volatile ProgressRepository _progressRepository;

  // Double-checked lazy creation, the same in all twelve getters. The unlocked read serves every
  // call after the first without taking the monitor. The second check inside the lock stops two
  // threads that both saw null from each building an instance. Every getter locks the same object
  // (this), so building one DAO briefly blocks the first call to any other.
  @Override
  public QuadeVioDao getSessionDao() {
    // Fast path: this read is safe without the lock only because the field is volatile.
    if (_quadeVioDao != null) {
      return _quadeVioDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock. Another thread may have assigned the field between the
        // unlocked read and entering synchronized.
        if(_quadeVioDao == null) {
          // The DAO receives this database in its constructor. A second database instance gets its
          // own DAO objects.
          _quadeVioDao = new QuadeVioDaoImpl(this);
        }
        // Returns inside the lock so the value returned is the one this thread either created or
        // saw already set, never a later overwrite. No overwrite happens, because assignment only
        // occurs from null.
        return _quadeVioDao;
      }
    }
  }

  // The getter name and the returned type differ here, as in several getters below. Callers get a
  // DailyActivityScoreDao backed by DailyActivityScoreDaoImpl, and the same instance on every
  // call.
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

  // The instance kept behind the WorkoutSyncDataSource type is an ExerciseChangeDaoImpl. q() pairs
  // the same interface with the same class, and the two must stay in step.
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

  // Returns an ExerciseTemplateDaoImpl typed as ChangeLogDao. Only the interface is visible to
  // callers.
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

  // Same lazy pattern: one FitnessTestResultDaoImpl per database, created on first use.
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

  // Same lazy pattern for HealthActivityDao.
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

  // Same lazy pattern. The returned MuscleFreshnessDao is a MuscleFreshnessDaoImpl, whatever the
  // getter name suggests.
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

  // Returns the ProfileDao held in _planDao.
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

  // The WorkoutDataStore returned here is a WorkoutExerciseDao_Impl.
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

  // The ExerciseSessionDao returned here is a WorkoutPlanDaoImpl.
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

  // The WorkoutRecordSource returned here is an ExerciseProgressDaoImpl.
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

  // The ProgressRepository returned here is a WorkoutResultDaoImpl.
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

  // Hands the full table list to androidx.room.d_2 together with this database. The seventeen
  // names must be exactly the tables created in a() and dropped in b().
  @Override
  protected androidx.room.d_2 g() {
    // Both maps are created empty with capacity 0. No shadow-table or view entries are declared,
    // so the name list below is the whole set.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Seventeen names, in the same order as the CREATE statements in a(). A table created in a()
    // but left out here would not be in the set passed to d_2.
    return new androidx.room.d_2(this, shadowTablesMap, viewTables, "profile","workout","exercises_plan","exercises","exercise_progress","exercise_changes","profile_update","body_scan_analysis_result","workout_plan","workout_plan_day","workout_result","workout_set_result","health_activity","daily_activity_score","exercise_templates","muscle_freshness","fitness_test_results");
  }

  // Builds the open helper around a callback that carries the schema for version 24, the identity
  // hash and the per-table layout checks.
  @Override
  protected n4.h_2 h(final j4.g_2 config) {
    // 24 is the schema version. It equals the target of the last step in j(), Migration23To24.
    // Raising the schema means raising this number and adding a matching step there.
    final j4.t_2 _openCallback = new j4.t_2(config, new j4.t_2.b_2(24) {
      // Writes the whole schema from nothing. Every statement uses IF NOT EXISTS, so a table or
      // index already present is left untouched instead of causing an error. Each parent table
      // comes before the tables whose foreign keys name it: workout before exercises_plan,
      // exercises_plan before exercises, exercises before exercise_progress and exercise_changes,
      // workout_plan before workout_plan_day, and workout_result before workout_set_result.
      @Override
      @SuppressWarnings("deprecation")
      public void a(final n4.g_2 db) {
        // profile has a text primary key and no foreign keys. training_frequency defaults to 4 and
        // is_calisthenics_enabled to false. These default texts are repeated verbatim in the
        // checks in g(db).
        app.schedule.P("CREATE TABLE IF NOT EXISTS `profile` (`id` TEXT NOT NULL, `motivational_coach` TEXT NOT NULL, `units` TEXT NOT NULL, `height` REAL NOT NULL, `fitness_level` TEXT NOT NULL, `preferred_environment` TEXT NOT NULL, `name` TEXT NOT NULL, `target_muscles` TEXT NOT NULL, `start_weight` REAL NOT NULL, `preferred_workout_duration` INTEGER, `age` INTEGER NOT NULL, `primary_goal` TEXT NOT NULL, `gender` TEXT NOT NULL, `health_problems` TEXT NOT NULL, `home_equipment` TEXT NOT NULL, `gym_equipment` TEXT NOT NULL, `workout_activities` TEXT, `body_type` TEXT, `training_frequency` INTEGER NOT NULL DEFAULT 4, `onboarding_completed` INTEGER, `is_calisthenics_enabled` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))");
        // The parent of exercises_plan. Its key column is workoutId, in camel case, and the
        // foreign key in exercises_plan must name it with that exact spelling.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `workout` (`workoutId` TEXT NOT NULL, `type` TEXT NOT NULL, `environment` TEXT NOT NULL, `workout_data_name` TEXT NOT NULL, `workout_data_intensity` TEXT NOT NULL, `workout_data_time` INTEGER NOT NULL, `workout_data_preset_name` TEXT NOT NULL, `workout_data_preset_type` TEXT NOT NULL, `workout_data_zing_tip` TEXT, `workout_data_good_for` TEXT, `workout_data_total_rounds` INTEGER NOT NULL, `workout_data_description` TEXT, `workout_data_muscle_groups_primary` TEXT NOT NULL, `workout_data_muscle_groups_secondary` TEXT NOT NULL, `workout_data_mobility` INTEGER NOT NULL, `workout_data_relax` INTEGER NOT NULL, `workout_data_stretch` INTEGER NOT NULL, `workout_data_met_max` REAL, `workout_data_met_average` REAL, `workout_data_is_calisthenics` INTEGER NOT NULL DEFAULT false, `workout_data_duration_warmup` INTEGER NOT NULL, `workout_data_duration_main_part` INTEGER NOT NULL, `workout_data_duration_cooldown` INTEGER NOT NULL, `workout_data_muscle_load_biceps` REAL, `workout_data_muscle_load_triceps` REAL, `workout_data_muscle_load_shoulders` REAL, `workout_data_muscle_load_chest` REAL, `workout_data_muscle_load_back` REAL, `workout_data_muscle_load_core` REAL, `workout_data_muscle_load_glutes` REAL, `workout_data_muscle_load_hamstrings` REAL, `workout_data_muscle_load_quadriceps` REAL, `workout_data_muscle_load_lowerBack` REAL, `completion_screen_text` TEXT NOT NULL, `completion_screen_audio` TEXT NOT NULL, `completion_screen_video` TEXT NOT NULL, PRIMARY KEY(`workoutId`))");
        // ON DELETE CASCADE makes deleting a workout row remove its exercises_plan rows. Those
        // removals in turn cascade to exercises, and from there to exercise_progress and
        // exercise_changes. ON UPDATE CASCADE carries a changed workoutId down the same chain.
        // SQLite applies these actions only while foreign keys are on for the connection, which
        // d() switches on.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `exercises_plan` (`id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `rest_between_exercises` INTEGER, `rest_time` INTEGER, `repeats` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`workout_id`) REFERENCES `workout`(`workoutId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The index sits on the foreign-key column, so the cascade and lookups by workout_id do
        // not scan the whole table.
        app.schedule.P("CREATE INDEX IF NOT EXISTS `index_exercises_plan_workout_id` ON `exercises_plan` (`workout_id`)");
        // exercise_index defaults to 0. The three audio_coach_notes_template… columns here have no
        // underscore after "template", unlike the matching columns in exercise_templates. Each
        // spelling has to be kept exactly as written, because the checks in g(db) compare names
        // character for character.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `exercises` (`id` TEXT NOT NULL, `exercise_id` TEXT NOT NULL, `workout_plan_id` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `workout_id` TEXT NOT NULL, `exercise_index` INTEGER NOT NULL DEFAULT 0, `time` INTEGER, `title` TEXT NOT NULL, `side` TEXT, `repeats` INTEGER, `weight` REAL, `coach_notes` TEXT NOT NULL, `equipment` TEXT NOT NULL, `additional_equipment` TEXT NOT NULL, `muscle_groups_image` TEXT NOT NULL, `video_1080_1920_template` TEXT NOT NULL, `video_1920_1080_template` TEXT NOT NULL, `preview_834_834_template` TEXT NOT NULL, `movement_pattern` TEXT, `body_area` TEXT, `audio_coach_notes_templateadd_tip` TEXT, `audio_coach_notes_templatemain_tip` TEXT, `audio_coach_notes_templateexercise_name` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`workout_plan_id`) REFERENCES `exercises_plan`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // A composite index on (exercise_id, workout_plan_id), in that order. It serves lookups by
        // exercise_id alone or by both columns, but not by workout_plan_id alone.
        app.schedule.P("CREATE INDEX IF NOT EXISTS `index_exercises_exercise_id_workout_plan_id` ON `exercises` (`exercise_id`, `workout_plan_id`)");
        // exercise_primary_id points at exercises(id) and cascades on update and delete. Removing
        // an exercise therefore removes its progress rows.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `exercise_progress` (`exercise_primary_id` TEXT NOT NULL DEFAULT '', `exercise_id` TEXT NOT NULL, `workout_set_id` TEXT NOT NULL, `round` INTEGER NOT NULL, `reps` INTEGER, `weight` REAL, `duration` INTEGER, `is_completed` INTEGER NOT NULL DEFAULT false, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`exercise_primary_id`) REFERENCES `exercises`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        app.schedule.P("CREATE INDEX IF NOT EXISTS `index_exercise_progress_exercise_primary_id` ON `exercise_progress` (`exercise_primary_id`)");
        // Same parent and cascades as exercise_progress. The index leads with exercise_primary_id,
        // then set_id.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `exercise_changes` (`exercise_primary_id` TEXT NOT NULL DEFAULT '', `exercise_id` TEXT NOT NULL, `set_id` TEXT NOT NULL, `reps` INTEGER, `weight` REAL, `round` INTEGER NOT NULL, `duration` INTEGER, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`exercise_primary_id`) REFERENCES `exercises`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        app.schedule.P("CREATE INDEX IF NOT EXISTS `index_exercise_changes_exercise_primary_id_set_id` ON `exercise_changes` (`exercise_primary_id`, `set_id`)");
        // Every column except id and timestamp is nullable. Unlike profile, the column names here
        // are camel case (preferredWorkoutDuration, fitnessLevel and so on) mixed with some
        // snake-case ones. The checks in g(db) use exactly these names.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `profile_update` (`id` TEXT NOT NULL, `name` TEXT, `age` INTEGER, `height` REAL, `weight` REAL, `gender` TEXT, `preferredWorkoutDuration` INTEGER, `fitnessLevel` TEXT, `environment` TEXT, `healthProblems` TEXT, `units` TEXT, `primaryGoal` TEXT, `timestamp` INTEGER NOT NULL, `homeEquipment` TEXT, `gymEquipment` TEXT, `bodyType` TEXT, `targetMuscles` TEXT, `workoutActivities` TEXT, `trainingFrequency` INTEGER, `onboarding_completed` INTEGER, `image_storage_consent` INTEGER, `is_calisthenics_enabled` INTEGER, `additional_profile_params` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT stops SQLite from handing out an id again after the row holding it is
        // deleted. New rows always get an id larger than any used before in this table. Column
        // names such as energy_expendature and the …_lowlower_bound forms are kept as written,
        // because the check compares them verbatim.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `body_scan_analysis_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scan_timestamp` INTEGER NOT NULL, `insufficient_essential_fat_tips` TEXT, `insufficient_normal_stored_fat_tips` TEXT, `age` INTEGER NOT NULL, `height` INTEGER NOT NULL, `sex` TEXT NOT NULL, `fitness_level` TEXT NOT NULL, `activity_level` TEXT NOT NULL, `fitness_goal` TEXT NOT NULL, `total_weight` REAL NOT NULL, `lmi` REAL NOT NULL, `lmi_category` TEXT NOT NULL, `fmi` REAL NOT NULL, `fmi_category` TEXT NOT NULL, `resting_metabolic_rate_per_day` INTEGER NOT NULL, `resting_metabolic_rate_per_week` INTEGER NOT NULL, `resting_metabolic_rate_per_year` INTEGER NOT NULL, `num_nyc_marathons` INTEGER NOT NULL, `nutrition_plan` TEXT NOT NULL, `energy_expendature` INTEGER NOT NULL, `calories_deficit_or_proficit` INTEGER NOT NULL, `calories_per_day_for_nutrition_plan` INTEGER NOT NULL, `roadmap_type` TEXT NOT NULL, `overall_summary_bottom_line` TEXT NOT NULL, `overall_summary_things_to_do` TEXT NOT NULL, `overall_summary_things_to_avoid` TEXT NOT NULL, `training_summary_bottom_line` TEXT NOT NULL, `training_summary_things_to_do` TEXT NOT NULL, `training_summary_things_to_avoid` TEXT NOT NULL, `types_of_workouts_types` TEXT NOT NULL, `types_of_workouts_duration` TEXT NOT NULL, `types_of_workouts_frequency` TEXT NOT NULL, `nutrition_summary_things_to_do` TEXT NOT NULL, `nutrition_summary_things_to_avoid` TEXT NOT NULL, `body_component_percentages_total_fat_percentage` REAL NOT NULL, `body_component_percentages_lean_percentage` REAL NOT NULL, `body_component_percentages_essential_fat_percentage` REAL NOT NULL, `body_component_percentages_normal_stored_fat_percentage` REAL NOT NULL, `body_component_percentages_insufficient_essential_fat_percentage` REAL NOT NULL, `body_component_percentages_insufficient_normal_stored_fat_percentage` REAL NOT NULL, `body_component_percentages_excessive_fat_percentage` REAL NOT NULL, `body_component_masses_total_fat_mass` REAL NOT NULL, `body_component_masses_lean_mass` REAL NOT NULL, `body_component_masses_essential_fat_mass` REAL NOT NULL, `body_component_masses_insufficient_essential_fat_mass` REAL NOT NULL, `body_component_masses_normal_stored_fat_mass` REAL NOT NULL, `body_component_masses_insufficient_normal_stored_fat_mass` REAL NOT NULL, `body_component_masses_excessive_fat_mass` REAL NOT NULL, `lmi_reference_range_bounds_lowlower_bound` REAL, `lmi_reference_range_bounds_lowupper_bound` REAL, `lmi_reference_range_bounds_averagelower_bound` REAL, `lmi_reference_range_bounds_averageupper_bound` REAL, `lmi_reference_range_bounds_fitnesslower_bound` REAL, `lmi_reference_range_bounds_fitnessupper_bound` REAL, `lmi_reference_range_bounds_athleticlower_bound` REAL, `lmi_reference_range_bounds_athleticupper_bound` REAL, `fmi_reference_range_bounds_very_low_lower_bound` REAL, `fmi_reference_range_bounds_very_low_upper_bound` REAL, `fmi_reference_range_bounds_lowlower_bound` REAL, `fmi_reference_range_bounds_lowupper_bound` REAL, `fmi_reference_range_bounds_healthylower_bound` REAL, `fmi_reference_range_bounds_healthyupper_bound` REAL, `fmi_reference_range_bounds_highlower_bound` REAL, `fmi_reference_range_bounds_highupper_bound` REAL, `fmi_reference_range_bounds_very_highlower_bound` REAL, `fmi_reference_range_bounds_very_highupper_bound` REAL, `macronutrients_carbohydrates` INTEGER NOT NULL, `macronutrients_proteins` INTEGER NOT NULL, `macronutrients_fats` INTEGER NOT NULL, `roadmap_data_target_category` TEXT, `roadmap_data_fat_to_burn` REAL, `roadmap_data_calories_to_burn` INTEGER, `roadmap_data_calories_to_burn_per_day` INTEGER, `roadmap_data_days` INTEGER, `roadmap_data_pushups` INTEGER, `roadmap_data_running_miles` INTEGER, `roadmap_data_yoga_hours` INTEGER, `roadmap_data_target_fat_percentage` REAL, `roadmap_data_should_change_goal` INTEGER NOT NULL, `roadmap_data_lmi` REAL, `roadmap_data_target_weight` REAL, `roadmap_data_lean_mass_to_gain` REAL, `roadmap_data_target_category_name` TEXT, `roadmap_data_target_lmi` REAL, `roadmap_data_days_to_result` INTEGER, `roadmap_data_workouts` INTEGER, `roadmap_data_eggs` INTEGER, `roadmap_data_days_are_exceeded` INTEGER, `roadmap_data_roadmap_points` TEXT NOT NULL)");
        // switch_date is the only nullable column.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `workout_plan` (`id` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `current_day` INTEGER NOT NULL, `switch_date` TEXT, `cycle_size` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `goal` TEXT NOT NULL, `environment` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The only foreign key is workout_plan_id, and it cascades from workout_plan. workout_id
        // refers to nothing at the schema level, so deleting a workout leaves these rows in place.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `workout_plan_day` (`id` TEXT NOT NULL, `workout_plan_id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `day_of_cycle` INTEGER NOT NULL, `is_regular` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`workout_plan_id`) REFERENCES `workout_plan`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // settings_start_timestamp defaults to 0, and data_is_calisthenics defaults to false. The
        // other NOT NULL columns have no default, so every insert must supply them.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `workout_result` (`id` TEXT NOT NULL, `workout_id` TEXT NOT NULL, `data_exercises_count` INTEGER NOT NULL, `data_environment` TEXT, `data_preset_type` TEXT NOT NULL, `data_preset_name` TEXT NOT NULL, `data_is_calisthenics` INTEGER NOT NULL DEFAULT false, `data_type` TEXT NOT NULL, `data_muscle_groups_primary` TEXT NOT NULL, `data_muscle_groups_secondary` TEXT NOT NULL, `data_met` REAL, `muscle_load_biceps` REAL NOT NULL, `muscle_load_triceps` REAL NOT NULL, `muscle_load_shoulders` REAL NOT NULL, `muscle_load_chest` REAL NOT NULL, `muscle_load_back` REAL NOT NULL, `muscle_load_core` REAL NOT NULL, `muscle_load_glutes` REAL NOT NULL, `muscle_load_hamstrings` REAL NOT NULL, `muscle_load_quadriceps` REAL NOT NULL, `muscle_load_lowerBack` REAL NOT NULL, `settings_start_timestamp` INTEGER NOT NULL DEFAULT 0, `settings_end_timestamp` INTEGER NOT NULL, `settings_duration` INTEGER NOT NULL, `health_data_active_energy_burned` REAL NOT NULL, `health_data_weight_lifted` REAL NOT NULL, PRIMARY KEY(`id`))");
        app.schedule.P("CREATE INDEX IF NOT EXISTS `index_workout_result_workout_id` ON `workout_result` (`workout_id`)");
        // Only result_id is a foreign key. Deleting a workout_result removes its set rows, but
        // deleting an exercise or a workout does not. The id uses AUTOINCREMENT, as in
        // body_scan_analysis_result.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `workout_set_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workout_id` TEXT NOT NULL, `result_id` TEXT NOT NULL, `exercise_id` TEXT NOT NULL, `exercise_primary_id` TEXT NOT NULL, `set_id` TEXT NOT NULL, `rounds` INTEGER NOT NULL, `round_data` TEXT NOT NULL, FOREIGN KEY(`result_id`) REFERENCES `workout_result`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        app.schedule.P("CREATE INDEX IF NOT EXISTS `index_workout_set_result_workout_id` ON `workout_set_result` (`workout_id`)");
        // notes, heart_rate_record and segments are NOT NULL with an empty-text default. A row
        // inserted without them still satisfies the constraint.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `health_activity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `notes` TEXT NOT NULL DEFAULT '', `data_origin` TEXT, `start_timestamp` INTEGER NOT NULL, `finish_timestamp` INTEGER NOT NULL, `total_active_time` INTEGER, `total_steps` INTEGER, `total_distance` REAL, `total_energy_burned` REAL, `min_heart_rate` INTEGER, `max_heart_rate` INTEGER, `avg_heart_rate` INTEGER, `heart_rate_record` TEXT NOT NULL DEFAULT '', `segments` TEXT NOT NULL DEFAULT '', `min_speed` REAL, `max_speed` REAL, `avg_speed` REAL, `met` REAL, `met_minutes` REAL, `exercise_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Both columns are indexed descending, and g(db) expects "DESC","DESC" for this index.
        app.schedule.P("CREATE INDEX IF NOT EXISTS `index_health_activity_start_timestamp_finish_timestamp` ON `health_activity` (`start_timestamp` DESC, `finish_timestamp` DESC)");
        app.schedule.P("CREATE TABLE IF NOT EXISTS `daily_activity_score` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `score` REAL NOT NULL, `streak` INTEGER NOT NULL, `met_minutes` REAL NOT NULL)");
        // UNIQUE: two rows can never share a timestamp value. An insert that repeats one fails
        // with a constraint violation unless the statement says how to resolve the conflict.
        app.schedule.P("CREATE UNIQUE INDEX IF NOT EXISTS `index_daily_activity_score_timestamp` ON `daily_activity_score` (`timestamp` DESC)");
        // The key column is uuid, not id. is_calisthenics is nullable and still has a false
        // default.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `exercise_templates` (`uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `side` TEXT, `coach_notes` TEXT NOT NULL, `equipment` TEXT NOT NULL, `additional_equipment` TEXT NOT NULL, `muscle_groups_image` TEXT NOT NULL, `video_1080_1920_template` TEXT NOT NULL, `video_1920_1080_template` TEXT NOT NULL, `preview_834_834_template` TEXT NOT NULL, `movement_pattern` TEXT, `body_area` TEXT, `available_for_warmup` INTEGER NOT NULL, `available_for_cooldown` INTEGER NOT NULL, `opposite_side_exercise_uuid` TEXT, `primary_muscle` TEXT NOT NULL, `primary_skill` TEXT NOT NULL, `available_for_training_environments` TEXT NOT NULL, `available_for_fitness_levels` TEXT NOT NULL, `health_restrictions` TEXT NOT NULL, `one_rep_max` REAL, `is_calisthenics` INTEGER DEFAULT false, `exercise_description` TEXT, `audio_coach_notes_template_add_tip` TEXT, `audio_coach_notes_template_main_tip` TEXT, `audio_coach_notes_template_exercise_name` TEXT, `recommended_reps_beginner_low` INTEGER, `recommended_reps_beginner_medium` INTEGER, `recommended_reps_beginner_high` INTEGER, `recommended_reps_intermediate_low` INTEGER, `recommended_reps_intermediate_medium` INTEGER, `recommended_reps_intermediate_high` INTEGER, `recommended_reps_advanced_low` INTEGER, `recommended_reps_advanced_medium` INTEGER, `recommended_reps_advanced_high` INTEGER, `recommended_duration_beginner_low` INTEGER, `recommended_duration_beginner_medium` INTEGER, `recommended_duration_beginner_high` INTEGER, `recommended_duration_intermediate_low` INTEGER, `recommended_duration_intermediate_medium` INTEGER, `recommended_duration_intermediate_high` INTEGER, `recommended_duration_advanced_low` INTEGER, `recommended_duration_advanced_medium` INTEGER, `recommended_duration_advanced_high` INTEGER, PRIMARY KEY(`uuid`))");
        // id is a plain INTEGER primary key without AUTOINCREMENT. A deleted id can therefore be
        // given out again.
        app.schedule.P("CREATE TABLE IF NOT EXISTS `muscle_freshness` (`id` INTEGER NOT NULL, `biceps` REAL NOT NULL, `triceps` REAL NOT NULL, `shoulders` REAL NOT NULL, `chest` REAL NOT NULL, `back` REAL NOT NULL, `core` REAL NOT NULL, `glutes` REAL NOT NULL, `hamstrings` REAL NOT NULL, `quadriceps` REAL NOT NULL, `lowerBack` REAL NOT NULL, PRIMARY KEY(`id`))");
        app.schedule.P("CREATE TABLE IF NOT EXISTS `fitness_test_results` (`id` TEXT NOT NULL, `is_completed` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `score` INTEGER, `score_lower_limit` INTEGER, `score_upper_limit` INTEGER, `fitness_age` INTEGER, `fitness_level` REAL, `grade` TEXT, `exercises` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The master table stores the schema identity hash
        app.schedule.P("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running it again
        // overwrites the stored hash rather than adding a second row. The hash text must equal the
        // first string passed after the callback in h().
        app.schedule.P("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc8eb93b834430892a3d1814592f4ac9')");
      }

      // Drops all seventeen tables, then calls b(db) on every entry of h. If h is null, only the
      // drops happen. The entries are reached only after every table is gone.
      @Override
      @SuppressWarnings("deprecation")
      public void b(final n4.g_2 db) {
        // IF EXISTS lets the sequence carry on when a table is already missing. Parents are
        // dropped ahead of their children. While foreign keys are on, SQLite empties a table
        // before dropping it, which fires the cascades into the child tables first.
        app.schedule.P("DROP TABLE IF EXISTS `profile`");
        app.schedule.P("DROP TABLE IF EXISTS `workout`");
        app.schedule.P("DROP TABLE IF EXISTS `exercises_plan`");
        app.schedule.P("DROP TABLE IF EXISTS `exercises`");
        app.schedule.P("DROP TABLE IF EXISTS `exercise_progress`");
        app.schedule.P("DROP TABLE IF EXISTS `exercise_changes`");
        app.schedule.P("DROP TABLE IF EXISTS `profile_update`");
        app.schedule.P("DROP TABLE IF EXISTS `body_scan_analysis_result`");
        app.schedule.P("DROP TABLE IF EXISTS `workout_plan`");
        app.schedule.P("DROP TABLE IF EXISTS `workout_plan_day`");
        app.schedule.P("DROP TABLE IF EXISTS `workout_result`");
        app.schedule.P("DROP TABLE IF EXISTS `workout_set_result`");
        app.schedule.P("DROP TABLE IF EXISTS `health_activity`");
        app.schedule.P("DROP TABLE IF EXISTS `daily_activity_score`");
        app.schedule.P("DROP TABLE IF EXISTS `exercise_templates`");
        app.schedule.P("DROP TABLE IF EXISTS `muscle_freshness`");
        app.schedule.P("DROP TABLE IF EXISTS `fitness_test_results`");
        // h is read once into a local, so a change to the field during the loop does not affect
        // which entries are called.
        final List<? extends j4.r_2.b_2> _callbacks = ZingDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (j4.r_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      // Calls a(db) on every entry of h, in list order. A null h is skipped.
      @Override
      public void c(final n4.g_2 db) {
        final List<? extends j4.r_2.b_2> _callbacks = ZingDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (j4.r_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(final n4.g_2 db) {
        // Set before anything else in this method, so it already holds db when x(db) and the
        // entries of h run.
        ZingDatabase_Impl.this.a = db;
        // Foreign keys are enforced on every open
        app.schedule.P("PRAGMA foreign_keys = ON");
        ZingDatabase_Impl.this.x(db);
        final List<? extends j4.r_2.b_2> _callbacks = ZingDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (j4.r_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(final n4.g_2 db) {
      }

      @Override
      public void f(final n4.g_2 db) {
        l4.b_2.b(db);
      }

      // Compares the expected layout of every table with the one found in the database
      @Override
      public j4.t_2.c_2 g(final n4.g_2 db) {
        // One block per table, all in the same shape. Build the expected column map, foreign keys
        // and indices; read the existing layout of the same table name; and return false with both
        // layouts on the first mismatch. Tables after a failing one are not checked. Each map is
        // sized to its column count; 21 here fits without a resize, since a HashMap asked for 21
        // uses 32 slots and resizes only past 24.
        final HashMap<String, l4.f_2.a_2> _columnsProfile = new HashMap<String, l4.f_2.a_2>(21);
        // The fourth argument is 1 only for the primary-key column and 0 for all others. The third
        // is true exactly where the CREATE statement says NOT NULL. The fifth is the DEFAULT text
        // from that statement, or null when there is none.
        _columnsProfile.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsProfile.put("motivational_coach", new l4.f_2.a_2("motivational_coach", "TEXT", true, 0, null, 1));
        _columnsProfile.put("units", new l4.f_2.a_2("units", "TEXT", true, 0, null, 1));
        _columnsProfile.put("height", new l4.f_2.a_2("height", "REAL", true, 0, null, 1));
        _columnsProfile.put("fitness_level", new l4.f_2.a_2("fitness_level", "TEXT", true, 0, null, 1));
        _columnsProfile.put("preferred_environment", new l4.f_2.a_2("preferred_environment", "TEXT", true, 0, null, 1));
        _columnsProfile.put("name", new l4.f_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsProfile.put("target_muscles", new l4.f_2.a_2("target_muscles", "TEXT", true, 0, null, 1));
        _columnsProfile.put("start_weight", new l4.f_2.a_2("start_weight", "REAL", true, 0, null, 1));
        _columnsProfile.put("preferred_workout_duration", new l4.f_2.a_2("preferred_workout_duration", "INTEGER", false, 0, null, 1));
        _columnsProfile.put("age", new l4.f_2.a_2("age", "INTEGER", true, 0, null, 1));
        _columnsProfile.put("primary_goal", new l4.f_2.a_2("primary_goal", "TEXT", true, 0, null, 1));
        _columnsProfile.put("gender", new l4.f_2.a_2("gender", "TEXT", true, 0, null, 1));
        _columnsProfile.put("health_problems", new l4.f_2.a_2("health_problems", "TEXT", true, 0, null, 1));
        _columnsProfile.put("home_equipment", new l4.f_2.a_2("home_equipment", "TEXT", true, 0, null, 1));
        _columnsProfile.put("gym_equipment", new l4.f_2.a_2("gym_equipment", "TEXT", true, 0, null, 1));
        _columnsProfile.put("workout_activities", new l4.f_2.a_2("workout_activities", "TEXT", false, 0, null, 1));
        _columnsProfile.put("body_type", new l4.f_2.a_2("body_type", "TEXT", false, 0, null, 1));
        // "4" must match DEFAULT 4 in the CREATE statement for profile.
        _columnsProfile.put("training_frequency", new l4.f_2.a_2("training_frequency", "INTEGER", true, 0, "4", 1));
        _columnsProfile.put("onboarding_completed", new l4.f_2.a_2("onboarding_completed", "INTEGER", false, 0, null, 1));
        // The default is compared as the text "false", just as it appears in the CREATE statement.
        _columnsProfile.put("is_calisthenics_enabled", new l4.f_2.a_2("is_calisthenics_enabled", "INTEGER", true, 0, "false", 1));
        final HashSet<l4.f_2.c_2> _foreignKeysProfile = new HashSet<l4.f_2.c_2>(0);
        final HashSet<l4.f_2.e_2> _indicesProfile = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoProfile = new l4.f_2("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // Read by table name from db, then compared with the expected layout through equals.
        final l4.f_2 _existingProfile = l4.f_2.a(db, "profile");
        // The message names the table and the model class, then prints both layouts, so a failure
        // shows which column or index differs.
        if (! _infoProfile.equals(_existingProfile)) {
          return new j4.t_2.c_2(false, "profile(coach.zing.fitness.authorization.data.models.ProfileDbo).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // 36 columns, with capacity 36; a HashMap asked for 36 uses 64 slots and stays below its
        // resize threshold.
        final HashMap<String, l4.f_2.a_2> _columnsWorkout = new HashMap<String, l4.f_2.a_2>(36);
        _columnsWorkout.put("workoutId", new l4.f_2.a_2("workoutId", "TEXT", true, 1, null, 1));
        _columnsWorkout.put("type", new l4.f_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("environment", new l4.f_2.a_2("environment", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_name", new l4.f_2.a_2("workout_data_name", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_intensity", new l4.f_2.a_2("workout_data_intensity", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_time", new l4.f_2.a_2("workout_data_time", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_preset_name", new l4.f_2.a_2("workout_data_preset_name", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_preset_type", new l4.f_2.a_2("workout_data_preset_type", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_zing_tip", new l4.f_2.a_2("workout_data_zing_tip", "TEXT", false, 0, null, 1));
        _columnsWorkout.put("workout_data_good_for", new l4.f_2.a_2("workout_data_good_for", "TEXT", false, 0, null, 1));
        _columnsWorkout.put("workout_data_total_rounds", new l4.f_2.a_2("workout_data_total_rounds", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_description", new l4.f_2.a_2("workout_data_description", "TEXT", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_groups_primary", new l4.f_2.a_2("workout_data_muscle_groups_primary", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_groups_secondary", new l4.f_2.a_2("workout_data_muscle_groups_secondary", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("workout_data_mobility", new l4.f_2.a_2("workout_data_mobility", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_relax", new l4.f_2.a_2("workout_data_relax", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_stretch", new l4.f_2.a_2("workout_data_stretch", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_met_max", new l4.f_2.a_2("workout_data_met_max", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_met_average", new l4.f_2.a_2("workout_data_met_average", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_is_calisthenics", new l4.f_2.a_2("workout_data_is_calisthenics", "INTEGER", true, 0, "false", 1));
        _columnsWorkout.put("workout_data_duration_warmup", new l4.f_2.a_2("workout_data_duration_warmup", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_duration_main_part", new l4.f_2.a_2("workout_data_duration_main_part", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_duration_cooldown", new l4.f_2.a_2("workout_data_duration_cooldown", "INTEGER", true, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_biceps", new l4.f_2.a_2("workout_data_muscle_load_biceps", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_triceps", new l4.f_2.a_2("workout_data_muscle_load_triceps", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_shoulders", new l4.f_2.a_2("workout_data_muscle_load_shoulders", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_chest", new l4.f_2.a_2("workout_data_muscle_load_chest", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_back", new l4.f_2.a_2("workout_data_muscle_load_back", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_core", new l4.f_2.a_2("workout_data_muscle_load_core", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_glutes", new l4.f_2.a_2("workout_data_muscle_load_glutes", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_hamstrings", new l4.f_2.a_2("workout_data_muscle_load_hamstrings", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_quadriceps", new l4.f_2.a_2("workout_data_muscle_load_quadriceps", "REAL", false, 0, null, 1));
        _columnsWorkout.put("workout_data_muscle_load_lowerBack", new l4.f_2.a_2("workout_data_muscle_load_lowerBack", "REAL", false, 0, null, 1));
        _columnsWorkout.put("completion_screen_text", new l4.f_2.a_2("completion_screen_text", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("completion_screen_audio", new l4.f_2.a_2("completion_screen_audio", "TEXT", true, 0, null, 1));
        _columnsWorkout.put("completion_screen_video", new l4.f_2.a_2("completion_screen_video", "TEXT", true, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysWorkout = new HashSet<l4.f_2.c_2>(0);
        final HashSet<l4.f_2.e_2> _indicesWorkout = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoWorkout = new l4.f_2("workout", _columnsWorkout, _foreignKeysWorkout, _indicesWorkout);
        final l4.f_2 _existingWorkout = l4.f_2.a(db, "workout");
        if (! _infoWorkout.equals(_existingWorkout)) {
          return new j4.t_2.c_2(false, "workout(coach.zing.fitness.workout.data.models.WorkoutDbo).\n"
                  + " Expected:\n" + _infoWorkout + "\n"
                  + " Found:\n" + _existingWorkout);
        }
        final HashMap<String, l4.f_2.a_2> _columnsExercisesPlan = new HashMap<String, l4.f_2.a_2>(7);
        _columnsExercisesPlan.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsExercisesPlan.put("workout_id", new l4.f_2.a_2("workout_id", "TEXT", true, 0, null, 1));
        _columnsExercisesPlan.put("name", new l4.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsExercisesPlan.put("type", new l4.f_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsExercisesPlan.put("rest_between_exercises", new l4.f_2.a_2("rest_between_exercises", "INTEGER", false, 0, null, 1));
        _columnsExercisesPlan.put("rest_time", new l4.f_2.a_2("rest_time", "INTEGER", false, 0, null, 1));
        _columnsExercisesPlan.put("repeats", new l4.f_2.a_2("repeats", "INTEGER", false, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysExercisesPlan = new HashSet<l4.f_2.c_2>(1);
        // Mirrors the foreign key in the CREATE statement: parent table workout, both cascade
        // actions, workout_id mapped to workoutId. The column lists must keep the same order as
        // that statement.
        _foreignKeysExercisesPlan.add(new l4.f_2.c_2("workout", "CASCADE", "CASCADE", Arrays.asList("workout_id"), Arrays.asList("workoutId")));
        final HashSet<l4.f_2.e_2> _indicesExercisesPlan = new HashSet<l4.f_2.e_2>(1);
        // Not unique, one column, ascending. This matches CREATE INDEX
        // index_exercises_plan_workout_id, which gives no direction.
        _indicesExercisesPlan.add(new l4.f_2.e_2("index_exercises_plan_workout_id", false, Arrays.asList("workout_id"), Arrays.asList("ASC")));
        final l4.f_2 _infoExercisesPlan = new l4.f_2("exercises_plan", _columnsExercisesPlan, _foreignKeysExercisesPlan, _indicesExercisesPlan);
        final l4.f_2 _existingExercisesPlan = l4.f_2.a(db, "exercises_plan");
        if (! _infoExercisesPlan.equals(_existingExercisesPlan)) {
          return new j4.t_2.c_2(false, "exercises_plan(coach.zing.fitness.workout.data.models.WorkoutExercisesSetDbo).\n"
                  + " Expected:\n" + _infoExercisesPlan + "\n"
                  + " Found:\n" + _existingExercisesPlan);
        }
        final HashMap<String, l4.f_2.a_2> _columnsExercises = new HashMap<String, l4.f_2.a_2>(23);
        _columnsExercises.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsExercises.put("exercise_id", new l4.f_2.a_2("exercise_id", "TEXT", true, 0, null, 1));
        _columnsExercises.put("workout_plan_id", new l4.f_2.a_2("workout_plan_id", "TEXT", true, 0, null, 1));
        _columnsExercises.put("rounds", new l4.f_2.a_2("rounds", "INTEGER", true, 0, null, 1));
        _columnsExercises.put("workout_id", new l4.f_2.a_2("workout_id", "TEXT", true, 0, null, 1));
        // "0" is the DEFAULT 0 of exercise_index.
        _columnsExercises.put("exercise_index", new l4.f_2.a_2("exercise_index", "INTEGER", true, 0, "0", 1));
        _columnsExercises.put("time", new l4.f_2.a_2("time", "INTEGER", false, 0, null, 1));
        _columnsExercises.put("title", new l4.f_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsExercises.put("side", new l4.f_2.a_2("side", "TEXT", false, 0, null, 1));
        _columnsExercises.put("repeats", new l4.f_2.a_2("repeats", "INTEGER", false, 0, null, 1));
        _columnsExercises.put("weight", new l4.f_2.a_2("weight", "REAL", false, 0, null, 1));
        _columnsExercises.put("coach_notes", new l4.f_2.a_2("coach_notes", "TEXT", true, 0, null, 1));
        _columnsExercises.put("equipment", new l4.f_2.a_2("equipment", "TEXT", true, 0, null, 1));
        _columnsExercises.put("additional_equipment", new l4.f_2.a_2("additional_equipment", "TEXT", true, 0, null, 1));
        _columnsExercises.put("muscle_groups_image", new l4.f_2.a_2("muscle_groups_image", "TEXT", true, 0, null, 1));
        _columnsExercises.put("video_1080_1920_template", new l4.f_2.a_2("video_1080_1920_template", "TEXT", true, 0, null, 1));
        _columnsExercises.put("video_1920_1080_template", new l4.f_2.a_2("video_1920_1080_template", "TEXT", true, 0, null, 1));
        _columnsExercises.put("preview_834_834_template", new l4.f_2.a_2("preview_834_834_template", "TEXT", true, 0, null, 1));
        _columnsExercises.put("movement_pattern", new l4.f_2.a_2("movement_pattern", "TEXT", false, 0, null, 1));
        _columnsExercises.put("body_area", new l4.f_2.a_2("body_area", "TEXT", false, 0, null, 1));
        // These three names have no underscore after "template". The exercise_templates check
        // below expects the forms with the underscore. Both spellings are in use and must stay as
        // they are.
        _columnsExercises.put("audio_coach_notes_templateadd_tip", new l4.f_2.a_2("audio_coach_notes_templateadd_tip", "TEXT", false, 0, null, 1));
        _columnsExercises.put("audio_coach_notes_templatemain_tip", new l4.f_2.a_2("audio_coach_notes_templatemain_tip", "TEXT", false, 0, null, 1));
        _columnsExercises.put("audio_coach_notes_templateexercise_name", new l4.f_2.a_2("audio_coach_notes_templateexercise_name", "TEXT", false, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysExercises = new HashSet<l4.f_2.c_2>(1);
        _foreignKeysExercises.add(new l4.f_2.c_2("exercises_plan", "CASCADE", "CASCADE", Arrays.asList("workout_plan_id"), Arrays.asList("id")));
        final HashSet<l4.f_2.e_2> _indicesExercises = new HashSet<l4.f_2.e_2>(1);
        // The column order ("exercise_id","workout_plan_id") has to match the CREATE INDEX
        // statement. The same two columns in reverse order would be a different index.
        _indicesExercises.add(new l4.f_2.e_2("index_exercises_exercise_id_workout_plan_id", false, Arrays.asList("exercise_id","workout_plan_id"), Arrays.asList("ASC","ASC")));
        final l4.f_2 _infoExercises = new l4.f_2("exercises", _columnsExercises, _foreignKeysExercises, _indicesExercises);
        final l4.f_2 _existingExercises = l4.f_2.a(db, "exercises");
        if (! _infoExercises.equals(_existingExercises)) {
          return new j4.t_2.c_2(false, "exercises(coach.zing.fitness.workout.data.models.WorkoutExerciseDbo).\n"
                  + " Expected:\n" + _infoExercises + "\n"
                  + " Found:\n" + _existingExercises);
        }
        final HashMap<String, l4.f_2.a_2> _columnsExerciseProgress = new HashMap<String, l4.f_2.a_2>(9);
        // The default is compared as the two-quote text '', exactly as written in the CREATE
        // statement, not as an empty value.
        _columnsExerciseProgress.put("exercise_primary_id", new l4.f_2.a_2("exercise_primary_id", "TEXT", true, 0, "''", 1));
        _columnsExerciseProgress.put("exercise_id", new l4.f_2.a_2("exercise_id", "TEXT", true, 0, null, 1));
        _columnsExerciseProgress.put("workout_set_id", new l4.f_2.a_2("workout_set_id", "TEXT", true, 0, null, 1));
        _columnsExerciseProgress.put("round", new l4.f_2.a_2("round", "INTEGER", true, 0, null, 1));
        _columnsExerciseProgress.put("reps", new l4.f_2.a_2("reps", "INTEGER", false, 0, null, 1));
        _columnsExerciseProgress.put("weight", new l4.f_2.a_2("weight", "REAL", false, 0, null, 1));
        _columnsExerciseProgress.put("duration", new l4.f_2.a_2("duration", "INTEGER", false, 0, null, 1));
        _columnsExerciseProgress.put("is_completed", new l4.f_2.a_2("is_completed", "INTEGER", true, 0, "false", 1));
        _columnsExerciseProgress.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysExerciseProgress = new HashSet<l4.f_2.c_2>(1);
        _foreignKeysExerciseProgress.add(new l4.f_2.c_2("exercises", "CASCADE", "CASCADE", Arrays.asList("exercise_primary_id"), Arrays.asList("id")));
        final HashSet<l4.f_2.e_2> _indicesExerciseProgress = new HashSet<l4.f_2.e_2>(1);
        _indicesExerciseProgress.add(new l4.f_2.e_2("index_exercise_progress_exercise_primary_id", false, Arrays.asList("exercise_primary_id"), Arrays.asList("ASC")));
        final l4.f_2 _infoExerciseProgress = new l4.f_2("exercise_progress", _columnsExerciseProgress, _foreignKeysExerciseProgress, _indicesExerciseProgress);
        final l4.f_2 _existingExerciseProgress = l4.f_2.a(db, "exercise_progress");
        if (! _infoExerciseProgress.equals(_existingExerciseProgress)) {
          return new j4.t_2.c_2(false, "exercise_progress(coach.zing.fitness.workout.data.models.ExerciseProgressDbo).\n"
                  + " Expected:\n" + _infoExerciseProgress + "\n"
                  + " Found:\n" + _existingExerciseProgress);
        }
        final HashMap<String, l4.f_2.a_2> _columnsExerciseChanges = new HashMap<String, l4.f_2.a_2>(8);
        _columnsExerciseChanges.put("exercise_primary_id", new l4.f_2.a_2("exercise_primary_id", "TEXT", true, 0, "''", 1));
        _columnsExerciseChanges.put("exercise_id", new l4.f_2.a_2("exercise_id", "TEXT", true, 0, null, 1));
        _columnsExerciseChanges.put("set_id", new l4.f_2.a_2("set_id", "TEXT", true, 0, null, 1));
        _columnsExerciseChanges.put("reps", new l4.f_2.a_2("reps", "INTEGER", false, 0, null, 1));
        _columnsExerciseChanges.put("weight", new l4.f_2.a_2("weight", "REAL", false, 0, null, 1));
        _columnsExerciseChanges.put("round", new l4.f_2.a_2("round", "INTEGER", true, 0, null, 1));
        _columnsExerciseChanges.put("duration", new l4.f_2.a_2("duration", "INTEGER", false, 0, null, 1));
        _columnsExerciseChanges.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysExerciseChanges = new HashSet<l4.f_2.c_2>(1);
        _foreignKeysExerciseChanges.add(new l4.f_2.c_2("exercises", "CASCADE", "CASCADE", Arrays.asList("exercise_primary_id"), Arrays.asList("id")));
        final HashSet<l4.f_2.e_2> _indicesExerciseChanges = new HashSet<l4.f_2.e_2>(1);
        // Two columns, both ascending, in the order exercise_primary_id then set_id.
        _indicesExerciseChanges.add(new l4.f_2.e_2("index_exercise_changes_exercise_primary_id_set_id", false, Arrays.asList("exercise_primary_id","set_id"), Arrays.asList("ASC","ASC")));
        final l4.f_2 _infoExerciseChanges = new l4.f_2("exercise_changes", _columnsExerciseChanges, _foreignKeysExerciseChanges, _indicesExerciseChanges);
        final l4.f_2 _existingExerciseChanges = l4.f_2.a(db, "exercise_changes");
        if (! _infoExerciseChanges.equals(_existingExerciseChanges)) {
          return new j4.t_2.c_2(false, "exercise_changes(coach.zing.fitness.workout.data.models.ExerciseChangesDbo).\n"
                  + " Expected:\n" + _infoExerciseChanges + "\n"
                  + " Found:\n" + _existingExerciseChanges);
        }
        final HashMap<String, l4.f_2.a_2> _columnsProfileUpdate = new HashMap<String, l4.f_2.a_2>(23);
        _columnsProfileUpdate.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsProfileUpdate.put("name", new l4.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("age", new l4.f_2.a_2("age", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("height", new l4.f_2.a_2("height", "REAL", false, 0, null, 1));
        _columnsProfileUpdate.put("weight", new l4.f_2.a_2("weight", "REAL", false, 0, null, 1));
        _columnsProfileUpdate.put("gender", new l4.f_2.a_2("gender", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("preferredWorkoutDuration", new l4.f_2.a_2("preferredWorkoutDuration", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("fitnessLevel", new l4.f_2.a_2("fitnessLevel", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("environment", new l4.f_2.a_2("environment", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("healthProblems", new l4.f_2.a_2("healthProblems", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("units", new l4.f_2.a_2("units", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("primaryGoal", new l4.f_2.a_2("primaryGoal", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("timestamp", new l4.f_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsProfileUpdate.put("homeEquipment", new l4.f_2.a_2("homeEquipment", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("gymEquipment", new l4.f_2.a_2("gymEquipment", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("bodyType", new l4.f_2.a_2("bodyType", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("targetMuscles", new l4.f_2.a_2("targetMuscles", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("workoutActivities", new l4.f_2.a_2("workoutActivities", "TEXT", false, 0, null, 1));
        _columnsProfileUpdate.put("trainingFrequency", new l4.f_2.a_2("trainingFrequency", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("onboarding_completed", new l4.f_2.a_2("onboarding_completed", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("image_storage_consent", new l4.f_2.a_2("image_storage_consent", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("is_calisthenics_enabled", new l4.f_2.a_2("is_calisthenics_enabled", "INTEGER", false, 0, null, 1));
        _columnsProfileUpdate.put("additional_profile_params", new l4.f_2.a_2("additional_profile_params", "TEXT", false, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysProfileUpdate = new HashSet<l4.f_2.c_2>(0);
        final HashSet<l4.f_2.e_2> _indicesProfileUpdate = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoProfileUpdate = new l4.f_2("profile_update", _columnsProfileUpdate, _foreignKeysProfileUpdate, _indicesProfileUpdate);
        final l4.f_2 _existingProfileUpdate = l4.f_2.a(db, "profile_update");
        if (! _infoProfileUpdate.equals(_existingProfileUpdate)) {
          return new j4.t_2.c_2(false, "profile_update(coach.zing.fitness.authorization.data.models.ProfileUpdateDbo).\n"
                  + " Expected:\n" + _infoProfileUpdate + "\n"
                  + " Found:\n" + _existingProfileUpdate);
        }
        // The widest table: 90 columns, with capacity 90; a HashMap asked for 90 uses 128 slots
        // and its resize threshold is 96.
        final HashMap<String, l4.f_2.a_2> _columnsQuadeVioAnalysisResult = new HashMap<String, l4.f_2.a_2>(90);
        _columnsQuadeVioAnalysisResult.put("id", new l4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsQuadeVioAnalysisResult.put("scan_timestamp", new l4.f_2.a_2("scan_timestamp", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("insufficient_essential_fat_tips", new l4.f_2.a_2("insufficient_essential_fat_tips", "TEXT", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("insufficient_normal_stored_fat_tips", new l4.f_2.a_2("insufficient_normal_stored_fat_tips", "TEXT", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("age", new l4.f_2.a_2("age", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("height", new l4.f_2.a_2("height", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("sex", new l4.f_2.a_2("sex", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fitness_level", new l4.f_2.a_2("fitness_level", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("activity_level", new l4.f_2.a_2("activity_level", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fitness_goal", new l4.f_2.a_2("fitness_goal", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("total_weight", new l4.f_2.a_2("total_weight", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi", new l4.f_2.a_2("lmi", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_category", new l4.f_2.a_2("lmi_category", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi", new l4.f_2.a_2("fmi", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_category", new l4.f_2.a_2("fmi_category", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("resting_metabolic_rate_per_day", new l4.f_2.a_2("resting_metabolic_rate_per_day", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("resting_metabolic_rate_per_week", new l4.f_2.a_2("resting_metabolic_rate_per_week", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("resting_metabolic_rate_per_year", new l4.f_2.a_2("resting_metabolic_rate_per_year", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("num_nyc_marathons", new l4.f_2.a_2("num_nyc_marathons", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("nutrition_plan", new l4.f_2.a_2("nutrition_plan", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("energy_expendature", new l4.f_2.a_2("energy_expendature", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("calories_deficit_or_proficit", new l4.f_2.a_2("calories_deficit_or_proficit", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("calories_per_day_for_nutrition_plan", new l4.f_2.a_2("calories_per_day_for_nutrition_plan", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_type", new l4.f_2.a_2("roadmap_type", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("overall_summary_bottom_line", new l4.f_2.a_2("overall_summary_bottom_line", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("overall_summary_things_to_do", new l4.f_2.a_2("overall_summary_things_to_do", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("overall_summary_things_to_avoid", new l4.f_2.a_2("overall_summary_things_to_avoid", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("training_summary_bottom_line", new l4.f_2.a_2("training_summary_bottom_line", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("training_summary_things_to_do", new l4.f_2.a_2("training_summary_things_to_do", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("training_summary_things_to_avoid", new l4.f_2.a_2("training_summary_things_to_avoid", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("types_of_workouts_types", new l4.f_2.a_2("types_of_workouts_types", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("types_of_workouts_duration", new l4.f_2.a_2("types_of_workouts_duration", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("types_of_workouts_frequency", new l4.f_2.a_2("types_of_workouts_frequency", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("nutrition_summary_things_to_do", new l4.f_2.a_2("nutrition_summary_things_to_do", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("nutrition_summary_things_to_avoid", new l4.f_2.a_2("nutrition_summary_things_to_avoid", "TEXT", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_total_fat_percentage", new l4.f_2.a_2("body_component_percentages_total_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_lean_percentage", new l4.f_2.a_2("body_component_percentages_lean_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_essential_fat_percentage", new l4.f_2.a_2("body_component_percentages_essential_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_normal_stored_fat_percentage", new l4.f_2.a_2("body_component_percentages_normal_stored_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_insufficient_essential_fat_percentage", new l4.f_2.a_2("body_component_percentages_insufficient_essential_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_insufficient_normal_stored_fat_percentage", new l4.f_2.a_2("body_component_percentages_insufficient_normal_stored_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_percentages_excessive_fat_percentage", new l4.f_2.a_2("body_component_percentages_excessive_fat_percentage", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_total_fat_mass", new l4.f_2.a_2("body_component_masses_total_fat_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_lean_mass", new l4.f_2.a_2("body_component_masses_lean_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_essential_fat_mass", new l4.f_2.a_2("body_component_masses_essential_fat_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_insufficient_essential_fat_mass", new l4.f_2.a_2("body_component_masses_insufficient_essential_fat_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_normal_stored_fat_mass", new l4.f_2.a_2("body_component_masses_normal_stored_fat_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_insufficient_normal_stored_fat_mass", new l4.f_2.a_2("body_component_masses_insufficient_normal_stored_fat_mass", "REAL", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("body_component_masses_excessive_fat_mass", new l4.f_2.a_2("body_component_masses_excessive_fat_mass", "REAL", true, 0, null, 1));
        // The lmi bounds follow the pattern …_lowlower_bound with no separator, while the fmi ones
        // below mix …_very_low_lower_bound and …_lowlower_bound. Each name is checked exactly as
        // written here.
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_lowlower_bound", new l4.f_2.a_2("lmi_reference_range_bounds_lowlower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_lowupper_bound", new l4.f_2.a_2("lmi_reference_range_bounds_lowupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_averagelower_bound", new l4.f_2.a_2("lmi_reference_range_bounds_averagelower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_averageupper_bound", new l4.f_2.a_2("lmi_reference_range_bounds_averageupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_fitnesslower_bound", new l4.f_2.a_2("lmi_reference_range_bounds_fitnesslower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_fitnessupper_bound", new l4.f_2.a_2("lmi_reference_range_bounds_fitnessupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_athleticlower_bound", new l4.f_2.a_2("lmi_reference_range_bounds_athleticlower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("lmi_reference_range_bounds_athleticupper_bound", new l4.f_2.a_2("lmi_reference_range_bounds_athleticupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_very_low_lower_bound", new l4.f_2.a_2("fmi_reference_range_bounds_very_low_lower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_very_low_upper_bound", new l4.f_2.a_2("fmi_reference_range_bounds_very_low_upper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_lowlower_bound", new l4.f_2.a_2("fmi_reference_range_bounds_lowlower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_lowupper_bound", new l4.f_2.a_2("fmi_reference_range_bounds_lowupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_healthylower_bound", new l4.f_2.a_2("fmi_reference_range_bounds_healthylower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_healthyupper_bound", new l4.f_2.a_2("fmi_reference_range_bounds_healthyupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_highlower_bound", new l4.f_2.a_2("fmi_reference_range_bounds_highlower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_highupper_bound", new l4.f_2.a_2("fmi_reference_range_bounds_highupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_very_highlower_bound", new l4.f_2.a_2("fmi_reference_range_bounds_very_highlower_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("fmi_reference_range_bounds_very_highupper_bound", new l4.f_2.a_2("fmi_reference_range_bounds_very_highupper_bound", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("macronutrients_carbohydrates", new l4.f_2.a_2("macronutrients_carbohydrates", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("macronutrients_proteins", new l4.f_2.a_2("macronutrients_proteins", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("macronutrients_fats", new l4.f_2.a_2("macronutrients_fats", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_target_category", new l4.f_2.a_2("roadmap_data_target_category", "TEXT", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_fat_to_burn", new l4.f_2.a_2("roadmap_data_fat_to_burn", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_calories_to_burn", new l4.f_2.a_2("roadmap_data_calories_to_burn", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_calories_to_burn_per_day", new l4.f_2.a_2("roadmap_data_calories_to_burn_per_day", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_days", new l4.f_2.a_2("roadmap_data_days", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_pushups", new l4.f_2.a_2("roadmap_data_pushups", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_running_miles", new l4.f_2.a_2("roadmap_data_running_miles", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_yoga_hours", new l4.f_2.a_2("roadmap_data_yoga_hours", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_target_fat_percentage", new l4.f_2.a_2("roadmap_data_target_fat_percentage", "REAL", false, 0, null, 1));
        // The only NOT NULL column in the roadmap_data group. All other roadmap_data columns
        // except roadmap_points may be null.
        _columnsQuadeVioAnalysisResult.put("roadmap_data_should_change_goal", new l4.f_2.a_2("roadmap_data_should_change_goal", "INTEGER", true, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_lmi", new l4.f_2.a_2("roadmap_data_lmi", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_target_weight", new l4.f_2.a_2("roadmap_data_target_weight", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_lean_mass_to_gain", new l4.f_2.a_2("roadmap_data_lean_mass_to_gain", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_target_category_name", new l4.f_2.a_2("roadmap_data_target_category_name", "TEXT", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_target_lmi", new l4.f_2.a_2("roadmap_data_target_lmi", "REAL", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_days_to_result", new l4.f_2.a_2("roadmap_data_days_to_result", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_workouts", new l4.f_2.a_2("roadmap_data_workouts", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_eggs", new l4.f_2.a_2("roadmap_data_eggs", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_days_are_exceeded", new l4.f_2.a_2("roadmap_data_days_are_exceeded", "INTEGER", false, 0, null, 1));
        _columnsQuadeVioAnalysisResult.put("roadmap_data_roadmap_points", new l4.f_2.a_2("roadmap_data_roadmap_points", "TEXT", true, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysQuadeVioAnalysisResult = new HashSet<l4.f_2.c_2>(0);
        final HashSet<l4.f_2.e_2> _indicesQuadeVioAnalysisResult = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoQuadeVioAnalysisResult = new l4.f_2("body_scan_analysis_result", _columnsQuadeVioAnalysisResult, _foreignKeysQuadeVioAnalysisResult, _indicesQuadeVioAnalysisResult);
        final l4.f_2 _existingQuadeVioAnalysisResult = l4.f_2.a(db, "body_scan_analysis_result");
        if (! _infoQuadeVioAnalysisResult.equals(_existingQuadeVioAnalysisResult)) {
          return new j4.t_2.c_2(false, "body_scan_analysis_result(coach.zing.fitness.data.body.scan.model.QuadeVioAnalysisResultDbo).\n"
                  + " Expected:\n" + _infoQuadeVioAnalysisResult + "\n"
                  + " Found:\n" + _existingQuadeVioAnalysisResult);
        }
        final HashMap<String, l4.f_2.a_2> _columnsWorkoutPlan = new HashMap<String, l4.f_2.a_2>(8);
        _columnsWorkoutPlan.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsWorkoutPlan.put("is_active", new l4.f_2.a_2("is_active", "INTEGER", true, 0, null, 1));
        _columnsWorkoutPlan.put("current_day", new l4.f_2.a_2("current_day", "INTEGER", true, 0, null, 1));
        _columnsWorkoutPlan.put("switch_date", new l4.f_2.a_2("switch_date", "TEXT", false, 0, null, 1));
        _columnsWorkoutPlan.put("cycle_size", new l4.f_2.a_2("cycle_size", "INTEGER", true, 0, null, 1));
        _columnsWorkoutPlan.put("frequency", new l4.f_2.a_2("frequency", "INTEGER", true, 0, null, 1));
        _columnsWorkoutPlan.put("goal", new l4.f_2.a_2("goal", "TEXT", true, 0, null, 1));
        _columnsWorkoutPlan.put("environment", new l4.f_2.a_2("environment", "TEXT", true, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysWorkoutPlan = new HashSet<l4.f_2.c_2>(0);
        final HashSet<l4.f_2.e_2> _indicesWorkoutPlan = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoWorkoutPlan = new l4.f_2("workout_plan", _columnsWorkoutPlan, _foreignKeysWorkoutPlan, _indicesWorkoutPlan);
        final l4.f_2 _existingWorkoutPlan = l4.f_2.a(db, "workout_plan");
        if (! _infoWorkoutPlan.equals(_existingWorkoutPlan)) {
          return new j4.t_2.c_2(false, "workout_plan(coach.zing.fitness.workout.data.models.WorkoutPlanDbo).\n"
                  + " Expected:\n" + _infoWorkoutPlan + "\n"
                  + " Found:\n" + _existingWorkoutPlan);
        }
        final HashMap<String, l4.f_2.a_2> _columnsWorkoutPlanDay = new HashMap<String, l4.f_2.a_2>(5);
        _columnsWorkoutPlanDay.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsWorkoutPlanDay.put("workout_plan_id", new l4.f_2.a_2("workout_plan_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutPlanDay.put("workout_id", new l4.f_2.a_2("workout_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutPlanDay.put("day_of_cycle", new l4.f_2.a_2("day_of_cycle", "INTEGER", true, 0, null, 1));
        _columnsWorkoutPlanDay.put("is_regular", new l4.f_2.a_2("is_regular", "INTEGER", true, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysWorkoutPlanDay = new HashSet<l4.f_2.c_2>(1);
        _foreignKeysWorkoutPlanDay.add(new l4.f_2.c_2("workout_plan", "CASCADE", "CASCADE", Arrays.asList("workout_plan_id"), Arrays.asList("id")));
        final HashSet<l4.f_2.e_2> _indicesWorkoutPlanDay = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoWorkoutPlanDay = new l4.f_2("workout_plan_day", _columnsWorkoutPlanDay, _foreignKeysWorkoutPlanDay, _indicesWorkoutPlanDay);
        final l4.f_2 _existingWorkoutPlanDay = l4.f_2.a(db, "workout_plan_day");
        if (! _infoWorkoutPlanDay.equals(_existingWorkoutPlanDay)) {
          return new j4.t_2.c_2(false, "workout_plan_day(coach.zing.fitness.workout.data.models.WorkoutPlanDayDbo).\n"
                  + " Expected:\n" + _infoWorkoutPlanDay + "\n"
                  + " Found:\n" + _existingWorkoutPlanDay);
        }
        final HashMap<String, l4.f_2.a_2> _columnsWorkoutResult = new HashMap<String, l4.f_2.a_2>(26);
        _columnsWorkoutResult.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsWorkoutResult.put("workout_id", new l4.f_2.a_2("workout_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_exercises_count", new l4.f_2.a_2("data_exercises_count", "INTEGER", true, 0, null, 1));
        _columnsWorkoutResult.put("data_environment", new l4.f_2.a_2("data_environment", "TEXT", false, 0, null, 1));
        _columnsWorkoutResult.put("data_preset_type", new l4.f_2.a_2("data_preset_type", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_preset_name", new l4.f_2.a_2("data_preset_name", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_is_calisthenics", new l4.f_2.a_2("data_is_calisthenics", "INTEGER", true, 0, "false", 1));
        _columnsWorkoutResult.put("data_type", new l4.f_2.a_2("data_type", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_muscle_groups_primary", new l4.f_2.a_2("data_muscle_groups_primary", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_muscle_groups_secondary", new l4.f_2.a_2("data_muscle_groups_secondary", "TEXT", true, 0, null, 1));
        _columnsWorkoutResult.put("data_met", new l4.f_2.a_2("data_met", "REAL", false, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_biceps", new l4.f_2.a_2("muscle_load_biceps", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_triceps", new l4.f_2.a_2("muscle_load_triceps", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_shoulders", new l4.f_2.a_2("muscle_load_shoulders", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_chest", new l4.f_2.a_2("muscle_load_chest", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_back", new l4.f_2.a_2("muscle_load_back", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_core", new l4.f_2.a_2("muscle_load_core", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_glutes", new l4.f_2.a_2("muscle_load_glutes", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_hamstrings", new l4.f_2.a_2("muscle_load_hamstrings", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_quadriceps", new l4.f_2.a_2("muscle_load_quadriceps", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("muscle_load_lowerBack", new l4.f_2.a_2("muscle_load_lowerBack", "REAL", true, 0, null, 1));
        // "0" is the DEFAULT 0 of settings_start_timestamp. settings_end_timestamp and
        // settings_duration have no default.
        _columnsWorkoutResult.put("settings_start_timestamp", new l4.f_2.a_2("settings_start_timestamp", "INTEGER", true, 0, "0", 1));
        _columnsWorkoutResult.put("settings_end_timestamp", new l4.f_2.a_2("settings_end_timestamp", "INTEGER", true, 0, null, 1));
        _columnsWorkoutResult.put("settings_duration", new l4.f_2.a_2("settings_duration", "INTEGER", true, 0, null, 1));
        _columnsWorkoutResult.put("health_data_active_energy_burned", new l4.f_2.a_2("health_data_active_energy_burned", "REAL", true, 0, null, 1));
        _columnsWorkoutResult.put("health_data_weight_lifted", new l4.f_2.a_2("health_data_weight_lifted", "REAL", true, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysWorkoutResult = new HashSet<l4.f_2.c_2>(0);
        final HashSet<l4.f_2.e_2> _indicesWorkoutResult = new HashSet<l4.f_2.e_2>(1);
        _indicesWorkoutResult.add(new l4.f_2.e_2("index_workout_result_workout_id", false, Arrays.asList("workout_id"), Arrays.asList("ASC")));
        final l4.f_2 _infoWorkoutResult = new l4.f_2("workout_result", _columnsWorkoutResult, _foreignKeysWorkoutResult, _indicesWorkoutResult);
        final l4.f_2 _existingWorkoutResult = l4.f_2.a(db, "workout_result");
        if (! _infoWorkoutResult.equals(_existingWorkoutResult)) {
          return new j4.t_2.c_2(false, "workout_result(coach.zing.fitness.workout.data.models.WorkoutResultDbo).\n"
                  + " Expected:\n" + _infoWorkoutResult + "\n"
                  + " Found:\n" + _existingWorkoutResult);
        }
        final HashMap<String, l4.f_2.a_2> _columnsWorkoutSetResult = new HashMap<String, l4.f_2.a_2>(8);
        // An INTEGER primary key for an AUTOINCREMENT column. The check records the key position,
        // not AUTOINCREMENT itself.
        _columnsWorkoutSetResult.put("id", new l4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWorkoutSetResult.put("workout_id", new l4.f_2.a_2("workout_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutSetResult.put("result_id", new l4.f_2.a_2("result_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutSetResult.put("exercise_id", new l4.f_2.a_2("exercise_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutSetResult.put("exercise_primary_id", new l4.f_2.a_2("exercise_primary_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutSetResult.put("set_id", new l4.f_2.a_2("set_id", "TEXT", true, 0, null, 1));
        _columnsWorkoutSetResult.put("rounds", new l4.f_2.a_2("rounds", "INTEGER", true, 0, null, 1));
        _columnsWorkoutSetResult.put("round_data", new l4.f_2.a_2("round_data", "TEXT", true, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysWorkoutSetResult = new HashSet<l4.f_2.c_2>(1);
        // Only result_id carries a foreign key here, the same as in the CREATE statement.
        _foreignKeysWorkoutSetResult.add(new l4.f_2.c_2("workout_result", "CASCADE", "CASCADE", Arrays.asList("result_id"), Arrays.asList("id")));
        final HashSet<l4.f_2.e_2> _indicesWorkoutSetResult = new HashSet<l4.f_2.e_2>(1);
        _indicesWorkoutSetResult.add(new l4.f_2.e_2("index_workout_set_result_workout_id", false, Arrays.asList("workout_id"), Arrays.asList("ASC")));
        final l4.f_2 _infoWorkoutSetResult = new l4.f_2("workout_set_result", _columnsWorkoutSetResult, _foreignKeysWorkoutSetResult, _indicesWorkoutSetResult);
        final l4.f_2 _existingWorkoutSetResult = l4.f_2.a(db, "workout_set_result");
        if (! _infoWorkoutSetResult.equals(_existingWorkoutSetResult)) {
          return new j4.t_2.c_2(false, "workout_set_result(coach.zing.fitness.workout.data.models.WorkoutSetResultDbo).\n"
                  + " Expected:\n" + _infoWorkoutSetResult + "\n"
                  + " Found:\n" + _existingWorkoutSetResult);
        }
        final HashMap<String, l4.f_2.a_2> _columnsHealthActivity = new HashMap<String, l4.f_2.a_2>(21);
        _columnsHealthActivity.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsHealthActivity.put("title", new l4.f_2.a_2("title", "TEXT", true, 0, null, 1));
        // Three text columns in this table are expected with the '' default: notes,
        // heart_rate_record and segments.
        _columnsHealthActivity.put("notes", new l4.f_2.a_2("notes", "TEXT", true, 0, "''", 1));
        _columnsHealthActivity.put("data_origin", new l4.f_2.a_2("data_origin", "TEXT", false, 0, null, 1));
        _columnsHealthActivity.put("start_timestamp", new l4.f_2.a_2("start_timestamp", "INTEGER", true, 0, null, 1));
        _columnsHealthActivity.put("finish_timestamp", new l4.f_2.a_2("finish_timestamp", "INTEGER", true, 0, null, 1));
        _columnsHealthActivity.put("total_active_time", new l4.f_2.a_2("total_active_time", "INTEGER", false, 0, null, 1));
        _columnsHealthActivity.put("total_steps", new l4.f_2.a_2("total_steps", "INTEGER", false, 0, null, 1));
        _columnsHealthActivity.put("total_distance", new l4.f_2.a_2("total_distance", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("total_energy_burned", new l4.f_2.a_2("total_energy_burned", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("min_heart_rate", new l4.f_2.a_2("min_heart_rate", "INTEGER", false, 0, null, 1));
        _columnsHealthActivity.put("max_heart_rate", new l4.f_2.a_2("max_heart_rate", "INTEGER", false, 0, null, 1));
        _columnsHealthActivity.put("avg_heart_rate", new l4.f_2.a_2("avg_heart_rate", "INTEGER", false, 0, null, 1));
        _columnsHealthActivity.put("heart_rate_record", new l4.f_2.a_2("heart_rate_record", "TEXT", true, 0, "''", 1));
        _columnsHealthActivity.put("segments", new l4.f_2.a_2("segments", "TEXT", true, 0, "''", 1));
        _columnsHealthActivity.put("min_speed", new l4.f_2.a_2("min_speed", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("max_speed", new l4.f_2.a_2("max_speed", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("avg_speed", new l4.f_2.a_2("avg_speed", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("met", new l4.f_2.a_2("met", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("met_minutes", new l4.f_2.a_2("met_minutes", "REAL", false, 0, null, 1));
        _columnsHealthActivity.put("exercise_type", new l4.f_2.a_2("exercise_type", "INTEGER", true, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysHealthActivity = new HashSet<l4.f_2.c_2>(0);
        final HashSet<l4.f_2.e_2> _indicesHealthActivity = new HashSet<l4.f_2.e_2>(1);
        // "DESC","DESC" must match the descending columns of the CREATE INDEX statement. Ascending
        // here would not match.
        _indicesHealthActivity.add(new l4.f_2.e_2("index_health_activity_start_timestamp_finish_timestamp", false, Arrays.asList("start_timestamp","finish_timestamp"), Arrays.asList("DESC","DESC")));
        final l4.f_2 _infoHealthActivity = new l4.f_2("health_activity", _columnsHealthActivity, _foreignKeysHealthActivity, _indicesHealthActivity);
        final l4.f_2 _existingHealthActivity = l4.f_2.a(db, "health_activity");
        if (! _infoHealthActivity.equals(_existingHealthActivity)) {
          return new j4.t_2.c_2(false, "health_activity(coach.zing.fitness.healthconnect.data.db.HealthActivityDbo).\n"
                  + " Expected:\n" + _infoHealthActivity + "\n"
                  + " Found:\n" + _existingHealthActivity);
        }
        final HashMap<String, l4.f_2.a_2> _columnsDailyActivityScore = new HashMap<String, l4.f_2.a_2>(5);
        _columnsDailyActivityScore.put("id", new l4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDailyActivityScore.put("timestamp", new l4.f_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDailyActivityScore.put("score", new l4.f_2.a_2("score", "REAL", true, 0, null, 1));
        _columnsDailyActivityScore.put("streak", new l4.f_2.a_2("streak", "INTEGER", true, 0, null, 1));
        _columnsDailyActivityScore.put("met_minutes", new l4.f_2.a_2("met_minutes", "REAL", true, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysDailyActivityScore = new HashSet<l4.f_2.c_2>(0);
        final HashSet<l4.f_2.e_2> _indicesDailyActivityScore = new HashSet<l4.f_2.e_2>(1);
        // true is the uniqueness flag. It must agree with CREATE UNIQUE INDEX for
        // daily_activity_score.
        _indicesDailyActivityScore.add(new l4.f_2.e_2("index_daily_activity_score_timestamp", true, Arrays.asList("timestamp"), Arrays.asList("DESC")));
        final l4.f_2 _infoDailyActivityScore = new l4.f_2("daily_activity_score", _columnsDailyActivityScore, _foreignKeysDailyActivityScore, _indicesDailyActivityScore);
        final l4.f_2 _existingDailyActivityScore = l4.f_2.a(db, "daily_activity_score");
        if (! _infoDailyActivityScore.equals(_existingDailyActivityScore)) {
          return new j4.t_2.c_2(false, "daily_activity_score(coach.zing.fitness.streaks.data.models.DailyActivityScoreDbo).\n"
                  + " Expected:\n" + _infoDailyActivityScore + "\n"
                  + " Found:\n" + _existingDailyActivityScore);
        }
        final HashMap<String, l4.f_2.a_2> _columnsExerciseTemplates = new HashMap<String, l4.f_2.a_2>(44);
        _columnsExerciseTemplates.put("uuid", new l4.f_2.a_2("uuid", "TEXT", true, 1, null, 1));
        _columnsExerciseTemplates.put("title", new l4.f_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("side", new l4.f_2.a_2("side", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("coach_notes", new l4.f_2.a_2("coach_notes", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("equipment", new l4.f_2.a_2("equipment", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("additional_equipment", new l4.f_2.a_2("additional_equipment", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("muscle_groups_image", new l4.f_2.a_2("muscle_groups_image", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("video_1080_1920_template", new l4.f_2.a_2("video_1080_1920_template", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("video_1920_1080_template", new l4.f_2.a_2("video_1920_1080_template", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("preview_834_834_template", new l4.f_2.a_2("preview_834_834_template", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("movement_pattern", new l4.f_2.a_2("movement_pattern", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("body_area", new l4.f_2.a_2("body_area", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("available_for_warmup", new l4.f_2.a_2("available_for_warmup", "INTEGER", true, 0, null, 1));
        _columnsExerciseTemplates.put("available_for_cooldown", new l4.f_2.a_2("available_for_cooldown", "INTEGER", true, 0, null, 1));
        _columnsExerciseTemplates.put("opposite_side_exercise_uuid", new l4.f_2.a_2("opposite_side_exercise_uuid", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("primary_muscle", new l4.f_2.a_2("primary_muscle", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("primary_skill", new l4.f_2.a_2("primary_skill", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("available_for_training_environments", new l4.f_2.a_2("available_for_training_environments", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("available_for_fitness_levels", new l4.f_2.a_2("available_for_fitness_levels", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("health_restrictions", new l4.f_2.a_2("health_restrictions", "TEXT", true, 0, null, 1));
        _columnsExerciseTemplates.put("one_rep_max", new l4.f_2.a_2("one_rep_max", "REAL", false, 0, null, 1));
        // Nullable, but with the "false" default. This is the only column here whose default does
        // not come with NOT NULL.
        _columnsExerciseTemplates.put("is_calisthenics", new l4.f_2.a_2("is_calisthenics", "INTEGER", false, 0, "false", 1));
        _columnsExerciseTemplates.put("exercise_description", new l4.f_2.a_2("exercise_description", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("audio_coach_notes_template_add_tip", new l4.f_2.a_2("audio_coach_notes_template_add_tip", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("audio_coach_notes_template_main_tip", new l4.f_2.a_2("audio_coach_notes_template_main_tip", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("audio_coach_notes_template_exercise_name", new l4.f_2.a_2("audio_coach_notes_template_exercise_name", "TEXT", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_beginner_low", new l4.f_2.a_2("recommended_reps_beginner_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_beginner_medium", new l4.f_2.a_2("recommended_reps_beginner_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_beginner_high", new l4.f_2.a_2("recommended_reps_beginner_high", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_intermediate_low", new l4.f_2.a_2("recommended_reps_intermediate_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_intermediate_medium", new l4.f_2.a_2("recommended_reps_intermediate_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_intermediate_high", new l4.f_2.a_2("recommended_reps_intermediate_high", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_advanced_low", new l4.f_2.a_2("recommended_reps_advanced_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_advanced_medium", new l4.f_2.a_2("recommended_reps_advanced_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_reps_advanced_high", new l4.f_2.a_2("recommended_reps_advanced_high", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_beginner_low", new l4.f_2.a_2("recommended_duration_beginner_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_beginner_medium", new l4.f_2.a_2("recommended_duration_beginner_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_beginner_high", new l4.f_2.a_2("recommended_duration_beginner_high", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_intermediate_low", new l4.f_2.a_2("recommended_duration_intermediate_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_intermediate_medium", new l4.f_2.a_2("recommended_duration_intermediate_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_intermediate_high", new l4.f_2.a_2("recommended_duration_intermediate_high", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_advanced_low", new l4.f_2.a_2("recommended_duration_advanced_low", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_advanced_medium", new l4.f_2.a_2("recommended_duration_advanced_medium", "INTEGER", false, 0, null, 1));
        _columnsExerciseTemplates.put("recommended_duration_advanced_high", new l4.f_2.a_2("recommended_duration_advanced_high", "INTEGER", false, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysExerciseTemplates = new HashSet<l4.f_2.c_2>(0);
        final HashSet<l4.f_2.e_2> _indicesExerciseTemplates = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoExerciseTemplates = new l4.f_2("exercise_templates", _columnsExerciseTemplates, _foreignKeysExerciseTemplates, _indicesExerciseTemplates);
        final l4.f_2 _existingExerciseTemplates = l4.f_2.a(db, "exercise_templates");
        if (! _infoExerciseTemplates.equals(_existingExerciseTemplates)) {
          return new j4.t_2.c_2(false, "exercise_templates(coach.zing.fitness.workout.data.models.ExerciseTemplateDbo).\n"
                  + " Expected:\n" + _infoExerciseTemplates + "\n"
                  + " Found:\n" + _existingExerciseTemplates);
        }
        final HashMap<String, l4.f_2.a_2> _columnsMuscleFreshness = new HashMap<String, l4.f_2.a_2>(11);
        _columnsMuscleFreshness.put("id", new l4.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMuscleFreshness.put("biceps", new l4.f_2.a_2("biceps", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("triceps", new l4.f_2.a_2("triceps", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("shoulders", new l4.f_2.a_2("shoulders", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("chest", new l4.f_2.a_2("chest", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("back", new l4.f_2.a_2("back", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("core", new l4.f_2.a_2("core", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("glutes", new l4.f_2.a_2("glutes", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("hamstrings", new l4.f_2.a_2("hamstrings", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("quadriceps", new l4.f_2.a_2("quadriceps", "REAL", true, 0, null, 1));
        _columnsMuscleFreshness.put("lowerBack", new l4.f_2.a_2("lowerBack", "REAL", true, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysMuscleFreshness = new HashSet<l4.f_2.c_2>(0);
        final HashSet<l4.f_2.e_2> _indicesMuscleFreshness = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoMuscleFreshness = new l4.f_2("muscle_freshness", _columnsMuscleFreshness, _foreignKeysMuscleFreshness, _indicesMuscleFreshness);
        final l4.f_2 _existingMuscleFreshness = l4.f_2.a(db, "muscle_freshness");
        if (! _infoMuscleFreshness.equals(_existingMuscleFreshness)) {
          return new j4.t_2.c_2(false, "muscle_freshness(coach.zing.fitness.workout.data.models.MuscleFreshnessDbo).\n"
                  + " Expected:\n" + _infoMuscleFreshness + "\n"
                  + " Found:\n" + _existingMuscleFreshness);
        }
        final HashMap<String, l4.f_2.a_2> _columnsFitnessTestResults = new HashMap<String, l4.f_2.a_2>(10);
        _columnsFitnessTestResults.put("id", new l4.f_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsFitnessTestResults.put("is_completed", new l4.f_2.a_2("is_completed", "INTEGER", true, 0, null, 1));
        _columnsFitnessTestResults.put("timestamp", new l4.f_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsFitnessTestResults.put("score", new l4.f_2.a_2("score", "INTEGER", false, 0, null, 1));
        _columnsFitnessTestResults.put("score_lower_limit", new l4.f_2.a_2("score_lower_limit", "INTEGER", false, 0, null, 1));
        _columnsFitnessTestResults.put("score_upper_limit", new l4.f_2.a_2("score_upper_limit", "INTEGER", false, 0, null, 1));
        _columnsFitnessTestResults.put("fitness_age", new l4.f_2.a_2("fitness_age", "INTEGER", false, 0, null, 1));
        _columnsFitnessTestResults.put("fitness_level", new l4.f_2.a_2("fitness_level", "REAL", false, 0, null, 1));
        _columnsFitnessTestResults.put("grade", new l4.f_2.a_2("grade", "TEXT", false, 0, null, 1));
        _columnsFitnessTestResults.put("exercises", new l4.f_2.a_2("exercises", "TEXT", true, 0, null, 1));
        final HashSet<l4.f_2.c_2> _foreignKeysFitnessTestResults = new HashSet<l4.f_2.c_2>(0);
        final HashSet<l4.f_2.e_2> _indicesFitnessTestResults = new HashSet<l4.f_2.e_2>(0);
        final l4.f_2 _infoFitnessTestResults = new l4.f_2("fitness_test_results", _columnsFitnessTestResults, _foreignKeysFitnessTestResults, _indicesFitnessTestResults);
        final l4.f_2 _existingFitnessTestResults = l4.f_2.a(db, "fitness_test_results");
        if (! _infoFitnessTestResults.equals(_existingFitnessTestResults)) {
          return new j4.t_2.c_2(false, "fitness_test_results(coach.zing.fitness.test.data.models.FitnessTestResultDbo).\n"
                  + " Expected:\n" + _infoFitnessTestResults + "\n"
                  + " Found:\n" + _existingFitnessTestResults);
        }
        // Reached only when all seventeen tables match. Success carries no message.
        return new j4.t_2.c_2(true, null);
      }
    }, "fc8eb93b834430892a3d1814592f4ac9", "8d53d37afc9b7c0e2ab1be8c4f60f9e2");
    // The open callback built above is placed into the helper configuration before the helper is
    // created from it.
    final n4.h_2.b_2 _sqliteConfig = n4.h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final n4.h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  // Returns sixteen migration steps in ascending order of start version, ending at 23→24 to match
  // version 24 in h(). autoMigrationSpecs is not read. Every call builds a new list with new step
  // objects.
  @Override
  public List j(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    _autoMigrations.add(new Migration1To2());
    _autoMigrations.add(new Migration2To3());
    _autoMigrations.add(new Migration3To4());
    // This list jumps from 3→4 to 5→6. Elsewhere it also goes from 7→8 to 9→10, from 11→12 to
    // 15→16, and from 17→18 to 20→21. Of the 23 single-version steps from 1 to 24, the list holds
    // 16; 4→5, 8→9, 12→13, 13→14, 14→15, 18→19 and 19→20 are not among them.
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
    _autoMigrations.add(new Migration23To24());
    return _autoMigrations;
  }

  // Always returns a new, empty set.
  @Override
  public Set p() {
    final Set _autoMigrationSpecs = new HashSet<>();
    return _autoMigrationSpecs;
  }

  // Maps each DAO interface to the list returned by a static method of the class its getter
  // builds; for example, ProfileDao maps to ProfileDaoImpl, as in getPlanDao(). The twelve keys
  // are the same twelve interfaces the getters return. Because this is a HashMap, the order of the
  // put calls does not matter.
  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each key's value class must stay the same class its getter instantiates. Swapping an
    // implementation in a getter means changing the matching line here too.
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.createEmptyList());
    _typeConvertersMap.put(WorkoutDataStore.class, WorkoutExerciseDao_Impl.emptyList());
    _typeConvertersMap.put(MuscleFreshnessDao.class, MuscleFreshnessDaoImpl.emptyFreshness());
    _typeConvertersMap.put(ExerciseSessionDao.class, WorkoutPlanDaoImpl.emptyDayList());
    _typeConvertersMap.put(WorkoutRecordSource.class, ExerciseProgressDaoImpl.createEmptyList());
    _typeConvertersMap.put(ProgressRepository.class, WorkoutResultDaoImpl.emptyList());
    _typeConvertersMap.put(WorkoutSyncDataSource.class, ExerciseChangeDaoImpl.emptyChanges());
    _typeConvertersMap.put(QuadeVioDao.class, QuadeVioDaoImpl.getEmptyList());
    _typeConvertersMap.put(HealthActivityDao.class, HealthActivityDaoImpl.emptyList());
    _typeConvertersMap.put(DailyActivityScoreDao.class, DailyActivityScoreDaoImpl.emptyList());
    _typeConvertersMap.put(ChangeLogDao.class, ExerciseTemplateDaoImpl.emptyList());
    _typeConvertersMap.put(FitnessTestResultDao.class, FitnessTestResultDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
