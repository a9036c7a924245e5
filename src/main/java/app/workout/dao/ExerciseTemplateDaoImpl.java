/*
 * Stores exercise templates in the 44-column exercise_templates table through Room and reads them
 * back. It offers a batch upsert, a full delete, a lookup by uuid and a full scan, each as a
 * coroutine-style method. Writes go through one insertion adapter whose bind step flattens an
 * entity into positional parameters: plain columns, an embedded three-column coach-notes object,
 * and two recommendation groups of nine columns each. Reads find columns by name and rebuild the
 * same nested shape. Enum, list and description values pass through the converter instances held
 * as fields, while body area uses the two private name mappings in this class. Every public method
 * hands a Callable to CoroutinesRoom.execute on the shared RoomDatabase: the insert and delete run
 * as transactions, and the two queries run as cancellable reads.
 */
package app.workout.dao;

import app.data.model.CoachNotesDbo;
import app.data.model.ExerciseTemplateDbo;
import app.data.model.RecommendedParamsDbo;
import app.database.migrations.TypeConverters;
import app.workout.Side;
import app.workout.SetOrdering;
import app.workout.WorkoutFocus;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import coach.zing.fitness.workout.data.models.ExerciseDescriptionDbo;

import converters.DescriptionConverter;
import converters.EnumConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the interface's four methods in suspend form. Each takes a Continuation as its last
 * parameter and returns Object, because a Kotlin suspend function seen from Java yields either its
 * value or the coroutine suspension marker. One instance owns a single insertion adapter and a
 * single shared delete statement, both bound to the database given to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExerciseTemplateDaoImpl implements ChangeLogDao {
    // Every statement, query and transaction in this class runs against this database. The adapter
    // and the delete statement are created against it in the constructor, so they belong to this
    // database alone.
    private final RoomDatabase __db;
    // Holds the compiled INSERT OR REPLACE statement. insertAll passes it a whole list, and it
    // binds and executes one entity at a time.
    private final EntityInsertionAdapter<ExerciseTemplateDbo> __insertionAdapterOfExerciseTemplateDbo;
    // Converts Side and SetOrdering values to column text and back. A null result from the write
    // direction is stored as SQL NULL. On read, a NULL column reaches it as a null string.
    private final EnumConverter __enumConverter = new EnumConverter();
    // Serves every list-valued column: equipment, additional equipment, training environments,
    // fitness levels, health restrictions and the coach-notes add tips. Both directions go through
    // it, so text written by listToString is read back only through stringToList.
    private final TypeConverters __listConverter = new TypeConverters();
    // Turns the exercise description object into one text column and back. The read paths call
    // toDescription even for a NULL column, passing null, so the converter alone decides what a
    // missing description becomes.
    private final DescriptionConverter __descriptionConverter = new DescriptionConverter();
    // The delete statement for deleteAll. Each use pairs acquire with release, which returns the
    // compiled statement for reuse.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Only creates the adapter and the shared delete statement. No SQL is executed until one of
    // the public methods runs.
    public ExerciseTemplateDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter supplies only the SQL text and the per-entity binding. Room's
        // adapter reuses the compiled statement across the entities it is given.
        this.__insertionAdapterOfExerciseTemplateDbo = new EntityInsertionAdapter<ExerciseTemplateDbo>(__db) {
            @Override
            protected String createQuery() {
                // The statement names 44 columns and 44 placeholders in the same order. bind fills
                // placeholder n with the value for the n-th column, so adding or moving a column
                // means editing this list and every bind index after it. OR REPLACE makes a row
                // that conflicts with an existing one on a unique or primary key replace that row
                // instead of failing, so the same templates can be inserted again.
                return "INSERT OR REPLACE INTO `exercise_templates` (`uuid`,`title`,`side`,`coach_notes`,`equipment`,`additional_equipment`,`muscle_groups_image`,`video_1080_1920_template`,`video_1920_1080_template`,`preview_834_834_template`,`movement_pattern`,`body_area`,`available_for_warmup`,`available_for_cooldown`,`opposite_side_exercise_uuid`,`primary_muscle`,`primary_skill`,`available_for_training_environments`,`available_for_fitness_levels`,`health_restrictions`,`one_rep_max`,`is_calisthenics`,`exercise_description`,`audio_coach_notes_template_add_tip`,`audio_coach_notes_template_main_tip`,`audio_coach_notes_template_exercise_name`,`recommended_reps_beginner_low`,`recommended_reps_beginner_medium`,`recommended_reps_beginner_high`,`recommended_reps_intermediate_low`,`recommended_reps_intermediate_medium`,`recommended_reps_intermediate_high`,`recommended_reps_advanced_low`,`recommended_reps_advanced_medium`,`recommended_reps_advanced_high`,`recommended_duration_beginner_low`,`recommended_duration_beginner_medium`,`recommended_duration_beginner_high`,`recommended_duration_intermediate_low`,`recommended_duration_intermediate_medium`,`recommended_duration_intermediate_high`,`recommended_duration_advanced_low`,`recommended_duration_advanced_medium`,`recommended_duration_advanced_high`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills all 44 parameters for one entity. Each nullable value is tested first and
            // bound as SQL NULL when absent, because Android's bindString rejects null. Only the
            // warm-up and cool-down flags are primitive and are bound without a test.
            @Override
            protected void bind(SupportSQLiteStatement sqlStatement, ExerciseTemplateDbo e) {

                // getById matches on this column. A row stored with a NULL uuid can never be found
                // by getById, since NULL compared with a bound value is never true in SQL.
                if (e.getUuid() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, e.getUuid());
                }

                // The title and the text coach notes in column 4 are stored exactly as given. This
                // text coach-notes column is separate from the audio coach-notes columns 24 to 26.
                if (e.getTitle() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, e.getTitle());
                }

                // Side is stored as whatever text sideToString produces. A null result becomes
                // NULL whether the side itself was null or the converter returned null.
                String _tmp = __enumConverter.sideToString(e.getSide());
                if (_tmp == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, _tmp);
                }

                if (e.getCoachNotes() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, e.getCoachNotes());
                }

                // Equipment is flattened to a single text column. The read paths reverse this with
                // stringToList on the same column.
                String _tmp_1 = __listConverter.listToString(e.getEquipment());
                if (_tmp_1 == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, _tmp_1);
                }

                String _tmp_2 = __listConverter.listToString(e.getAdditionalEquipment());
                if (_tmp_2 == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, _tmp_2);
                }

                // The muscle-groups image and the three media templates in columns 7 to 10 are
                // plain strings, stored as given with no formatting here.
                if (e.getMuscleGroupsImage() == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, e.getMuscleGroupsImage());
                }

                if (e.getVideoPortraitTemplate() == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, e.getVideoPortraitTemplate());
                }

                if (e.getVideoLandscapeTemplate() == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, e.getVideoLandscapeTemplate());
                }

                if (e.getPreviewTemplate() == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, e.getPreviewTemplate());
                }

                // movementPattern holds a SetOrdering and is written with setOrderingToString. The
                // read side uses stringToSetOrdering, so both directions must change together.
                String _tmp_3 = __enumConverter.setOrderingToString(e.getMovementPattern());
                if (_tmp_3 == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, _tmp_3);
                }

                // The null test comes before bodyAreaToString. That method throws for any value
                // outside its seven constants, and that includes null.
                if (e.getBodyArea() == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindString(12, bodyAreaToString(e.getBodyArea()));
                }

                // Warm-up availability is a primitive boolean stored as 1 for true and 0 for
                // false. On read, any non-zero integer counts as true.
                final int _tmp_4 = e.isAvailableForWarmup() ? 1 : 0;
                sqlStatement.bindLong(13, _tmp_4);

                final int _tmp_5 = e.isAvailableForCooldown() ? 1 : 0;
                sqlStatement.bindLong(14, _tmp_5);

                // The opposite-side exercise is referenced by its uuid string. Nothing here checks
                // that a row with that uuid exists.
                if (e.getOppositeSideExerciseUUID() == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindString(15, e.getOppositeSideExerciseUUID());
                }

                // Primary muscle and primary skill are free text, stored as given.
                if (e.getPrimaryMuscle() == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindString(16, e.getPrimaryMuscle());
                }

                if (e.getPrimarySkill() == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindString(17, e.getPrimarySkill());
                }

                // Training environments, fitness levels and health restrictions (columns 18 to 20)
                // follow the same list-to-text path as equipment.
                String _tmp_6 = __listConverter.listToString(e.getAvailableForTrainingEnvironments());
                if (_tmp_6 == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindString(18, _tmp_6);
                }

                String _tmp_7 = __listConverter.listToString(e.getAvailableForFitnessLevels());
                if (_tmp_7 == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindString(19, _tmp_7);
                }

                String _tmp_8 = __listConverter.listToString(e.getHealthRestrictions());
                if (_tmp_8 == null) {
                    sqlStatement.bindNull(20);
                } else {
                    sqlStatement.bindString(20, _tmp_8);
                }

                // oneRepMax is a nullable Double. It is unboxed only after the null test, then
                // bound as a floating-point value.
                if (e.getOneRepMax() == null) {
                    sqlStatement.bindNull(21);
                } else {
                    sqlStatement.bindDouble(21, e.getOneRepMax());
                }

                // isCalisthenics is a nullable Boolean kept in three states: null becomes NULL,
                // true becomes 1 and false becomes 0. The getter is called twice, once for the
                // test and once to unbox, so it has to return the same value both times.
                final Integer _tmp_9;
                if (e.isCalisthenics() == null) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = e.isCalisthenics() ? 1 : 0;
                }
                if (_tmp_9 == null) {
                    sqlStatement.bindNull(22);
                } else {
                    sqlStatement.bindLong(22, _tmp_9);
                }

                // The whole description object goes into one text column through fromDescription.
                // A null result from the converter is stored as NULL.
                String _tmp_10 = __descriptionConverter.fromDescription(e.getExerciseDescription());
                if (_tmp_10 == null) {
                    sqlStatement.bindNull(23);
                } else {
                    sqlStatement.bindString(23, _tmp_10);
                }

                // The audio coach-notes object is embedded as three columns, 24 to 26. A null
                // object binds NULL to all three. On read, a row with all three NULL yields a null
                // object, so a non-null object whose three parts all bind NULL also comes back as
                // null.
                final CoachNotesDbo _tmpAudioCoachNotesTemplate = e.getAudioCoachNotesTemplate();
                if (_tmpAudioCoachNotesTemplate != null) {
                    // Add tips are a list and go through listToString like the other list columns.
                    // Main tip and exercise name are plain strings.
                    String _tmp_11 = __listConverter.listToString(_tmpAudioCoachNotesTemplate.getAddTips());
                    if (_tmp_11 == null) {
                        sqlStatement.bindNull(24);
                    } else {
                        sqlStatement.bindString(24, _tmp_11);
                    }

                    if (_tmpAudioCoachNotesTemplate.getMainTip() == null) {
                        sqlStatement.bindNull(25);
                    } else {
                        sqlStatement.bindString(25, _tmpAudioCoachNotesTemplate.getMainTip());
                    }

                    if (_tmpAudioCoachNotesTemplate.getExerciseName() == null) {
                        sqlStatement.bindNull(26);
                    } else {
                        sqlStatement.bindString(26, _tmpAudioCoachNotesTemplate.getExerciseName());
                    }

                } else {
                    sqlStatement.bindNull(24);
                    sqlStatement.bindNull(25);
                    sqlStatement.bindNull(26);
                }

                // Recommended reps fill columns 27 to 35 in three groups of low, medium and high,
                // one group per level. The recommendedReps object is used with no null test, so it
                // must be non-null. Any level inside it may be null, and a null level binds NULL
                // to its three columns.
                final RecommendedParamsDbo _tmpRecommendedReps = e.getRecommendedReps();
                // Example: a beginner level of low 8, medium 10 and high 12 binds 8, 10 and 12 to
                // parameters 27, 28 and 29.
                final RecommendedParamsDbo.LevelValuesDbo _tmpRecommendedReps_beginner = _tmpRecommendedReps.getBeginner();
                if (_tmpRecommendedReps_beginner != null) {
                    sqlStatement.bindLong(27, _tmpRecommendedReps_beginner.getLow());
                    sqlStatement.bindLong(28, _tmpRecommendedReps_beginner.getMedium());
                    sqlStatement.bindLong(29, _tmpRecommendedReps_beginner.getHigh());
                } else {
                    sqlStatement.bindNull(27);
                    sqlStatement.bindNull(28);
                    sqlStatement.bindNull(29);
                }

                // The intermediate level starts at 30: 27 plus three columns for each earlier
                // level.
                final RecommendedParamsDbo.LevelValuesDbo _tmpRecommendedReps_intermediate = _tmpRecommendedReps.getIntermediate();
                if (_tmpRecommendedReps_intermediate != null) {
                    sqlStatement.bindLong(30, _tmpRecommendedReps_intermediate.getLow());
                    sqlStatement.bindLong(31, _tmpRecommendedReps_intermediate.getMedium());
                    sqlStatement.bindLong(32, _tmpRecommendedReps_intermediate.getHigh());
                } else {
                    sqlStatement.bindNull(30);
                    sqlStatement.bindNull(31);
                    sqlStatement.bindNull(32);
                }

                // The advanced level takes 33 to 35, the last of the reps columns.
                final RecommendedParamsDbo.LevelValuesDbo _tmpRecommendedReps_advanced = _tmpRecommendedReps.getAdvanced();
                if (_tmpRecommendedReps_advanced != null) {
                    sqlStatement.bindLong(33, _tmpRecommendedReps_advanced.getLow());
                    sqlStatement.bindLong(34, _tmpRecommendedReps_advanced.getMedium());
                    sqlStatement.bindLong(35, _tmpRecommendedReps_advanced.getHigh());
                } else {
                    sqlStatement.bindNull(33);
                    sqlStatement.bindNull(34);
                    sqlStatement.bindNull(35);
                }

                // Recommended duration repeats the reps layout nine columns later, in 36 to 44.
                // The same rules hold: the outer object must be non-null, and each null level
                // writes three NULLs.
                final RecommendedParamsDbo _tmpRecommendedDuration = e.getRecommendedDuration();
                final RecommendedParamsDbo.LevelValuesDbo _tmpRecommendedDuration_beginner = _tmpRecommendedDuration.getBeginner();
                if (_tmpRecommendedDuration_beginner != null) {
                    sqlStatement.bindLong(36, _tmpRecommendedDuration_beginner.getLow());
                    sqlStatement.bindLong(37, _tmpRecommendedDuration_beginner.getMedium());
                    sqlStatement.bindLong(38, _tmpRecommendedDuration_beginner.getHigh());
                } else {
                    sqlStatement.bindNull(36);
                    sqlStatement.bindNull(37);
                    sqlStatement.bindNull(38);
                }

                // The intermediate duration level uses 39 to 41, which is 36 plus three.
                final RecommendedParamsDbo.LevelValuesDbo _tmpRecommendedDuration_intermediate = _tmpRecommendedDuration.getIntermediate();
                if (_tmpRecommendedDuration_intermediate != null) {
                    sqlStatement.bindLong(39, _tmpRecommendedDuration_intermediate.getLow());
                    sqlStatement.bindLong(40, _tmpRecommendedDuration_intermediate.getMedium());
                    sqlStatement.bindLong(41, _tmpRecommendedDuration_intermediate.getHigh());
                } else {
                    sqlStatement.bindNull(39);
                    sqlStatement.bindNull(40);
                    sqlStatement.bindNull(41);
                }

                // The advanced duration level ends at 44, the last placeholder in the INSERT
                // statement.
                final RecommendedParamsDbo.LevelValuesDbo _tmpRecommendedDuration_advanced = _tmpRecommendedDuration.getAdvanced();
                if (_tmpRecommendedDuration_advanced != null) {
                    sqlStatement.bindLong(42, _tmpRecommendedDuration_advanced.getLow());
                    sqlStatement.bindLong(43, _tmpRecommendedDuration_advanced.getMedium());
                    sqlStatement.bindLong(44, _tmpRecommendedDuration_advanced.getHigh());
                } else {
                    sqlStatement.bindNull(42);
                    sqlStatement.bindNull(43);
                    sqlStatement.bindNull(44);
                }

            }
        };
        // This shared statement is compiled once and reused each time DELETE FROM exercise_templates is run
        // through it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, each execution removes every row in the table.
                final String _query = "DELETE FROM exercise_templates";
                return _query;
            }
        };
    }

    // Maps each WorkoutFocus to its constant name by explicit reference comparison, checked in the
    // order listed. A new WorkoutFocus constant must be added both here and in bodyAreaFromString.
    // Until then, inserting an exercise with that value throws.
    private String bodyAreaToString(WorkoutFocus value) {
        if(value == WorkoutFocus.UPPER_BODY_PUSH) {
            return "UPPER_BODY_PUSH";
        } else if(value == WorkoutFocus.UPPER_BODY_PULL) {
            return "UPPER_BODY_PULL";
        } else if(value == WorkoutFocus.CORE) {
            return "CORE";
        } else if(value == WorkoutFocus.LOWER_BODY) {
            return "LOWER_BODY";
        } else if(value == WorkoutFocus.UPPER_BODY) {
            return "UPPER_BODY";
        } else if(value == WorkoutFocus.CARDIO) {
            return "CARDIO";
        } else if(value == WorkoutFocus.FULL_BODY) {
            return "FULL_BODY";
        } else {
            // Also reached for null, since null matches none of the comparisons. The exception
            // leaves bind, so the current insert fails, and inside insertAll the whole batch rolls
            // back.
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    // Reverses bodyAreaToString. The read paths call it only for non-NULL columns, because a
    // switch on a null String throws NullPointerException. Matching is exact and case-sensitive:
    // stored text "core" falls to the default branch.
    private WorkoutFocus bodyAreaFromString(String value) {
        switch (value) {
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
                // An unknown stored name aborts the whole read. The exception leaves the Callable,
                // so getById or getAll fail instead of returning partial results, and the finally
                // blocks still close the cursor.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    // Returns the shared immutable empty list from Collections as a raw List. Adding to it throws
    // UnsupportedOperationException, and no method in this class calls it.
    public static List emptyList() {
        return Collections.emptyList();
    }

    // Writes every given template as one all-or-nothing batch. The true flag tells Room the
    // Callable is transactional, and the explicit begin, mark-successful and end calls bracket the
    // whole list. If any entity's bind or insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back the rows already written. An empty list commits an empty
    // transaction and changes nothing.
    @Override
    public Object insertAll(final List<ExerciseTemplateDbo> exercises,
            Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Inserts the entities in list order with one compiled statement. Under OR
                    // REPLACE, a later entity that conflicts with an earlier one in the same list
                    // replaces it.
                    __insertionAdapterOfExerciseTemplateDbo.insert(exercises);
                    // Must stay after the insert and before endTransaction. Only a transaction
                    // marked successful is committed when it ends.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and on failure, so the transaction is closed either way. It
                    // commits or rolls back depending on the mark above.
                    __db.endTransaction();
                }
            }
        }, p1);
    }

    // Removes every template row inside a transaction, using the shared compiled delete statement.
    // It completes with Unit.
    @Override
    public Object deleteAll(Continuation<? super Unit> p1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction starts and released in the
                // outer finally. It therefore goes back to the shared slot even if
                // beginTransaction or the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // The affected-row count is discarded. Deleting from an empty table
                        // completes normally.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, p1);
    }

    // Returns the template whose uuid equals the argument, or null when none matches. The query is
    // acquired and its argument bound right away, outside the Callable. The statement is released
    // only inside the Callable, after the cursor has been closed.
    @Override
    public Object getById(final String uuid, Continuation<? super ExerciseTemplateDbo> p1) {
        // A null uuid binds NULL, and the comparison NULL = uuid is never true in SQL. The result
        // is then null even when rows with a NULL uuid exist. LIMIT 1 keeps at most one row.
        final String _sql = "SELECT * FROM exercise_templates WHERE ?=uuid LIMIT 1";
        // Takes a pooled query object sized for one argument. It has to be released exactly once,
        // which the finally block inside the Callable does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        // The false flag marks the work as a read that needs no transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ExerciseTemplateDbo>() {
            @Override
            public ExerciseTemplateDbo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column position is looked up by name once, before any row is read, so
                    // SELECT * works whatever the table's column order. A missing column throws
                    // IllegalArgumentException here instead of producing misplaced values.
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
                    final int _cursorIndexOfCoachNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_notes");
                    final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
                    final int _cursorIndexOfAdditionalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_equipment");
                    final int _cursorIndexOfMuscleGroupsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_groups_image");
                    final int _cursorIndexOfVideoPortraitTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_1080_1920_template");
                    final int _cursorIndexOfVideoLandscapeTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_1920_1080_template");
                    final int _cursorIndexOfPreviewTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_834_834_template");
                    final int _cursorIndexOfMovementPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_pattern");
                    final int _cursorIndexOfBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "body_area");
                    final int _cursorIndexOfAvailableForWarmup = CursorUtil.getColumnIndexOrThrow(_cursor, "available_for_warmup");
                    final int _cursorIndexOfAvailableForCooldown = CursorUtil.getColumnIndexOrThrow(_cursor, "available_for_cooldown");
                    final int _cursorIndexOfOppositeSideExerciseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite_side_exercise_uuid");
                    final int _cursorIndexOfPrimaryMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_muscle");
                    final int _cursorIndexOfPrimarySkill = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_skill");
                    final int _cursorIndexOfAvailableForTrainingEnvironments = CursorUtil.getColumnIndexOrThrow(_cursor, "available_for_training_environments");
                    final int _cursorIndexOfAvailableForFitnessLevels = CursorUtil.getColumnIndexOrThrow(_cursor, "available_for_fitness_levels");
                    final int _cursorIndexOfHealthRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "health_restrictions");
                    final int _cursorIndexOfOneRepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "one_rep_max");
                    final int _cursorIndexOfIsCalisthenics = CursorUtil.getColumnIndexOrThrow(_cursor, "is_calisthenics");
                    final int _cursorIndexOfExerciseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_description");
                    final int _cursorIndexOfAudioCoachNotesTemplateAddTip = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_template_add_tip");
                    final int _cursorIndexOfAudioCoachNotesTemplateMainTip = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_template_main_tip");
                    final int _cursorIndexOfAudioCoachNotesTemplateExerciseName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_template_exercise_name");
                    final int _cursorIndexOfRecommendedRepsBeginnerLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_beginner_low");
                    final int _cursorIndexOfRecommendedRepsBeginnerMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_beginner_medium");
                    final int _cursorIndexOfRecommendedRepsBeginnerHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_beginner_high");
                    final int _cursorIndexOfRecommendedRepsIntermediateLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_intermediate_low");
                    final int _cursorIndexOfRecommendedRepsIntermediateMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_intermediate_medium");
                    final int _cursorIndexOfRecommendedRepsIntermediateHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_intermediate_high");
                    final int _cursorIndexOfRecommendedRepsAdvancedLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_advanced_low");
                    final int _cursorIndexOfRecommendedRepsAdvancedMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_advanced_medium");
                    final int _cursorIndexOfRecommendedRepsAdvancedHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_advanced_high");
                    final int _cursorIndexOfRecommendedDurationBeginnerLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_beginner_low");
                    final int _cursorIndexOfRecommendedDurationBeginnerMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_beginner_medium");
                    final int _cursorIndexOfRecommendedDurationBeginnerHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_beginner_high");
                    final int _cursorIndexOfRecommendedDurationIntermediateLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_intermediate_low");
                    final int _cursorIndexOfRecommendedDurationIntermediateMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_intermediate_medium");
                    final int _cursorIndexOfRecommendedDurationIntermediateHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_intermediate_high");
                    final int _cursorIndexOfRecommendedDurationAdvancedLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_advanced_low");
                    final int _cursorIndexOfRecommendedDurationAdvancedMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_advanced_medium");
                    final int _cursorIndexOfRecommendedDurationAdvancedHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_advanced_high");
                    final ExerciseTemplateDbo _result;
                    // moveToFirst is false on an empty result. That is how an unknown uuid turns
                    // into a null return.
                    if(_cursor.moveToFirst()) {
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSide)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSide);
                        }
                        final Side _tmpSide;
                        // stringToSide receives null for a NULL column, so the converter decides
                        // what a missing side becomes.
                        _tmpSide = __enumConverter.stringToSide(_tmp);
                        final String _tmpCoachNotes;
                        if (_cursor.isNull(_cursorIndexOfCoachNotes)) {
                            _tmpCoachNotes = null;
                        } else {
                            _tmpCoachNotes = _cursor.getString(_cursorIndexOfCoachNotes);
                        }
                        final List _tmpEquipment;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfEquipment)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfEquipment);
                        }
                        // stringToList is called even for a NULL column, with null as its input.
                        // Whatever it returns for null becomes the entity's equipment.
                        _tmpEquipment = __listConverter.stringToList(_tmp_1);
                        final List _tmpAdditionalEquipment;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAdditionalEquipment)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalEquipment);
                        }
                        _tmpAdditionalEquipment = __listConverter.stringToList(_tmp_2);
                        final String _tmpMuscleGroupsImage;
                        if (_cursor.isNull(_cursorIndexOfMuscleGroupsImage)) {
                            _tmpMuscleGroupsImage = null;
                        } else {
                            _tmpMuscleGroupsImage = _cursor.getString(_cursorIndexOfMuscleGroupsImage);
                        }
                        final String _tmpVideoPortraitTemplate;
                        if (_cursor.isNull(_cursorIndexOfVideoPortraitTemplate)) {
                            _tmpVideoPortraitTemplate = null;
                        } else {
                            _tmpVideoPortraitTemplate = _cursor.getString(_cursorIndexOfVideoPortraitTemplate);
                        }
                        final String _tmpVideoLandscapeTemplate;
                        if (_cursor.isNull(_cursorIndexOfVideoLandscapeTemplate)) {
                            _tmpVideoLandscapeTemplate = null;
                        } else {
                            _tmpVideoLandscapeTemplate = _cursor.getString(_cursorIndexOfVideoLandscapeTemplate);
                        }
                        final String _tmpPreviewTemplate;
                        if (_cursor.isNull(_cursorIndexOfPreviewTemplate)) {
                            _tmpPreviewTemplate = null;
                        } else {
                            _tmpPreviewTemplate = _cursor.getString(_cursorIndexOfPreviewTemplate);
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfMovementPattern)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfMovementPattern);
                        }
                        final SetOrdering _tmpMovementPattern;
                        // The movement-pattern text goes through stringToSetOrdering, the reverse
                        // of the write path's setOrderingToString. A NULL column reaches it as
                        // null.
                        _tmpMovementPattern = __enumConverter.stringToSetOrdering(_tmp_3);
                        final WorkoutFocus _tmpBodyArea;
                        if (_cursor.isNull(_cursorIndexOfBodyArea)) {
                            _tmpBodyArea = null;
                        } else {
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfBodyArea);
                            // Only non-NULL text reaches bodyAreaFromString. An unknown name
                            // throws there and fails the whole lookup.
                            _tmpBodyArea = bodyAreaFromString(_tmp_4);
                        }
                        final boolean _tmpIsAvailableForWarmup;
                        final int _tmp_5;
                        // Read with getInt and no NULL test, then turned into a boolean by testing
                        // for non-zero. A stored 1 gives true and 0 gives false, and a stored 2
                        // also gives true.
                        _tmp_5 = _cursor.getInt(_cursorIndexOfAvailableForWarmup);
                        _tmpIsAvailableForWarmup = _tmp_5 != 0;
                        final boolean _tmpIsAvailableForCooldown;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfAvailableForCooldown);
                        _tmpIsAvailableForCooldown = _tmp_6 != 0;
                        final String _tmpOppositeSideExerciseUUID;
                        if (_cursor.isNull(_cursorIndexOfOppositeSideExerciseUUID)) {
                            _tmpOppositeSideExerciseUUID = null;
                        } else {
                            _tmpOppositeSideExerciseUUID = _cursor.getString(_cursorIndexOfOppositeSideExerciseUUID);
                        }
                        final String _tmpPrimaryMuscle;
                        if (_cursor.isNull(_cursorIndexOfPrimaryMuscle)) {
                            _tmpPrimaryMuscle = null;
                        } else {
                            _tmpPrimaryMuscle = _cursor.getString(_cursorIndexOfPrimaryMuscle);
                        }
                        final String _tmpPrimarySkill;
                        if (_cursor.isNull(_cursorIndexOfPrimarySkill)) {
                            _tmpPrimarySkill = null;
                        } else {
                            _tmpPrimarySkill = _cursor.getString(_cursorIndexOfPrimarySkill);
                        }
                        final List _tmpAvailableForTrainingEnvironments;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfAvailableForTrainingEnvironments)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfAvailableForTrainingEnvironments);
                        }
                        _tmpAvailableForTrainingEnvironments = __listConverter.stringToList(_tmp_7);
                        final List _tmpAvailableForFitnessLevels;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfAvailableForFitnessLevels)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfAvailableForFitnessLevels);
                        }
                        _tmpAvailableForFitnessLevels = __listConverter.stringToList(_tmp_8);
                        final List _tmpHealthRestrictions;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfHealthRestrictions)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfHealthRestrictions);
                        }
                        _tmpHealthRestrictions = __listConverter.stringToList(_tmp_9);
                        final Double _tmpOneRepMax;
                        if (_cursor.isNull(_cursorIndexOfOneRepMax)) {
                            _tmpOneRepMax = null;
                        } else {
                            // Read as a double, so a stored integer such as 80 comes back as 80.0.
                            _tmpOneRepMax = _cursor.getDouble(_cursorIndexOfOneRepMax);
                        }
                        final Boolean _tmpIsCalisthenics;
                        final Integer _tmp_10;
                        // Read into a nullable Integer first so NULL stays distinct from 0. NULL
                        // gives a null Boolean, 0 gives false, and any other value gives true.
                        if (_cursor.isNull(_cursorIndexOfIsCalisthenics)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsCalisthenics);
                        }
                        if (_tmp_10 == null) {
                            _tmpIsCalisthenics = null;
                        } else {
                            _tmpIsCalisthenics = _tmp_10 != 0;
                        }
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfExerciseDescription)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfExerciseDescription);
                        }
                        final ExerciseDescriptionDbo _tmpExerciseDescription;
                        // toDescription is called even when the column is NULL, with null as its
                        // input.
                        _tmpExerciseDescription = __descriptionConverter.toDescription(_tmp_11);
                        final CoachNotesDbo _tmpAudioCoachNotesTemplate;
                        // The coach-notes object is rebuilt when at least one of its three columns
                        // is non-NULL. Example: main tip "x" with the other two NULL gives an
                        // object with add tips from stringToList(null), main tip "x" and a null
                        // exercise name. All three NULL gives a null object.
                        if (!(_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateAddTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateMainTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateExerciseName))) {
                            final List _tmpKey;
                            final String _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateAddTip)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateAddTip);
                            }
                            _tmpKey = __listConverter.stringToList(_tmp_12);
                            final String _tmpMain;
                            if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateMainTip)) {
                                _tmpMain = null;
                            } else {
                                _tmpMain = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateMainTip);
                            }
                            final String _tmpExerciseName;
                            if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateExerciseName)) {
                                _tmpExerciseName = null;
                            } else {
                                _tmpExerciseName = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateExerciseName);
                            }
                            // Arguments go in as add tips, main tip, exercise name, the same order
                            // bind uses for columns 24 to 26.
                            _tmpAudioCoachNotesTemplate = new CoachNotesDbo(_tmpKey,_tmpMain,_tmpExerciseName);
                        }  else  {
                            _tmpAudioCoachNotesTemplate = null;
                        }
                        final RecommendedParamsDbo.LevelValuesDbo _tmpBeginner;
                        // A level is rebuilt when any of its three columns is non-NULL, and all
                        // three are then read with getInt, with no NULL test for each column. When
                        // all three are NULL the level is null, which mirrors the three NULLs bind
                        // writes for a null level.
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedRepsBeginnerLow) && _cursor.isNull(_cursorIndexOfRecommendedRepsBeginnerMedium) && _cursor.isNull(_cursorIndexOfRecommendedRepsBeginnerHigh))) {
                            final int _tmpLow;
                            _tmpLow = _cursor.getInt(_cursorIndexOfRecommendedRepsBeginnerLow);
                            final int _tmpMedium;
                            _tmpMedium = _cursor.getInt(_cursorIndexOfRecommendedRepsBeginnerMedium);
                            final int _tmpHigh;
                            _tmpHigh = _cursor.getInt(_cursorIndexOfRecommendedRepsBeginnerHigh);
                            // Example: columns 27 to 29 holding 8, 10 and 12 rebuild a beginner
                            // level of 8, 10 and 12.
                            _tmpBeginner = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow, _tmpMedium,_tmpHigh);
                        }  else  {
                            _tmpBeginner = null;
                        }
                        final RecommendedParamsDbo.LevelValuesDbo _tmpIntermediate;
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedRepsIntermediateLow) && _cursor.isNull(_cursorIndexOfRecommendedRepsIntermediateMedium) && _cursor.isNull(_cursorIndexOfRecommendedRepsIntermediateHigh))) {
                            final int _tmpLow_1;
                            _tmpLow_1 = _cursor.getInt(_cursorIndexOfRecommendedRepsIntermediateLow);
                            final int _tmpMedium_1;
                            _tmpMedium_1 = _cursor.getInt(_cursorIndexOfRecommendedRepsIntermediateMedium);
                            final int _tmpHigh_1;
                            _tmpHigh_1 = _cursor.getInt(_cursorIndexOfRecommendedRepsIntermediateHigh);
                            _tmpIntermediate = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow_1,_tmpMedium_1,_tmpHigh_1);
                        }  else  {
                            _tmpIntermediate = null;
                        }
                        final RecommendedParamsDbo.LevelValuesDbo _tmpAdvanced;
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedRepsAdvancedLow) && _cursor.isNull(_cursorIndexOfRecommendedRepsAdvancedMedium) && _cursor.isNull(_cursorIndexOfRecommendedRepsAdvancedHigh))) {
                            final int _tmpLow_2;
                            _tmpLow_2 = _cursor.getInt(_cursorIndexOfRecommendedRepsAdvancedLow);
                            final int _tmpMedium_2;
                            _tmpMedium_2 = _cursor.getInt(_cursorIndexOfRecommendedRepsAdvancedMedium);
                            final int _tmpHigh_2;
                            _tmpHigh_2 = _cursor.getInt(_cursorIndexOfRecommendedRepsAdvancedHigh);
                            _tmpAdvanced = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow_2,_tmpMedium_2,_tmpHigh_2);
                        }  else  {
                            _tmpAdvanced = null;
                        }
                        final RecommendedParamsDbo _tmpRecommendedReps;
                        // The outer reps object is built even when all three levels are null. An
                        // entity read here therefore always has a non-null recommendedReps, which
                        // bind dereferences directly.
                        _tmpRecommendedReps = new RecommendedParamsDbo(_tmpBeginner,_tmpIntermediate,_tmpAdvanced);
                        final RecommendedParamsDbo.LevelValuesDbo _tmpBeginner_1;
                        // The duration levels apply the reps logic to their own nine columns. The
                        // _1 and numbered suffixes only keep these locals apart from the reps
                        // ones.
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedDurationBeginnerLow) && _cursor.isNull(_cursorIndexOfRecommendedDurationBeginnerMedium) && _cursor.isNull(_cursorIndexOfRecommendedDurationBeginnerHigh))) {
                            final int _tmpLow_3;
                            _tmpLow_3 = _cursor.getInt(_cursorIndexOfRecommendedDurationBeginnerLow);
                            final int _tmpMedium_3;
                            _tmpMedium_3 = _cursor.getInt(_cursorIndexOfRecommendedDurationBeginnerMedium);
                            final int _tmpHigh_3;
                            _tmpHigh_3 = _cursor.getInt(_cursorIndexOfRecommendedDurationBeginnerHigh);
                            _tmpBeginner_1 = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow_3, _tmpMedium_3,_tmpHigh_3);
                        }  else  {
                            _tmpBeginner_1 = null;
                        }
                        final RecommendedParamsDbo.LevelValuesDbo _tmpIntermediate_1;
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedDurationIntermediateLow) && _cursor.isNull(_cursorIndexOfRecommendedDurationIntermediateMedium) && _cursor.isNull(_cursorIndexOfRecommendedDurationIntermediateHigh))) {
                            final int _tmpLow_4;
                            _tmpLow_4 = _cursor.getInt(_cursorIndexOfRecommendedDurationIntermediateLow);
                            final int _tmpMedium_4;
                            _tmpMedium_4 = _cursor.getInt(_cursorIndexOfRecommendedDurationIntermediateMedium);
                            final int _tmpHigh_4;
                            _tmpHigh_4 = _cursor.getInt(_cursorIndexOfRecommendedDurationIntermediateHigh);
                            _tmpIntermediate_1 = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow_4,_tmpMedium_4,_tmpHigh_4);
                        }  else  {
                            _tmpIntermediate_1 = null;
                        }
                        final RecommendedParamsDbo.LevelValuesDbo _tmpAdvanced_1;
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedDurationAdvancedLow) && _cursor.isNull(_cursorIndexOfRecommendedDurationAdvancedMedium) && _cursor.isNull(_cursorIndexOfRecommendedDurationAdvancedHigh))) {
                            final int _tmpLow_5;
                            _tmpLow_5 = _cursor.getInt(_cursorIndexOfRecommendedDurationAdvancedLow);
                            final int _tmpMedium_5;
                            _tmpMedium_5 = _cursor.getInt(_cursorIndexOfRecommendedDurationAdvancedMedium);
                            final int _tmpHigh_5;
                            _tmpHigh_5 = _cursor.getInt(_cursorIndexOfRecommendedDurationAdvancedHigh);
                            _tmpAdvanced_1 = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow_5,_tmpMedium_5,_tmpHigh_5);
                        }  else  {
                            _tmpAdvanced_1 = null;
                        }
                        final RecommendedParamsDbo _tmpRecommendedDuration;
                        // Like reps, the duration object is non-null even when all six of its
                        // level references are null.
                        _tmpRecommendedDuration = new RecommendedParamsDbo(_tmpBeginner_1,_tmpIntermediate_1,_tmpAdvanced_1);
                        // The constructor arguments do not follow column order. The coach-notes
                        // object comes right after the muscle-groups image, and the exercise
                        // description comes last, after recommended duration. A change to this
                        // constructor must be copied to the matching call in getAll.
                        _result = new ExerciseTemplateDbo(_tmpUuid,_tmpTitle,_tmpSide,_tmpCoachNotes,_tmpEquipment,_tmpAdditionalEquipment,_tmpMuscleGroupsImage,_tmpAudioCoachNotesTemplate,_tmpVideoPortraitTemplate,_tmpVideoLandscapeTemplate,_tmpPreviewTemplate,_tmpMovementPattern,_tmpBodyArea,_tmpIsAvailableForWarmup,_tmpIsAvailableForCooldown,_tmpOppositeSideExerciseUUID,_tmpPrimaryMuscle,_tmpPrimarySkill,_tmpAvailableForTrainingEnvironments,_tmpAvailableForFitnessLevels,_tmpHealthRestrictions,_tmpOneRepMax,_tmpIsCalisthenics,_tmpRecommendedReps,_tmpRecommendedDuration,_tmpExerciseDescription);
                    } else {
                        // No matching row was found, so the caller's coroutine receives null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, so the query is
                    // returned only once its results are finished with. Both steps run whether
                    // mapping succeeded or a converter threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }

    // Returns every template row as a new list, mapped column by column the same way as getById.
    // The query has no ORDER BY, so the row order is whatever SQLite produces.
    @Override
    public Object getAll(Continuation<? super List<ExerciseTemplateDbo>> p1) {
        final String _sql = "SELECT * FROM exercise_templates";
        // Acquired with zero arguments because the query has no placeholders. It is released in
        // the finally block inside the Callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the scan as a plain read. The signal created above lets Room stop it
        // if the caller's coroutine is cancelled.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ExerciseTemplateDbo>>() {
            @Override
            public List<ExerciseTemplateDbo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved once per call, before the loop, and reused for
                    // every row.
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSide = CursorUtil.getColumnIndexOrThrow(_cursor, "side");
                    final int _cursorIndexOfCoachNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "coach_notes");
                    final int _cursorIndexOfEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
                    final int _cursorIndexOfAdditionalEquipment = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_equipment");
                    final int _cursorIndexOfMuscleGroupsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "muscle_groups_image");
                    final int _cursorIndexOfVideoPortraitTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_1080_1920_template");
                    final int _cursorIndexOfVideoLandscapeTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "video_1920_1080_template");
                    final int _cursorIndexOfPreviewTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_834_834_template");
                    final int _cursorIndexOfMovementPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "movement_pattern");
                    final int _cursorIndexOfBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "body_area");
                    final int _cursorIndexOfAvailableForWarmup = CursorUtil.getColumnIndexOrThrow(_cursor, "available_for_warmup");
                    final int _cursorIndexOfAvailableForCooldown = CursorUtil.getColumnIndexOrThrow(_cursor, "available_for_cooldown");
                    final int _cursorIndexOfOppositeSideExerciseUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite_side_exercise_uuid");
                    final int _cursorIndexOfPrimaryMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_muscle");
                    final int _cursorIndexOfPrimarySkill = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_skill");
                    final int _cursorIndexOfAvailableForTrainingEnvironments = CursorUtil.getColumnIndexOrThrow(_cursor, "available_for_training_environments");
                    final int _cursorIndexOfAvailableForFitnessLevels = CursorUtil.getColumnIndexOrThrow(_cursor, "available_for_fitness_levels");
                    final int _cursorIndexOfHealthRestrictions = CursorUtil.getColumnIndexOrThrow(_cursor, "health_restrictions");
                    final int _cursorIndexOfOneRepMax = CursorUtil.getColumnIndexOrThrow(_cursor, "one_rep_max");
                    final int _cursorIndexOfIsCalisthenics = CursorUtil.getColumnIndexOrThrow(_cursor, "is_calisthenics");
                    final int _cursorIndexOfExerciseDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_description");
                    final int _cursorIndexOfAudioCoachNotesTemplateAddTip = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_template_add_tip");
                    final int _cursorIndexOfAudioCoachNotesTemplateMainTip = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_template_main_tip");
                    final int _cursorIndexOfAudioCoachNotesTemplateExerciseName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_coach_notes_template_exercise_name");
                    final int _cursorIndexOfRecommendedRepsBeginnerLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_beginner_low");
                    final int _cursorIndexOfRecommendedRepsBeginnerMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_beginner_medium");
                    final int _cursorIndexOfRecommendedRepsBeginnerHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_beginner_high");
                    final int _cursorIndexOfRecommendedRepsIntermediateLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_intermediate_low");
                    final int _cursorIndexOfRecommendedRepsIntermediateMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_intermediate_medium");
                    final int _cursorIndexOfRecommendedRepsIntermediateHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_intermediate_high");
                    final int _cursorIndexOfRecommendedRepsAdvancedLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_advanced_low");
                    final int _cursorIndexOfRecommendedRepsAdvancedMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_advanced_medium");
                    final int _cursorIndexOfRecommendedRepsAdvancedHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_reps_advanced_high");
                    final int _cursorIndexOfRecommendedDurationBeginnerLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_beginner_low");
                    final int _cursorIndexOfRecommendedDurationBeginnerMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_beginner_medium");
                    final int _cursorIndexOfRecommendedDurationBeginnerHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_beginner_high");
                    final int _cursorIndexOfRecommendedDurationIntermediateLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_intermediate_low");
                    final int _cursorIndexOfRecommendedDurationIntermediateMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_intermediate_medium");
                    final int _cursorIndexOfRecommendedDurationIntermediateHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_intermediate_high");
                    final int _cursorIndexOfRecommendedDurationAdvancedLow = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_advanced_low");
                    final int _cursorIndexOfRecommendedDurationAdvancedMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_advanced_medium");
                    final int _cursorIndexOfRecommendedDurationAdvancedHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_duration_advanced_high");
                    // The list is pre-sized to the cursor's row count. An empty table yields an
                    // empty list, never null.
                    final List<ExerciseTemplateDbo> _result = new ArrayList<ExerciseTemplateDbo>(_cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one, and the loop stops after the last row.
                    while(_cursor.moveToNext()) {
                        final ExerciseTemplateDbo _item;
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfSide)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSide);
                        }
                        final Side _tmpSide;
                        // As in the single-row read, a NULL side column reaches the converter as
                        // null.
                        _tmpSide = __enumConverter.stringToSide(_tmp);
                        final String _tmpCoachNotes;
                        if (_cursor.isNull(_cursorIndexOfCoachNotes)) {
                            _tmpCoachNotes = null;
                        } else {
                            _tmpCoachNotes = _cursor.getString(_cursorIndexOfCoachNotes);
                        }
                        final List _tmpEquipment;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfEquipment)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfEquipment);
                        }
                        _tmpEquipment = __listConverter.stringToList(_tmp_1);
                        final List _tmpAdditionalEquipment;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAdditionalEquipment)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfAdditionalEquipment);
                        }
                        _tmpAdditionalEquipment = __listConverter.stringToList(_tmp_2);
                        final String _tmpMuscleGroupsImage;
                        if (_cursor.isNull(_cursorIndexOfMuscleGroupsImage)) {
                            _tmpMuscleGroupsImage = null;
                        } else {
                            _tmpMuscleGroupsImage = _cursor.getString(_cursorIndexOfMuscleGroupsImage);
                        }
                        final String _tmpVideoPortraitTemplate;
                        if (_cursor.isNull(_cursorIndexOfVideoPortraitTemplate)) {
                            _tmpVideoPortraitTemplate = null;
                        } else {
                            _tmpVideoPortraitTemplate = _cursor.getString(_cursorIndexOfVideoPortraitTemplate);
                        }
                        final String _tmpVideoLandscapeTemplate;
                        if (_cursor.isNull(_cursorIndexOfVideoLandscapeTemplate)) {
                            _tmpVideoLandscapeTemplate = null;
                        } else {
                            _tmpVideoLandscapeTemplate = _cursor.getString(_cursorIndexOfVideoLandscapeTemplate);
                        }
                        final String _tmpPreviewTemplate;
                        if (_cursor.isNull(_cursorIndexOfPreviewTemplate)) {
                            _tmpPreviewTemplate = null;
                        } else {
                            _tmpPreviewTemplate = _cursor.getString(_cursorIndexOfPreviewTemplate);
                        }
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfMovementPattern)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfMovementPattern);
                        }
                        final SetOrdering _tmpMovementPattern;
                        _tmpMovementPattern = __enumConverter.stringToSetOrdering(_tmp_3);
                        final WorkoutFocus _tmpBodyArea;
                        if (_cursor.isNull(_cursorIndexOfBodyArea)) {
                            _tmpBodyArea = null;
                        } else {
                            final String _tmp_4;
                            _tmp_4 = _cursor.getString(_cursorIndexOfBodyArea);
                            // An unknown body-area name throws partway through the loop. The rows
                            // already mapped are discarded, because the list is never returned.
                            _tmpBodyArea = bodyAreaFromString(_tmp_4);
                        }
                        final boolean _tmpIsAvailableForWarmup;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfAvailableForWarmup);
                        // Each row's flags are decoded on their own: a row storing 0 gets false
                        // regardless of earlier rows.
                        _tmpIsAvailableForWarmup = _tmp_5 != 0;
                        final boolean _tmpIsAvailableForCooldown;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfAvailableForCooldown);
                        _tmpIsAvailableForCooldown = _tmp_6 != 0;
                        final String _tmpOppositeSideExerciseUUID;
                        if (_cursor.isNull(_cursorIndexOfOppositeSideExerciseUUID)) {
                            _tmpOppositeSideExerciseUUID = null;
                        } else {
                            _tmpOppositeSideExerciseUUID = _cursor.getString(_cursorIndexOfOppositeSideExerciseUUID);
                        }
                        final String _tmpPrimaryMuscle;
                        if (_cursor.isNull(_cursorIndexOfPrimaryMuscle)) {
                            _tmpPrimaryMuscle = null;
                        } else {
                            _tmpPrimaryMuscle = _cursor.getString(_cursorIndexOfPrimaryMuscle);
                        }
                        final String _tmpPrimarySkill;
                        if (_cursor.isNull(_cursorIndexOfPrimarySkill)) {
                            _tmpPrimarySkill = null;
                        } else {
                            _tmpPrimarySkill = _cursor.getString(_cursorIndexOfPrimarySkill);
                        }
                        final List _tmpAvailableForTrainingEnvironments;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfAvailableForTrainingEnvironments)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfAvailableForTrainingEnvironments);
                        }
                        _tmpAvailableForTrainingEnvironments = __listConverter.stringToList(_tmp_7);
                        final List _tmpAvailableForFitnessLevels;
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfAvailableForFitnessLevels)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfAvailableForFitnessLevels);
                        }
                        _tmpAvailableForFitnessLevels = __listConverter.stringToList(_tmp_8);
                        final List _tmpHealthRestrictions;
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfHealthRestrictions)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfHealthRestrictions);
                        }
                        _tmpHealthRestrictions = __listConverter.stringToList(_tmp_9);
                        final Double _tmpOneRepMax;
                        if (_cursor.isNull(_cursorIndexOfOneRepMax)) {
                            _tmpOneRepMax = null;
                        } else {
                            _tmpOneRepMax = _cursor.getDouble(_cursorIndexOfOneRepMax);
                        }
                        final Boolean _tmpIsCalisthenics;
                        final Integer _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfIsCalisthenics)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsCalisthenics);
                        }
                        if (_tmp_10 == null) {
                            _tmpIsCalisthenics = null;
                        } else {
                            // The three-state decoding is repeated per row, so a NULL in one row
                            // does not affect the next row.
                            _tmpIsCalisthenics = _tmp_10 != 0;
                        }
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfExerciseDescription)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfExerciseDescription);
                        }
                        final ExerciseDescriptionDbo _tmpExerciseDescription;
                        _tmpExerciseDescription = __descriptionConverter.toDescription(_tmp_11);
                        final CoachNotesDbo _tmpAudioCoachNotesTemplate;
                        // Each row gets its own coach-notes object or null. No object is shared
                        // between list items.
                        if (!(_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateAddTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateMainTip) && _cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateExerciseName))) {
                            final List _tmpKey;
                            final String _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateAddTip)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateAddTip);
                            }
                            _tmpKey = __listConverter.stringToList(_tmp_12);
                            final String _tmpMain;
                            if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateMainTip)) {
                                _tmpMain = null;
                            } else {
                                _tmpMain = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateMainTip);
                            }
                            final String _tmpExerciseName;
                            if (_cursor.isNull(_cursorIndexOfAudioCoachNotesTemplateExerciseName)) {
                                _tmpExerciseName = null;
                            } else {
                                _tmpExerciseName = _cursor.getString(_cursorIndexOfAudioCoachNotesTemplateExerciseName);
                            }
                            _tmpAudioCoachNotesTemplate = new CoachNotesDbo(_tmpKey,_tmpMain,_tmpExerciseName);
                        }  else  {
                            _tmpAudioCoachNotesTemplate = null;
                        }
                        final RecommendedParamsDbo.LevelValuesDbo _tmpBeginner;
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedRepsBeginnerLow) && _cursor.isNull(_cursorIndexOfRecommendedRepsBeginnerMedium) && _cursor.isNull(_cursorIndexOfRecommendedRepsBeginnerHigh))) {
                            final int _tmpLow;
                            _tmpLow = _cursor.getInt(_cursorIndexOfRecommendedRepsBeginnerLow);
                            final int _tmpMedium;
                            _tmpMedium = _cursor.getInt(_cursorIndexOfRecommendedRepsBeginnerMedium);
                            final int _tmpHigh;
                            _tmpHigh = _cursor.getInt(_cursorIndexOfRecommendedRepsBeginnerHigh);
                            _tmpBeginner = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow, _tmpMedium,_tmpHigh);
                        }  else  {
                            _tmpBeginner = null;
                        }
                        final RecommendedParamsDbo.LevelValuesDbo _tmpIntermediate;
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedRepsIntermediateLow) && _cursor.isNull(_cursorIndexOfRecommendedRepsIntermediateMedium) && _cursor.isNull(_cursorIndexOfRecommendedRepsIntermediateHigh))) {
                            final int _tmpLow_1;
                            _tmpLow_1 = _cursor.getInt(_cursorIndexOfRecommendedRepsIntermediateLow);
                            final int _tmpMedium_1;
                            _tmpMedium_1 = _cursor.getInt(_cursorIndexOfRecommendedRepsIntermediateMedium);
                            final int _tmpHigh_1;
                            _tmpHigh_1 = _cursor.getInt(_cursorIndexOfRecommendedRepsIntermediateHigh);
                            _tmpIntermediate = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow_1,_tmpMedium_1,_tmpHigh_1);
                        }  else  {
                            _tmpIntermediate = null;
                        }
                        final RecommendedParamsDbo.LevelValuesDbo _tmpAdvanced;
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedRepsAdvancedLow) && _cursor.isNull(_cursorIndexOfRecommendedRepsAdvancedMedium) && _cursor.isNull(_cursorIndexOfRecommendedRepsAdvancedHigh))) {
                            final int _tmpLow_2;
                            _tmpLow_2 = _cursor.getInt(_cursorIndexOfRecommendedRepsAdvancedLow);
                            final int _tmpMedium_2;
                            _tmpMedium_2 = _cursor.getInt(_cursorIndexOfRecommendedRepsAdvancedMedium);
                            final int _tmpHigh_2;
                            _tmpHigh_2 = _cursor.getInt(_cursorIndexOfRecommendedRepsAdvancedHigh);
                            _tmpAdvanced = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow_2,_tmpMedium_2,_tmpHigh_2);
                        }  else  {
                            _tmpAdvanced = null;
                        }
                        final RecommendedParamsDbo _tmpRecommendedReps;
                        // Each row gets a fresh reps object, non-null even when all nine of its
                        // columns are NULL.
                        _tmpRecommendedReps = new RecommendedParamsDbo(_tmpBeginner,_tmpIntermediate,_tmpAdvanced);
                        final RecommendedParamsDbo.LevelValuesDbo _tmpBeginner_1;
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedDurationBeginnerLow) && _cursor.isNull(_cursorIndexOfRecommendedDurationBeginnerMedium) && _cursor.isNull(_cursorIndexOfRecommendedDurationBeginnerHigh))) {
                            final int _tmpLow_3;
                            _tmpLow_3 = _cursor.getInt(_cursorIndexOfRecommendedDurationBeginnerLow);
                            final int _tmpMedium_3;
                            _tmpMedium_3 = _cursor.getInt(_cursorIndexOfRecommendedDurationBeginnerMedium);
                            final int _tmpHigh_3;
                            _tmpHigh_3 = _cursor.getInt(_cursorIndexOfRecommendedDurationBeginnerHigh);
                            _tmpBeginner_1 = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow_3, _tmpMedium_3,_tmpHigh_3);
                        }  else  {
                            _tmpBeginner_1 = null;
                        }
                        final RecommendedParamsDbo.LevelValuesDbo _tmpIntermediate_1;
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedDurationIntermediateLow) && _cursor.isNull(_cursorIndexOfRecommendedDurationIntermediateMedium) && _cursor.isNull(_cursorIndexOfRecommendedDurationIntermediateHigh))) {
                            final int _tmpLow_4;
                            _tmpLow_4 = _cursor.getInt(_cursorIndexOfRecommendedDurationIntermediateLow);
                            final int _tmpMedium_4;
                            _tmpMedium_4 = _cursor.getInt(_cursorIndexOfRecommendedDurationIntermediateMedium);
                            final int _tmpHigh_4;
                            _tmpHigh_4 = _cursor.getInt(_cursorIndexOfRecommendedDurationIntermediateHigh);
                            _tmpIntermediate_1 = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow_4,_tmpMedium_4,_tmpHigh_4);
                        }  else  {
                            _tmpIntermediate_1 = null;
                        }
                        final RecommendedParamsDbo.LevelValuesDbo _tmpAdvanced_1;
                        if (!(_cursor.isNull(_cursorIndexOfRecommendedDurationAdvancedLow) && _cursor.isNull(_cursorIndexOfRecommendedDurationAdvancedMedium) && _cursor.isNull(_cursorIndexOfRecommendedDurationAdvancedHigh))) {
                            final int _tmpLow_5;
                            _tmpLow_5 = _cursor.getInt(_cursorIndexOfRecommendedDurationAdvancedLow);
                            final int _tmpMedium_5;
                            _tmpMedium_5 = _cursor.getInt(_cursorIndexOfRecommendedDurationAdvancedMedium);
                            final int _tmpHigh_5;
                            _tmpHigh_5 = _cursor.getInt(_cursorIndexOfRecommendedDurationAdvancedHigh);
                            _tmpAdvanced_1 = new RecommendedParamsDbo.LevelValuesDbo(_tmpLow_5,_tmpMedium_5,_tmpHigh_5);
                        }  else  {
                            _tmpAdvanced_1 = null;
                        }
                        final RecommendedParamsDbo _tmpRecommendedDuration;
                        // Each row gets a fresh duration object, built the same way from columns
                        // 36 to 44.
                        _tmpRecommendedDuration = new RecommendedParamsDbo(_tmpBeginner_1,_tmpIntermediate_1,_tmpAdvanced_1);
                        // The argument order is the same as in the single-row read, so a column or
                        // constructor change must update both calls together.
                        _item = new ExerciseTemplateDbo(_tmpUuid,_tmpTitle,_tmpSide,_tmpCoachNotes,_tmpEquipment,_tmpAdditionalEquipment,_tmpMuscleGroupsImage,_tmpAudioCoachNotesTemplate,_tmpVideoPortraitTemplate,_tmpVideoLandscapeTemplate,_tmpPreviewTemplate,_tmpMovementPattern,_tmpBodyArea,_tmpIsAvailableForWarmup,_tmpIsAvailableForCooldown,_tmpOppositeSideExerciseUUID,_tmpPrimaryMuscle,_tmpPrimarySkill,_tmpAvailableForTrainingEnvironments,_tmpAvailableForFitnessLevels,_tmpHealthRestrictions,_tmpOneRepMax,_tmpIsCalisthenics,_tmpRecommendedReps,_tmpRecommendedDuration,_tmpExerciseDescription);
                        // Items are appended in cursor order, one per row.
                        _result.add(_item);
                    }
                    // The list is returned only after every row has mapped without an exception.
                    return _result;
                } finally {
                    // Runs whether the loop finished or a converter threw, so the cursor is closed
                    // and the query released in both cases.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, p1);
    }
}
