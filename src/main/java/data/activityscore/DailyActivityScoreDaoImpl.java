/*
 * Reads and writes MotionSample rows of the daily_activity_score table through a Room database.
 * Writes go through CoroutinesRoom.execute inside a transaction, using one insertion adapter for
 * single and batch inserts and one shared delete statement. Reads acquire a RoomSQLiteQuery, run
 * it through DBUtil.query and map each cursor row by column name into a MotionSample. One-shot
 * reads release their query after running, while observeLatest keeps its query for the life of the
 * Flow. Every read orders rows by timestamp, newest first.
 */
package data.activityscore;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import app.sample.MotionSample;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * All work is handed to CoroutinesRoom, so callers suspend instead of blocking on the database.
 */
public final class DailyActivityScoreDaoImpl implements DailyActivityScoreDao {
    private final RoomDatabase database;
    /**
     * Builds and binds the INSERT OR REPLACE statement for a MotionSample; insert and insertAll
     * both use it.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Reusable DELETE statement; each use must pair acquire() with release().
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only stores the database and builds the two statement holders; no query runs here.
     */
    public DailyActivityScoreDaoImpl(final RoomDatabase database) {
        this.database = database;

        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an entity with id 0 is written with a
                // NULL id rather than 0. OR REPLACE makes a row that collides on a unique
                // constraint be replaced instead of failing the insert.
                return "INSERT OR REPLACE INTO `daily_activity_score` (`id`,`timestamp`,`score`,`streak`,`met_minutes`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                // The untyped entry point casts to MotionSample, so passing any other type throws
                // ClassCastException.
                bind(statement, (MotionSample) obj);
            }

