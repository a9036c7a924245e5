/*
 * Stores and reads one workout plan together with its day rows, using the `workout_plan` and
 * `workout_plan_day` tables of a Room database. The constructor builds reusable statements bound
 * to that database, and the public methods run them through Room's coroutine helpers. Writes run
 * inside explicit transactions: replace upserts a plan and then a batch of days, and deleteAll
 * empties the plan table. Both read paths select one plan row and collect its id into a map. They
 * then call loadDays, which fills that map's lists with matching day rows in a single IN query,
 * and build a WorkoutPlanWithDaysDbo from the row. observeAll repeats this read whenever either
 * table changes, while clear runs it once.
 */
package app.workout.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.model.WorkoutPlanDayDbo;
import app.data.model.WorkoutPlanDbo;
import app.data.model.WorkoutPlanWithDaysDbo;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every statement and query goes through the one RoomDatabase passed to the constructor, so all
 * adapters share its connection and transaction state.
 */
public final class WorkoutPlanDaoImpl implements ExerciseSessionDao {

    private final RoomDatabase database;

    /**
     * Both insertion adapters use INSERT OR REPLACE, so writing a row whose `id` already exists
     * overwrites it instead of failing on the key.
     */
    private final EntityInsertionAdapter<WorkoutPlanDbo> planInsertionAdapter;
    private final EntityInsertionAdapter<WorkoutPlanDayDbo> dayInsertionAdapter;

