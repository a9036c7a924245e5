/*
 * Stores workouts, their exercise plans and each plan's exercises in three SQLite tables (workout,
 * exercises_plan and exercises) through Room, and reads them back as model objects. The
 * constructor builds insert, update and delete adapters and shared delete statements, all tied to
 * the one RoomDatabase passed in. The write methods run those adapters and statements between
 * explicit beginTransaction() and endTransaction() calls on Room's coroutine executor. Reads map
 * cursor columns field by field, flattening embedded objects into prefixed columns and rebuilding
 * them, with lists and enums passing through two converter instances. Plan reads attach exercises
 * in a second step through __fillExercisePlan, and the Flow readers re-run their query whenever
 * the tables they name change.
 */
package app.workout.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import converters.EnumConverter;
import app.database.migrations.TypeConverters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.data.model.CoachNotesDbo;
import app.data.model.CompletionScreen;
import app.data.model.ExercisePlanWithExercises;
import app.data.model.MuscleLoadDbo;
import app.data.model.Workout;
import app.data.model.WorkoutData;
import app.data.model.WorkoutDurationDbo;
import app.data.model.WorkoutExerciseDbo;
import app.data.model.WorkoutExercisesSetDbo;

import app.workout.SetOrdering;
import app.workout.Side;
import app.workout.WorkoutFocus;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

public final class WorkoutExerciseDao_Impl implements WorkoutDataStore {
  /**
   * Every adapter, shared statement and query in this class runs against this one database. The
   * explicit beginTransaction(), setTransactionSuccessful() and endTransaction() calls in the
   * write and plan-reading methods are made directly on it, so those methods share its transaction
   * state with any other code that uses the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Each anonymous subclass in the constructor supplies a SQL text in createQuery() and, for entity
   * adapters, a bind() that hands one entity's fields over by position.
   */
  private final EntityInsertionAdapter<Workout> __insertionAdapterOfWorkout;

  /**
   * Writes the seven columns of exercises_plan with INSERT OR REPLACE. A row that conflicts on a
   * primary key or unique constraint is removed and the new one is inserted.
   * saveAllWorkoutExercisePlans and saveEverything use it, each passing a whole list in one call.
   */
  private final EntityInsertionAdapter<WorkoutExercisesSetDbo> __insertionAdapterOfWorkoutExercisesSetDbo;

  /**
   * Writes all 23 columns of exercises with INSERT OR REPLACE, so inserting an exercise whose key
   * already exists replaces the stored row. saveAllExercises and saveEverything drive it.
   */
  private final EntityInsertionAdapter<WorkoutExerciseDbo> __insertionAdapterOfWorkoutExerciseDbo;

  /**
   * Binds only the id of the exercise it is given, so the other fields of the passed object have
   * no effect on which row is deleted. deleteExercise is its one caller here.
   */
  private final EntityDeletionOrUpdateAdapter<WorkoutExerciseDbo> __deletionAdapterOfWorkoutExerciseDbo;

  /**
   * Rewrites every column of a workout row found by workoutId. updateExercise uses it even though
   * that method takes a Workout and not an exercise.
   */
  private final EntityDeletionOrUpdateAdapter<Workout> __updateAdapterOfWorkout;

  /**
   * Rewrites every column of an exercises row found by id. updateExerciseDbo uses it.
   */
  private final EntityDeletionOrUpdateAdapter<WorkoutExerciseDbo> __updateAdapterOfWorkoutExerciseDbo;

  /**
   * Deletes the plan rows whose workout_id equals the single bound argument. Used by
   * deleteAllExercisePlans.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExercisePlans;

  /**
   * Holds a statement that deletes the exercises_plan row whose id equals the bound argument. Its
   * SQL targets the plan table and not the exercises table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExercisesByWorkout;

  /**
   * Holds a statement with no arguments that empties the workout table.
   * deleteAllExerciseInWorkoutStatement runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExerciseInWorkoutStatement;

  /**
   * Holds a statement with no arguments that empties the exercises table, not the workout table.
   * deleteAllWorkouts runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWorkouts;

  /**
   * Holds a statement with no arguments that empties the exercises_plan table. deleteExercisePlans
   * runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExercisePlans;

  /**
   * One shared converter turns list fields into single column strings and back: goodFor, both
   * muscle-group lists, equipment, additional equipment and the coach-note tips. Both the write
   * adapters and every reader use this same instance, so the stored format and the parsed format
   * always come from one place.
   */
  private final TypeConverters __converters = new TypeConverters();

  /**
   * Converts the Side and SetOrdering fields to and from column strings. WorkoutFocus does not go
   * through it; the private switch methods at the end of the class handle that enum.
   */
  private final EnumConverter __enumConverters = new EnumConverter();

