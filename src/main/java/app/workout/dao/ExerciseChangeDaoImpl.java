/*
 * Stores and reads exercise set changes in the Room table exercise_changes, implementing
 * WorkoutSyncDataSource. Writes run through CoroutinesRoom.execute inside an explicit transaction,
 * using one insertion adapter for upserts and two shared delete statements that are acquired and
 * released around each execution. Reads either return a Flow from CoroutinesRoom.createFlow, which
 * reruns its query whenever exercise_changes is written, or run once with a cancellation signal.
 * Every read maps rows to ExerciseChangesDbo the same way, looking up column indices by name and
 * keeping SQL NULL as null for the nullable columns.
 */
package app.workout.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.model.ExerciseChangesDbo;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * All four fields are built once in the constructor from the same RoomDatabase and then reused by
 * every call.
 */
public final class ExerciseChangeDaoImpl implements WorkoutSyncDataSource {

    /**
     * Used both to open transactions and to run queries; every statement and query below is tied
     * to this database.
     */
    private final RoomDatabase database;

    /**
     * Upserts ExerciseChangesDbo rows with INSERT OR REPLACE, so a row that conflicts on a key
     * overwrites the stored one instead of failing the insert.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes every row for one exercise_primary_id; markSetSynced fills its placeholder and runs
     * it.
     */
    private final SharedSQLiteStatement deleteByPrimaryIdStatement;

    /**
     * Empties the whole table; fetchPendingSets runs it.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public ExerciseChangeDaoImpl(RoomDatabase database) {
        this.database = database;

        // Room compiles the SQL from createQuery and calls bind for each entity before executing,
        // so the eight placeholders must stay in the same order as the eight column names.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                return
                        "INSERT OR REPLACE INTO `exercise_changes` (`exercise_primary_id`,`exercise_id`,`set_id`,`reps`,`weight`,`round`,`duration`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // The untyped bind casts and forwards, so any entity that is not an
                // ExerciseChangesDbo fails here with ClassCastException.
                bind(statement, (ExerciseChangesDbo) entity);
            }

            protected void bind(SupportSQLiteStatement statement, ExerciseChangesDbo entity) {
                // Each nullable field gets bindNull when absent, because the string and number
                // binders need a value. Placeholder indices start at 1: for reps null and weight
                // 12.5, this binds NULL at 4 and 12.5 at 5.
                if (entity.getExercisePrimaryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getExercisePrimaryId());
                }

                if (entity.getExerciseId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getExerciseId());
                }

                if (entity.getSetId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSetId());
                }

                if (entity.getReps() == null) {
                    statement.bindNull(4);
                } else {
                    // Reps is widened from int to long because SQLite integers are bound through
                    // bindLong.
                    statement.bindLong(4, (long) entity.getReps().intValue());
                }

                if (entity.getWeight() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, entity.getWeight().doubleValue());
                }

                // getRound returns a primitive int, so round is always bound as a number and never
                // as NULL.
                statement.bindLong(6, (long) entity.getRound());

                if (entity.getDuration() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) entity.getDuration().intValue());
                }

                if (entity.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getId());
                }
            }
        };

        // The single placeholder is bound by markSetSynced before each execution.
        this.deleteByPrimaryIdStatement = new SharedSQLiteStatement(database) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM exercise_changes WHERE exercise_primary_id = ?";
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override // SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM exercise_changes";
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers must not add to it.
     */
    public static List emptyChanges() {
        return Collections.emptyList();
    }