            protected void bind(SupportSQLiteStatement statement, MotionSample entity) {
                // Indices 1 to 5 follow the column list in createQuery(). Change both together.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getTimestamp());
                statement.bindDouble(3, entity.getScore());
                statement.bindLong(4, entity.getStreak());
                statement.bindDouble(5, entity.getMetMinutes());
            }
        };

        // SharedSQLiteStatement compiles the query once and hands the same statement out again
        // after release().
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM daily_activity_score";
            }
        };
    }

    /**
     * Empty list: this DAO needs no type converters for its columns.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List entities, Continuation continuation) {
        // The true flag marks the work as transactional, so CoroutinesRoom runs it on the
        // database's transaction executor and resumes the continuation with Unit when done.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // endTransaction() sits in finally, so it runs even if the insert throws.
                // setTransactionSuccessful() is reached only after the insert succeeds.
                database.beginTransaction();
                try {
                    // An empty list binds no rows but still commits the empty transaction.
                    insertionAdapter.insert(entities);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation continuation) {
        // Runs as a transaction, like the inserts.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // The statement is taken before the transaction and handed back through release()
                // in the outer finally, even when the delete throws.
                SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // No WHERE clause, so every row is removed; the affected-row count it
                        // returns is dropped.
                        stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllStatement.release(stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final MotionSample entity, Continuation continuation) {
        // Same transaction pattern as insertAll, applied to one entity.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeLatest() {
        // Acquired once per call and shared by every re-run of the callable below, so it is
        // released only in finalize(), not after each run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM daily_activity_score ORDER BY timestamp DESC LIMIT 1", 0
        );

        // createFlow re-runs the callable each time Room reports a change to daily_activity_score
        // and emits the new result; false means each read runs outside a transaction.
        return CoroutinesRoom.createFlow(
                database,
                false,
                new String[]{"daily_activity_score"},
                new Callable() {
                    @Override
                    public MotionSample call() {
                        // false skips copying the cursor, and the null cancellation signal means
                        // this read cannot be aborted midway.
                        Cursor cursor = DBUtil.query(database, query, false, null);
                        try {
                            // Indices are looked up by name, so column order in the table does not
                            // matter; a missing column throws IllegalArgumentException.
                            int columnIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int columnIndexTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                            int columnIndexScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                            int columnIndexStreak = CursorUtil.getColumnIndexOrThrow(cursor, "streak");
                            int columnIndexMetMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "met_minutes");

                            // Stays null when the table is empty, so the Flow emits null in that
                            // case.
                            MotionSample result = null;

                            // moveToFirst() returns false on an empty cursor; with LIMIT 1 at most
                            // one row is read.
                            if (cursor.moveToFirst()) {
                                int id = cursor.getInt(columnIndexId);
                                long timestamp = cursor.getLong(columnIndexTimestamp);
                                double score = cursor.getDouble(columnIndexScore);
                                int streak = cursor.getInt(columnIndexStreak);
                                double metMinutes = cursor.getDouble(columnIndexMetMinutes);

                                result = new MotionSample(
                                        id, timestamp, score, streak, metMinutes
                                );
                            }
                            return result;
                        } finally {
                            // The cursor is closed on each run, while the query itself stays alive
                            // for the next run.
                            cursor.close();
                        }
                    }

                    @Override
                    protected void finalize() {
                        // Releasing here instead of in call() keeps the query usable for every
                        // emission.
                        query.release();
                    }
                }
        );
    }

    @Override
    public Object getAll(Continuation continuation) {
        // This query serves one run only and is released in the finally block below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM daily_activity_score ORDER BY timestamp DESC", 0
        );
        // Cancelling the calling coroutine triggers this signal, which aborts the running query.
        final CancellationSignal signal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(
                this.database,
                false,
                signal,
                new Callable() {
                    @Override
                    public List call() {
                        Cursor cursor = DBUtil.query(database, query, false, null);
                        try {
                            int columnIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int columnIndexTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                            int columnIndexScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                            int columnIndexStreak = CursorUtil.getColumnIndexOrThrow(cursor, "streak");
                            int columnIndexMetMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "met_minutes");

                            // Sized to the row count up front; zero rows yields an empty list,
                            // never null.
                            List resultList = new ArrayList(cursor.getCount());

                            // The cursor starts before the first row, so moveToNext() visits each
                            // row once, including the first.
                            while (cursor.moveToNext()) {
                                int id = cursor.getInt(columnIndexId);
                                long timestamp = cursor.getLong(columnIndexTimestamp);
                                double score = cursor.getDouble(columnIndexScore);
                                int streak = cursor.getInt(columnIndexStreak);
                                double metMinutes = cursor.getDouble(columnIndexMetMinutes);

                                resultList.add(
                                        new MotionSample(id, timestamp, score, streak, metMinutes)
                                );
                            }
                            return resultList;
                        } finally {
                            cursor.close();
                            // Released after the single run, so this query object must not be
                            // executed again.
                            query.release();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object getInRange(final long startMs, final long endMs, Continuation continuation) {
        // Both bounds are inclusive: with startMs 1000 and endMs 2000, rows at 1000 and at 2000
        // are returned. If startMs exceeds endMs, no row matches and the list is empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM daily_activity_score WHERE timestamp >= ? " +
                        " AND timestamp <= ? ORDER BY timestamp DESC", 2
        );

        // Placeholders are numbered from 1 in the order they appear, so 1 is the lower bound and 2
        // the upper bound.
        query.bindLong(1, startMs);
        query.bindLong(2, endMs);

        final CancellationSignal signal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(
                this.database,
                false,
                signal,
                new Callable() {
                    @Override
                    public List call() {
                        Cursor cursor = DBUtil.query(database, query, false, null);
                        try {
                            int columnIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int columnIndexTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                            int columnIndexScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                            int columnIndexStreak = CursorUtil.getColumnIndexOrThrow(cursor, "streak");
                            int columnIndexMetMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "met_minutes");

                            List resultList = new ArrayList(cursor.getCount());

                            while (cursor.moveToNext()) {
                                int id = cursor.getInt(columnIndexId);
                                long timestamp = cursor.getLong(columnIndexTimestamp);
                                double score = cursor.getDouble(columnIndexScore);
                                int streak = cursor.getInt(columnIndexStreak);
                                double metMinutes = cursor.getDouble(columnIndexMetMinutes);

                                resultList.add(
                                        new MotionSample(id, timestamp, score, streak, metMinutes)
                                );
                            }
                            return resultList;
                        } finally {
                            cursor.close();
                            query.release();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object getLatest(Continuation continuation) {
        // One-shot form of observeLatest: the same query, but the result is delivered once and the
        // query is released afterwards.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM daily_activity_score ORDER BY timestamp DESC LIMIT 1", 0
        );
        final CancellationSignal signal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(
                this.database,
                false,
                signal,
                new Callable() {
                    @Override
                    public MotionSample call() {
                        Cursor cursor = DBUtil.query(database, query, false, null);
                        try {
                            int columnIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int columnIndexTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                            int columnIndexScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                            int columnIndexStreak = CursorUtil.getColumnIndexOrThrow(cursor, "streak");
                            int columnIndexMetMinutes = CursorUtil.getColumnIndexOrThrow(cursor, "met_minutes");

                            MotionSample result = null;

                            // Returns null when the table has no rows.
                            if (cursor.moveToFirst()) {
                                int id = cursor.getInt(columnIndexId);
                                long timestamp = cursor.getLong(columnIndexTimestamp);
                                double score = cursor.getDouble(columnIndexScore);
                                int streak = cursor.getInt(columnIndexStreak);
                                double metMinutes = cursor.getDouble(columnIndexMetMinutes);

                                result = new MotionSample(
                                        id, timestamp, score, streak, metMinutes
                                );
                            }
                            return result;
                        } finally {
                            cursor.close();
                            query.release();
                        }
                    }
                },
                continuation
        );
    }
}