  /**
   * The constructor only builds the adapter and statement objects. No SQL runs here, because each
   * object hands its query text to Room only when Room prepares a statement from it.
   */
  public WorkoutExerciseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkout = new EntityInsertionAdapter<Workout>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the 36 placeholders must stay in the same order as the bind()
        // positions below. Position 1 is workoutId and position 36 is completion_screen_video.
        // Adding or moving a column means changing both the SQL and the bind() method.
        return "INSERT OR REPLACE INTO `workout` (`workoutId`,`type`,`environment`,`workout_data_name`,`workout_data_intensity`,`workout_data_time`,`workout_data_preset_name`,`workout_data_preset_type`,`workout_data_zing_tip`,`workout_data_good_for`,`workout_data_total_rounds`,`workout_data_description`,`workout_data_muscle_groups_primary`,`workout_data_muscle_groups_secondary`,`workout_data_mobility`,`workout_data_relax`,`workout_data_stretch`,`workout_data_met_max`,`workout_data_met_average`,`workout_data_is_calisthenics`,`workout_data_duration_warmup`,`workout_data_duration_main_part`,`workout_data_duration_cooldown`,`workout_data_muscle_load_biceps`,`workout_data_muscle_load_triceps`,`workout_data_muscle_load_shoulders`,`workout_data_muscle_load_chest`,`workout_data_muscle_load_back`,`workout_data_muscle_load_core`,`workout_data_muscle_load_glutes`,`workout_data_muscle_load_hamstrings`,`workout_data_muscle_load_quadriceps`,`workout_data_muscle_load_lowerBack`,`completion_screen_text`,`completion_screen_audio`,`completion_screen_video`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Workout entity) {
        Workout value = (Workout) entity;
        // Each nullable string is checked before binding because bindString rejects a null value.
        // A null field is stored as SQL NULL instead.
        if (value.getWorkoutId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getWorkoutId());
        }
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        if (value.getEnvironment() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEnvironment());
        }
        // The embedded workout data is used without a null check, so a Workout whose data object
        // is null cannot be bound. All of its nested values go into the workout_data_ columns at
        // positions 4 to 33.
        final WorkoutData _tmpWorkoutData = value.getWorkoutDataDbo();
        if (_tmpWorkoutData.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpWorkoutData.getName());
        }
        if (_tmpWorkoutData.getIntensity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpWorkoutData.getIntensity());
        }
        // The time is a primitive int and is always bound as a number. This column never receives
        // NULL from this adapter.
        statement.bindLong(6, _tmpWorkoutData.getTime());
        if (_tmpWorkoutData.getPresetName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpWorkoutData.getPresetName());
        }
        if (_tmpWorkoutData.getPresetType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpWorkoutData.getPresetType());
        }
        if (_tmpWorkoutData.getZingTip() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmpWorkoutData.getZingTip());
        }
        // The goodFor list is stored as one string from the shared converter. If the converter
        // returns null for a list, the column gets NULL and the reader passes that null back to
        // stringToList.
        final String _tmp = __converters.listToString(_tmpWorkoutData.getGoodFor());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        statement.bindLong(11, _tmpWorkoutData.getTotalRounds());
        if (_tmpWorkoutData.getDescription() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmpWorkoutData.getDescription());
        }
        final String _tmp_1 = __converters.listToString(_tmpWorkoutData.getMuscleGroupsPrimary());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        final String _tmp_2 = __converters.listToString(_tmpWorkoutData.getMuscleGroupsSecondary());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
        // Mobility, relax and stretch are primitive ints bound without a null branch. The readers
        // likewise call getInt on them without an isNull check.
        statement.bindLong(15, _tmpWorkoutData.getMobility());
        statement.bindLong(16, _tmpWorkoutData.getRelax());
        statement.bindLong(17, _tmpWorkoutData.getStretch());
        if (_tmpWorkoutData.getMetMax() == null) {
          statement.bindNull(18);
        } else {
          // The nullable Float is widened to double for binding, and the readers take it back with
          // getFloat. For example, 7.5f is stored as 7.5 and returns as 7.5f, while NULL stays
          // null.
          statement.bindDouble(18, _tmpWorkoutData.getMetMax().floatValue());
        }
        if (_tmpWorkoutData.getMetAverage() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, _tmpWorkoutData.getMetAverage().floatValue());
        }
        // The boolean is stored as 1 or 0. The readers treat any non-zero integer as true, so a
        // stored 2 would also read as true.
        final int _tmp_3 = _tmpWorkoutData.isCalisthenics() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        // The duration object is used without a null check. Its three ints go to positions 21 to
        // 23 and are never NULL.
        final WorkoutDurationDbo _tmpDuration = _tmpWorkoutData.getDuration();
        statement.bindLong(21, _tmpDuration.getWarmup());
        statement.bindLong(22, _tmpDuration.getMainPart());
        statement.bindLong(23, _tmpDuration.getCooldown());
        final MuscleLoadDbo _tmpMuscleLoad = _tmpWorkoutData.getMuscleLoad();
        // A missing muscle load writes NULL into all ten load columns. The readers rebuild
        // MuscleLoadDbo unless all ten are NULL, so a null load round-trips as null. A load whose
        // values are all 0.0 is stored as zeros and comes back as an object.
        if (_tmpMuscleLoad != null) {
          statement.bindDouble(24, _tmpMuscleLoad.getBiceps());
          statement.bindDouble(25, _tmpMuscleLoad.getTriceps());
          statement.bindDouble(26, _tmpMuscleLoad.getShoulders());
          statement.bindDouble(27, _tmpMuscleLoad.getChest());
          statement.bindDouble(28, _tmpMuscleLoad.getBack());
          statement.bindDouble(29, _tmpMuscleLoad.getCore());
          statement.bindDouble(30, _tmpMuscleLoad.getGlutes());
          statement.bindDouble(31, _tmpMuscleLoad.getHamstrings());
          statement.bindDouble(32, _tmpMuscleLoad.getQuadriceps());
          statement.bindDouble(33, _tmpMuscleLoad.getLowerBack());
        } else {
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
        }
        // The completion screen object is used without a null check, but each of its three strings
        // may be null. The readers always build a CompletionScreen, even when all three columns
        // are NULL.
        final CompletionScreen _tmpCompletionScreen = value.getCompletionScreenDbo();
        if (_tmpCompletionScreen.getText() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmpCompletionScreen.getText());
        }
        if (_tmpCompletionScreen.getAudio() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmpCompletionScreen.getAudio());
        }
        if (_tmpCompletionScreen.getVideo() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmpCompletionScreen.getVideo());
        }
      }
    };
    this.__insertionAdapterOfWorkoutExercisesSetDbo = new EntityInsertionAdapter<WorkoutExercisesSetDbo>(__db) {
      @Override
      protected String createQuery() {
        // The seven placeholders map in order to id, workout_id, name, type,
        // rest_between_exercises, rest_time and repeats, which match bind() positions 1 to 7.
        return "INSERT OR REPLACE INTO `exercises_plan` (`id`,`workout_id`,`name`,`type`,`rest_between_exercises`,`rest_time`,`repeats`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, WorkoutExercisesSetDbo entity) {
        WorkoutExercisesSetDbo value = (WorkoutExercisesSetDbo) entity;
        // The record id of the plan object goes into the id column. That same column is the key
        // the relation readers use to group exercises under each plan.
        if (value.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getRecordId());
        }
        if (value.getWorkoutId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getWorkoutId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        if (value.getRestBetweenExercises() == null) {
          statement.bindNull(5);
        } else {
          // Each nullable Integer is unboxed only after the null check. A null becomes SQL NULL
          // and the readers rebuild it as a null Integer.
          statement.bindLong(5, value.getRestBetweenExercises().intValue());
        }
        if (value.getRestTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getRestTime().intValue());
        }
        if (value.getRepeats() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getRepeats().intValue());
        }
      }
    };
    this.__insertionAdapterOfWorkoutExerciseDbo = new EntityInsertionAdapter<WorkoutExerciseDbo>(__db) {
      @Override
      protected String createQuery() {
        // The 23 columns in this list must match bind() positions 1 to 23. The three
        // audio_coach_notes_template columns at the end hold the flattened CoachNotesDbo.
        return "INSERT OR REPLACE INTO `exercises` (`id`,`exercise_id`,`workout_plan_id`,`rounds`,`workout_id`,`exercise_index`,`time`,`title`,`side`,`repeats`,`weight`,`coach_notes`,`equipment`,`additional_equipment`,`muscle_groups_image`,`video_1080_1920_template`,`video_1920_1080_template`,`preview_834_834_template`,`movement_pattern`,`body_area`,`audio_coach_notes_templateadd_tip`,`audio_coach_notes_templatemain_tip`,`audio_coach_notes_templateexercise_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, WorkoutExerciseDbo entity) {
        WorkoutExerciseDbo value = (WorkoutExerciseDbo) entity;
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getExerciseId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getExerciseId());
        }
        if (value.getWorkoutPlanId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getWorkoutPlanId());
        }
        // Rounds and index are bound as primitives with no NULL branch. The readers use getInt on
        // rounds and exercise_index without an isNull check.
        statement.bindLong(4, value.getRounds());
        if (value.getWorkoutId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getWorkoutId());
        }
        statement.bindLong(6, value.getIndex());
        if (value.getTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getTime().intValue());
        }
        if (value.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTitle());
        }
        // The Side value passes through EnumConverter, and whatever it returns is stored. A null
        // result is written as NULL, so the reader receives null and hands it to stringToSide.
        final String _tmp = __enumConverters.sideToString(value.getSide());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (value.getRepeats() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getRepeats().intValue());
        }
        if (value.getWeight() == null) {
          statement.bindNull(11);
        } else {
          // The weight is a nullable Double. It is unboxed for bindDouble only after the null
          // check, and the readers restore it with getDouble.
          statement.bindDouble(11, value.getWeight());
        }
        if (value.getCoachNotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCoachNotes());
        }
        final String _tmp_1 = __converters.listToString(value.getEquipment());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        final String _tmp_2 = __converters.listToString(value.getAdditionalEquipment());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
        if (value.getMuscleGroupsImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getMuscleGroupsImage());
        }
        if (value.getVideoPortraitTemplate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getVideoPortraitTemplate());
        }
        if (value.getVideoLandscapeTemplate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getVideoLandscapeTemplate());
        }
        if (value.getPreviewTemplate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getPreviewTemplate());
        }
        // The movement pattern is stored through setOrderingToString, and a null result from that
        // converter becomes NULL.
        final String _tmp_3 = __enumConverters.setOrderingToString(value.getMovementPattern());
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_3);
        }
        // The null check must come before the private enum switch, because a switch on a null enum
        // throws NullPointerException. Non-null values are stored as the constant's name, such as
        // "CORE".
        if (value.getBodyArea() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, __WorkoutFocus_enumToString(value.getBodyArea()));
        }
        // A null coach-notes object writes NULL into all three flattened columns. On reading, a
        // CoachNotesDbo is built unless all three are NULL. A notes object whose tip list converts
        // to null and whose two strings are null therefore comes back as null.
        final CoachNotesDbo _tmpAudioCoachNotes = value.getAudioCoachNotesTemplate();
        if (_tmpAudioCoachNotes != null) {
          final String _tmp_4 = __converters.listToString(_tmpAudioCoachNotes.getAddTips());
          if (_tmp_4 == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmp_4);
          }
          if (_tmpAudioCoachNotes.getMainTip() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpAudioCoachNotes.getMainTip());
          }
          if (_tmpAudioCoachNotes.getExerciseName() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpAudioCoachNotes.getExerciseName());
          }
        } else {
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
    };
    this.__deletionAdapterOfWorkoutExerciseDbo = new EntityDeletionOrUpdateAdapter<WorkoutExerciseDbo>(__db) {
      @Override
      protected String createQuery() {
        // The row is matched only by id. Room reports how many rows this statement changed, but
        // deleteExercise does not use that count.
        return "DELETE FROM `exercises` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, WorkoutExerciseDbo entity) {
        WorkoutExerciseDbo value = (WorkoutExerciseDbo) entity;
        // A null id binds NULL, and "id = NULL" is never true in SQL, so an exercise without an id
        // deletes nothing and raises no error.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfWorkout = new EntityDeletionOrUpdateAdapter<Workout>(__db) {
      @Override
      protected String createQuery() {
        // The statement has 36 SET placeholders plus one in WHERE, 37 in total. OR ABORT makes a
        // constraint violation throw, so setTransactionSuccessful() in updateExercise is skipped
        // and the update is rolled back.
        return "UPDATE OR ABORT `workout` SET `workoutId` = ?,`type` = ?,`environment` = ?,`workout_data_name` = ?,`workout_data_intensity` = ?,`workout_data_time` = ?,`workout_data_preset_name` = ?,`workout_data_preset_type` = ?,`workout_data_zing_tip` = ?,`workout_data_good_for` = ?,`workout_data_total_rounds` = ?,`workout_data_description` = ?,`workout_data_muscle_groups_primary` = ?,`workout_data_muscle_groups_secondary` = ?,`workout_data_mobility` = ?,`workout_data_relax` = ?,`workout_data_stretch` = ?,`workout_data_met_max` = ?,`workout_data_met_average` = ?,`workout_data_is_calisthenics` = ?,`workout_data_duration_warmup` = ?,`workout_data_duration_main_part` = ?,`workout_data_duration_cooldown` = ?,`workout_data_muscle_load_biceps` = ?,`workout_data_muscle_load_triceps` = ?,`workout_data_muscle_load_shoulders` = ?,`workout_data_muscle_load_chest` = ?,`workout_data_muscle_load_back` = ?,`workout_data_muscle_load_core` = ?,`workout_data_muscle_load_glutes` = ?,`workout_data_muscle_load_hamstrings` = ?,`workout_data_muscle_load_quadriceps` = ?,`workout_data_muscle_load_lowerBack` = ?,`completion_screen_text` = ?,`completion_screen_audio` = ?,`completion_screen_video` = ? WHERE `workoutId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Workout entity) {
        Workout value = (Workout) entity;
        // Positions 1 to 36 repeat the insertion adapter's bindings exactly. Any change to the
        // column set must be made in both adapters and in the readers.
        if (value.getWorkoutId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getWorkoutId());
        }
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        if (value.getEnvironment() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEnvironment());
        }
        final WorkoutData _tmpWorkoutData = value.getWorkoutDataDbo();
        if (_tmpWorkoutData.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpWorkoutData.getName());
        }
        if (_tmpWorkoutData.getIntensity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpWorkoutData.getIntensity());
        }
        statement.bindLong(6, _tmpWorkoutData.getTime());
        if (_tmpWorkoutData.getPresetName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpWorkoutData.getPresetName());
        }
        if (_tmpWorkoutData.getPresetType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpWorkoutData.getPresetType());
        }
        if (_tmpWorkoutData.getZingTip() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmpWorkoutData.getZingTip());
        }
        final String _tmp = __converters.listToString(_tmpWorkoutData.getGoodFor());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        statement.bindLong(11, _tmpWorkoutData.getTotalRounds());
        if (_tmpWorkoutData.getDescription() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmpWorkoutData.getDescription());
        }
        final String _tmp_1 = __converters.listToString(_tmpWorkoutData.getMuscleGroupsPrimary());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        final String _tmp_2 = __converters.listToString(_tmpWorkoutData.getMuscleGroupsSecondary());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
        statement.bindLong(15, _tmpWorkoutData.getMobility());
        statement.bindLong(16, _tmpWorkoutData.getRelax());
        statement.bindLong(17, _tmpWorkoutData.getStretch());
        if (_tmpWorkoutData.getMetMax() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, _tmpWorkoutData.getMetMax().floatValue());
        }
        if (_tmpWorkoutData.getMetAverage() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, _tmpWorkoutData.getMetAverage().floatValue());
        }
        final int _tmp_3 = _tmpWorkoutData.isCalisthenics() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        final WorkoutDurationDbo _tmpDuration = _tmpWorkoutData.getDuration();
        statement.bindLong(21, _tmpDuration.getWarmup());
        statement.bindLong(22, _tmpDuration.getMainPart());
        statement.bindLong(23, _tmpDuration.getCooldown());
        final MuscleLoadDbo _tmpMuscleLoad = _tmpWorkoutData.getMuscleLoad();
        if (_tmpMuscleLoad != null) {
          statement.bindDouble(24, _tmpMuscleLoad.getBiceps());
          statement.bindDouble(25, _tmpMuscleLoad.getTriceps());
          statement.bindDouble(26, _tmpMuscleLoad.getShoulders());
          statement.bindDouble(27, _tmpMuscleLoad.getChest());
          statement.bindDouble(28, _tmpMuscleLoad.getBack());
          statement.bindDouble(29, _tmpMuscleLoad.getCore());
          statement.bindDouble(30, _tmpMuscleLoad.getGlutes());
          statement.bindDouble(31, _tmpMuscleLoad.getHamstrings());
          statement.bindDouble(32, _tmpMuscleLoad.getQuadriceps());
          statement.bindDouble(33, _tmpMuscleLoad.getLowerBack());
        } else {
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
        }
        final CompletionScreen _tmpCompletionScreen = value.getCompletionScreenDbo();
        if (_tmpCompletionScreen.getText() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, _tmpCompletionScreen.getText());
        }
        if (_tmpCompletionScreen.getAudio() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, _tmpCompletionScreen.getAudio());
        }
        if (_tmpCompletionScreen.getVideo() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, _tmpCompletionScreen.getVideo());
        }
        // The WHERE key is taken from the same workoutId as position 1, so an update never moves a
        // row to a new key. A Workout with no stored row changes nothing.
        if (value.getWorkoutId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getWorkoutId());
        }
      }
    };
    this.__updateAdapterOfWorkoutExerciseDbo = new EntityDeletionOrUpdateAdapter<WorkoutExerciseDbo>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a uniqueness conflict caused by the new values removes the conflicting
        // row instead of failing. The statement has 24 parameters: 23 SET values plus the id in
        // WHERE.
        return "UPDATE OR REPLACE `exercises` SET `id` = ?,`exercise_id` = ?,`workout_plan_id` = ?,`rounds` = ?,`workout_id` = ?,`exercise_index` = ?,`time` = ?,`title` = ?,`side` = ?,`repeats` = ?,`weight` = ?,`coach_notes` = ?,`equipment` = ?,`additional_equipment` = ?,`muscle_groups_image` = ?,`video_1080_1920_template` = ?,`video_1920_1080_template` = ?,`preview_834_834_template` = ?,`movement_pattern` = ?,`body_area` = ?,`audio_coach_notes_templateadd_tip` = ?,`audio_coach_notes_templatemain_tip` = ?,`audio_coach_notes_templateexercise_name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, WorkoutExerciseDbo entity) {
        WorkoutExerciseDbo value = (WorkoutExerciseDbo) entity;
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getExerciseId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getExerciseId());
        }
        if (value.getWorkoutPlanId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getWorkoutPlanId());
        }
        statement.bindLong(4, value.getRounds());
        if (value.getWorkoutId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getWorkoutId());
        }
        statement.bindLong(6, value.getIndex());
        if (value.getTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getTime().intValue());
        }
        if (value.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getTitle());
        }
        final String _tmp = __enumConverters.sideToString(value.getSide());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (value.getRepeats() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getRepeats().intValue());
        }
        if (value.getWeight() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, value.getWeight());
        }
        if (value.getCoachNotes() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCoachNotes());
        }
        final String _tmp_1 = __converters.listToString(value.getEquipment());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_1);
        }
        final String _tmp_2 = __converters.listToString(value.getAdditionalEquipment());
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_2);
        }
        if (value.getMuscleGroupsImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getMuscleGroupsImage());
        }
        if (value.getVideoPortraitTemplate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getVideoPortraitTemplate());
        }
        if (value.getVideoLandscapeTemplate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getVideoLandscapeTemplate());
        }
        if (value.getPreviewTemplate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getPreviewTemplate());
        }
        final String _tmp_3 = __enumConverters.setOrderingToString(value.getMovementPattern());
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_3);
        }
        if (value.getBodyArea() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, __WorkoutFocus_enumToString(value.getBodyArea()));
        }
        final CoachNotesDbo _tmpAudioCoachNotes = value.getAudioCoachNotesTemplate();
        if (_tmpAudioCoachNotes != null) {
          final String _tmp_4 = __converters.listToString(_tmpAudioCoachNotes.getAddTips());
          if (_tmp_4 == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmp_4);
          }
          if (_tmpAudioCoachNotes.getMainTip() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpAudioCoachNotes.getMainTip());
          }
          if (_tmpAudioCoachNotes.getExerciseName() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpAudioCoachNotes.getExerciseName());
          }
        } else {
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
        // The WHERE id is the same value bound to position 1, so the id column is rewritten to
        // itself and the row keeps its key.
        if (value.getId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllExercisePlans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SQL compares the bound argument with workout_id. Binding NULL makes the comparison
        // NULL for every row, so a null argument deletes nothing.
        final String _query = "DELETE FROM exercises_plan WHERE ? = workout_id;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExercisesByWorkout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the exercises_plan rows whose id equals the argument. Rows in exercises
        // are not touched by this SQL.
        final String _query = "DELETE FROM exercises_plan WHERE ? = id;";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExerciseInWorkoutStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the workout table unconditionally. The plan and exercise tables
        // keep their rows.
        final String _query = "DELETE FROM workout";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWorkouts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the exercises table unconditionally. Workout and plan rows are left
        // alone.
        final String _query = "DELETE FROM exercises";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExercisePlans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of exercises_plan unconditionally, including rows whose exercises
        // still exist in the exercises table.
        final String _query = "DELETE FROM exercises_plan";
        return _query;
      }
    };
  }

  @Override
  public Object deleteExercise(final WorkoutExerciseDbo exercise,
      final Continuation<? super Unit> $completion) {
    // Passing true to CoroutinesRoom.execute runs the Callable on Room's transaction dispatcher.
    // The suspending caller resumes with Unit once the delete has committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful() sits after the adapter call inside the try, so it is reached
        // only when that call returns normally. The endTransaction() call in finally runs on both
        // the normal and the exception path.
        __db.beginTransaction();
        try {
          __deletionAdapterOfWorkoutExerciseDbo.handle(exercise);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateExercise(final Workout exercise,
      final Continuation<? super Unit> $completion) {
    // The Workout parameter is named exercise, but the update adapter behind this method writes to
    // the workout table and finds the row by workoutId.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWorkout.handle(exercise);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateExerciseDbo(final WorkoutExerciseDbo exercise,
      final Continuation<? super Unit> $completion) {
    // Writes every column of the matching exercises row. Rows with other ids are not affected even
    // when OR REPLACE resolves a conflict.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWorkoutExerciseDbo.handle(exercise);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllExercisePlans(final String exerciseId,
      final Continuation<? super Unit> $completion) {
    // The argument is bound as a workout_id, not as a plan or exercise id. All plan rows of that
    // workout are removed in one statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is fetched and bound before the try. From there on, the finally at 786
        // passes it to release() whether or not executeUpdateDelete() throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExercisePlans.acquire();
        // A null argument is bound as NULL, which makes the WHERE clause match no row. The call
        // then completes without deleting anything.
        if (exerciseId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, exerciseId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllExercisePlans.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllExerciseInWorkoutStatement(
      final Continuation<? super Unit> $completion) {
    // Empties only the workout table. Plans and exercises must be cleared with their own methods
    // if they should go too.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExerciseInWorkoutStatement.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllExerciseInWorkoutStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllWorkouts(final Continuation<? super Unit> $completion) {
    // Despite the method name, the statement it runs empties the exercises table. The workout
    // table is left unchanged.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWorkouts.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllWorkouts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteExercisePlans(final Continuation<? super Unit> $completion) {
    // Removes every plan row. The exercise rows that pointed at those plans stay in the exercises
    // table.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExercisePlans.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteExercisePlans.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The steps live in WorkoutDataStore.DefaultImpls. Here they are only handed to f_2.d together
   * with __db.
   */
  @Override
  public Object deleteEverything(final Continuation<? super Unit> $completion) {
    // withTransaction runs the suspending lambda inside one Room transaction. Any DAO calls the
    // default body makes through this instance commit together, or roll back together if the body
    // throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return WorkoutDataStore.DefaultImpls.deleteEverything(WorkoutExerciseDao_Impl.this, __cont);
    }, $completion);
  }

  @Override
  public Object updateExerciseWithWorkout(final WorkoutExerciseDbo exercise,
      final WorkoutExerciseDbo otherExercise, final Continuation<? super Unit> $completion) {
    // The two exercises are passed unchanged to the default body. Because of withTransaction,
    // whatever writes it performs become visible together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return WorkoutDataStore.DefaultImpls.updateExerciseWithWorkout(WorkoutExerciseDao_Impl.this, exercise, otherExercise, __cont);
    }, $completion);
  }

  @Override
  public Object saveAll(final List<Workout> list, final Continuation<? super Unit> $completion) {
    // No transaction is opened at this level. Any atomicity of the save depends on what the
    // default body does with this DAO.
    return WorkoutDataStore.DefaultImpls.saveAll(this, list, $completion);
  }

  @Override
  public Object saveAllWithId(final String id, final List<WorkoutExercisesSetDbo> list,
      final Continuation<? super Unit> $completion) {
    // Same as saveAll: this method only forwards to the default body without wrapping it in a
    // transaction.
    return WorkoutDataStore.DefaultImpls.saveAllWithId(this, id, list, $completion);
  }

  @Override
  public Object getWorkout(final String workoutId,
      final Continuation<? super Workout> $completion) {
    // LIMIT 1 means at most one row is read. A null workoutId is bound as NULL, which matches no
    // row, so the result is null.
    final String _sql = "SELECT * FROM workout WHERE workoutId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    // The cancellation signal links the query to the coroutine. Cancelling the caller can stop a
    // query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means Room does not route this read through its transaction dispatcher. The
    // statement is used for a single run and released afterwards.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Workout>() {
      @Override
      public Workout call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column position is looked up by name, so the mapping does not depend on the
          // order of the columns in SELECT *. A missing column makes getColumnIndexOrThrow throw
          // before any row is read.
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_name");
          final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_intensity");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_time");
          final int _cursorIndexOfPresetName = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_preset_name");
          final int _cursorIndexOfPresetType = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_preset_type");
          final int _cursorIndexOfZingTip = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_zing_tip");
          final int _cursorIndexOfGoodFor = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_good_for");
          final int _cursorIndexOfTotalRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_total_rounds");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_description");
          final int _cursorIndexOfMuscleGroupsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_groups_primary");
          final int _cursorIndexOfMuscleGroupsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_groups_secondary");
          final int _cursorIndexOfMobility = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_mobility");
          final int _cursorIndexOfRelax = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_relax");
          final int _cursorIndexOfStretch = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_stretch");
          final int _cursorIndexOfMetMax = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_met_max");
          final int _cursorIndexOfMetAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_met_average");
          final int _cursorIndexOfIsCalisthenics = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_is_calisthenics");
          final int _cursorIndexOfDurationWarmup = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_duration_warmup");
          final int _cursorIndexOfDurationMainPart = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_duration_main_part");
          final int _cursorIndexOfDurationCooldown = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_duration_cooldown");
          final int _cursorIndexOfMuscleLoadBiceps = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_biceps");
          final int _cursorIndexOfMuscleLoadTriceps = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_triceps");
          final int _cursorIndexOfMuscleLoadShoulders = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_shoulders");
          final int _cursorIndexOfMuscleLoadChest = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_chest");
          final int _cursorIndexOfMuscleLoadBack = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_back");
          final int _cursorIndexOfMuscleLoadCore = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_core");
          final int _cursorIndexOfMuscleLoadGlutes = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_glutes");
          final int _cursorIndexOfMuscleLoadHamstrings = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_hamstrings");
          final int _cursorIndexOfMuscleLoadQuadriceps = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_quadriceps");
          final int _cursorIndexOfMuscleLoadLowerBack = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_lowerBack");
          final int _cursorIndexOfCompletionScreenText = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_screen_text");
          final int _cursorIndexOfCompletionScreenAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_screen_audio");
          final int _cursorIndexOfCompletionScreenVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_screen_video");
          final Workout _result;
          // moveToFirst() returns false on an empty cursor. In that case the method returns null
          // instead of a Workout.
          if (_cursor.moveToFirst()) {
            final String _tmpWorkoutId;
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _tmpWorkoutId = null;
            } else {
              _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEnvironment;
            if (_cursor.isNull(_cursorIndexOfEnvironment)) {
              _tmpEnvironment = null;
            } else {
              _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIntensity;
            if (_cursor.isNull(_cursorIndexOfIntensity)) {
              _tmpIntensity = null;
            } else {
              _tmpIntensity = _cursor.getString(_cursorIndexOfIntensity);
            }
            final int _tmpTime;
            // Primitive columns such as this one are read without an isNull check, which matches
            // the writer always binding a number here.
            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            final String _tmpPresetName;
            if (_cursor.isNull(_cursorIndexOfPresetName)) {
              _tmpPresetName = null;
            } else {
              _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
            }
            final String _tmpPresetType;
            if (_cursor.isNull(_cursorIndexOfPresetType)) {
              _tmpPresetType = null;
            } else {
              _tmpPresetType = _cursor.getString(_cursorIndexOfPresetType);
            }
            final String _tmpZingTip;
            if (_cursor.isNull(_cursorIndexOfZingTip)) {
              _tmpZingTip = null;
            } else {
              _tmpZingTip = _cursor.getString(_cursorIndexOfZingTip);
            }
            final List<String> _tmpGoodFor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGoodFor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGoodFor);
            }
            // The raw string or null goes straight to the converter, so how a NULL column maps to
            // a list is decided by stringToList.
            _tmpGoodFor = __converters.stringToList(_tmp);
            final int _tmpTotalRounds;
            _tmpTotalRounds = _cursor.getInt(_cursorIndexOfTotalRounds);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final List<String> _tmpMuscleGroupsPrimary;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMuscleGroupsPrimary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMuscleGroupsPrimary);
            }
            _tmpMuscleGroupsPrimary = __converters.stringToList(_tmp_1);
            final List<String> _tmpMuscleGroupsSecondary;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMuscleGroupsSecondary)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMuscleGroupsSecondary);
            }
            _tmpMuscleGroupsSecondary = __converters.stringToList(_tmp_2);
            final int _tmpMobility;
            _tmpMobility = _cursor.getInt(_cursorIndexOfMobility);
            final int _tmpRelax;
            _tmpRelax = _cursor.getInt(_cursorIndexOfRelax);
            final int _tmpStretch;
            _tmpStretch = _cursor.getInt(_cursorIndexOfStretch);
            final Float _tmpMetMax;
            if (_cursor.isNull(_cursorIndexOfMetMax)) {
              _tmpMetMax = null;
            } else {
              _tmpMetMax = _cursor.getFloat(_cursorIndexOfMetMax);
            }
            final Float _tmpMetAverage;
            if (_cursor.isNull(_cursorIndexOfMetAverage)) {
              _tmpMetAverage = null;
            } else {
              _tmpMetAverage = _cursor.getFloat(_cursorIndexOfMetAverage);
            }
            final boolean _tmpIsCalisthenics;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCalisthenics);
            // The stored 1 or 0 becomes a boolean here, and any non-zero value counts as true.
            _tmpIsCalisthenics = _tmp_3 != 0;
            final int _tmpDurationWarmup;
            _tmpDurationWarmup = _cursor.getInt(_cursorIndexOfDurationWarmup);
            final int _tmpDurationMainPart;
            _tmpDurationMainPart = _cursor.getInt(_cursorIndexOfDurationMainPart);
            final int _tmpDurationCooldown;
            _tmpDurationCooldown = _cursor.getInt(_cursorIndexOfDurationCooldown);
            final WorkoutDurationDbo _tmpDuration;
            // A duration object is always built, because its three columns always hold numbers
            // from the writer.
            _tmpDuration = new WorkoutDurationDbo(_tmpDurationWarmup,_tmpDurationMainPart,_tmpDurationCooldown);
            final MuscleLoadDbo _tmpMuscleLoad;
            // The load object is rebuilt unless all ten columns are NULL. If only some are NULL,
            // the others are still read with getFloat without further null checks.
            if (!(_cursor.isNull(_cursorIndexOfMuscleLoadBiceps) && _cursor.isNull(_cursorIndexOfMuscleLoadTriceps) && _cursor.isNull(_cursorIndexOfMuscleLoadShoulders) && _cursor.isNull(_cursorIndexOfMuscleLoadChest) && _cursor.isNull(_cursorIndexOfMuscleLoadBack) && _cursor.isNull(_cursorIndexOfMuscleLoadCore) && _cursor.isNull(_cursorIndexOfMuscleLoadGlutes) && _cursor.isNull(_cursorIndexOfMuscleLoadHamstrings) && _cursor.isNull(_cursorIndexOfMuscleLoadQuadriceps) && _cursor.isNull(_cursorIndexOfMuscleLoadLowerBack))) {
              final float _tmpBiceps;
              _tmpBiceps = _cursor.getFloat(_cursorIndexOfMuscleLoadBiceps);
              final float _tmpTriceps;
              _tmpTriceps = _cursor.getFloat(_cursorIndexOfMuscleLoadTriceps);
              final float _tmpShoulders;
              _tmpShoulders = _cursor.getFloat(_cursorIndexOfMuscleLoadShoulders);
              final float _tmpChest;
              _tmpChest = _cursor.getFloat(_cursorIndexOfMuscleLoadChest);
              final float _tmpBack;
              _tmpBack = _cursor.getFloat(_cursorIndexOfMuscleLoadBack);
              final float _tmpCore;
              _tmpCore = _cursor.getFloat(_cursorIndexOfMuscleLoadCore);
              final float _tmpGlutes;
              _tmpGlutes = _cursor.getFloat(_cursorIndexOfMuscleLoadGlutes);
              final float _tmpHamstrings;
              _tmpHamstrings = _cursor.getFloat(_cursorIndexOfMuscleLoadHamstrings);
              final float _tmpQuadriceps;
              _tmpQuadriceps = _cursor.getFloat(_cursorIndexOfMuscleLoadQuadriceps);
              final float _tmpLowerBack;
              _tmpLowerBack = _cursor.getFloat(_cursorIndexOfMuscleLoadLowerBack);
              _tmpMuscleLoad = new MuscleLoadDbo(_tmpBiceps,_tmpTriceps,_tmpShoulders,_tmpChest,_tmpBack,_tmpCore,_tmpGlutes,_tmpHamstrings,_tmpQuadriceps,_tmpLowerBack);
            } else {
              _tmpMuscleLoad = null;
            }
            final WorkoutData _tmpWorkoutData;
            // The WorkoutData constructor takes its arguments in a different order from the
            // columns: duration comes third and muscle load eleventh. Swapping two arguments of
            // the same type would compile and silently misplace the values.
            _tmpWorkoutData = new WorkoutData(_tmpName,_tmpIntensity,_tmpDuration,_tmpTime,_tmpPresetName,_tmpPresetType,_tmpZingTip,_tmpGoodFor,_tmpTotalRounds,_tmpDescription,_tmpMuscleLoad,_tmpMuscleGroupsPrimary,_tmpMuscleGroupsSecondary,_tmpMobility,_tmpRelax,_tmpStretch,_tmpMetMax,_tmpMetAverage,_tmpIsCalisthenics);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfCompletionScreenText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfCompletionScreenText);
            }
            final String _tmpAudio;
            if (_cursor.isNull(_cursorIndexOfCompletionScreenAudio)) {
              _tmpAudio = null;
            } else {
              _tmpAudio = _cursor.getString(_cursorIndexOfCompletionScreenAudio);
            }
            final String _tmpVideo;
            if (_cursor.isNull(_cursorIndexOfCompletionScreenVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfCompletionScreenVideo);
            }
            final CompletionScreen _tmpCompletionScreen;
            // Unlike the muscle load, the completion screen is never null after reading, even when
            // all three of its columns are NULL.
            _tmpCompletionScreen = new CompletionScreen(_tmpText,_tmpAudio,_tmpVideo);
            _result = new Workout(_tmpWorkoutId,_tmpType,_tmpEnvironment,_tmpWorkoutData,_tmpCompletionScreen);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The finally block closes the cursor and returns the statement to Room's pool after
          // this single read. The statement must not be used again after release().
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<Workout> getWorkoutFlow(final String workoutId) {
    final String _sql = "SELECT * FROM workout WHERE workoutId = ? LIMIT 1";
    // The statement is acquired and bound once, and then reused for every run of the Flow's query.
    // For that reason it is not released when the query finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    // The Flow re-runs the Callable when the workout table changes, including changes to other
    // workouts. It emits null while no row with this workoutId exists.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"workout"}, new Callable<Workout>() {
      @Override
      public Workout call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_name");
          final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_intensity");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_time");
          final int _cursorIndexOfPresetName = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_preset_name");
          final int _cursorIndexOfPresetType = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_preset_type");
          final int _cursorIndexOfZingTip = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_zing_tip");
          final int _cursorIndexOfGoodFor = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_good_for");
          final int _cursorIndexOfTotalRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_total_rounds");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_description");
          final int _cursorIndexOfMuscleGroupsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_groups_primary");
          final int _cursorIndexOfMuscleGroupsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_groups_secondary");
          final int _cursorIndexOfMobility = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_mobility");
          final int _cursorIndexOfRelax = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_relax");
          final int _cursorIndexOfStretch = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_stretch");
          final int _cursorIndexOfMetMax = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_met_max");
          final int _cursorIndexOfMetAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_met_average");
          final int _cursorIndexOfIsCalisthenics = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_is_calisthenics");
          final int _cursorIndexOfDurationWarmup = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_duration_warmup");
          final int _cursorIndexOfDurationMainPart = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_duration_main_part");
          final int _cursorIndexOfDurationCooldown = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_duration_cooldown");
          final int _cursorIndexOfMuscleLoadBiceps = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_biceps");
          final int _cursorIndexOfMuscleLoadTriceps = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_triceps");
          final int _cursorIndexOfMuscleLoadShoulders = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_shoulders");
          final int _cursorIndexOfMuscleLoadChest = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_chest");
          final int _cursorIndexOfMuscleLoadBack = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_back");
          final int _cursorIndexOfMuscleLoadCore = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_core");
          final int _cursorIndexOfMuscleLoadGlutes = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_glutes");
          final int _cursorIndexOfMuscleLoadHamstrings = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_hamstrings");
          final int _cursorIndexOfMuscleLoadQuadriceps = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_quadriceps");
          final int _cursorIndexOfMuscleLoadLowerBack = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_lowerBack");
          final int _cursorIndexOfCompletionScreenText = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_screen_text");
          final int _cursorIndexOfCompletionScreenAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_screen_audio");
          final int _cursorIndexOfCompletionScreenVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_screen_video");
          final Workout _result;
          if (_cursor.moveToFirst()) {
            final String _tmpWorkoutId;
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _tmpWorkoutId = null;
            } else {
              _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEnvironment;
            if (_cursor.isNull(_cursorIndexOfEnvironment)) {
              _tmpEnvironment = null;
            } else {
              _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIntensity;
            if (_cursor.isNull(_cursorIndexOfIntensity)) {
              _tmpIntensity = null;
            } else {
              _tmpIntensity = _cursor.getString(_cursorIndexOfIntensity);
            }
            final int _tmpTime;
            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            final String _tmpPresetName;
            if (_cursor.isNull(_cursorIndexOfPresetName)) {
              _tmpPresetName = null;
            } else {
              _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
            }
            final String _tmpPresetType;
            if (_cursor.isNull(_cursorIndexOfPresetType)) {
              _tmpPresetType = null;
            } else {
              _tmpPresetType = _cursor.getString(_cursorIndexOfPresetType);
            }
            final String _tmpZingTip;
            if (_cursor.isNull(_cursorIndexOfZingTip)) {
              _tmpZingTip = null;
            } else {
              _tmpZingTip = _cursor.getString(_cursorIndexOfZingTip);
            }
            final List<String> _tmpGoodFor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGoodFor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGoodFor);
            }
            _tmpGoodFor = __converters.stringToList(_tmp);
            final int _tmpTotalRounds;
            _tmpTotalRounds = _cursor.getInt(_cursorIndexOfTotalRounds);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final List<String> _tmpMuscleGroupsPrimary;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMuscleGroupsPrimary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMuscleGroupsPrimary);
            }
            _tmpMuscleGroupsPrimary = __converters.stringToList(_tmp_1);
            final List<String> _tmpMuscleGroupsSecondary;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMuscleGroupsSecondary)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMuscleGroupsSecondary);
            }
            _tmpMuscleGroupsSecondary = __converters.stringToList(_tmp_2);
            final int _tmpMobility;
            _tmpMobility = _cursor.getInt(_cursorIndexOfMobility);
            final int _tmpRelax;
            _tmpRelax = _cursor.getInt(_cursorIndexOfRelax);
            final int _tmpStretch;
            _tmpStretch = _cursor.getInt(_cursorIndexOfStretch);
            final Float _tmpMetMax;
            if (_cursor.isNull(_cursorIndexOfMetMax)) {
              _tmpMetMax = null;
            } else {
              _tmpMetMax = _cursor.getFloat(_cursorIndexOfMetMax);
            }
            final Float _tmpMetAverage;
            if (_cursor.isNull(_cursorIndexOfMetAverage)) {
              _tmpMetAverage = null;
            } else {
              _tmpMetAverage = _cursor.getFloat(_cursorIndexOfMetAverage);
            }
            final boolean _tmpIsCalisthenics;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCalisthenics);
            _tmpIsCalisthenics = _tmp_3 != 0;
            final int _tmpDurationWarmup;
            _tmpDurationWarmup = _cursor.getInt(_cursorIndexOfDurationWarmup);
            final int _tmpDurationMainPart;
            _tmpDurationMainPart = _cursor.getInt(_cursorIndexOfDurationMainPart);
            final int _tmpDurationCooldown;
            _tmpDurationCooldown = _cursor.getInt(_cursorIndexOfDurationCooldown);
            final WorkoutDurationDbo _tmpDuration;
            _tmpDuration = new WorkoutDurationDbo(_tmpDurationWarmup,_tmpDurationMainPart,_tmpDurationCooldown);
            final MuscleLoadDbo _tmpMuscleLoad;
            if (!(_cursor.isNull(_cursorIndexOfMuscleLoadBiceps) && _cursor.isNull(_cursorIndexOfMuscleLoadTriceps) && _cursor.isNull(_cursorIndexOfMuscleLoadShoulders) && _cursor.isNull(_cursorIndexOfMuscleLoadChest) && _cursor.isNull(_cursorIndexOfMuscleLoadBack) && _cursor.isNull(_cursorIndexOfMuscleLoadCore) && _cursor.isNull(_cursorIndexOfMuscleLoadGlutes) && _cursor.isNull(_cursorIndexOfMuscleLoadHamstrings) && _cursor.isNull(_cursorIndexOfMuscleLoadQuadriceps) && _cursor.isNull(_cursorIndexOfMuscleLoadLowerBack))) {
              final float _tmpBiceps;
              _tmpBiceps = _cursor.getFloat(_cursorIndexOfMuscleLoadBiceps);
              final float _tmpTriceps;
              _tmpTriceps = _cursor.getFloat(_cursorIndexOfMuscleLoadTriceps);
              final float _tmpShoulders;
              _tmpShoulders = _cursor.getFloat(_cursorIndexOfMuscleLoadShoulders);
              final float _tmpChest;
              _tmpChest = _cursor.getFloat(_cursorIndexOfMuscleLoadChest);
              final float _tmpBack;
              _tmpBack = _cursor.getFloat(_cursorIndexOfMuscleLoadBack);
              final float _tmpCore;
              _tmpCore = _cursor.getFloat(_cursorIndexOfMuscleLoadCore);
              final float _tmpGlutes;
              _tmpGlutes = _cursor.getFloat(_cursorIndexOfMuscleLoadGlutes);
              final float _tmpHamstrings;
              _tmpHamstrings = _cursor.getFloat(_cursorIndexOfMuscleLoadHamstrings);
              final float _tmpQuadriceps;
              _tmpQuadriceps = _cursor.getFloat(_cursorIndexOfMuscleLoadQuadriceps);
              final float _tmpLowerBack;
              _tmpLowerBack = _cursor.getFloat(_cursorIndexOfMuscleLoadLowerBack);
              _tmpMuscleLoad = new MuscleLoadDbo(_tmpBiceps,_tmpTriceps,_tmpShoulders,_tmpChest,_tmpBack,_tmpCore,_tmpGlutes,_tmpHamstrings,_tmpQuadriceps,_tmpLowerBack);
            } else {
              _tmpMuscleLoad = null;
            }
            final WorkoutData _tmpWorkoutData;
            _tmpWorkoutData = new WorkoutData(_tmpName,_tmpIntensity,_tmpDuration,_tmpTime,_tmpPresetName,_tmpPresetType,_tmpZingTip,_tmpGoodFor,_tmpTotalRounds,_tmpDescription,_tmpMuscleLoad,_tmpMuscleGroupsPrimary,_tmpMuscleGroupsSecondary,_tmpMobility,_tmpRelax,_tmpStretch,_tmpMetMax,_tmpMetAverage,_tmpIsCalisthenics);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfCompletionScreenText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfCompletionScreenText);
            }
            final String _tmpAudio;
            if (_cursor.isNull(_cursorIndexOfCompletionScreenAudio)) {
              _tmpAudio = null;
            } else {
              _tmpAudio = _cursor.getString(_cursorIndexOfCompletionScreenAudio);
            }
            final String _tmpVideo;
            if (_cursor.isNull(_cursorIndexOfCompletionScreenVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfCompletionScreenVideo);
            }
            final CompletionScreen _tmpCompletionScreen;
            _tmpCompletionScreen = new CompletionScreen(_tmpText,_tmpAudio,_tmpVideo);
            _result = new Workout(_tmpWorkoutId,_tmpType,_tmpEnvironment,_tmpWorkoutData,_tmpCompletionScreen);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because the same statement is reused on the
          // next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement goes back to Room's pool only when this Callable object is
        // finalized, after the Flow is no longer reachable.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Workout>> getWorkoutsFlow() {
    // The query has no ORDER BY clause, so the list follows whatever row order SQLite returns for
    // the table.
    final String _sql = "SELECT * FROM workout";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"workout"}, new Callable<List<Workout>>() {
      @Override
      public List<Workout> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_name");
          final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_intensity");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_time");
          final int _cursorIndexOfPresetName = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_preset_name");
          final int _cursorIndexOfPresetType = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_preset_type");
          final int _cursorIndexOfZingTip = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_zing_tip");
          final int _cursorIndexOfGoodFor = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_good_for");
          final int _cursorIndexOfTotalRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_total_rounds");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_description");
          final int _cursorIndexOfMuscleGroupsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_groups_primary");
          final int _cursorIndexOfMuscleGroupsSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_groups_secondary");
          final int _cursorIndexOfMobility = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_mobility");
          final int _cursorIndexOfRelax = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_relax");
          final int _cursorIndexOfStretch = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_stretch");
          final int _cursorIndexOfMetMax = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_met_max");
          final int _cursorIndexOfMetAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_met_average");
          final int _cursorIndexOfIsCalisthenics = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_is_calisthenics");
          final int _cursorIndexOfDurationWarmup = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_duration_warmup");
          final int _cursorIndexOfDurationMainPart = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_duration_main_part");
          final int _cursorIndexOfDurationCooldown = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_duration_cooldown");
          final int _cursorIndexOfMuscleLoadBiceps = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_biceps");
          final int _cursorIndexOfMuscleLoadTriceps = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_triceps");
          final int _cursorIndexOfMuscleLoadShoulders = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_shoulders");
          final int _cursorIndexOfMuscleLoadChest = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_chest");
          final int _cursorIndexOfMuscleLoadBack = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_back");
          final int _cursorIndexOfMuscleLoadCore = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_core");
          final int _cursorIndexOfMuscleLoadGlutes = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_glutes");
          final int _cursorIndexOfMuscleLoadHamstrings = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_hamstrings");
          final int _cursorIndexOfMuscleLoadQuadriceps = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_quadriceps");
          final int _cursorIndexOfMuscleLoadLowerBack = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_data_muscle_load_lowerBack");
          final int _cursorIndexOfCompletionScreenText = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_screen_text");
          final int _cursorIndexOfCompletionScreenAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_screen_audio");
          final int _cursorIndexOfCompletionScreenVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "completion_screen_video");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<Workout> _result = new ArrayList<Workout>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Workout _item;
            final String _tmpWorkoutId;
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _tmpWorkoutId = null;
            } else {
              _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpEnvironment;
            if (_cursor.isNull(_cursorIndexOfEnvironment)) {
              _tmpEnvironment = null;
            } else {
              _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIntensity;
            if (_cursor.isNull(_cursorIndexOfIntensity)) {
              _tmpIntensity = null;
            } else {
              _tmpIntensity = _cursor.getString(_cursorIndexOfIntensity);
            }
            final int _tmpTime;
            _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            final String _tmpPresetName;
            if (_cursor.isNull(_cursorIndexOfPresetName)) {
              _tmpPresetName = null;
            } else {
              _tmpPresetName = _cursor.getString(_cursorIndexOfPresetName);
            }
            final String _tmpPresetType;
            if (_cursor.isNull(_cursorIndexOfPresetType)) {
              _tmpPresetType = null;
            } else {
              _tmpPresetType = _cursor.getString(_cursorIndexOfPresetType);
            }
            final String _tmpZingTip;
            if (_cursor.isNull(_cursorIndexOfZingTip)) {
              _tmpZingTip = null;
            } else {
              _tmpZingTip = _cursor.getString(_cursorIndexOfZingTip);
            }
            final List<String> _tmpGoodFor;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGoodFor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGoodFor);
            }
            _tmpGoodFor = __converters.stringToList(_tmp);
            final int _tmpTotalRounds;
            _tmpTotalRounds = _cursor.getInt(_cursorIndexOfTotalRounds);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final List<String> _tmpMuscleGroupsPrimary;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMuscleGroupsPrimary)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMuscleGroupsPrimary);
            }
            _tmpMuscleGroupsPrimary = __converters.stringToList(_tmp_1);
            final List<String> _tmpMuscleGroupsSecondary;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMuscleGroupsSecondary)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMuscleGroupsSecondary);
            }
            _tmpMuscleGroupsSecondary = __converters.stringToList(_tmp_2);
            final int _tmpMobility;
            _tmpMobility = _cursor.getInt(_cursorIndexOfMobility);
            final int _tmpRelax;
            _tmpRelax = _cursor.getInt(_cursorIndexOfRelax);
            final int _tmpStretch;
            _tmpStretch = _cursor.getInt(_cursorIndexOfStretch);
            final Float _tmpMetMax;
            if (_cursor.isNull(_cursorIndexOfMetMax)) {
              _tmpMetMax = null;
            } else {
              _tmpMetMax = _cursor.getFloat(_cursorIndexOfMetMax);
            }
            final Float _tmpMetAverage;
            if (_cursor.isNull(_cursorIndexOfMetAverage)) {
              _tmpMetAverage = null;
            } else {
              _tmpMetAverage = _cursor.getFloat(_cursorIndexOfMetAverage);
            }
            final boolean _tmpIsCalisthenics;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCalisthenics);
            _tmpIsCalisthenics = _tmp_3 != 0;
            final int _tmpDurationWarmup;
            _tmpDurationWarmup = _cursor.getInt(_cursorIndexOfDurationWarmup);
            final int _tmpDurationMainPart;
            _tmpDurationMainPart = _cursor.getInt(_cursorIndexOfDurationMainPart);
            final int _tmpDurationCooldown;
            _tmpDurationCooldown = _cursor.getInt(_cursorIndexOfDurationCooldown);
            final WorkoutDurationDbo _tmpDuration;
            _tmpDuration = new WorkoutDurationDbo(_tmpDurationWarmup,_tmpDurationMainPart,_tmpDurationCooldown);
            final MuscleLoadDbo _tmpMuscleLoad;
            if (!(_cursor.isNull(_cursorIndexOfMuscleLoadBiceps) && _cursor.isNull(_cursorIndexOfMuscleLoadTriceps) && _cursor.isNull(_cursorIndexOfMuscleLoadShoulders) && _cursor.isNull(_cursorIndexOfMuscleLoadChest) && _cursor.isNull(_cursorIndexOfMuscleLoadBack) && _cursor.isNull(_cursorIndexOfMuscleLoadCore) && _cursor.isNull(_cursorIndexOfMuscleLoadGlutes) && _cursor.isNull(_cursorIndexOfMuscleLoadHamstrings) && _cursor.isNull(_cursorIndexOfMuscleLoadQuadriceps) && _cursor.isNull(_cursorIndexOfMuscleLoadLowerBack))) {
              final float _tmpBiceps;
              _tmpBiceps = _cursor.getFloat(_cursorIndexOfMuscleLoadBiceps);
              final float _tmpTriceps;
              _tmpTriceps = _cursor.getFloat(_cursorIndexOfMuscleLoadTriceps);
              final float _tmpShoulders;
              _tmpShoulders = _cursor.getFloat(_cursorIndexOfMuscleLoadShoulders);
              final float _tmpChest;
              _tmpChest = _cursor.getFloat(_cursorIndexOfMuscleLoadChest);
              final float _tmpBack;
              _tmpBack = _cursor.getFloat(_cursorIndexOfMuscleLoadBack);
              final float _tmpCore;
              _tmpCore = _cursor.getFloat(_cursorIndexOfMuscleLoadCore);
              final float _tmpGlutes;
              _tmpGlutes = _cursor.getFloat(_cursorIndexOfMuscleLoadGlutes);
              final float _tmpHamstrings;
              _tmpHamstrings = _cursor.getFloat(_cursorIndexOfMuscleLoadHamstrings);
              final float _tmpQuadriceps;
              _tmpQuadriceps = _cursor.getFloat(_cursorIndexOfMuscleLoadQuadriceps);
              final float _tmpLowerBack;
              _tmpLowerBack = _cursor.getFloat(_cursorIndexOfMuscleLoadLowerBack);
              _tmpMuscleLoad = new MuscleLoadDbo(_tmpBiceps,_tmpTriceps,_tmpShoulders,_tmpChest,_tmpBack,_tmpCore,_tmpGlutes,_tmpHamstrings,_tmpQuadriceps,_tmpLowerBack);
            } else {
              _tmpMuscleLoad = null;
            }
            final WorkoutData _tmpWorkoutData;
            _tmpWorkoutData = new WorkoutData(_tmpName,_tmpIntensity,_tmpDuration,_tmpTime,_tmpPresetName,_tmpPresetType,_tmpZingTip,_tmpGoodFor,_tmpTotalRounds,_tmpDescription,_tmpMuscleLoad,_tmpMuscleGroupsPrimary,_tmpMuscleGroupsSecondary,_tmpMobility,_tmpRelax,_tmpStretch,_tmpMetMax,_tmpMetAverage,_tmpIsCalisthenics);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfCompletionScreenText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfCompletionScreenText);
            }
            final String _tmpAudio;
            if (_cursor.isNull(_cursorIndexOfCompletionScreenAudio)) {
              _tmpAudio = null;
            } else {
              _tmpAudio = _cursor.getString(_cursorIndexOfCompletionScreenAudio);
            }
            final String _tmpVideo;
            if (_cursor.isNull(_cursorIndexOfCompletionScreenVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfCompletionScreenVideo);
            }
            final CompletionScreen _tmpCompletionScreen;
            _tmpCompletionScreen = new CompletionScreen(_tmpText,_tmpAudio,_tmpVideo);
            _item = new Workout(_tmpWorkoutId,_tmpType,_tmpEnvironment,_tmpWorkoutData,_tmpCompletionScreen);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ExercisePlanWithExercises>> getExerciseFlow(final String workoutId) {
    // The query selects the plans of one workout by workout_id. Their exercises are added
    // afterwards through __fillExercisePlan rather than by a join.
    final String _sql = "SELECT * FROM exercises_plan where exercises_plan.workout_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    // Both tables are named because the result holds plan rows and their exercise rows. A change
    // to either table re-runs the whole two-pass mapping.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"exercises",
        "exercises_plan"}, new Callable<List<ExercisePlanWithExercises>>() {
      @Override
      public List<ExercisePlanWithExercises> call() throws Exception {
        // The cursor is walked twice: once to collect plan ids and once to build the results. The
        // rewind between the two passes depends on the cursor allowing repositioning.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRestBetweenExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_between_exercises");
          final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_time");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          // Maps each plan id to the list its exercises will be appended to. It starts with empty
          // lists, so a plan with no exercise rows ends up with an empty list.
          final ArrayMap<String, ArrayList<WorkoutExerciseDbo>> _collectionExercises = new ArrayMap<String, ArrayList<WorkoutExerciseDbo>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            // Plans with a NULL id get no entry here. The containsKey check stops a repeated id
            // from replacing a list that was already created.
            if (_tmpKey != null) {
              if (!_collectionExercises.containsKey(_tmpKey)) {
                _collectionExercises.put(_tmpKey, new ArrayList<WorkoutExerciseDbo>());
              }
            }
          }
          // Moving to position -1 puts the cursor before the first row, so the next moveToNext()
          // lands on row 0. Without this step the second loop would start after the last row and
          // produce an empty result.
          _cursor.moveToPosition(-1);
          // One IN query loads exercises for all collected ids at once instead of one query per
          // plan. For example, three plans cost two queries in total, not four.
          __fillExercisePlan(_collectionExercises);
          final List<ExercisePlanWithExercises> _result = new ArrayList<ExercisePlanWithExercises>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ExercisePlanWithExercises _item;
            final WorkoutExercisesSetDbo _tmpSet;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpWorkoutId;
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _tmpWorkoutId = null;
            } else {
              _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpRestBetweenExercises;
            if (_cursor.isNull(_cursorIndexOfRestBetweenExercises)) {
              _tmpRestBetweenExercises = null;
            } else {
              _tmpRestBetweenExercises = _cursor.getInt(_cursorIndexOfRestBetweenExercises);
            }
            final Integer _tmpRestTime;
            if (_cursor.isNull(_cursorIndexOfRestTime)) {
              _tmpRestTime = null;
            } else {
              _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
            }
            final Integer _tmpRepeats;
            if (_cursor.isNull(_cursorIndexOfRepeats)) {
              _tmpRepeats = null;
            } else {
              _tmpRepeats = _cursor.getInt(_cursorIndexOfRepeats);
            }
            _tmpSet = new WorkoutExercisesSetDbo(_tmpId,_tmpWorkoutId,_tmpName,_tmpType,_tmpRestBetweenExercises,_tmpRestTime,_tmpRepeats);
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            final ArrayList<WorkoutExerciseDbo> _tmpExercisesCollection;
            // A plan with a NULL id gets a fresh empty list. Two rows with the same id get the
            // same list object, so a change to one plan's list appears in the other.
            if (_tmpKey_1 != null) {
              _tmpExercisesCollection = _collectionExercises.get(_tmpKey_1);
            } else {
              _tmpExercisesCollection = new ArrayList<WorkoutExerciseDbo>();
            }
            _item = new ExercisePlanWithExercises(_tmpSet, _tmpExercisesCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<WorkoutExerciseDbo>> getPlanExercisesFlow(final String workoutPlanId) {
    // Returns every exercise whose workout_plan_id equals the argument, in the order SQLite
    // returns them. A null argument matches no row, so the list is empty.
    final String _sql = "SELECT * FROM exercises WHERE workout_plan_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutPlanId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutPlanId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"exercises"}, new Callable<List<WorkoutExerciseDbo>>() {
      @Override
      public List<WorkoutExerciseDbo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
          final int _cursorIndexOfWorkoutPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_plan_id");
          final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfExerciseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_index");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCoachNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_notes");
          final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
          final int _cursorIndexOfAdditionalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_equipment");
          final int _cursorIndexOfMuscleGroupsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_groups_image");
          // The local variable names carry different numbers from the column names. What matters
          // is that each index is looked up by the column name given in its call.
          final int _cursorIndexOfVideo360x640Template = CursorUtil.getColumnIndexOrThrow(_cursor, "video_1080_1920_template");
          final int _cursorIndexOfVideo640x360Template = CursorUtil.getColumnIndexOrThrow(_cursor, "video_1920_1080_template");
          final int _cursorIndexOfPreview280x280Template = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_834_834_template");
          final int _cursorIndexOfMovementPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_pattern");
          final int _cursorIndexOfBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "body_area");
          final int _cursorIndexOfAudioCoachNotesTemplateaddTip = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_templateadd_tip");
          final int _cursorIndexOfAudioCoachNotesTemplatemainTip = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_templatemain_tip");
          final int _cursorIndexOfAudioCoachNotesTemplateexerciseName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_templateexercise_name");
          final List<WorkoutExerciseDbo> _result = new ArrayList<WorkoutExerciseDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkoutExerciseDbo _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpExerciseId;
            if (_cursor.isNull(_cursorIndexOfExerciseId)) {
              _tmpExerciseId = null;
            } else {
              _tmpExerciseId = _cursor.getString(_cursorIndexOfExerciseId);
            }
            final String _tmpWorkoutPlanId;
            if (_cursor.isNull(_cursorIndexOfWorkoutPlanId)) {
              _tmpWorkoutPlanId = null;
            } else {
              _tmpWorkoutPlanId = _cursor.getString(_cursorIndexOfWorkoutPlanId);
            }
            final int _tmpRounds;
            _tmpRounds = _cursor.getInt(_cursorIndexOfRounds);
            final String _tmpWorkoutId;
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _tmpWorkoutId = null;
            } else {
              _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            final int _tmpExerciseIndex;
            _tmpExerciseIndex = _cursor.getInt(_cursorIndexOfExerciseIndex);
            final Integer _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Side _tmpSide;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSide)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSide);
            }
            // Turning the text back into a Side is left to EnumConverter, including what happens
            // when the text is null or unrecognised.
            _tmpSide = __enumConverters.stringToSide(_tmp);
            final Integer _tmpRepeats;
            if (_cursor.isNull(_cursorIndexOfRepeats)) {
              _tmpRepeats = null;
            } else {
              _tmpRepeats = _cursor.getInt(_cursorIndexOfRepeats);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final String _tmpCoachNotes;
            if (_cursor.isNull(_cursorIndexOfCoachNotes)) {
              _tmpCoachNotes = null;
            } else {
              _tmpCoachNotes = _cursor.getString(_cursorIndexOfCoachNotes);
            }
            final List<String> _tmpEquipment;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEquipment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEquipment);
            }
            _tmpEquipment = __converters.stringToList(_tmp_1);
            final List<String> _tmpAdditionalEquipment;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAdditionalEquipment)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalEquipment);
            }
            _tmpAdditionalEquipment = __converters.stringToList(_tmp_2);
            final String _tmpMuscleGroupsImage;
            if (_cursor.isNull(_cursorIndexOfMuscleGroupsImage)) {
              _tmpMuscleGroupsImage = null;
            } else {
              _tmpMuscleGroupsImage = _cursor.getString(_cursorIndexOfMuscleGroupsImage);
            }
            final String _tmpVideo360x640Template;
            if (_cursor.isNull(_cursorIndexOfVideo360x640Template)) {
              _tmpVideo360x640Template = null;
            } else {
              _tmpVideo360x640Template = _cursor.getString(_cursorIndexOfVideo360x640Template);
            }
            final String _tmpVideo640x360Template;
            if (_cursor.isNull(_cursorIndexOfVideo640x360Template)) {
              _tmpVideo640x360Template = null;
            } else {
              _tmpVideo640x360Template = _cursor.getString(_cursorIndexOfVideo640x360Template);
            }
            final String _tmpPreview280x280Template;
            if (_cursor.isNull(_cursorIndexOfPreview280x280Template)) {
              _tmpPreview280x280Template = null;
            } else {
              _tmpPreview280x280Template = _cursor.getString(_cursorIndexOfPreview280x280Template);
            }
            final SetOrdering _tmpMovementPattern;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMovementPattern)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMovementPattern);
            }
            _tmpMovementPattern = __enumConverters.stringToSetOrdering(_tmp_3);
            final WorkoutFocus _tmpBodyArea;
            if (_cursor.isNull(_cursorIndexOfBodyArea)) {
              _tmpBodyArea = null;
            } else {
              // A body_area text that matches no WorkoutFocus name makes the private converter
              // throw IllegalArgumentException. That exception ends this query run and reaches
              // whoever collects the Flow.
              _tmpBodyArea = __WorkoutFocus_stringToEnum(_cursor.getString(_cursorIndexOfBodyArea));
            }
            final CoachNotesDbo _tmpAudioCoachNotes;
            // The coach-notes object is rebuilt unless all three columns are NULL, which mirrors
            // how the writer stores a null object.
            if (!(_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateaddTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplatemainTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateexerciseName))) {
              final List<String> _tmpAddTip;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateaddTip)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateaddTip);
              }
              _tmpAddTip = __converters.stringToList(_tmp_4);
              final String _tmpMainTip;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplatemainTip)) {
                _tmpMainTip = null;
              } else {
                _tmpMainTip = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplatemainTip);
              }
              final String _tmpExerciseName;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateexerciseName)) {
                _tmpExerciseName = null;
              } else {
                _tmpExerciseName = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateexerciseName);
              }
              _tmpAudioCoachNotes = new CoachNotesDbo(_tmpAddTip,_tmpMainTip,_tmpExerciseName);
            } else {
              _tmpAudioCoachNotes = null;
            }
            // The WorkoutExerciseDbo constructor expects the coach notes before the three template
            // strings, unlike their column order. Keep this argument order if the constructor
            // changes.
            _item = new WorkoutExerciseDbo(_tmpId,_tmpExerciseId,_tmpWorkoutPlanId,_tmpRounds,_tmpWorkoutId,_tmpExerciseIndex,_tmpTime,_tmpTitle,_tmpSide,_tmpRepeats,_tmpWeight,_tmpCoachNotes,_tmpEquipment,_tmpAdditionalEquipment,_tmpMuscleGroupsImage,_tmpAudioCoachNotes,_tmpVideo360x640Template,_tmpVideo640x360Template,_tmpPreview280x280Template,_tmpMovementPattern,_tmpBodyArea);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<WorkoutExerciseDbo> getExerciseById(final int exerciseIndex, final String workoutId) {
    // The workoutId parameter is compared with the workout_plan_id column, not with workout_id,
    // and exerciseIndex is compared with exercise_index. LIMIT 1 keeps only the first match if
    // several rows qualify.
    final String _sql = "SELECT * FROM exercises WHERE workout_plan_id = ? AND exercise_index = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    // Argument positions follow the placeholders in the SQL: the plan id first, then the index.
    // Binding them in the other order would compare the index with workout_plan_id.
    _argIndex = 2;
    // The int index is bound as a long and compared with the stored exercise_index.
    _statement.bindLong(_argIndex, exerciseIndex);
    // The query re-runs whenever the exercises table changes, and it emits null while no exercise
    // at that index exists in the plan.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"exercises"}, new Callable<WorkoutExerciseDbo>() {
      @Override
      public WorkoutExerciseDbo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
          final int _cursorIndexOfWorkoutPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_plan_id");
          final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfExerciseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_index");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCoachNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_notes");
          final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
          final int _cursorIndexOfAdditionalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_equipment");
          final int _cursorIndexOfMuscleGroupsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_groups_image");
          final int _cursorIndexOfVideo360x640Template = CursorUtil.getColumnIndexOrThrow(_cursor, "video_1080_1920_template");
          final int _cursorIndexOfVideo640x360Template = CursorUtil.getColumnIndexOrThrow(_cursor, "video_1920_1080_template");
          final int _cursorIndexOfPreview280x280Template = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_834_834_template");
          final int _cursorIndexOfMovementPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_pattern");
          final int _cursorIndexOfBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "body_area");
          final int _cursorIndexOfAudioCoachNotesTemplateaddTip = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_templateadd_tip");
          final int _cursorIndexOfAudioCoachNotesTemplatemainTip = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_templatemain_tip");
          final int _cursorIndexOfAudioCoachNotesTemplateexerciseName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_templateexercise_name");
          final WorkoutExerciseDbo _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpExerciseId;
            if (_cursor.isNull(_cursorIndexOfExerciseId)) {
              _tmpExerciseId = null;
            } else {
              _tmpExerciseId = _cursor.getString(_cursorIndexOfExerciseId);
            }
            final String _tmpWorkoutPlanId;
            if (_cursor.isNull(_cursorIndexOfWorkoutPlanId)) {
              _tmpWorkoutPlanId = null;
            } else {
              _tmpWorkoutPlanId = _cursor.getString(_cursorIndexOfWorkoutPlanId);
            }
            final int _tmpRounds;
            _tmpRounds = _cursor.getInt(_cursorIndexOfRounds);
            final String _tmpWorkoutId;
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _tmpWorkoutId = null;
            } else {
              _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            final int _tmpExerciseIndex;
            _tmpExerciseIndex = _cursor.getInt(_cursorIndexOfExerciseIndex);
            final Integer _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Side _tmpSide;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSide)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSide);
            }
            _tmpSide = __enumConverters.stringToSide(_tmp);
            final Integer _tmpRepeats;
            if (_cursor.isNull(_cursorIndexOfRepeats)) {
              _tmpRepeats = null;
            } else {
              _tmpRepeats = _cursor.getInt(_cursorIndexOfRepeats);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final String _tmpCoachNotes;
            if (_cursor.isNull(_cursorIndexOfCoachNotes)) {
              _tmpCoachNotes = null;
            } else {
              _tmpCoachNotes = _cursor.getString(_cursorIndexOfCoachNotes);
            }
            final List<String> _tmpEquipment;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEquipment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEquipment);
            }
            _tmpEquipment = __converters.stringToList(_tmp_1);
            final List<String> _tmpAdditionalEquipment;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAdditionalEquipment)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalEquipment);
            }
            _tmpAdditionalEquipment = __converters.stringToList(_tmp_2);
            final String _tmpMuscleGroupsImage;
            if (_cursor.isNull(_cursorIndexOfMuscleGroupsImage)) {
              _tmpMuscleGroupsImage = null;
            } else {
              _tmpMuscleGroupsImage = _cursor.getString(_cursorIndexOfMuscleGroupsImage);
            }
            final String _tmpVideo360x640Template;
            if (_cursor.isNull(_cursorIndexOfVideo360x640Template)) {
              _tmpVideo360x640Template = null;
            } else {
              _tmpVideo360x640Template = _cursor.getString(_cursorIndexOfVideo360x640Template);
            }
            final String _tmpVideo640x360Template;
            if (_cursor.isNull(_cursorIndexOfVideo640x360Template)) {
              _tmpVideo640x360Template = null;
            } else {
              _tmpVideo640x360Template = _cursor.getString(_cursorIndexOfVideo640x360Template);
            }
            final String _tmpPreview280x280Template;
            if (_cursor.isNull(_cursorIndexOfPreview280x280Template)) {
              _tmpPreview280x280Template = null;
            } else {
              _tmpPreview280x280Template = _cursor.getString(_cursorIndexOfPreview280x280Template);
            }
            final SetOrdering _tmpMovementPattern;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMovementPattern)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMovementPattern);
            }
            _tmpMovementPattern = __enumConverters.stringToSetOrdering(_tmp_3);
            final WorkoutFocus _tmpBodyArea;
            if (_cursor.isNull(_cursorIndexOfBodyArea)) {
              _tmpBodyArea = null;
            } else {
              _tmpBodyArea = __WorkoutFocus_stringToEnum(_cursor.getString(_cursorIndexOfBodyArea));
            }
            final CoachNotesDbo _tmpAudioCoachNotes;
            if (!(_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateaddTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplatemainTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateexerciseName))) {
              final List<String> _tmpAddTip;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateaddTip)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateaddTip);
              }
              _tmpAddTip = __converters.stringToList(_tmp_4);
              final String _tmpMainTip;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplatemainTip)) {
                _tmpMainTip = null;
              } else {
                _tmpMainTip = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplatemainTip);
              }
              final String _tmpExerciseName;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateexerciseName)) {
                _tmpExerciseName = null;
              } else {
                _tmpExerciseName = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateexerciseName);
              }
              _tmpAudioCoachNotes = new CoachNotesDbo(_tmpAddTip,_tmpMainTip,_tmpExerciseName);
            } else {
              _tmpAudioCoachNotes = null;
            }
            _result = new WorkoutExerciseDbo(_tmpId,_tmpExerciseId,_tmpWorkoutPlanId,_tmpRounds,_tmpWorkoutId,_tmpExerciseIndex,_tmpTime,_tmpTitle,_tmpSide,_tmpRepeats,_tmpWeight,_tmpCoachNotes,_tmpEquipment,_tmpAdditionalEquipment,_tmpMuscleGroupsImage,_tmpAudioCoachNotes,_tmpVideo360x640Template,_tmpVideo640x360Template,_tmpPreview280x280Template,_tmpMovementPattern,_tmpBodyArea);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object findExercise(final String id,
      final Continuation<? super WorkoutExerciseDbo> $completion) {
    // The exercise is looked up by its own id column. A null id binds NULL and the method returns
    // null.
    final String _sql = "SELECT * FROM exercises WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This is a single read that can be cancelled; it does not run in a transaction. The statement
    // is released in the finally block once the read is done.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WorkoutExerciseDbo>() {
      @Override
      public WorkoutExerciseDbo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
          final int _cursorIndexOfWorkoutPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_plan_id");
          final int _cursorIndexOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "rounds");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfExerciseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_index");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfCoachNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_notes");
          final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
          final int _cursorIndexOfAdditionalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_equipment");
          final int _cursorIndexOfMuscleGroupsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_groups_image");
          final int _cursorIndexOfVideo360x640Template = CursorUtil.getColumnIndexOrThrow(_cursor, "video_1080_1920_template");
          final int _cursorIndexOfVideo640x360Template = CursorUtil.getColumnIndexOrThrow(_cursor, "video_1920_1080_template");
          final int _cursorIndexOfPreview280x280Template = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_834_834_template");
          final int _cursorIndexOfMovementPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_pattern");
          final int _cursorIndexOfBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "body_area");
          final int _cursorIndexOfAudioCoachNotesTemplateaddTip = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_templateadd_tip");
          final int _cursorIndexOfAudioCoachNotesTemplatemainTip = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_templatemain_tip");
          final int _cursorIndexOfAudioCoachNotesTemplateexerciseName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_templateexercise_name");
          final WorkoutExerciseDbo _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpExerciseId;
            if (_cursor.isNull(_cursorIndexOfExerciseId)) {
              _tmpExerciseId = null;
            } else {
              _tmpExerciseId = _cursor.getString(_cursorIndexOfExerciseId);
            }
            final String _tmpWorkoutPlanId;
            if (_cursor.isNull(_cursorIndexOfWorkoutPlanId)) {
              _tmpWorkoutPlanId = null;
            } else {
              _tmpWorkoutPlanId = _cursor.getString(_cursorIndexOfWorkoutPlanId);
            }
            final int _tmpRounds;
            _tmpRounds = _cursor.getInt(_cursorIndexOfRounds);
            final String _tmpWorkoutId;
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _tmpWorkoutId = null;
            } else {
              _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            final int _tmpExerciseIndex;
            _tmpExerciseIndex = _cursor.getInt(_cursorIndexOfExerciseIndex);
            final Integer _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Side _tmpSide;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSide)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSide);
            }
            _tmpSide = __enumConverters.stringToSide(_tmp);
            final Integer _tmpRepeats;
            if (_cursor.isNull(_cursorIndexOfRepeats)) {
              _tmpRepeats = null;
            } else {
              _tmpRepeats = _cursor.getInt(_cursorIndexOfRepeats);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final String _tmpCoachNotes;
            if (_cursor.isNull(_cursorIndexOfCoachNotes)) {
              _tmpCoachNotes = null;
            } else {
              _tmpCoachNotes = _cursor.getString(_cursorIndexOfCoachNotes);
            }
            final List<String> _tmpEquipment;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEquipment)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEquipment);
            }
            _tmpEquipment = __converters.stringToList(_tmp_1);
            final List<String> _tmpAdditionalEquipment;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAdditionalEquipment)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalEquipment);
            }
            _tmpAdditionalEquipment = __converters.stringToList(_tmp_2);
            final String _tmpMuscleGroupsImage;
            if (_cursor.isNull(_cursorIndexOfMuscleGroupsImage)) {
              _tmpMuscleGroupsImage = null;
            } else {
              _tmpMuscleGroupsImage = _cursor.getString(_cursorIndexOfMuscleGroupsImage);
            }
            final String _tmpVideo360x640Template;
            if (_cursor.isNull(_cursorIndexOfVideo360x640Template)) {
              _tmpVideo360x640Template = null;
            } else {
              _tmpVideo360x640Template = _cursor.getString(_cursorIndexOfVideo360x640Template);
            }
            final String _tmpVideo640x360Template;
            if (_cursor.isNull(_cursorIndexOfVideo640x360Template)) {
              _tmpVideo640x360Template = null;
            } else {
              _tmpVideo640x360Template = _cursor.getString(_cursorIndexOfVideo640x360Template);
            }
            final String _tmpPreview280x280Template;
            if (_cursor.isNull(_cursorIndexOfPreview280x280Template)) {
              _tmpPreview280x280Template = null;
            } else {
              _tmpPreview280x280Template = _cursor.getString(_cursorIndexOfPreview280x280Template);
            }
            final SetOrdering _tmpMovementPattern;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMovementPattern)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMovementPattern);
            }
            _tmpMovementPattern = __enumConverters.stringToSetOrdering(_tmp_3);
            final WorkoutFocus _tmpBodyArea;
            if (_cursor.isNull(_cursorIndexOfBodyArea)) {
              _tmpBodyArea = null;
            } else {
              _tmpBodyArea = __WorkoutFocus_stringToEnum(_cursor.getString(_cursorIndexOfBodyArea));
            }
            final CoachNotesDbo _tmpAudioCoachNotes;
            if (!(_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateaddTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplatemainTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateexerciseName))) {
              final List<String> _tmpAddTip;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateaddTip)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateaddTip);
              }
              _tmpAddTip = __converters.stringToList(_tmp_4);
              final String _tmpMainTip;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplatemainTip)) {
                _tmpMainTip = null;
              } else {
                _tmpMainTip = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplatemainTip);
              }
              final String _tmpExerciseName;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateexerciseName)) {
                _tmpExerciseName = null;
              } else {
                _tmpExerciseName = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateexerciseName);
              }
              _tmpAudioCoachNotes = new CoachNotesDbo(_tmpAddTip,_tmpMainTip,_tmpExerciseName);
            } else {
              _tmpAudioCoachNotes = null;
            }
            _result = new WorkoutExerciseDbo(_tmpId,_tmpExerciseId,_tmpWorkoutPlanId,_tmpRounds,_tmpWorkoutId,_tmpExerciseIndex,_tmpTime,_tmpTitle,_tmpSide,_tmpRepeats,_tmpWeight,_tmpCoachNotes,_tmpEquipment,_tmpAdditionalEquipment,_tmpMuscleGroupsImage,_tmpAudioCoachNotes,_tmpVideo360x640Template,_tmpVideo640x360Template,_tmpPreview280x280Template,_tmpMovementPattern,_tmpBodyArea);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after the cursor is closed, once the single read has
          // completed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearPendingPlans(final Continuation<? super List<ExercisePlanWithExercises>> $completion) {
    // Reads every plan in exercises_plan together with its exercises. Only SELECT statements are
    // issued here, so no plan rows are removed by this method.
    final String _sql = "SELECT * FROM exercises_plan";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike getExerciseFlow, this reader runs on Room's transaction dispatcher. That lets the
    // explicit transaction inside the Callable keep the plan read and the exercise read together.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ExercisePlanWithExercises>>() {
      @Override
      public List<ExercisePlanWithExercises> call() throws Exception {
        // The plan query and the exercise queries made inside __fillExercisePlan all run between
        // beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only after
        // the result list is complete.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfRestBetweenExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_between_exercises");
            final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_time");
            final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
            final ArrayMap<String, ArrayList<WorkoutExerciseDbo>> _collectionExercises = new ArrayMap<String, ArrayList<WorkoutExerciseDbo>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionExercises.containsKey(_tmpKey)) {
                  _collectionExercises.put(_tmpKey, new ArrayList<WorkoutExerciseDbo>());
                }
              }
            }
            // The cursor is rewound to before the first row so the second loop below revisits
            // every plan row. The exercise lists are filled first, so every item is complete when
            // it is created.
            _cursor.moveToPosition(-1);
            __fillExercisePlan(_collectionExercises);
            final List<ExercisePlanWithExercises> _result = new ArrayList<ExercisePlanWithExercises>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ExercisePlanWithExercises _item;
              final WorkoutExercisesSetDbo _tmpSet;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpWorkoutId;
              if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
                _tmpWorkoutId = null;
              } else {
                _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final Integer _tmpRestBetweenExercises;
              if (_cursor.isNull(_cursorIndexOfRestBetweenExercises)) {
                _tmpRestBetweenExercises = null;
              } else {
                _tmpRestBetweenExercises = _cursor.getInt(_cursorIndexOfRestBetweenExercises);
              }
              final Integer _tmpRestTime;
              if (_cursor.isNull(_cursorIndexOfRestTime)) {
                _tmpRestTime = null;
              } else {
                _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
              }
              final Integer _tmpRepeats;
              if (_cursor.isNull(_cursorIndexOfRepeats)) {
                _tmpRepeats = null;
              } else {
                _tmpRepeats = _cursor.getInt(_cursorIndexOfRepeats);
              }
              _tmpSet = new WorkoutExercisesSetDbo(_tmpId,_tmpWorkoutId,_tmpName,_tmpType,_tmpRestBetweenExercises,_tmpRestTime,_tmpRepeats);
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              final ArrayList<WorkoutExerciseDbo> _tmpExercisesCollection;
              if (_tmpKey_1 != null) {
                _tmpExercisesCollection = _collectionExercises.get(_tmpKey_1);
              } else {
                _tmpExercisesCollection = new ArrayList<WorkoutExerciseDbo>();
              }
              _item = new ExercisePlanWithExercises(_tmpSet, _tmpExercisesCollection);
              _result.add(_item);
            }
            // The transaction is marked successful only after the list is complete. An exception
            // anywhere earlier skips this line, and endTransaction() then rolls the transaction
            // back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally closes the cursor and releases the statement before the outer
            // finally ends the transaction. Both run on the success path and the exception path.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getExercisePlan(final String id,
      final Continuation<? super ExercisePlanWithExercises> $completion) {
    // Selects plan rows by id. Exercises for every matching row are loaded, but only the first row
    // becomes the result.
    final String _sql = "SELECT * FROM exercises_plan where exercises_plan.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ExercisePlanWithExercises>() {
      @Override
      public ExercisePlanWithExercises call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRestBetweenExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_between_exercises");
          final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_time");
          final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
          final ArrayMap<String, ArrayList<WorkoutExerciseDbo>> _collectionExercises = new ArrayMap<String, ArrayList<WorkoutExerciseDbo>>();
          // The first pass walks every matching row, so each id's exercise list gets filled even
          // though only the first row is returned below.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfId);
            }
            if (_tmpKey != null) {
              if (!_collectionExercises.containsKey(_tmpKey)) {
                _collectionExercises.put(_tmpKey, new ArrayList<WorkoutExerciseDbo>());
              }
            }
          }
          _cursor.moveToPosition(-1);
          __fillExercisePlan(_collectionExercises);
          final ExercisePlanWithExercises _result;
          // Only the first row becomes the result. If several plans share the id, the rest are
          // dropped, and with no rows the method returns null.
          if (_cursor.moveToFirst()) {
            final WorkoutExercisesSetDbo _tmpSet;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpWorkoutId;
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _tmpWorkoutId = null;
            } else {
              _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpRestBetweenExercises;
            if (_cursor.isNull(_cursorIndexOfRestBetweenExercises)) {
              _tmpRestBetweenExercises = null;
            } else {
              _tmpRestBetweenExercises = _cursor.getInt(_cursorIndexOfRestBetweenExercises);
            }
            final Integer _tmpRestTime;
            if (_cursor.isNull(_cursorIndexOfRestTime)) {
              _tmpRestTime = null;
            } else {
              _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
            }
            final Integer _tmpRepeats;
            if (_cursor.isNull(_cursorIndexOfRepeats)) {
              _tmpRepeats = null;
            } else {
              _tmpRepeats = _cursor.getInt(_cursorIndexOfRepeats);
            }
            _tmpSet = new WorkoutExercisesSetDbo(_tmpId,_tmpWorkoutId,_tmpName,_tmpType,_tmpRestBetweenExercises,_tmpRestTime,_tmpRepeats);
            final String _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
            }
            final ArrayList<WorkoutExerciseDbo> _tmpExercisesCollection;
            if (_tmpKey_1 != null) {
              _tmpExercisesCollection = _collectionExercises.get(_tmpKey_1);
            } else {
              _tmpExercisesCollection = new ArrayList<WorkoutExerciseDbo>();
            }
            _result = new ExercisePlanWithExercises(_tmpSet, _tmpExercisesCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The whole list goes through a single adapter call between beginTransaction() and
   * endTransaction(). An exception partway through skips setTransactionSuccessful().
   */
  @Override
  public Object saveAllWorkoutExercisePlans(final List<WorkoutExercisesSetDbo> exercises,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes through one adapter call. An empty list inserts nothing, and the
          // transaction still commits.
          __insertionAdapterOfWorkoutExercisesSetDbo.insert(exercises);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * As above: the list is inserted in one adapter call, and setTransactionSuccessful() is reached
   * only if the call returns normally.
   */
  @Override
  public Object saveAllExercises(final List<WorkoutExerciseDbo> exercises,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each exercise is written with INSERT OR REPLACE, so saving an exercise whose key is
          // already stored replaces that row.
          __insertionAdapterOfWorkoutExerciseDbo.insert(exercises);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * The inserts run in order: workouts, then plans, then exercises, all inside one
   * beginTransaction()/endTransaction() bracket. If any of the three throws,
   * setTransactionSuccessful() is skipped for all of them.
   */
  @Override
  public Object saveEverything(final List<Workout> workouts,
      final List<WorkoutExercisesSetDbo> plans, final List<WorkoutExerciseDbo> exercises,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Workouts are written before plans and plans before exercises. Saving the same three
          // lists again replaces the stored rows with INSERT OR REPLACE instead of adding
          // duplicates.
          __insertionAdapterOfWorkout.insert(workouts);
          __insertionAdapterOfWorkoutExercisesSetDbo.insert(plans);
          __insertionAdapterOfWorkoutExerciseDbo.insert(exercises);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * This is the one-shot version of getExerciseFlow. It has the same two-pass mapping, plus the
   * beginTransaction()/endTransaction() bracket and a statement released after a single read.
   */
  @Override
  public Object getAllExercisePlans(final String workoutId,
      final Continuation<? super List<ExercisePlanWithExercises>> $completion) {
    // Selects the plans of one workout. A null workoutId matches nothing and yields an empty list,
    // not null.
    final String _sql = "SELECT * FROM exercises_plan where exercises_plan.workout_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (workoutId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workoutId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ExercisePlanWithExercises>>() {
      @Override
      public List<ExercisePlanWithExercises> call() throws Exception {
        // As in clearPendingPlans, both the plan rows and their exercises are read inside one
        // beginTransaction()/endTransaction() bracket. setTransactionSuccessful() runs only if
        // mapping finished without throwing.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workout_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfRestBetweenExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_between_exercises");
            final int _cursorIndexOfRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_time");
            final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
            final ArrayMap<String, ArrayList<WorkoutExerciseDbo>> _collectionExercises = new ArrayMap<String, ArrayList<WorkoutExerciseDbo>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfId);
              }
              if (_tmpKey != null) {
                if (!_collectionExercises.containsKey(_tmpKey)) {
                  _collectionExercises.put(_tmpKey, new ArrayList<WorkoutExerciseDbo>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            __fillExercisePlan(_collectionExercises);
            // The result holds one element per plan row, in cursor order. Each element's exercise
            // list was filled in the step before.
            final List<ExercisePlanWithExercises> _result = new ArrayList<ExercisePlanWithExercises>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ExercisePlanWithExercises _item;
              final WorkoutExercisesSetDbo _tmpSet;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpWorkoutId;
              if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
                _tmpWorkoutId = null;
              } else {
                _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final Integer _tmpRestBetweenExercises;
              if (_cursor.isNull(_cursorIndexOfRestBetweenExercises)) {
                _tmpRestBetweenExercises = null;
              } else {
                _tmpRestBetweenExercises = _cursor.getInt(_cursorIndexOfRestBetweenExercises);
              }
              final Integer _tmpRestTime;
              if (_cursor.isNull(_cursorIndexOfRestTime)) {
                _tmpRestTime = null;
              } else {
                _tmpRestTime = _cursor.getInt(_cursorIndexOfRestTime);
              }
              final Integer _tmpRepeats;
              if (_cursor.isNull(_cursorIndexOfRepeats)) {
                _tmpRepeats = null;
              } else {
                _tmpRepeats = _cursor.getInt(_cursorIndexOfRepeats);
              }
              _tmpSet = new WorkoutExercisesSetDbo(_tmpId,_tmpWorkoutId,_tmpName,_tmpType,_tmpRestBetweenExercises,_tmpRestTime,_tmpRepeats);
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              }
              final ArrayList<WorkoutExerciseDbo> _tmpExercisesCollection;
              if (_tmpKey_1 != null) {
                _tmpExercisesCollection = _collectionExercises.get(_tmpKey_1);
              } else {
                _tmpExercisesCollection = new ArrayList<WorkoutExerciseDbo>();
              }
              _item = new ExercisePlanWithExercises(_tmpSet, _tmpExercisesCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // No type converters have to be supplied by the database for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Each WorkoutFocus constant is stored under exactly its own name, for example CORE becomes
   * "CORE". Renaming a constant therefore stops stored rows from being read back. The default
   * branch throws IllegalArgumentException for any constant that has no case here.
   */
  private String __WorkoutFocus_enumToString(final WorkoutFocus _value) {
    switch (_value) {
      case UPPER_BODY_PUSH:
      return "UPPER_BODY_PUSH";
      case UPPER_BODY_PULL:
      return "UPPER_BODY_PULL";
      case CORE:
      return "CORE";
      case LOWER_BODY:
      return "LOWER_BODY";
      case UPPER_BODY:
      return "UPPER_BODY";
      case CARDIO:
      return "CARDIO";
      case FULL_BODY:
      return "FULL_BODY";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * This reverses the write mapping with an exact, case-sensitive match: "CORE" gives
   * WorkoutFocus.CORE, but "core" throws IllegalArgumentException. A null string would throw
   * NullPointerException in the switch, which is why every caller checks isNull first.
   */
  private WorkoutFocus __WorkoutFocus_stringToEnum(final String _value) {
    switch (_value) {
      case "UPPER_BODY_PUSH":
      return WorkoutFocus.UPPER_BODY_PUSH;
      case "UPPER_BODY_PULL":
      return WorkoutFocus.UPPER_BODY_PULL;
      case "CORE":
      return WorkoutFocus.CORE;
      case "LOWER_BODY":
      return WorkoutFocus.LOWER_BODY;
      case "UPPER_BODY":
      return WorkoutFocus.UPPER_BODY;
      case "CARDIO":
      return WorkoutFocus.CARDIO;
      case "FULL_BODY":
      return WorkoutFocus.FULL_BODY;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Loads the exercises of every plan id in the map; key sets above 999 are fetched in batches.
  private void __fillExercisePlan(final ArrayMap<String, ArrayList<WorkoutExerciseDbo>> _map) {
    // The key set is a live view of the map's keys. An empty map returns before any SQL is built,
    // so plans with null ids or an empty plan cursor cost no extra query.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More than 999 keys would need more than 999 bound parameters, which is SQLite's traditional
    // default limit. RelationUtil breaks the map into smaller maps and calls this method again for
    // each one.
    if (_map.size() > 999) {
      // The chunk maps are built from this map's own entries, so filling a chunk's lists fills the
      // lists the callers already hold.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fillExercisePlan(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes each column's position, and the hard-coded indexes 0 to 22
    // below rely on that order. Reordering or adding a column here means renumbering those
    // indexes.
    _stringBuilder.append("SELECT `id`,`exercise_id`,`workout_plan_id`,`rounds`,`workout_id`,`exercise_index`,`time`,`title`,`side`,`repeats`,`weight`,`coach_notes`,`equipment`,`additional_equipment`,`muscle_groups_image`,`video_1080_1920_template`,`video_1920_1080_template`,`preview_834_834_template`,`movement_pattern`,`body_area`,`audio_coach_notes_templateadd_tip`,`audio_coach_notes_templatemain_tip`,`audio_coach_notes_templateexercise_name` FROM `exercises` WHERE `workout_plan_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder is appended per key, so three plan ids give "IN (?,?,?)" and an argument
    // count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order, starting at position 1. Order does not matter for IN, but
    // the count must equal the number of placeholders added above.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This query opens no transaction of its own. It is consistent with the plan rows only when
    // the caller has already opened one, as clearPendingPlans and getAllExercisePlans do.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "workout_plan_id");
      // If the workout_plan_id column cannot be found, getColumnIndex returns -1 and the method
      // returns early, leaving every list empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the SELECT column list above. Unlike the name lookups in the
      // other readers, a change to the column list will not be caught here.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfExerciseId = 1;
      final int _cursorIndexOfWorkoutPlanId = 2;
      final int _cursorIndexOfRounds = 3;
      final int _cursorIndexOfWorkoutId = 4;
      final int _cursorIndexOfExerciseIndex = 5;
      final int _cursorIndexOfTime = 6;
      final int _cursorIndexOfTitle = 7;
      final int _cursorIndexOfSide = 8;
      final int _cursorIndexOfRepeats = 9;
      final int _cursorIndexOfWeight = 10;
      final int _cursorIndexOfCoachNotes = 11;
      final int _cursorIndexOfEquipment = 12;
      final int _cursorIndexOfAdditionalEquipment = 13;
      final int _cursorIndexOfMuscleGroupsImage = 14;
      final int _cursorIndexOfVideo360x640Template = 15;
      final int _cursorIndexOfVideo640x360Template = 16;
      final int _cursorIndexOfPreview280x280Template = 17;
      final int _cursorIndexOfMovementPattern = 18;
      final int _cursorIndexOfBodyArea = 19;
      final int _cursorIndexOfAudioCoachNotesTemplateaddTip = 20;
      final int _cursorIndexOfAudioCoachNotesTemplatemainTip = 21;
      final int _cursorIndexOfAudioCoachNotesTemplateexerciseName = 22;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // A row is added only if its plan id is a key in the map. Exercises of one plan are
          // appended in the order the cursor returns them, since the query has no ORDER BY.
          final ArrayList<WorkoutExerciseDbo> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final WorkoutExerciseDbo _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpExerciseId;
            if (_cursor.isNull(_cursorIndexOfExerciseId)) {
              _tmpExerciseId = null;
            } else {
              _tmpExerciseId = _cursor.getString(_cursorIndexOfExerciseId);
            }
            final String _tmpWorkoutPlanId;
            if (_cursor.isNull(_cursorIndexOfWorkoutPlanId)) {
              _tmpWorkoutPlanId = null;
            } else {
              _tmpWorkoutPlanId = _cursor.getString(_cursorIndexOfWorkoutPlanId);
            }
            final int _tmpRounds;
            _tmpRounds = _cursor.getInt(_cursorIndexOfRounds);
            final String _tmpWorkoutId;
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _tmpWorkoutId = null;
            } else {
              _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            final int _tmpExerciseIndex;
            _tmpExerciseIndex = _cursor.getInt(_cursorIndexOfExerciseIndex);
            final Integer _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getInt(_cursorIndexOfTime);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Side _tmpSide;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSide)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSide);
            }
            _tmpSide = __enumConverters.stringToSide(_tmp_1);
            final Integer _tmpRepeats;
            if (_cursor.isNull(_cursorIndexOfRepeats)) {
              _tmpRepeats = null;
            } else {
              _tmpRepeats = _cursor.getInt(_cursorIndexOfRepeats);
            }
            final Double _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
            }
            final String _tmpCoachNotes;
            if (_cursor.isNull(_cursorIndexOfCoachNotes)) {
              _tmpCoachNotes = null;
            } else {
              _tmpCoachNotes = _cursor.getString(_cursorIndexOfCoachNotes);
            }
            final List<String> _tmpEquipment;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEquipment)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEquipment);
            }
            _tmpEquipment = __converters.stringToList(_tmp_2);
            final List<String> _tmpAdditionalEquipment;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAdditionalEquipment)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAdditionalEquipment);
            }
            _tmpAdditionalEquipment = __converters.stringToList(_tmp_3);
            final String _tmpMuscleGroupsImage;
            if (_cursor.isNull(_cursorIndexOfMuscleGroupsImage)) {
              _tmpMuscleGroupsImage = null;
            } else {
              _tmpMuscleGroupsImage = _cursor.getString(_cursorIndexOfMuscleGroupsImage);
            }
            final String _tmpVideo360x640Template;
            if (_cursor.isNull(_cursorIndexOfVideo360x640Template)) {
              _tmpVideo360x640Template = null;
            } else {
              _tmpVideo360x640Template = _cursor.getString(_cursorIndexOfVideo360x640Template);
            }
            final String _tmpVideo640x360Template;
            if (_cursor.isNull(_cursorIndexOfVideo640x360Template)) {
              _tmpVideo640x360Template = null;
            } else {
              _tmpVideo640x360Template = _cursor.getString(_cursorIndexOfVideo640x360Template);
            }
            final String _tmpPreview280x280Template;
            if (_cursor.isNull(_cursorIndexOfPreview280x280Template)) {
              _tmpPreview280x280Template = null;
            } else {
              _tmpPreview280x280Template = _cursor.getString(_cursorIndexOfPreview280x280Template);
            }
            final SetOrdering _tmpMovementPattern;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfMovementPattern)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMovementPattern);
            }
            _tmpMovementPattern = __enumConverters.stringToSetOrdering(_tmp_4);
            final WorkoutFocus _tmpBodyArea;
            if (_cursor.isNull(_cursorIndexOfBodyArea)) {
              _tmpBodyArea = null;
            } else {
              _tmpBodyArea = __WorkoutFocus_stringToEnum(_cursor.getString(_cursorIndexOfBodyArea));
            }
            final CoachNotesDbo _tmpAudioCoachNotes;
            if (!(_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateaddTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplatemainTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateexerciseName))) {
              final List<String> _tmpAddTip;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateaddTip)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateaddTip);
              }
              _tmpAddTip = __converters.stringToList(_tmp_5);
              final String _tmpMainTip;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplatemainTip)) {
                _tmpMainTip = null;
              } else {
                _tmpMainTip = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplatemainTip);
              }
              final String _tmpExerciseName;
              if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateexerciseName)) {
                _tmpExerciseName = null;
              } else {
                _tmpExerciseName = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateexerciseName);
              }
              _tmpAudioCoachNotes = new CoachNotesDbo(_tmpAddTip,_tmpMainTip,_tmpExerciseName);
            } else {
              _tmpAudioCoachNotes = null;
            }
            _item_1 = new WorkoutExerciseDbo(_tmpId,_tmpExerciseId,_tmpWorkoutPlanId,_tmpRounds,_tmpWorkoutId,_tmpExerciseIndex,_tmpTime,_tmpTitle,_tmpSide,_tmpRepeats,_tmpWeight,_tmpCoachNotes,_tmpEquipment,_tmpAdditionalEquipment,_tmpMuscleGroupsImage,_tmpAudioCoachNotes,_tmpVideo360x640Template,_tmpVideo640x360Template,_tmpPreview280x280Template,_tmpMovementPattern,_tmpBodyArea);
            // The exercise is appended to the list object the caller already holds, so nothing
            // needs to be returned.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed whether mapping finishes or throws, for example when a body_area
      // value is unknown.
      _cursor.close();
    }
  }
}