    /**
     * The update matches rows by `id` and uses OR ABORT, so a constraint violation aborts the
     * statement rather than replacing another row.
     */
    private final EntityDeletionOrUpdateAdapter<WorkoutPlanDayDbo> dayUpdateAdapter;
    /**
     * Compiled once and handed out by acquire/release, so repeated deleteAll calls reuse the same
     * statement.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public WorkoutPlanDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.planInsertionAdapter = new EntityInsertionAdapter<WorkoutPlanDbo>(roomDatabase) {
            @Override
            protected String createQuery() {
                // The eight placeholders follow the column list order, and bind below must fill
                // indexes 1 to 8 in exactly that order.
                return "INSERT OR REPLACE INTO `workout_plan` (`id`,`is_active`,`current_day`,`switch_date`,`cycle_size`,`frequency`,`goal`,`environment`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, WorkoutPlanDbo workoutPlanDbo) {
                // Nullable text fields are bound as SQL NULL explicitly instead of being passed to
                // bindString.
                if (workoutPlanDbo.getRecordId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, workoutPlanDbo.getRecordId());
                }
                // Booleans are stored as 1 or 0; the read paths treat any nonzero value as true.
                statement.bindLong(2, workoutPlanDbo.isActive() ? 1L : 0L);
                statement.bindLong(3, workoutPlanDbo.getCurrentDay());
                if (workoutPlanDbo.getSwitchDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, workoutPlanDbo.getSwitchDate());
                }
                statement.bindLong(5, workoutPlanDbo.getCycleSize());
                statement.bindLong(6, workoutPlanDbo.getFrequency());
                if (workoutPlanDbo.getGoal() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, workoutPlanDbo.getGoal());
                }
                if (workoutPlanDbo.getEnvironment() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, workoutPlanDbo.getEnvironment());
                }
            }
        };
        this.dayInsertionAdapter = new EntityInsertionAdapter<WorkoutPlanDayDbo>(roomDatabase) {
            @Override
            protected String createQuery() {
                // Five placeholders in column order; bind fills indexes 1 to 5 to match.
                return "INSERT OR REPLACE INTO `workout_plan_day` (`id`,`workout_plan_id`,`workout_id`,`day_of_cycle`,`is_regular`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, WorkoutPlanDayDbo workoutPlanDayDbo) {
                if (workoutPlanDayDbo.getRecordId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, workoutPlanDayDbo.getRecordId());
                }
                if (workoutPlanDayDbo.getWorkoutPlanId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, workoutPlanDayDbo.getWorkoutPlanId());
                }
                if (workoutPlanDayDbo.getWorkoutId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workoutPlanDayDbo.getWorkoutId());
                }
                // dayOfCycle is bound as a long, and loadDays reads it back with getInt.
                statement.bindLong(4, workoutPlanDayDbo.getDayOfCycle());
                statement.bindLong(5, workoutPlanDayDbo.isRegular() ? 1L : 0L);
            }
        };
        this.dayUpdateAdapter = new EntityDeletionOrUpdateAdapter<WorkoutPlanDayDbo>(roomDatabase) {
            @Override
            protected String createQuery() {
                // The sixth placeholder feeds the WHERE clause, so the update targets the row
                // whose `id` equals the object's current id. The SET clause rewrites `id` to that
                // same value.
                return "UPDATE OR ABORT `workout_plan_day` SET `id` = ?,`workout_plan_id` = ?,`workout_id` = ?,`day_of_cycle` = ?,`is_regular` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, WorkoutPlanDayDbo workoutPlanDayDbo) {
                if (workoutPlanDayDbo.getRecordId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, workoutPlanDayDbo.getRecordId());
                }
                if (workoutPlanDayDbo.getWorkoutPlanId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, workoutPlanDayDbo.getWorkoutPlanId());
                }
                if (workoutPlanDayDbo.getWorkoutId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workoutPlanDayDbo.getWorkoutId());
                }
                statement.bindLong(4, workoutPlanDayDbo.getDayOfCycle());
                statement.bindLong(5, workoutPlanDayDbo.isRegular() ? 1L : 0L);
                // Index 6 repeats the record id for the WHERE clause; a null id binds NULL, and
                // `id = NULL` matches no row.
                if (workoutPlanDayDbo.getRecordId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, workoutPlanDayDbo.getRecordId());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The statement has no WHERE clause and removes every plan row; it issues no
                // delete against `workout_plan_day`.
                return "DELETE FROM workout_plan";
            }
        };
    }

    /**
     * Fills each list in the map, in place, with the day rows whose `workout_plan_id` equals that
     * list's key. A key with no matching rows keeps an empty list, and rows for ids not in the map
     * are skipped. Callers must put an empty list under every id before calling.
     */
    private void loadDays(ArrayMap<String, ArrayList<WorkoutPlanDayDbo>> daysByPlanId) {
        Set<String> keySet = daysByPlanId.keySet();
        // Returning early on an empty map avoids building an invalid `IN ()` clause.
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks to stay below SQLite's bind-argument limit
        if (daysByPlanId.size() > 999) {
            // recursiveFetchArrayMap splits the map into smaller sub-maps and passes each to
            // loadDaysChunk, which re-enters loadDays. Each sub-map is small enough to take the
            // single-query path below, and the shared lists are filled because the sub-maps hold
            // the same list objects.
            RelationUtil.recursiveFetchArrayMap(daysByPlanId, true, map -> loadDaysChunk(map));
            return;
        }
        int size = keySet.size();
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT `id`,`workout_plan_id`,`workout_id`,`day_of_cycle`,`is_regular` FROM `workout_plan_day` WHERE `workout_plan_id` IN (");
        // Appends one `?` per key, separated by commas; for example, three keys give `IN (?,?,?)`.
        StringUtil.appendPlaceholders(sql, size);
        sql.append(")");
        int argIndex = 1;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), size);
        // SQLite bind indexes are 1-based, so argIndex starts at 1 and advances once per key. The
        // order of keys does not affect an IN match.
        for (String str : keySet) {
            if (str == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, str);
            }
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "workout_plan_id");
            // If the result has no `workout_plan_id` column, nothing is added and every list stays
            // empty.
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String planId = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                if (planId != null) {
                    // A row whose plan id is not a key of the map gets a null lookup here and is
                    // dropped.
                    ArrayList<WorkoutPlanDayDbo> days = daysByPlanId.get(planId);
                    if (days != null) {
                        // Columns are read by fixed positions 0 to 4, which match the SELECT list
                        // order above, so any change to that SELECT must update these indexes. An
                        // `is_regular` value of 0 gives false, and any other value gives true.
                        days.add(new WorkoutPlanDayDbo(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.getInt(3), cursor.getInt(4) != 0));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the shared immutable empty list, so callers cannot add elements to it.
     */
    public static List emptyDayList() {
        return Collections.emptyList();
    }

    /**
     * Wraps loadDays in the Unit-returning function shape that recursiveFetchArrayMap takes as its
     * callback.
     */
    private Unit loadDaysChunk(ArrayMap<String, ArrayList<WorkoutPlanDayDbo>> daysByPlanId) {
        loadDays(daysByPlanId);
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag marks the work as transactional for Room's coroutine executor, and the
        // callable also opens its own transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                try {
                    // setTransactionSuccessful must run before endTransaction, otherwise the
                    // delete is rolled back; an exception skips it and so rolls back.
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // The release sits in the outer finally, so the shared statement is returned
                    // even if the transaction throws.
                    deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeAll() {
        // LIMIT 1 with no ORDER BY means at most one plan row is read, and which row is chosen is
        // not pinned down. The same query object serves every re-run of the flow.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM workout_plan LIMIT 1", 0);
        // The flow re-runs the callable whenever either listed table is invalidated. It emits null
        // while `workout_plan` is empty.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"workout_plan_day", "workout_plan"}, new Callable<WorkoutPlanWithDaysDbo>() {
            @Override
            public WorkoutPlanWithDaysDbo call() {
                boolean isActive = true;
                WorkoutPlanWithDaysDbo result = null;
                Cursor cursor = DBUtil.query(database, query, true, null);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfIsActive = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    int indexOfCurrentDay = CursorUtil.getColumnIndexOrThrow(cursor, "current_day");
                    int indexOfSwitchDate = CursorUtil.getColumnIndexOrThrow(cursor, "switch_date");
                    int indexOfCycleSize = CursorUtil.getColumnIndexOrThrow(cursor, "cycle_size");
                    int indexOfFrequency = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
                    int indexOfGoal = CursorUtil.getColumnIndexOrThrow(cursor, "goal");
                    int indexOfEnvironment = CursorUtil.getColumnIndexOrThrow(cursor, "environment");
                    ArrayMap<String, ArrayList<WorkoutPlanDayDbo>> daysByPlanId = new ArrayMap<>();
                    // The first pass only collects plan ids as map keys with empty lists; with
                    // LIMIT 1 there is at most one key.
                    while (cursor.moveToNext()) {
                        String string = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                        if (string != null && !daysByPlanId.containsKey(string)) {
                            daysByPlanId.put(string, new ArrayList<>());
                        }
                    }
                    // Rewinds before the second pass so the cursor can be read again after
                    // loadDays has filled the lists.
                    cursor.moveToPosition(-1);
                    // loadDays must run before the result is built, because the result takes the
                    // list object from the map and that list must already hold the day rows.
                    loadDays(daysByPlanId);
                    if (cursor.moveToFirst()) {
                        String recordId = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                        // isActive starts true and is cleared only when the stored value is
                        // exactly 0, matching the 1/0 encoding used by the insertion adapter.
                        if (cursor.getInt(indexOfIsActive) == 0) {
                            isActive = false;
                        }
                        // When the id is null there is no map entry, so the plan gets a fresh
                        // empty list; otherwise it gets the list filled by loadDays for that id.
                        result = new WorkoutPlanWithDaysDbo(new WorkoutPlanDbo(recordId, isActive, cursor.getInt(indexOfCurrentDay), cursor.isNull(indexOfSwitchDate) ? null : cursor.getString(indexOfSwitchDate), cursor.getInt(indexOfCycleSize), cursor.getInt(indexOfFrequency), cursor.isNull(indexOfGoal) ? null : cursor.getString(indexOfGoal), cursor.isNull(indexOfEnvironment) ? null : cursor.getString(indexOfEnvironment)), (cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId)) != null ? daysByPlanId.get((cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId))) : new ArrayList<>());
                    }
                    // Stays null when the cursor has no rows.
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when this callable is finalized, because it is reused
                // for every emission of the flow.
                query.release();
            }
        });
    }

    /**
     * Runs the same single-plan read as observeAll, but once. It returns the plan with its days,
     * or null if no plan row exists, and it issues no write statement.
     */
    @Override
    public Object clear(Continuation<? super WorkoutPlanWithDaysDbo> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM workout_plan LIMIT 1", 0);
        // The cancellation signal lets cancelling the calling coroutine interrupt the running
        // query.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<WorkoutPlanWithDaysDbo>() {
            @Override
            public WorkoutPlanWithDaysDbo call() {
                boolean isActive = true;
                WorkoutPlanWithDaysDbo result = null;
                Cursor cursor = DBUtil.query(database, query, true, null);
                try {
                    int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexOfIsActive = CursorUtil.getColumnIndexOrThrow(cursor, "is_active");
                    int indexOfCurrentDay = CursorUtil.getColumnIndexOrThrow(cursor, "current_day");
                    int indexOfSwitchDate = CursorUtil.getColumnIndexOrThrow(cursor, "switch_date");
                    int indexOfCycleSize = CursorUtil.getColumnIndexOrThrow(cursor, "cycle_size");
                    int indexOfFrequency = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
                    int indexOfGoal = CursorUtil.getColumnIndexOrThrow(cursor, "goal");
                    int indexOfEnvironment = CursorUtil.getColumnIndexOrThrow(cursor, "environment");
                    ArrayMap<String, ArrayList<WorkoutPlanDayDbo>> daysByPlanId = new ArrayMap<>();
                    while (cursor.moveToNext()) {
                        String string = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                        if (string != null && !daysByPlanId.containsKey(string)) {
                            daysByPlanId.put(string, new ArrayList<>());
                        }
                    }
                    cursor.moveToPosition(-1);
                    loadDays(daysByPlanId);
                    if (cursor.moveToFirst()) {
                        String recordId = cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId);
                        if (cursor.getInt(indexOfIsActive) == 0) {
                            isActive = false;
                        }
                        result = new WorkoutPlanWithDaysDbo(new WorkoutPlanDbo(recordId, isActive, cursor.getInt(indexOfCurrentDay), cursor.isNull(indexOfSwitchDate) ? null : cursor.getString(indexOfSwitchDate), cursor.getInt(indexOfCycleSize), cursor.getInt(indexOfFrequency), cursor.isNull(indexOfGoal) ? null : cursor.getString(indexOfGoal), cursor.isNull(indexOfEnvironment) ? null : cursor.getString(indexOfEnvironment)), (cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId)) != null ? daysByPlanId.get((cursor.isNull(indexOfId) ? null : cursor.getString(indexOfId))) : new ArrayList<>());
                    }
                    return result;
                } finally {
                    cursor.close();
                    // This query is used only once, so it is released right after its cursor
                    // closes, unlike the query in observeAll.
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Upserts the plan and every given day in one transaction, so either all rows are written or
     * none are. Nothing is deleted, so existing day rows that are missing from the list stay in
     * the table.
     */
    @Override
    public Object replace(final WorkoutPlanDbo workoutPlanDbo, final List<WorkoutPlanDayDbo> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    planInsertionAdapter.insert(workoutPlanDbo);
                    // An empty list inserts no day rows but still commits the plan row.
                    dayInsertionAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
