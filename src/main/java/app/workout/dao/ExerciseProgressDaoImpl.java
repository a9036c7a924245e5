/*
 * Stores and reads exercise progress rows in the exercise_progress SQLite table through Room,
 * implementing WorkoutRecordSource with suspend-style methods that each take a Continuation. The
 * constructor builds one insert adapter, one update adapter and two reusable delete statements
 * over the shared RoomDatabase. deleteAll, deleteByPrimaryId, insert, insertAll and updateAll each
 * hand a Callable to CoroutinesRoom.execute, which opens a transaction, runs the statement, marks
 * success and ends the transaction. Reads map each cursor row, column by column, into an
 * ExerciseProgressDbo, and observeAll wraps the same mapping in a Flow that reruns when the table
 * changes. replaceRecords and saveAll pass through to the interface's default implementations.
 */
package app.workout.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import kotlinx.coroutines.flow.Flow;
import app.data.model.ExerciseProgressDbo;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

public final class ExerciseProgressDaoImpl implements WorkoutRecordSource {
    /**
     * Database that every statement runs against; also the target of every beginTransaction,
     * setTransactionSuccessful and endTransaction call below.
     */
    private final RoomDatabase db;
    /**
     * Writes one or many rows with INSERT OR REPLACE; insert and insertAll share it.
     */
    private final EntityInsertionAdapter<ExerciseProgressDbo> insertionAdapter;
    /**
     * Runs UPDATE OR REPLACE keyed by id; only updateAll uses it.
     */
    private final EntityDeletionOrUpdateAdapter<ExerciseProgressDbo> updateAdapter;
    /**
     * Reusable compiled DELETE statements; each use acquires one and releases it afterwards, as
     * deleteByPrimaryId and deleteAll do.
     */
    private final SharedSQLiteStatement deleteByPrimaryIdStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only the statement wrappers are created here, all against the same database; no SQL runs
     * until a method below uses them.
     */
    public ExerciseProgressDaoImpl(RoomDatabase database) {
        db = database;
        insertionAdapter = new EntityInsertionAdapter<ExerciseProgressDbo>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert whose key clashes with an existing row remove that
                // row and write the new one instead of failing, so inserting the same record twice
                // leaves one row. The nine placeholders follow the column order that bind fills,
                // positions 1 through 9.
                return "INSERT OR REPLACE INTO `exercise_progress` (`exercise_primary_id`,`exercise_id`,`workout_set_id`,`round`,`reps`,`weight`,`duration`,`is_completed`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ExerciseProgressDbo entity) {
                // Each nullable String column is bound as SQL NULL when absent, because bindString
                // rejects null.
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
                if (entity.getWorkoutSetId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getWorkoutSetId());
                }
                // round is a primitive int, so it is always bound and never NULL; bindLong widens
                // it to long.
                statement.bindLong(4, entity.getRound());
                if (entity.getReps() == null) {
                    statement.bindNull(5);
                } else {
                    // reps is a nullable Integer: absent reps become NULL rather than 0, and the
                    // readers below map NULL back to null.
                    statement.bindLong(5, entity.getReps().intValue());
                }
                if (entity.getWeight() == null) {
                    statement.bindNull(6);
                } else {
                    // weight is unboxed to a double here; a missing weight stays NULL rather than
                    // 0.0.
                    statement.bindDouble(6, entity.getWeight());
                }
                if (entity.getDuration() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getDuration().intValue());
                }
                // SQLite has no boolean type, so completion is stored as 1 or 0, and the readers
                // treat any non-zero value as true.
                statement.bindLong(8, (long) (entity.isCompleted() ? 1 : 0));
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getId());
                }
            }
        };
        // Update adapter used by updateAll; its bind mirrors the insert binding for positions 1 to
        // 9 and adds the id at position 10.
        updateAdapter = new EntityDeletionOrUpdateAdapter<ExerciseProgressDbo>(database) {
            @Override
            protected String createQuery() {
                // Ten placeholders: the first nine set every column, including id to its own
                // value, and the tenth selects the row by id. A record whose id matches no row
                // changes nothing, and a null id matches nothing because id = NULL is never true
                // in SQL. OR REPLACE resolves a unique-key clash caused by the new values by
                // removing the clashing row.
                return "UPDATE OR REPLACE `exercise_progress` SET `exercise_primary_id` = ?,`exercise_id` = ?,`workout_set_id` = ?,`round` = ?,`reps` = ?,`weight` = ?,`duration` = ?,`is_completed` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ExerciseProgressDbo entity) {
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
                if (entity.getWorkoutSetId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getWorkoutSetId());
                }
                statement.bindLong(4, entity.getRound());
                if (entity.getReps() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getReps().intValue());
                }
                if (entity.getWeight() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, entity.getWeight());
                }
                if (entity.getDuration() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getDuration().intValue());
                }
                statement.bindLong(8, (long) (entity.isCompleted() ? 1 : 0));
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getId());
                }
                // The id is bound again for the WHERE clause.
                if (entity.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getId());
                }
            }
        };
        deleteByPrimaryIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row of one exercise; binding null matches no row, because a
                // comparison with = NULL is never true.
                return "DELETE FROM exercise_progress WHERE exercise_primary_id = ?";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears the whole table without touching its schema.
                return "DELETE FROM exercise_progress";
            }
        };
    }

    /**
     * Static accessors through which the Callables below reach this instance's private fields;
     * each returns its field unchanged.
     */
    static RoomDatabase accessDb(ExerciseProgressDaoImpl dao) {
        return dao.db;
    }

    static EntityInsertionAdapter<ExerciseProgressDbo> accessInsertionAdapter(ExerciseProgressDaoImpl dao) {
        return dao.insertionAdapter;
    }

    static SharedSQLiteStatement accessDeleteAllStatement(ExerciseProgressDaoImpl dao) {
        return dao.deleteAllStatement;
    }

    static SharedSQLiteStatement accessDeleteByPrimaryIdStatement(ExerciseProgressDaoImpl dao) {
        return dao.deleteByPrimaryIdStatement;
    }

    static EntityDeletionOrUpdateAdapter<ExerciseProgressDbo> accessUpdateAdapter(ExerciseProgressDaoImpl dao) {
        return dao.updateAdapter;
    }

    /**
     * Reports that no Room type converters are needed: every column maps directly to a String, a
     * number or a boolean.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the interface's default replaceRecords. replaceRecords calls it inside a transaction
     * and passes that transaction's continuation, so the default's steps share the transaction.
     */
    private Object replaceRecordsInternal(String exercisePrimaryId, List list, Continuation continuation) {
        return WorkoutRecordSource.DefaultImpls.replaceRecords(this, exercisePrimaryId, list, continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        // The true flag makes Room run the Callable on its transaction dispatcher, suspending the
        // caller until the delete finishes.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Borrows the shared DELETE statement; the outer finally returns it whether or not
                // the delete throws.
                SupportSQLiteStatement statement = ExerciseProgressDaoImpl.accessDeleteAllStatement(ExerciseProgressDaoImpl.this).acquire();
                Unit result;
                try {
                    ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Success is marked only after the delete returns, so an exception leaves
                        // the transaction unmarked and endTransaction rolls it back.
                        ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).endTransaction();
                    }
                } finally {
                    ExerciseProgressDaoImpl.accessDeleteAllStatement(ExerciseProgressDaoImpl.this).release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object replaceRecords(String exercisePrimaryId, List list, Continuation continuation) {
        ExerciseProgressDaoImpl dao = this;
        // withTransaction runs the lambda inside one Room transaction and commits only if it
        // completes. The continuation it hands the lambda carries that transaction, which is why
        // the lambda passes it on instead of the caller's continuation.
        return RoomDatabaseKt.withTransaction(db, transactionContinuation -> dao.replaceRecordsInternal(exercisePrimaryId, list, transactionContinuation), continuation);
    }

    @Override
    public Object updateAll(List records, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).beginTransaction();
                try {
                    // handleMultiple binds and runs the update once per record, in list order; if
                    // any record throws, success is never marked and none of the updates are
                    // committed. An empty list commits an empty transaction.
                    ExerciseProgressDaoImpl.accessUpdateAdapter(ExerciseProgressDaoImpl.this).handleMultiple(records);
                    ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(ExerciseProgressDbo record, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).beginTransaction();
                try {
                    // Writes a single row through the INSERT OR REPLACE adapter; a key clash
                    // replaces the stored row instead of being rejected.
                    ExerciseProgressDaoImpl.accessInsertionAdapter(ExerciseProgressDaoImpl.this).insert(record);
                    ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByPrimaryId(String exercisePrimaryId, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The argument is bound before the transaction opens; a null id deletes nothing,
                // since the statement compares with =.
                SupportSQLiteStatement statement = ExerciseProgressDaoImpl.accessDeleteByPrimaryIdStatement(ExerciseProgressDaoImpl.this).acquire();
                String primaryId = exercisePrimaryId;
                if (primaryId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, primaryId);
                }
                Unit result;
                try {
                    ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).endTransaction();
                    }
                } finally {
                    // Releasing in finally lets the next deleteByPrimaryId call reuse the same
                    // compiled statement.
                    ExerciseProgressDaoImpl.accessDeleteByPrimaryIdStatement(ExerciseProgressDaoImpl.this).release(statement);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object insertAll(List records, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).beginTransaction();
                try {
                    // All records are written inside the one transaction, so either every row
                    // lands or, on an exception, none do. Rows that share a key collapse to the
                    // last one inserted through OR REPLACE: two records with the same id leave
                    // only the second.
                    ExerciseProgressDaoImpl.accessInsertionAdapter(ExerciseProgressDaoImpl.this).insert(records);
                    ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object saveAll(List list, Continuation continuation) {
        // Passes straight to the interface's default saveAll; unlike replaceRecords, no
        // transaction is opened here.
        return WorkoutRecordSource.DefaultImpls.saveAll(this, list, continuation);
    }

    @Override
    public Object getAllSnapshot(Continuation continuation) {
        // Acquired outside the Callable and released in its inner finally, so the query is freed
        // once the read completes or fails.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exercise_progress", 0);
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, true, signal, new Callable<List<ExerciseProgressDbo>>() {
            @Override
            public List<ExerciseProgressDbo> call() {
                // Reading inside an explicit transaction gives one consistent view of the table
                // while the rows are copied out.
                ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).beginTransaction();
                List<ExerciseProgressDbo> list;
                try {
                    Cursor cursor = DBUtil.query(ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this), query, false, null);
                    try {
                        // Column positions are looked up by name once; a missing column throws
                        // here instead of reading the wrong field.
                        int exercisePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_primary_id");
                        int exerciseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_id");
                        int workoutSetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workout_set_id");
                        int roundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "round");
                        int repsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reps");
                        int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                        int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        // Presized to the row count; an empty table yields an empty list, never
                        // null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String exercisePrimaryId = cursor.isNull(exercisePrimaryIdIndex) ? null : cursor.getString(exercisePrimaryIdIndex);
                            String exerciseId = cursor.isNull(exerciseIdIndex) ? null : cursor.getString(exerciseIdIndex);
                            String workoutSetId = cursor.isNull(workoutSetIdIndex) ? null : cursor.getString(workoutSetIdIndex);
                            // round is read as a primitive with no null check, matching how it is
                            // written.
                            int round = cursor.getInt(roundIndex);
                            Integer reps = cursor.isNull(repsIndex) ? null : Integer.valueOf(cursor.getInt(repsIndex));
                            Double weight = cursor.isNull(weightIndex) ? null : Double.valueOf(cursor.getDouble(weightIndex));
                            Integer duration = cursor.isNull(durationIndex) ? null : Integer.valueOf(cursor.getInt(durationIndex));
                            // Any non-zero stored value reads as completed: 1 gives true and 0
                            // gives false.
                            boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            list.add(new ExerciseProgressDbo(exercisePrimaryId, exerciseId, workoutSetId, round, reps, weight, duration, isCompleted, id));
                        }
                        // Marked successful only after every row is mapped; an exception while
                        // mapping ends the transaction unmarked.
                        ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).setTransactionSuccessful();
                    } finally {
                        // The cursor and the query are freed before the transaction ends; the
                        // query is not used again after this read.
                        cursor.close();
                        query.release();
                    }
                } finally {
                    ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).endTransaction();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public Object getByPrimaryIdSnapshot(String exercisePrimaryId, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exercise_progress WHERE exercise_primary_id = ?", 1);
        // Binding happens on the caller's thread before execution; a null id returns an empty
        // list, since = NULL matches no row.
        if (exercisePrimaryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, exercisePrimaryId);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // false: this single SELECT runs without a transaction, unlike getAllSnapshot.
        return CoroutinesRoom.execute(db, false, signal, new Callable<List<ExerciseProgressDbo>>() {
            @Override
            public List<ExerciseProgressDbo> call() {
                // The finally below closes the cursor and releases the query, even when mapping a
                // row throws.
                Cursor cursor = DBUtil.query(ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this), query, false, null);
                List<ExerciseProgressDbo> list;
                try {
                    int exercisePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_primary_id");
                    int exerciseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_id");
                    int workoutSetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workout_set_id");
                    int roundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "round");
                    int repsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reps");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Named apart from the method parameter, which the Callable still sees;
                        // each entity gets its row's own value.
                        String rowExercisePrimaryId = cursor.isNull(exercisePrimaryIdIndex) ? null : cursor.getString(exercisePrimaryIdIndex);
                        String exerciseId = cursor.isNull(exerciseIdIndex) ? null : cursor.getString(exerciseIdIndex);
                        String workoutSetId = cursor.isNull(workoutSetIdIndex) ? null : cursor.getString(workoutSetIdIndex);
                        int round = cursor.getInt(roundIndex);
                        Integer reps = cursor.isNull(repsIndex) ? null : Integer.valueOf(cursor.getInt(repsIndex));
                        Double weight = cursor.isNull(weightIndex) ? null : Double.valueOf(cursor.getDouble(weightIndex));
                        Integer duration = cursor.isNull(durationIndex) ? null : Integer.valueOf(cursor.getInt(durationIndex));
                        boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                        String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                        list.add(new ExerciseProgressDbo(rowExercisePrimaryId, exerciseId, workoutSetId, round, reps, weight, duration, isCompleted, id));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }, continuation);
    }

    @Override
    public Flow observeAll() {
        // Unlike the snapshot reads, this query lives as long as the Flow and is released only in
        // finalize below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exercise_progress", 0);
        // createFlow runs the Callable once when collection starts and again each time Room
        // reports that exercise_progress changed, emitting a freshly built list each time.
        return CoroutinesRoom.createFlow(db, true, new String[]{"exercise_progress"}, new Callable<List<ExerciseProgressDbo>>() {
            @Override
            public List<ExerciseProgressDbo> call() {
                // Each run reads in its own transaction, so one emission never mixes rows from
                // before and after a write.
                ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).beginTransaction();
                List<ExerciseProgressDbo> list;
                try {
                    Cursor cursor = DBUtil.query(ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this), query, false, null);
                    try {
                        int exercisePrimaryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_primary_id");
                        int exerciseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exercise_id");
                        int workoutSetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workout_set_id");
                        int roundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "round");
                        int repsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reps");
                        int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                        int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        int isCompletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_completed");
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String exercisePrimaryId = cursor.isNull(exercisePrimaryIdIndex) ? null : cursor.getString(exercisePrimaryIdIndex);
                            String exerciseId = cursor.isNull(exerciseIdIndex) ? null : cursor.getString(exerciseIdIndex);
                            String workoutSetId = cursor.isNull(workoutSetIdIndex) ? null : cursor.getString(workoutSetIdIndex);
                            int round = cursor.getInt(roundIndex);
                            Integer reps = cursor.isNull(repsIndex) ? null : Integer.valueOf(cursor.getInt(repsIndex));
                            Double weight = cursor.isNull(weightIndex) ? null : Double.valueOf(cursor.getDouble(weightIndex));
                            Integer duration = cursor.isNull(durationIndex) ? null : Integer.valueOf(cursor.getInt(durationIndex));
                            boolean isCompleted = cursor.getInt(isCompletedIndex) != 0;
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            list.add(new ExerciseProgressDbo(exercisePrimaryId, exerciseId, workoutSetId, round, reps, weight, duration, isCompleted, id));
                        }
                        ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).setTransactionSuccessful();
                    } finally {
                        // Only the cursor is closed per run; releasing the query here would break
                        // the next rerun.
                        cursor.close();
                    }
                } finally {
                    ExerciseProgressDaoImpl.accessDb(ExerciseProgressDaoImpl.this).endTransaction();
                }
                return list;
            }

            // The query is reused on every emission, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }
}
