/*
 * Stores and reads workout results and per-set results in two SQLite tables, workout_result and
 * workout_set_result, through Room. The constructor builds two insertion adapters that flatten
 * each nested result object (data, muscle load, settings, health data) into flat columns, plus one
 * reusable delete statement. Reads run the reverse path: each query looks up column indexes once,
 * then rebuilds the nested objects row by row in the same column order the insert uses. Writes and
 * one-shot reads take a Continuation and run through CoroutinesRoom.execute, while observeAll
 * returns a Flow that re-queries whenever workout_result changes. The two converter fields are
 * shared by the write and read paths, so the stored string formats stay the same in both
 * directions.
 */
package app.workout.dao;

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

import app.database.migrations.TypeConverters;

import app.data.model.MuscleLoadDbo;
import app.data.model.WorkoutData2;
import app.data.model.WorkoutResult;
import app.data.model.WorkoutResultHealthDataDbo;
import app.data.model.WorkoutSetResult;
import app.data.model.WorkoutSetResultRoundListCodec;
import app.data.model.WorkoutSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/* Summary: Manages workout results and set results in the database. */
public final class WorkoutResultDaoImpl implements ProgressRepository {
    /**
     * The database that every adapter, shared statement and query here is bound to. It also
     * supplies the transactions for writes and the table invalidation that drives the Flow in
     * observeAll.
     */
    private final RoomDatabase database;

    /**
     * Turns the primary and secondary muscle-group lists into one string each for columns 9 and 10
     * through listToString, and back through stringToList. The same instance serves both
     * directions, so whatever format it writes is the format it later parses.
     */
    private final TypeConverters listConverter;

    /**
     * Compiled once and handed out through acquire/release in deleteAll, so repeated calls reuse
     * one prepared DELETE instead of compiling it each time.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Writes WorkoutResult rows into workout_result. It binds 26 positional parameters per entity,
     * and their order must match the column list in its query exactly.
     */
    private final EntityInsertionAdapter resultInsertionAdapter;

    /**
     * Writes WorkoutSetResult rows into workout_set_result. updateAll is its only caller here.
     */
    private final EntityInsertionAdapter setResultInsertionAdapter;

    /**
     * Serialises a set result's round data to a string column with toJson and parses it back with
     * fromJson in getByPrimaryIdSnapshot.
     */
    private final WorkoutSetResultRoundListCodec roundConverter;