    /**
     * Removes every row of exercise_changes in one transaction and completes with Unit; it returns
     * no rows.
     */
    @Override
    public Object fetchPendingSets(Continuation<? super Unit> continuation) {
        // The true flag sends the callable to Room's transaction dispatcher; the transaction
        // itself is begun and ended inside call.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            public Unit call() {
                // acquire hands out the compiled DELETE; the outer finally gives it back with
                // release so the next acquire can reuse it, even when the delete throws.
                SupportSQLiteStatement statement =
                        ExerciseChangeDaoImpl.this.deleteAllStatement.acquire();
                try {
                    // beginTransaction() comes before the inner try. endTransaction() sits in that
                    // try's finally and runs whether or not executeUpdateDelete() throws.
                    // setTransactionSuccessful() is reached only after executeUpdateDelete()
                    // returns normally.
                    ExerciseChangeDaoImpl.this.database.beginTransaction();

                    Unit unit;
                    try {
                        statement.executeUpdateDelete();
                        ExerciseChangeDaoImpl.this.database.setTransactionSuccessful();

                        unit = Unit.INSTANCE;
                    } finally {
                        ExerciseChangeDaoImpl.this.database.endTransaction();
                    }

                    return unit;
                } finally {
                    ExerciseChangeDaoImpl.this.deleteAllStatement.release(statement);
                }
            }
        }, (Continuation) continuation);
    }

    /**
     * Returns a Flow of every row whose exercise_primary_id equals workoutId, emitting a fresh
     * list after each write to exercise_changes. A null workoutId binds SQL NULL, and since = NULL
     * is never true, that Flow emits only empty lists.
     */
    @Override
    public Flow flowSetsByWorkout(String workoutId) {
        // The second argument of acquire is the placeholder count, and it must match the single ?
        // in the SQL.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM exercise_changes WHERE exercise_primary_id = ?",
                1
        );

        if (workoutId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workoutId);
        }

        // False keeps the read off the transaction dispatcher, and the table array lists what the
        // Flow watches, so writes to other tables do not rerun call.
        return CoroutinesRoom.createFlow(
                this.database,
                false,
                new String[]{"exercise_changes"},
                new Callable() {

                    public List call() {
                        Cursor cursor = DBUtil.query(
                                ExerciseChangeDaoImpl.this.database,
                                statement,
                                false,
                                null
                        );

                        List list;
                        try {
                            // Indices are looked up by column name once per run, so the loop does
                            // not depend on the table's column order; a missing column throws
                            // before any row is read.
                            int exercisePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_primary_id");
                            int exerciseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_id");
                            int setIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "set_id");
                            int repsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reps");
                            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                            int roundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "round");
                            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");

                            // Presized to the row count; a query with no matches still returns an
                            // empty list, never null.
                            list = new ArrayList(cursor.getCount());

                            while (cursor.moveToNext()) {
                                String exercisePrimaryId = cursor.isNull(exercisePrimaryIdIndex)
                                        ? null : cursor.getString(exercisePrimaryIdIndex);

                                String exerciseId = cursor.isNull(exerciseIdIndex)
                                        ? null : cursor.getString(exerciseIdIndex);

                                String setId = cursor.isNull(setIdIndex)
                                        ? null : cursor.getString(setIdIndex);

                                // isNull is checked first so a NULL reps, weight or duration stays
                                // null instead of being read as a number.
                                Integer reps = cursor.isNull(repsIndex)
                                        ? null : cursor.getInt(repsIndex);

                                Double weight = cursor.isNull(weightIndex)
                                        ? null : cursor.getDouble(weightIndex);

                                // round maps to a primitive int on the entity, so it is read
                                // without a null check.
                                int round = cursor.getInt(roundIndex);

                                Integer duration = cursor.isNull(durationIndex)
                                        ? null : cursor.getInt(durationIndex);

                                String id = cursor.isNull(idIndex)
                                        ? null : cursor.getString(idIndex);

                                list.add(new ExerciseChangesDbo(
                                        exercisePrimaryId,
                                        exerciseId,
                                        setId,
                                        reps,
                                        weight,
                                        round,
                                        duration,
                                        id
                                ));
                            }
                        } finally {
                            // Closing in finally frees the cursor even when a column lookup
                            // throws; the query object itself stays alive for the next run.
                            cursor.close();
                        }

                        return list;
                    }

                    // Every re-run of call reuses the bound query, so release() is left to
                    // finalize, once the callable can no longer run.
                    protected void finalize() {
                        statement.release();
                    }
                }
        );
    }

    /**
     * Upserts all given rows in one transaction: if any insert throws, endTransaction runs without
     * the success mark and none of the rows are kept.
     */
    @Override
    public Object saveSetIds(List<ExerciseChangesDbo> sets, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            public Unit call() {
                ExerciseChangeDaoImpl.this.database.beginTransaction();

                Unit unit;
                try {
                    // An empty list inserts nothing and still commits an empty transaction.
                    ExerciseChangeDaoImpl.this.insertionAdapter.insert(sets);
                    ExerciseChangeDaoImpl.this.database.setTransactionSuccessful();

                    unit = Unit.INSTANCE;
                } finally {
                    ExerciseChangeDaoImpl.this.database.endTransaction();
                }

                return unit;
            }
        }, (Continuation) continuation);
    }

    /**
     * Returns a Flow of one row matching both exercise_primary_id and round = page, or null when
     * none matches, emitting again after each write to exercise_changes. If several rows match,
     * only the first one the cursor returns is used.
     */
    @Override
    public Flow flowSetsByPage(String workoutId, int page) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM exercise_changes WHERE exercise_primary_id = ? AND round = ?",
                2
        );

        if (workoutId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workoutId);
        }

        // page is widened from int to long for the round placeholder; page 3 matches rows whose
        // round is 3.
        statement.bindLong(2, page);

        return CoroutinesRoom.createFlow(
                this.database,
                false,
                new String[]{"exercise_changes"},
                new Callable() {

                    public ExerciseChangesDbo call() {
                        ExerciseChangesDbo result = null;

                        Cursor cursor = DBUtil.query(
                                ExerciseChangeDaoImpl.this.database,
                                statement,
                                false,
                                null
                        );

                        try {
                            int exercisePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_primary_id");
                            int exerciseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_id");
                            int setIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "set_id");
                            int repsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reps");
                            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                            int roundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "round");
                            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");

                            // moveToFirst is false for an empty result, which leaves result null.
                            if (cursor.moveToFirst()) {
                                String exercisePrimaryId =
                                        cursor.isNull(exercisePrimaryIdIndex)
                                                ? null
                                                : cursor.getString(exercisePrimaryIdIndex);

                                String exerciseId =
                                        cursor.isNull(exerciseIdIndex)
                                                ? null
                                                : cursor.getString(exerciseIdIndex);

                                String setId =
                                        cursor.isNull(setIdIndex)
                                                ? null
                                                : cursor.getString(setIdIndex);

                                Integer reps =
                                        cursor.isNull(repsIndex)
                                                ? null
                                                : cursor.getInt(repsIndex);

                                Double weight =
                                        cursor.isNull(weightIndex)
                                                ? null
                                                : cursor.getDouble(weightIndex);

                                int round = cursor.getInt(roundIndex);

                                Integer duration =
                                        cursor.isNull(durationIndex)
                                                ? null
                                                : cursor.getInt(durationIndex);

                                String id =
                                        cursor.isNull(idIndex)
                                                ? null
                                                : cursor.getString(idIndex);

                                result = new ExerciseChangesDbo(
                                        exercisePrimaryId,
                                        exerciseId,
                                        setId,
                                        reps,
                                        weight,
                                        round,
                                        duration,
                                        id
                                );
                            }

                            // Returning inside try still closes the cursor through the finally
                            // block.
                            return result;
                        } finally {
                            cursor.close();
                        }
                    }

                    // As in the list Flow, the query is reused by every run and is released only
                    // here.
                    protected void finalize() {
                        statement.release();
                    }
                }
        );
    }

    /**
     * Returns a Flow of all rows whose set_id equals setId, emitting again after each write to
     * exercise_changes; a null setId binds NULL and matches no rows.
     */
    @Override
    public Flow flowSetById(String setId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM exercise_changes WHERE set_id = ?",
                1
        );

        if (setId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, setId);
        }

        return CoroutinesRoom.createFlow(
                this.database,
                false,
                new String[]{"exercise_changes"},
                new Callable() {

                    public List call() {
                        Cursor cursor = DBUtil.query(
                                ExerciseChangeDaoImpl.this.database,
                                statement,
                                false,
                                null
                        );

                        List list;
                        try {
                            int exercisePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_primary_id");
                            int exerciseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_id");
                            int setIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "set_id");
                            int repsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reps");
                            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                            int roundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "round");
                            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");

                            list = new ArrayList(cursor.getCount());

                            while (cursor.moveToNext()) {
                                String exercisePrimaryId = cursor.isNull(exercisePrimaryIdIndex)
                                        ? null : cursor.getString(exercisePrimaryIdIndex);

                                String exerciseId = cursor.isNull(exerciseIdIndex)
                                        ? null : cursor.getString(exerciseIdIndex);

                                // This local holds the row's set_id and rowId holds its id column;
                                // they go to the set and id positions of the constructor, in that
                                // order.
                                String id = cursor.isNull(setIdIndex)
                                        ? null : cursor.getString(setIdIndex);

                                Integer reps = cursor.isNull(repsIndex)
                                        ? null : cursor.getInt(repsIndex);

                                Double weight = cursor.isNull(weightIndex)
                                        ? null : cursor.getDouble(weightIndex);

                                int round = cursor.getInt(roundIndex);

                                Integer duration = cursor.isNull(durationIndex)
                                        ? null : cursor.getInt(durationIndex);

                                String rowId = cursor.isNull(idIndex)
                                        ? null : cursor.getString(idIndex);

                                list.add(new ExerciseChangesDbo(
                                        exercisePrimaryId,
                                        exerciseId,
                                        id,
                                        reps,
                                        weight,
                                        round,
                                        duration,
                                        rowId
                                ));
                            }
                        } finally {
                            cursor.close();
                        }

                        return list;
                    }

                    protected void finalize() {
                        statement.release();
                    }
                }
        );
    }

    /**
     * Reads once, without observing, the rows whose set_id equals the first argument, and
     * completes the continuation with them; it deletes nothing.
     */
    @Override
    public Object deleteSetById(String workoutId, Continuation<? super List<ExerciseChangesDbo>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM exercise_changes WHERE set_id = ?",
                1
        );

        if (workoutId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workoutId);
        }

        // execute receives this signal together with the callable, and its false flag keeps the
        // read off the transaction dispatcher.
        CancellationSignal signal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(
                this.database,
                false,
                signal,
                new Callable() {

                    public List call() {
                        Cursor cursor =
                                DBUtil.query(
                                        ExerciseChangeDaoImpl.this.database,
                                        statement,
                                        false,
                                        null
                                );

                        try {
                            int exercisePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_primary_id");
                            int exerciseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_id");
                            int setIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "set_id");
                            int repsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reps");
                            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                            int roundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "round");
                            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");

                            // Presized to the row count; when nothing matches the result is an
                            // empty list.
                            ArrayList result = new ArrayList(cursor.getCount());

                            while (cursor.moveToNext()) {
                                String primaryId =
                                        cursor.isNull(exercisePrimaryIdIndex)
                                                ? null
                                                : cursor.getString(exercisePrimaryIdIndex);

                                String exerciseId =
                                        cursor.isNull(exerciseIdIndex)
                                                ? null
                                                : cursor.getString(exerciseIdIndex);

                                String setId =
                                        cursor.isNull(setIdIndex)
                                                ? null
                                                : cursor.getString(setIdIndex);

                                Integer reps =
                                        cursor.isNull(repsIndex)
                                                ? null
                                                : cursor.getInt(repsIndex);

                                Double weight =
                                        cursor.isNull(weightIndex)
                                                ? null
                                                : cursor.getDouble(weightIndex);

                                int round = cursor.getInt(roundIndex);

                                Integer duration =
                                        cursor.isNull(durationIndex)
                                                ? null
                                                : cursor.getInt(durationIndex);

                                String rowId =
                                        cursor.isNull(idIndex)
                                                ? null
                                                : cursor.getString(idIndex);

                                result.add(new ExerciseChangesDbo(
                                        primaryId,
                                        exerciseId,
                                        setId,
                                        reps,
                                        weight,
                                        round,
                                        duration,
                                        rowId
                                ));
                            }

                            return result;
                        } finally {
                            cursor.close();
                            // This query serves one read only, so release() runs right after the
                            // cursor closes instead of in finalize.
                            statement.release();
                        }
                    }
                },
                (Continuation) continuation
        );
    }

    /**
     * Deletes, in one transaction, every row whose exercise_primary_id equals setId, then
     * completes with Unit. A null setId binds NULL, which matches no rows, so nothing is deleted.
     */
    @Override
    public Object markSetSynced(String setId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable() {

                    public Unit call() {
                        SupportSQLiteStatement statement =
                                ExerciseChangeDaoImpl.this
                                        .deleteByPrimaryIdStatement
                                        .acquire();

                        // The argument is bound on every call because the same shared statement is
                        // reused from one call to the next.
                        if (setId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, setId);
                        }

                        Unit unit;
                        // The outer finally releases the shared statement after endTransaction()
                        // has run, whatever executeUpdateDelete() did.
                        try {
                            ExerciseChangeDaoImpl.this.database.beginTransaction();
                            try {
                                // The count of removed rows that executeUpdateDelete returns is
                                // not used.
                                statement.executeUpdateDelete();
                                ExerciseChangeDaoImpl.this.database.setTransactionSuccessful();
                                unit = Unit.INSTANCE;
                            } finally {
                                ExerciseChangeDaoImpl.this.database.endTransaction();
                            }
                        } finally {
                            ExerciseChangeDaoImpl.this.deleteByPrimaryIdStatement.release(statement);
                        }

                        return unit;
                    }
                },
                (Continuation) continuation
        );
    }

    /**
     * Hands the work to the default body that WorkoutSyncDataSource declares, passing this as the
     * receiver so that body runs against this implementation.
     */
    @Override
    public Object replaceSetIds(
            String workoutId,
            List<ExerciseChangesDbo> sets,
            Continuation<? super Unit> continuation
    ) {
        return WorkoutSyncDataSource.DefaultImpls.replaceSetIds(
                this,
                workoutId,
                sets,
                continuation
        );
    }
}
