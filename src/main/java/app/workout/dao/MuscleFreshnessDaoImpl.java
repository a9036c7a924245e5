/*
 * Stores muscle freshness values in the Room table muscle_freshness and exposes them as a single
 * observed row. insert upserts one MuscleFreshnessDbo through a prepared INSERT OR REPLACE inside
 * a transaction. observe returns a Flow from CoroutinesRoom.createFlow that reruns its query
 * whenever that table is written. Because the query keeps only the first row, the Flow emits one
 * value or null, and an insert that conflicts on a key replaces the stored row, which the Flow
 * then emits.
 */
package app.workout.dao;

import android.database.Cursor;

import app.data.model.MuscleFreshnessDbo;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Both fields are set once from the given database and shared by every call.
 */
public final class MuscleFreshnessDaoImpl implements MuscleFreshnessDao {

    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    public MuscleFreshnessDaoImpl(RoomDatabase database) {
        this.database = database;

        // The eleven placeholders follow the column order in the SQL, and bind fills them in that
        // same order.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `muscle_freshness` (`id`,`biceps`,`triceps`,`shoulders`,`chest`,`back`,`core`,`glutes`,`hamstrings`,`quadriceps`,`lowerBack`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Casts and forwards, so an entity that is not a MuscleFreshnessDbo fails with
                // ClassCastException.
                bind(statement, (MuscleFreshnessDbo) entity);
            }

            protected void bind(SupportSQLiteStatement statement, MuscleFreshnessDbo entity) {
                // id is bound as a long and each float is widened to double for bindDouble.
                // observe reads it back with getFloat, and a float widened to double narrows back
                // to the same float, so 0.75 stored comes back as 0.75.
                statement.bindLong(1, (long) entity.getId());
                statement.bindDouble(2, (double) entity.getBiceps());
                statement.bindDouble(3, (double) entity.getTriceps());
                statement.bindDouble(4, (double) entity.getShoulders());
                statement.bindDouble(5, (double) entity.getChest());
                statement.bindDouble(6, (double) entity.getBack());
                statement.bindDouble(7, (double) entity.getCore());
                statement.bindDouble(8, (double) entity.getGlutes());
                statement.bindDouble(9, (double) entity.getHamstrings());
                statement.bindDouble(10, (double) entity.getQuadriceps());
                statement.bindDouble(11, (double) entity.getLowerBack());
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections.
     */
    public static List emptyFreshness() {
        return Collections.emptyList();
    }

    @Override
    public Flow observe() {
        // Zero is the placeholder count, matching a query that has no ? arguments.
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire(
                        "SELECT * FROM muscle_freshness LIMIT 1",
                        0
                );

        // False keeps the read off the transaction dispatcher, and the array names the one table
        // whose writes rerun call.
        return CoroutinesRoom.createFlow(
                this.database,
                false,
                new String[]{"muscle_freshness"},
                new Callable() {

                    public MuscleFreshnessDbo call() {
                        MuscleFreshnessDbo result = null;

                        Cursor cursor = DBUtil.query(
                                MuscleFreshnessDaoImpl.this.database,
                                query,
                                false,
                                null
                        );

                        try {
                            // Indices are found by name once per run, so the table's column order
                            // does not matter; a missing column throws.
                            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int biceps = CursorUtil.getColumnIndexOrThrow(cursor, "biceps");
                            int triceps = CursorUtil.getColumnIndexOrThrow(cursor, "triceps");
                            int shoulders = CursorUtil.getColumnIndexOrThrow(cursor, "shoulders");
                            int chest = CursorUtil.getColumnIndexOrThrow(cursor, "chest");
                            int back = CursorUtil.getColumnIndexOrThrow(cursor, "back");
                            int core = CursorUtil.getColumnIndexOrThrow(cursor, "core");
                            int glutes = CursorUtil.getColumnIndexOrThrow(cursor, "glutes");
                            int hamstrings = CursorUtil.getColumnIndexOrThrow(cursor, "hamstrings");
                            int quadriceps = CursorUtil.getColumnIndexOrThrow(cursor, "quadriceps");
                            int lowerBack = CursorUtil.getColumnIndexOrThrow(cursor, "lowerBack");

                            // With LIMIT 1 there is at most one row; an empty table leaves result
                            // null, so the Flow emits null until a row exists.
                            if (cursor.moveToFirst()) {
                                // No column is checked for NULL here, because every entity field
                                // is read as a primitive.
                                result = new MuscleFreshnessDbo(
                                        cursor.getInt(id),
                                        cursor.getFloat(biceps),
                                        cursor.getFloat(triceps),
                                        cursor.getFloat(shoulders),
                                        cursor.getFloat(chest),
                                        cursor.getFloat(back),
                                        cursor.getFloat(core),
                                        cursor.getFloat(glutes),
                                        cursor.getFloat(hamstrings),
                                        cursor.getFloat(quadriceps),
                                        cursor.getFloat(lowerBack)
                                );
                            }

                            return result;
                        } finally {
                            // Closing in finally frees the cursor on both return and throw.
                            cursor.close();
                        }
                    }

                    // Every re-run of call reuses the query, so release() is left to finalize.
                    protected void finalize() {
                        query.release();
                    }
                }
        );
    }

    @Override
    public Object insert(
            MuscleFreshnessDbo freshness,
            Continuation<? super Unit> continuation
    ) {
        // The true flag runs this inside a Room transaction. setTransactionSuccessful() is reached
        // only after insert returns; endTransaction() always runs in the finally block.
        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable() {

                    public Unit call() {
                        MuscleFreshnessDaoImpl.this.database.beginTransaction();
                        try {
                            // INSERT OR REPLACE means that inserting again with a key already
                            // stored overwrites that row instead of failing the transaction.
                            MuscleFreshnessDaoImpl.this.insertionAdapter.insert(freshness);

                            MuscleFreshnessDaoImpl.this.database.setTransactionSuccessful();

                            return Unit.INSTANCE;
                        } finally {
                            MuscleFreshnessDaoImpl.this.database.endTransaction();
                        }
                    }
                },
                (Continuation) continuation
        );
    }
}