    public WorkoutResultDaoImpl(RoomDatabase database) {
        // Both converters are plain instances owned by this object. The anonymous adapters below
        // reach them through WorkoutResultDaoImpl.this each time they bind, not at construction.
        this.listConverter = new TypeConverters();
        this.roundConverter = new WorkoutSetResultRoundListCodec();
        this.database = database;

        // Room calls createQuery to compile the statement, then calls bind once per entity in the
        // list passed to insert. Each entity therefore reuses the same prepared statement with
        // fresh parameter values.
        this.resultInsertionAdapter = new EntityInsertionAdapter<WorkoutResult>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE means a row that clashes with an existing key or unique value
                // replaces the old row instead of failing. Placeholder 1 is id and placeholder 26
                // is health_data_weight_lifted; bind fills them in exactly this order.
                return "INSERT OR REPLACE INTO `workout_result` (`id`,`workout_id`,`data_exercises_count`,`data_environment`,`data_preset_type`,`data_preset_name`,`data_is_calisthenics`,`data_type`,`data_muscle_groups_primary`,`data_muscle_groups_secondary`,`data_met`,`muscle_load_biceps`,`muscle_load_triceps`,`muscle_load_shoulders`,`muscle_load_chest`,`muscle_load_back`,`muscle_load_core`,`muscle_load_glutes`,`muscle_load_hamstrings`,`muscle_load_quadriceps`,`muscle_load_lowerBack`,`settings_start_timestamp`,`settings_end_timestamp`,`settings_duration`,`health_data_active_energy_burned`,`health_data_weight_lifted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement bindStatement, WorkoutResult entity) {
                // Nullable strings follow one pattern throughout: a null value becomes SQL NULL
                // through bindNull, and anything else goes through bindString. The readers later
                // turn NULL back into null through cursor.isNull.
                if (entity.getId() == null) {
                    bindStatement.bindNull(1);
                } else {
                    bindStatement.bindString(1, entity.getId());
                }

                if (entity.getWorkoutId() == null) {
                    bindStatement.bindNull(2);
                } else {
                    bindStatement.bindString(2, entity.getWorkoutId());
                }

                // getData, getMuscleLoad, getSettings and getHealthData are used without null
                // checks. Each nested object must be non-null, or binding throws a
                // NullPointerException partway through the row.
                WorkoutData2 data = entity.getData();

                // exercisesCount is bound as a plain number with no null branch, and the readers
                // recover it with getInt.
                bindStatement.bindLong(3, data.getExercisesCount());

                if (data.getEnvironment() == null) {
                    bindStatement.bindNull(4);
                } else {
                    bindStatement.bindString(4, data.getEnvironment());
                }

                if (data.getPresetType() == null) {
                    bindStatement.bindNull(5);
                } else {
                    bindStatement.bindString(5, data.getPresetType());
                }

                if (data.getPresetName() == null) {
                    bindStatement.bindNull(6);
                } else {
                    bindStatement.bindString(6, data.getPresetName());
                }

                // The boolean is stored as 1 or 0. The readers treat any non-zero value as true,
                // so a stored 1 comes back as true.
                bindStatement.bindLong(7, data.isCalisthenics() ? 1L : 0L);

                if (data.getType() == null) {
                    bindStatement.bindNull(8);
                } else {
                    bindStatement.bindString(8, data.getType());
                }

                // The list goes through the converter first and the null check is on the converted
                // string. A null string from listToString is stored as NULL, and stringToList
                // receives null for that column on the way back.
                String primaryList = WorkoutResultDaoImpl.this.listConverter.listToString(data.getMuscleGroupsPrimary());

                if (primaryList == null) {
                    bindStatement.bindNull(9);
                } else {
                    bindStatement.bindString(9, primaryList);
                }

                String secondaryList = WorkoutResultDaoImpl.this.listConverter.listToString(data.getMuscleGroupsSecondary());

                if (secondaryList == null) {
                    bindStatement.bindNull(10);
                } else {
                    bindStatement.bindString(10, secondaryList);
                }

                // met is a nullable Float, so it is the only numeric column in the data group with
                // a NULL branch. A value such as 3.5f is widened to the double 3.5 for binding and
                // read back as a float.
                if (data.getMet() == null) {
                    bindStatement.bindNull(11);
                } else {
                    bindStatement.bindDouble(11, (double)data.getMet().floatValue());
                }

                MuscleLoadDbo load = entity.getMuscleLoad();

                // The ten muscle-load floats fill placeholders 12 to 21 in the order biceps,
                // triceps, shoulders, chest, back, core, glutes, hamstrings, quadriceps,
                // lowerBack. The readers pass them to MuscleLoadDbo in that same column order.
                bindStatement.bindDouble(12, (double)load.getBiceps());
                bindStatement.bindDouble(13, (double)load.getTriceps());
                bindStatement.bindDouble(14, (double)load.getShoulders());
                bindStatement.bindDouble(15, (double)load.getChest());
                bindStatement.bindDouble(16, (double)load.getBack());
                bindStatement.bindDouble(17, (double)load.getCore());
                bindStatement.bindDouble(18, (double)load.getGlutes());
                bindStatement.bindDouble(19, (double)load.getHamstrings());
                bindStatement.bindDouble(20, (double)load.getQuadriceps());
                bindStatement.bindDouble(21, (double)load.getLowerBack());

                WorkoutSettings settings = entity.getSettings();

                // Start and end timestamps are stored as longs. getByTimeRange filters on the end
                // timestamp bound at placeholder 23.
                bindStatement.bindLong(22, settings.getStartTime());
                bindStatement.bindLong(23, settings.getEndTime());
                // The duration is widened to a long for binding. The readers fetch it again with
                // getInt when rebuilding WorkoutSettings.
                bindStatement.bindLong(24, (long)settings.getDuration());

                WorkoutResultHealthDataDbo health = entity.getHealthData();

                // Both health values are floats widened to double. Nothing is null-checked here,
                // so a missing health-data object fails at the getHealthData dereference above.
                bindStatement.bindDouble(25, (double)health.getActiveEnergyBurned());
                bindStatement.bindDouble(26, (double)health.getWeightLifted());
            }
        };

        this.setResultInsertionAdapter = new EntityInsertionAdapter<WorkoutSetResult>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. If id is an INTEGER PRIMARY KEY, SQLite
                // then picks the next row id itself, so entities built with id 0 are stored as new
                // rows, while any other id replaces the row that has that id.
                return "INSERT OR REPLACE INTO `workout_set_result` (`id`,`workout_id`,`result_id`,`exercise_id`,`exercise_primary_id`,`set_id`,`rounds`,`round_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, WorkoutSetResult entity) {
                // The id is a primitive bound with bindLong. A value of 0 is the case the nullif
                // in the query turns into NULL.
                statement.bindLong(1, entity.getId());

                if (entity.getWorkoutId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getWorkoutId());
                }

                if (entity.getResultId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getResultId());
                }

                if (entity.getExerciseId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getExerciseId());
                }

                if (entity.getExercisePrimaryId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getExercisePrimaryId());
                }

                if (entity.getSetId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSetId());
                }

                // rounds is a plain count bound as a long and read back with getInt.
                statement.bindLong(7, (long)entity.getRounds());

                // The round data is stored as one string column through the codec. A null from
                // toJson is stored as NULL, and fromJson then receives null on read.
                String rounds = WorkoutResultDaoImpl.this.roundConverter.toJson(entity.getRoundData());

                if (rounds == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, rounds);
                }
            }
        };

        // The statement has no parameters and removes every row of workout_result on each run. It
        // is acquired and released around each deleteAll call.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM workout_result";
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers get no copy and cannot
     * add to it.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }

    /**
     * The true flag asks CoroutinesRoom to run the callable in a transaction context. The explicit
     * begin/end below also makes the whole list one unit, so a failure on any entity rolls back
     * the entities already written in this call.
     */
    @Override // Action: Insert a list of workout results.
    public Object insertAll(List entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // Execution: Perform database function.
            public Unit call() {
                // setTransactionSuccessful is reached only if insert returns normally. If an
                // exception skips it, endTransaction in the finally rolls the transaction back,
                // and the exception then reaches the caller through the coroutine.
                WorkoutResultDaoImpl.this.database.beginTransaction();

                try {
                    WorkoutResultDaoImpl.this.resultInsertionAdapter.insert(entities);
                    WorkoutResultDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs in the finally on every path, so a failed insert cannot
                    // leave a transaction open on this database.
                    WorkoutResultDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same transaction pattern as insertAll, but it writes to workout_set_result through the
     * set-result adapter. Existing ids are therefore replaced and ids of 0 become new rows.
     */
    @Override // Action: Insert or update a list of set results.
    public Object updateAll(List entities, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // Execution: Perform database function.
            public Unit call() {
                WorkoutResultDaoImpl.this.database.beginTransaction();

                try {
                    WorkoutResultDaoImpl.this.setResultInsertionAdapter.insert(entities);
                    WorkoutResultDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WorkoutResultDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // Action: Delete all workout results.
    public Object deleteAll(Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // Execution: Perform database function.
            public Unit call() {
                // The shared statement is acquired outside the transaction and released in the
                // outer finally. A delete that throws still returns the statement for the next
                // call.
                SupportSQLiteStatement sql = WorkoutResultDaoImpl.this.deleteAllStatement.acquire();

                Unit unit;
                try {
                    // The transaction is nested inside the acquire/release try, so endTransaction
                    // always runs before release, whether or not the delete succeeded.
                    WorkoutResultDaoImpl.this.database.beginTransaction();
                    try {
                        // executeUpdateDelete runs the parameterless DELETE. The count of removed
                        // rows it returns is not used, so callers only learn whether the call
                        // finished or threw.
                        sql.executeUpdateDelete();
                        WorkoutResultDaoImpl.this.database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        WorkoutResultDaoImpl.this.database.endTransaction();
                    }

                    return unit;
                } finally {
                    WorkoutResultDaoImpl.this.deleteAllStatement.release(sql);
                }
            }
        }, continuation);
    }

    @Override // Action: Observe the first workout result.
    public Flow observeAll() {
        // The query is acquired once for the lifetime of the Flow. Each emission re-runs this same
        // statement, which is why the callable below does not release it after a run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM workout_result LIMIT 1", 0);

        // The callable is re-run whenever Room reports a change to workout_result, and each run
        // emits either the first row returned or null when the table is empty. The false flag
        // means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"workout_result"}, new Callable() {
            @Override // Execution: Perform database function.
            public WorkoutResult call() {
                WorkoutResult result = null;

                // The query runs synchronously on whatever thread the Flow machinery picked, and
                // the cursor it returns is closed in the finally of this same run.
                Cursor cursor = DBUtil.query(WorkoutResultDaoImpl.this.database, statement, false, null);

                try {
                    // getColumnIndexOrThrow throws if a column is missing from the result set.
                    // Because the query is SELECT *, every column named here must exist in
                    // workout_result. Indexes are looked up once per run, before the row is read.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int workoutIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "workout_id");
                    int exercisesCount = CursorUtil.getColumnIndexOrThrow(cursor, "data_exercises_count");
                    int envIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_environment");
                    int presetTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_preset_type");
                    int presetNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_preset_name");
                    int isCalisthenicsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_is_calisthenics");
                    int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_type");
                    int primaryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_muscle_groups_primary");
                    int secondaryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_muscle_groups_secondary");
                    int metIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_met");
                    int loadBicepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_biceps");
                    int loadTricepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_triceps");
                    int loadShouldersIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_shoulders");
                    int loadChestIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_chest");
                    int loadBackIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_back");
                    int loadCoreIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_core");
                    int loadGlutesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_glutes");
                    int loadHamstringsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_hamstrings");
                    int loadQuadricepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_quadriceps");
                    int loadLowerBackIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_lowerBack");
                    int startTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_start_timestamp");
                    int endTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_end_timestamp");
                    int durationIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_duration");
                    int energyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "health_data_active_energy_burned");
                    int weightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "health_data_weight_lifted");

                    // Only the first row is read, and SQLite's row order is unspecified without
                    // ORDER BY. When the table is empty moveToFirst returns false and the emitted
                    // value stays null.
                    if (cursor.moveToFirst()) {
                        // Text columns use isNull before getString, so SQL NULL becomes a Java
                        // null, which mirrors the bindNull branches in the insertion adapter.
                        String metId = cursor.isNull(id) ? null : cursor.getString(id);
                        String metWorkoutId = cursor.isNull(workoutIdIdx) ? null : cursor.getString(workoutIdIdx);
                        int exerciseCount = cursor.getInt(exercisesCount);
                        String environment = cursor.isNull(envIdx) ? null : cursor.getString(envIdx);
                        String policyType = cursor.isNull(presetTypeIdx) ? null : cursor.getString(presetTypeIdx);
                        String policyName = cursor.isNull(presetNameIdx) ? null : cursor.getString(presetNameIdx);
                        // Any non-zero stored value reads as true, matching the 1/0 the adapter
                        // writes.
                        boolean calisthenics = cursor.getInt(isCalisthenicsIdx) != 0 ? true : false;
                        String exerciseType = cursor.isNull(typeIdx) ? null : cursor.getString(typeIdx);
                        String primaryGroup = cursor.isNull(primaryIdx) ? null : cursor.getString(primaryIdx);
                        // The stored string is passed to the converter even when it is null.
                        // Turning it into a list, and what a null string yields, is left to
                        // stringToList.
                        List primaryMuscles = WorkoutResultDaoImpl.this.listConverter.stringToList(primaryGroup);
                        String secondaryGroup = cursor.isNull(secondaryIdx) ? null : cursor.getString(secondaryIdx);
                        List secondaryMuscles = WorkoutResultDaoImpl.this.listConverter.stringToList(secondaryGroup);
                        // Only met keeps SQL NULL as a null Float. The other float columns use
                        // getFloat directly, so those columns must hold values for the rebuilt
                        // object to carry real data.
                        Float met = cursor.isNull(metIdx) ? null : cursor.getFloat(metIdx);
                        WorkoutData2 data = new WorkoutData2(exerciseCount, environment, policyType, policyName, calisthenics, exerciseType, primaryMuscles, secondaryMuscles, met);
                        float loadBis = cursor.getFloat(loadBicepsIdx);
                        float loadTri = cursor.getFloat(loadTricepsIdx);
                        float loadSho = cursor.getFloat(loadShouldersIdx);
                        float loadCh = cursor.getFloat(loadChestIdx);
                        float loadBa = cursor.getFloat(loadBackIdx);
                        float loadCo = cursor.getFloat(loadCoreIdx);
                        float loadLow = cursor.getFloat(loadGlutesIdx);
                        float loadHam = cursor.getFloat(loadHamstringsIdx);
                        float loadQui = cursor.getFloat(loadQuadricepsIdx);
                        float loadLowBack = cursor.getFloat(loadLowerBackIdx);
                        // The ten loads are passed positionally in the same column order the
                        // adapter bound them, placeholders 12 to 21.
                        MuscleLoadDbo load = new MuscleLoadDbo(loadBis, loadTri, loadSho, loadCh, loadBa, loadCo, loadLow, loadHam, loadQui, loadLowBack);
                        long startTime = cursor.getLong(startTimeIdx);
                        long endTime = cursor.getLong(endTimeIdx);
                        int duration = cursor.getInt(durationIdx);
                        // Start, end and duration rebuild WorkoutSettings, with duration read as
                        // an int even though it was bound as a long.
                        WorkoutSettings settings = new WorkoutSettings(startTime, endTime, duration);
                        float energy = cursor.getFloat(energyIdx);
                        float weight = cursor.getFloat(weightIdx);
                        WorkoutResultHealthDataDbo health = new WorkoutResultHealthDataDbo(energy, weight);
                        // The constructor arguments follow the same grouping as the write path:
                        // id, workout id, data, muscle load, settings, health data.
                        result = new WorkoutResult(metId, metWorkoutId, data, load, settings, health);
                    }

                    return result;
                } finally {
                    // The cursor is closed after every run so that repeated emissions do not leak
                    // cursors, while the statement stays alive for the next run.
                    cursor.close();
                }
            }

            // Releasing in finalize returns the pooled query only once the callable itself is
            // garbage-collected, that is, when the Flow no longer holds it.
            @Override // Cleanup: Release resources during finalization.
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override // Action: Get all workout results snapshot.
    public Object getAllSnapshot(Continuation continuation) {
        // A fresh pooled query is acquired per call and released in the finally below after its
        // single use, so calls never share bound state.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM workout_result", 0);
        // The cancellation signal is handed to CoroutinesRoom.execute, which ties the read to the
        // cancellation of the calling coroutine.
        final CancellationSignal signal = DBUtil.createCancellationSignal();

        // The false flag runs the read outside a transaction, and the Callable's List result
        // becomes the suspending call's return value.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override // Execution: Perform database function.
            public List call() {
                Cursor cursor = DBUtil.query(WorkoutResultDaoImpl.this.database, statement, false, null);

                try {
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int workoutIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "workout_id");
                    int exercisesCount = CursorUtil.getColumnIndexOrThrow(cursor, "data_exercises_count");
                    int envIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_environment");
                    int presetTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_preset_type");
                    int presetNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_preset_name");
                    int isCalisthenicsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_is_calisthenics");
                    int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_type");
                    int primaryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_muscle_groups_primary");
                    int secondaryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_muscle_groups_secondary");
                    int metIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_met");
                    int loadBicepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_biceps");
                    int loadTricepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_triceps");
                    int loadShouldersIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_shoulders");
                    int loadChestIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_chest");
                    int loadBackIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_back");
                    int loadCoreIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_core");
                    int loadGlutesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_glutes");
                    int loadHamstringsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_hamstrings");
                    int loadQuadricepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_quadriceps");
                    int loadLowerBackIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_lowerBack");
                    int startTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_start_timestamp");
                    int endTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_end_timestamp");
                    int durationIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_duration");
                    int energyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "health_data_active_energy_burned");
                    int weightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "health_data_weight_lifted");
                    // The list is sized to the cursor's row count up front, so adding every row
                    // never forces it to grow. An empty table gives an empty list rather than
                    // null.
                    List results = new ArrayList(cursor.getCount());

                    // A fresh cursor starts before the first row, so moveToNext visits each row
                    // once, and the loop ends when it returns false after the last row.
                    while (cursor.moveToNext()) {
                        String metId = cursor.isNull(id) ? null : cursor.getString(id);
                        String metWorkoutId = cursor.isNull(workoutIdIdx) ? null : cursor.getString(workoutIdIdx);
                        int exerciseCount = cursor.getInt(exercisesCount);
                        String environment = cursor.isNull(envIdx) ? null : cursor.getString(envIdx);
                        String policyType = cursor.isNull(presetTypeIdx) ? null : cursor.getString(presetTypeIdx);
                        String policyName = cursor.isNull(presetNameIdx) ? null : cursor.getString(presetNameIdx);
                        boolean calisthenics = cursor.getInt(isCalisthenicsIdx) != 0 ? true : false;
                        String exerciseType = cursor.isNull(typeIdx) ? null : cursor.getString(typeIdx);
                        String primaryGroup = cursor.isNull(primaryIdx) ? null : cursor.getString(primaryIdx);
                        List primaryMuscles = WorkoutResultDaoImpl.this.listConverter.stringToList(primaryGroup);
                        String secondaryGroup = cursor.isNull(secondaryIdx) ? null : cursor.getString(secondaryIdx);
                        List secondaryMuscles = WorkoutResultDaoImpl.this.listConverter.stringToList(secondaryGroup);
                        // met is boxed through Float.valueOf only when the column is not NULL, so
                        // a NULL column stays a null Float.
                        Float met = cursor.isNull(metIdx) ? null : Float.valueOf(cursor.getFloat(metIdx));
                        WorkoutData2 data = new WorkoutData2(exerciseCount, environment, policyType, policyName, calisthenics, exerciseType, primaryMuscles, secondaryMuscles, met);
                        float loadBis = cursor.getFloat(loadBicepsIdx);
                        float loadTri = cursor.getFloat(loadTricepsIdx);
                        float loadSho = cursor.getFloat(loadShouldersIdx);
                        float loadCh = cursor.getFloat(loadChestIdx);
                        float loadBa = cursor.getFloat(loadBackIdx);
                        float loadCo = cursor.getFloat(loadCoreIdx);
                        float loadLow = cursor.getFloat(loadGlutesIdx);
                        float loadHam = cursor.getFloat(loadHamstringsIdx);
                        float loadQui = cursor.getFloat(loadQuadricepsIdx);
                        float loadLowBack = cursor.getFloat(loadLowerBackIdx);
                        MuscleLoadDbo load = new MuscleLoadDbo(loadBis, loadTri, loadSho, loadCh, loadBa, loadCo, loadLow, loadHam, loadQui, loadLowBack);
                        long startTime = cursor.getLong(startTimeIdx);
                        long endTime = cursor.getLong(endTimeIdx);
                        int duration = cursor.getInt(durationIdx);
                        WorkoutSettings settings = new WorkoutSettings(startTime, endTime, duration);
                        float energy = cursor.getFloat(energyIdx);
                        float weight = cursor.getFloat(weightIdx);
                        WorkoutResultHealthDataDbo health = new WorkoutResultHealthDataDbo(energy, weight);
                        results.add(new WorkoutResult(metId, metWorkoutId, data, load, settings, health));
                    }

                    return results;
                } finally {
                    // Cursor and statement are both released in the finally, so a mapping
                    // exception inside the loop still frees them before it reaches the caller.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override // Action: Get the result at the given offset counted from the end of the table.
    public Object getByRound(int round, Continuation continuation) {
        // The offset counts back from the row total: with 5 rows and round 1 the offset is 5 - 1 =
        // 4, which picks the fifth row returned; round 5 gives offset 0 and picks the first; round
        // 0 gives offset 5, which returns no row. SQLite treats a negative offset as zero, so a
        // round greater than the row count also picks the first row. Row order is whatever SQLite
        // returns, since there is no ORDER BY.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM workout_result LIMIT 1 OFFSET (SELECT COUNT(*) FROM workout_result) - ?", 1);
        // The round is bound as the only parameter, before the query runs.
        statement.bindLong(1, (long)round);
        final CancellationSignal signal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override // Execution: Perform database function.
            public WorkoutResult call() {
                // result stays null unless a row exists at the computed offset, so a round of 0 on
                // any table, or any call on an empty table, returns null.
                WorkoutResult result = null;

                Cursor cursor = DBUtil.query(WorkoutResultDaoImpl.this.database, statement, false, null);

                try {
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int workoutIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "workout_id");
                    int exercisesCount = CursorUtil.getColumnIndexOrThrow(cursor, "data_exercises_count");
                    int envIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_environment");
                    int presetTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_preset_type");
                    int presetNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_preset_name");
                    int isCalisthenicsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_is_calisthenics");
                    int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_type");
                    int primaryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_muscle_groups_primary");
                    int secondaryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_muscle_groups_secondary");
                    int metIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_met");
                    int loadBicepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_biceps");
                    int loadTricepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_triceps");
                    int loadShouldersIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_shoulders");
                    int loadChestIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_chest");
                    int loadBackIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_back");
                    int loadCoreIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_core");
                    int loadGlutesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_glutes");
                    int loadHamstringsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_hamstrings");
                    int loadQuadricepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_quadriceps");
                    int loadLowerBackIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_lowerBack");
                    int startTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_start_timestamp");
                    int endTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_end_timestamp");
                    int durationIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_duration");
                    int energyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "health_data_active_energy_burned");
                    int weightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "health_data_weight_lifted");

                    // LIMIT 1 means at most one row comes back, and moveToFirst reads it if it
                    // exists.
                    if (cursor.moveToFirst()) {
                        String metId = cursor.isNull(id) ? null : cursor.getString(id);
                        String metWorkoutId = cursor.isNull(workoutIdIdx) ? null : cursor.getString(workoutIdIdx);
                        int exerciseCount = cursor.getInt(exercisesCount);
                        String environment = cursor.isNull(envIdx) ? null : cursor.getString(envIdx);
                        String policyType = cursor.isNull(presetTypeIdx) ? null : cursor.getString(presetTypeIdx);
                        String policyName = cursor.isNull(presetNameIdx) ? null : cursor.getString(presetNameIdx);
                        boolean calisthenics = cursor.getInt(isCalisthenicsIdx) != 0 ? true : false;
                        String exerciseType = cursor.isNull(typeIdx) ? null : cursor.getString(typeIdx);
                        String primaryGroup = cursor.isNull(primaryIdx) ? null : cursor.getString(primaryIdx);
                        List primaryMuscles = WorkoutResultDaoImpl.this.listConverter.stringToList(primaryGroup);
                        String secondaryGroup = cursor.isNull(secondaryIdx) ? null : cursor.getString(secondaryIdx);
                        List secondaryMuscles = WorkoutResultDaoImpl.this.listConverter.stringToList(secondaryGroup);
                        Float met = cursor.isNull(metIdx) ? null : Float.valueOf(cursor.getFloat(metIdx));
                        WorkoutData2 data = new WorkoutData2(exerciseCount, environment, policyType, policyName, calisthenics, exerciseType, primaryMuscles, secondaryMuscles, met);
                        float loadBis = cursor.getFloat(loadBicepsIdx);
                        float loadTri = cursor.getFloat(loadTricepsIdx);
                        float loadSho = cursor.getFloat(loadShouldersIdx);
                        float loadCh = cursor.getFloat(loadChestIdx);
                        float loadBa = cursor.getFloat(loadBackIdx);
                        float loadCo = cursor.getFloat(loadCoreIdx);
                        float loadLow = cursor.getFloat(loadGlutesIdx);
                        float loadHam = cursor.getFloat(loadHamstringsIdx);
                        float loadQui = cursor.getFloat(loadQuadricepsIdx);
                        float loadLowBack = cursor.getFloat(loadLowerBackIdx);
                        MuscleLoadDbo load = new MuscleLoadDbo(loadBis, loadTri, loadSho, loadCh, loadBa, loadCo, loadLow, loadHam, loadQui, loadLowBack);
                        long startTime = cursor.getLong(startTimeIdx);
                        long endTime = cursor.getLong(endTimeIdx);
                        int duration = cursor.getInt(durationIdx);
                        WorkoutSettings settings = new WorkoutSettings(startTime, endTime, duration);
                        float energy = cursor.getFloat(energyIdx);
                        float weight = cursor.getFloat(weightIdx);
                        WorkoutResultHealthDataDbo health = new WorkoutResultHealthDataDbo(energy, weight);
                        result = new WorkoutResult(metId, metWorkoutId, data, load, settings, health);
                    }

                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override // Action: Get set results for a result ID snapshot.
    public Object getByPrimaryIdSnapshot(String resultId, Continuation continuation) {
        // Reads every set result whose result_id matches the argument. The matching rows come back
        // in a list that may be empty.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM workout_set_result WHERE result_id = ?", 1);

        // A null id is bound as SQL NULL, and result_id = NULL is never true in SQL, so a null
        // argument always yields an empty list rather than the rows whose result_id is NULL.
        if (resultId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, resultId);
        }

        final CancellationSignal signal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override // Execution: Perform database function.
            public List call() throws Exception {
                Cursor cursor = DBUtil.query(WorkoutResultDaoImpl.this.database, statement, false, null);

                try {
                    // Only the eight workout_set_result columns are looked up here. This query
                    // uses none of the workout_result column layout.
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int workoutId = CursorUtil.getColumnIndexOrThrow(cursor, "workout_id");
                    int resultIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "result_id");
                    int exerciseId = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_id");
                    int exercisePrimaryId = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_primary_id");
                    int setId = CursorUtil.getColumnIndexOrThrow(cursor, "set_id");
                    int rounds = CursorUtil.getColumnIndexOrThrow(cursor, "rounds");
                    int roundData = CursorUtil.getColumnIndexOrThrow(cursor, "round_data");
                    List results = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        // The set-result id is read back with getInt, although the adapter binds
                        // it with bindLong.
                        int metId = cursor.getInt(id);
                        String metWorkoutId = cursor.isNull(workoutId) ? null : cursor.getString(workoutId);
                        String metResultId = cursor.isNull(resultIdIdx) ? null : cursor.getString(resultIdIdx);
                        String metExerciseId = cursor.isNull(exerciseId) ? null : cursor.getString(exerciseId);
                        String metPrimaryId = cursor.isNull(exercisePrimaryId) ? null : cursor.getString(exercisePrimaryId);
                        String metSetId = cursor.isNull(setId) ? null : cursor.getString(setId);
                        int metRounds = cursor.getInt(rounds);
                        // A NULL round_data column reaches fromJson as null. How that becomes a
                        // list is decided by the codec, the same one that wrote the value.
                        String roundJson = cursor.isNull(roundData) ? null : cursor.getString(roundData);
                        List roundsList = WorkoutResultDaoImpl.this.roundConverter.fromJson(roundJson);
                        results.add(new WorkoutSetResult(metId, metWorkoutId, metResultId, metExerciseId, metPrimaryId, metSetId, metRounds, roundsList));
                    }

                    return results;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override // Action: Get results within a time range snapshot.
    public Object getByTimeRange(long startTime, long endTime, Continuation continuation) {
        // The range is half-open on the end timestamp: with start 1000 and end 2000, a row ending
        // at 1000 is included and one ending at 2000 is not. If start is greater than or equal to
        // end, no row can match and the list is empty.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM workout_result WHERE settings_end_timestamp >= ? AND settings_end_timestamp < ?", 2);
        // Both bounds are bound as longs in the order of the two placeholders, lower bound first.
        statement.bindLong(1, startTime);
        statement.bindLong(2, endTime);
        final CancellationSignal signal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override // Execution: Perform database function.
            public List call() {
                Cursor cursor = DBUtil.query(WorkoutResultDaoImpl.this.database, statement, false, null);

                try {
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int workoutIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "workout_id");
                    int exercisesCount = CursorUtil.getColumnIndexOrThrow(cursor, "data_exercises_count");
                    int envIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_environment");
                    int presetTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_preset_type");
                    int presetNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_preset_name");
                    int isCalisthenicsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_is_calisthenics");
                    int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_type");
                    int primaryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_muscle_groups_primary");
                    int secondaryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_muscle_groups_secondary");
                    int metIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_met");
                    int loadBicepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_biceps");
                    int loadTricepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_triceps");
                    int loadShouldersIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_shoulders");
                    int loadChestIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_chest");
                    int loadBackIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_back");
                    int loadCoreIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_core");
                    int loadGlutesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_glutes");
                    int loadHamstringsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_hamstrings");
                    int loadQuadricepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_quadriceps");
                    int loadLowerBackIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_lowerBack");
                    int startTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_start_timestamp");
                    int endTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_end_timestamp");
                    int durationIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_duration");
                    int energyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "health_data_active_energy_burned");
                    int weightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "health_data_weight_lifted");
                    // Presized like getAllSnapshot, so a range with no matches yields an empty
                    // list, never null.
                    List results = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        String metId = cursor.isNull(id) ? null : cursor.getString(id);
                        String metWorkoutId = cursor.isNull(workoutIdIdx) ? null : cursor.getString(workoutIdIdx);
                        int exerciseCount = cursor.getInt(exercisesCount);
                        String environment = cursor.isNull(envIdx) ? null : cursor.getString(envIdx);
                        String policyType = cursor.isNull(presetTypeIdx) ? null : cursor.getString(presetTypeIdx);
                        String policyName = cursor.isNull(presetNameIdx) ? null : cursor.getString(presetNameIdx);
                        boolean calisthenics = cursor.getInt(isCalisthenicsIdx) != 0 ? true : false;
                        String exerciseType = cursor.isNull(typeIdx) ? null : cursor.getString(typeIdx);
                        String primaryGroup = cursor.isNull(primaryIdx) ? null : cursor.getString(primaryIdx);
                        List primaryMuscles = WorkoutResultDaoImpl.this.listConverter.stringToList(primaryGroup);
                        String secondaryGroup = cursor.isNull(secondaryIdx) ? null : cursor.getString(secondaryIdx);
                        List secondaryMuscles = WorkoutResultDaoImpl.this.listConverter.stringToList(secondaryGroup);
                        Float met = cursor.isNull(metIdx) ? null : Float.valueOf(cursor.getFloat(metIdx));
                        WorkoutData2 data = new WorkoutData2(exerciseCount, environment, policyType, policyName, calisthenics, exerciseType, primaryMuscles, secondaryMuscles, met);
                        float loadBis = cursor.getFloat(loadBicepsIdx);
                        float loadTri = cursor.getFloat(loadTricepsIdx);
                        float loadSho = cursor.getFloat(loadShouldersIdx);
                        float loadCh = cursor.getFloat(loadChestIdx);
                        float loadBa = cursor.getFloat(loadBackIdx);
                        float loadCo = cursor.getFloat(loadCoreIdx);
                        float loadLow = cursor.getFloat(loadGlutesIdx);
                        float loadHam = cursor.getFloat(loadHamstringsIdx);
                        float loadQui = cursor.getFloat(loadQuadricepsIdx);
                        float loadLowBack = cursor.getFloat(loadLowerBackIdx);
                        MuscleLoadDbo load = new MuscleLoadDbo(loadBis, loadTri, loadSho, loadCh, loadBa, loadCo, loadLow, loadHam, loadQui, loadLowBack);
                        // Named startTs and endTs because startTime and endTime are already the
                        // method's parameters and are captured by this anonymous class.
                        long startTs = cursor.getLong(startTimeIdx);
                        long endTs = cursor.getLong(endTimeIdx);
                        int duration = cursor.getInt(durationIdx);
                        WorkoutSettings settings = new WorkoutSettings(startTs, endTs, duration);
                        float energy = cursor.getFloat(energyIdx);
                        float weight = cursor.getFloat(weightIdx);
                        WorkoutResultHealthDataDbo health = new WorkoutResultHealthDataDbo(energy, weight);
                        results.add(new WorkoutResult(metId, metWorkoutId, data, load, settings, health));
                    }

                    return results;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override // Action: Get a workout result by its ID.
    public Object deleteByPrimaryId(String resultId, Continuation continuation) {
        // Despite the method name, the statement is a SELECT: it reads at most one workout_result
        // row whose id matches and changes nothing in the table.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM workout_result WHERE id = ? LIMIT 1", 1);

        // A null id is bound as NULL, which the = comparison never matches, so the call then
        // returns null.
        if (resultId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, resultId);
        }

        final CancellationSignal signal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {
            @Override // Execution: Perform database function.
            public WorkoutResult call() {
                // Stays null when no row has the given id, so callers must handle a null result
                // both for a missing id and for a null argument.
                WorkoutResult result = null;

                Cursor cursor = DBUtil.query(WorkoutResultDaoImpl.this.database, statement, false, null);

                try {
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int workoutIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "workout_id");
                    int exercisesCount = CursorUtil.getColumnIndexOrThrow(cursor, "data_exercises_count");
                    int envIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_environment");
                    int presetTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_preset_type");
                    int presetNameIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_preset_name");
                    int isCalisthenicsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_is_calisthenics");
                    int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_type");
                    int primaryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_muscle_groups_primary");
                    int secondaryIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_muscle_groups_secondary");
                    int metIdx = CursorUtil.getColumnIndexOrThrow(cursor, "data_met");
                    int loadBicepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_biceps");
                    int loadTricepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_triceps");
                    int loadShouldersIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_shoulders");
                    int loadChestIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_chest");
                    int loadBackIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_back");
                    int loadCoreIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_core");
                    int loadGlutesIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_glutes");
                    int loadHamstringsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_hamstrings");
                    int loadQuadricepsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_quadriceps");
                    int loadLowerBackIdx = CursorUtil.getColumnIndexOrThrow(cursor, "muscle_load_lowerBack");
                    int startTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_start_timestamp");
                    int endTimeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_end_timestamp");
                    int durationIdx = CursorUtil.getColumnIndexOrThrow(cursor, "settings_duration");
                    int energyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "health_data_active_energy_burned");
                    int weightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "health_data_weight_lifted");

                    // At most one row is returned because of LIMIT 1. It is mapped with the same
                    // column-to-object steps used by every other workout_result reader here.
                    if (cursor.moveToFirst()) {
                        String metId = cursor.isNull(id) ? null : cursor.getString(id);
                        String metWorkoutId = cursor.isNull(workoutIdIdx) ? null : cursor.getString(workoutIdIdx);
                        int exerciseCount = cursor.getInt(exercisesCount);
                        String environment = cursor.isNull(envIdx) ? null : cursor.getString(envIdx);
                        String policyType = cursor.isNull(presetTypeIdx) ? null : cursor.getString(presetTypeIdx);
                        String policyName = cursor.isNull(presetNameIdx) ? null : cursor.getString(presetNameIdx);
                        boolean calisthenics = cursor.getInt(isCalisthenicsIdx) != 0 ? true : false;
                        String exerciseType = cursor.isNull(typeIdx) ? null : cursor.getString(typeIdx);
                        String primaryGroup = cursor.isNull(primaryIdx) ? null : cursor.getString(primaryIdx);
                        List primaryMuscles = WorkoutResultDaoImpl.this.listConverter.stringToList(primaryGroup);
                        String secondaryGroup = cursor.isNull(secondaryIdx) ? null : cursor.getString(secondaryIdx);
                        List secondaryMuscles = WorkoutResultDaoImpl.this.listConverter.stringToList(secondaryGroup);
                        Float met = cursor.isNull(metIdx) ? null : Float.valueOf(cursor.getFloat(metIdx));
                        WorkoutData2 data = new WorkoutData2(exerciseCount, environment, policyType, policyName, calisthenics, exerciseType, primaryMuscles, secondaryMuscles, met);
                        float loadBis = cursor.getFloat(loadBicepsIdx);
                        float loadTri = cursor.getFloat(loadTricepsIdx);
                        float loadSho = cursor.getFloat(loadShouldersIdx);
                        float loadCh = cursor.getFloat(loadChestIdx);
                        float loadBa = cursor.getFloat(loadBackIdx);
                        float loadCo = cursor.getFloat(loadCoreIdx);
                        float loadLow = cursor.getFloat(loadGlutesIdx);
                        float loadHam = cursor.getFloat(loadHamstringsIdx);
                        float loadQui = cursor.getFloat(loadQuadricepsIdx);
                        float loadLowBack = cursor.getFloat(loadLowerBackIdx);
                        MuscleLoadDbo load = new MuscleLoadDbo(loadBis, loadTri, loadSho, loadCh, loadBa, loadCo, loadLow, loadHam, loadQui, loadLowBack);
                        long startTime = cursor.getLong(startTimeIdx);
                        long endTime = cursor.getLong(endTimeIdx);
                        int duration = cursor.getInt(durationIdx);
                        WorkoutSettings settings = new WorkoutSettings(startTime, endTime, duration);
                        float energy = cursor.getFloat(energyIdx);
                        float weight = cursor.getFloat(weightIdx);
                        WorkoutResultHealthDataDbo health = new WorkoutResultHealthDataDbo(energy, weight);
                        result = new WorkoutResult(metId, metWorkoutId, data, load, settings, health);
                    }

                    // The single mapped row, or null, becomes the suspending call's result. The
                    // finally below frees the cursor and the pooled statement either way.
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
