/*
 * Stores and reads fitness test records in one SQLite table through Room. The constructor builds
 * three write adapters, each pairing a SQL string with a bind method. insert, update and
 * updateScore each hand their argument to one of these adapters inside a transaction. One-shot
 * reads acquire a pooled RoomSQLiteQuery, run it through CoroutinesRoom with a cancellation
 * signal, map the first cursor row into a FitnessTestRecordDbo, and release the statement. Grades
 * cross the boundary as enum-name text through gradeToString and stringToGrade, and the exercise
 * list travels as JSON through the shared converters field.
 */
package json.adapter;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import fitnessresults.FitnessGrade;
import fitnessresults.FitnessTestRecordDbo;
import fitnessresults.FitnessTestScoreUpdate;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Data access for table fitness_test_results. Every read yields null when no row matches. Every
 * write runs between database.beginTransaction() and database.endTransaction(), and reaches
 * database.setTransactionSuccessful() only if the statement did not throw.
 */
public final class FitnessTestResultDaoImpl implements FitnessTestResultDao {
    /**
     * All three adapters are built against this database, and every query runs through it.
     */
    private final RoomDatabase database;
    /**
     * One converter instance serves both record binds (toJson) and every full-row read (fromJson),
     * so the exercises column keeps one JSON format.
     */
    private final FitnessTestExerciseTypeConverter converters = new FitnessTestExerciseTypeConverter();
    /**
     * Writes a whole record with INSERT OR REPLACE. Under SQLite rules, a row that would break a
     * unique constraint is deleted and the new row is inserted in its place.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Overwrites every column of the row whose id matches. A record with no matching row changes
     * nothing and inserts nothing.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Writes only id, the score fields, grade, fitness_age, fitness_level and is_completed.
     * Timestamp and exercises keep their stored values.
     */
    private final EntityDeletionOrUpdateAdapter scoreUpdateAdapter;

    /**
     * Each adapter's bind must fill exactly the placeholders its createQuery string declares: 10
     * for insert, 11 for update and 9 for the score update.
     */
    public FitnessTestResultDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Ten columns and ten placeholders. The bind method fills them by position, not by
                // name.
                return "INSERT OR REPLACE INTO `fitness_test_results` (`id`,`is_completed`,`timestamp`,`score`,`score_lower_limit`,`score_upper_limit`,`fitness_age`,`fitness_level`,`grade`,`exercises`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Room calls the Object overload. Because of this cast, any entity that is not a
                // FitnessTestRecordDbo throws ClassCastException before a value is bound.
                bind(statement, (FitnessTestRecordDbo) entity);
            }

            // Bind positions 1 to 10 follow the column order in createQuery(). Reordering either
            // the SQL or these calls puts values in the wrong columns. A null field goes through O0
            // at its position instead of a value.
            protected void bind(SupportSQLiteStatement statement, FitnessTestRecordDbo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // Booleans are stored as 1 or 0, and the reads turn any non-zero value back into
                // true.
                statement.bindLong(2, (long) (entity.isCompleted() ? 1 : 0));
                // The timestamp is a primitive long, so it always gets a value. The latest-record
                // queries sort on it.
                statement.bindLong(3, entity.getTimestamp());
                // Each nullable Integer is checked first. Calling intValue on null would throw
                // NullPointerException, and the check keeps an absent value as SQL NULL.
                if (entity.getScore() == null) {
                    statement.bindNull(4);
                } else {
                    // intValue widens to long for binding. For example, score 42 is bound as 42L
                    // and reads back as 42 through getInt.
                    statement.bindLong(4, (long) entity.getScore().intValue());
                }
                if (entity.getScoreLowerLimit() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) entity.getScoreLowerLimit().intValue());
                }
                if (entity.getScoreUpperLimit() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) entity.getScoreUpperLimit().intValue());
                }
                if (entity.getFitnessAge() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) entity.getFitnessAge().intValue());
                }
                if (entity.getFitnessLevel() == null) {
                    statement.bindNull(8);
                } else {
                    // The non-null Double is unboxed, and bindDouble stores it as an SQLite REAL.
                    statement.bindDouble(8, entity.getFitnessLevel());
                }
                if (entity.getGrade() == null) {
                    statement.bindNull(9);
                } else {
                    // Stores the enum constant's name as text, for example GOOD as "GOOD".
                    // stringToGrade maps it back on read.
                    statement.bindString(9, gradeToString(entity.getGrade()));
                }
                // Exercises are stored as one JSON string. If toJson returns null the column gets
                // NULL, and a later read hands that null back to fromJson.
                String _tmp = converters.toJson(entity.getExercises());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Eleven placeholders: the ten SET values in insert order, then the WHERE id.
                // UPDATE OR REPLACE removes any other row that the new values would collide with
                // on a unique constraint.
                return "UPDATE OR REPLACE `fitness_test_results` SET `id` = ?,`is_completed` = ?,`timestamp` = ?,`score` = ?,`score_lower_limit` = ?,`score_upper_limit` = ?,`fitness_age` = ?,`fitness_level` = ?,`grade` = ?,`exercises` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (FitnessTestRecordDbo) entity);
            }

            // Positions 1 to 10 repeat the insert binding exactly. Only position 11 is extra.
            protected void bind(SupportSQLiteStatement statement, FitnessTestRecordDbo entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                statement.bindLong(2, (long) (entity.isCompleted() ? 1 : 0));
                statement.bindLong(3, entity.getTimestamp());
                if (entity.getScore() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long) entity.getScore().intValue());
                }
                if (entity.getScoreLowerLimit() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) entity.getScoreLowerLimit().intValue());
                }
                if (entity.getScoreUpperLimit() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) entity.getScoreUpperLimit().intValue());
                }
                if (entity.getFitnessAge() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) entity.getFitnessAge().intValue());
                }
                if (entity.getFitnessLevel() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, entity.getFitnessLevel());
                }
                if (entity.getGrade() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, gradeToString(entity.getGrade()));
                }
                String _tmp = converters.toJson(entity.getExercises());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp);
                }
                // Position 11 reuses the record's own id, so the SET id equals the WHERE id and
                // the key does not change. A null id binds NULL, and id = NULL matches no row in
                // SQL, so nothing is updated.
                if (entity.getId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getId());
                }
            }
        };
        // The score writer uses OR ABORT, while the whole-record writers use OR REPLACE.
        this.scoreUpdateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Nine placeholders in this order, which differs from the table's column order:
                // id, score, score_lower_limit, score_upper_limit, grade, fitness_age,
                // fitness_level, is_completed, then the WHERE id. Under OR ABORT, SQLite backs out
                // only this statement on a constraint conflict and reports an error.
                return "UPDATE OR ABORT `fitness_test_results` SET `id` = ?,`score` = ?,`score_lower_limit` = ?,`score_upper_limit` = ?,`grade` = ?,`fitness_age` = ?,`fitness_level` = ?,`is_completed` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // The cast is to the score update type, not the record type. Any other type throws
                // ClassCastException.
                bind(statement, (FitnessTestScoreUpdate) entity);
            }

            protected void bind(SupportSQLiteStatement statement, FitnessTestScoreUpdate entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // Score and its two bounds are bound with no null branch, so this update always
                // writes numbers to them. For example, score 55 with bounds 40 and 70 binds 55L,
                // 40L and 70L at positions 2 to 4.
                statement.bindLong(2, (long) entity.getScore());
                statement.bindLong(3, (long) entity.getScoreLowerLimit());
                statement.bindLong(4, (long) entity.getScoreUpperLimit());
                // Grade has no null branch here either. A null grade makes gradeToString's switch
                // throw NullPointerException before the statement runs.
                statement.bindString(5, gradeToString(entity.getGrade()));
                if (entity.getFitnessAge() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) entity.getFitnessAge().intValue());
                }
                if (entity.getFitnessLevel() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, entity.getFitnessLevel());
                }
                // This update also writes is_completed, so a score update can set or clear the
                // flag that getLatestCompleted and observeLatestCompleted filter on.
                statement.bindLong(8, (long) (entity.isCompleted() ? 1 : 0));
                // The WHERE id binds the same id as position 1, so the row keeps its key. A null
                // id matches no row.
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getId());
                }
            }
        };
    }

    /**
     * Maps each listed FitnessGrade constant to its exact name. The record binds call it only for
     * a non-null grade, while the score update calls it unconditionally. A constant not listed
     * here reaches default and throws IllegalArgumentException, which fails the write.
     */
    private String gradeToString(FitnessGrade _value) {
        // A switch on a null enum throws NullPointerException before any case is tested.
        switch (_value) {
            case LOW:
                return "LOW";
            case MODERATE:
                return "MODERATE";
            case GOOD:
                return "GOOD";
            case GREAT:
                return "GREAT";
            case ELITE:
                return "ELITE";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * The inverse of gradeToString. Matching is exact and case-sensitive, so "good" or "Good"
     * reach default and throw IllegalArgumentException, which fails the whole read.
     */
    private FitnessGrade stringToGrade(String _value) {
        // A null string would throw NullPointerException here, so every read checks cursor.isNull
        // before calling.
        switch (_value) {
            case "LOW":
                return FitnessGrade.LOW;
            case "MODERATE":
                return FitnessGrade.MODERATE;
            case "GOOD":
                return FitnessGrade.GOOD;
            case "GREAT":
                return FitnessGrade.GREAT;
            case "ELITE":
                return FitnessGrade.ELITE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Returns the JDK's shared immutable empty list. Calling add or remove on it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Fetches the first row whose id equals the argument. acquire takes the SQL and its argument
     * count, here 1, and returns a pooled statement that the finally block releases.
     */
    @Override
    public Object getById(String id, Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM fitness_test_results WHERE id=? LIMIT 1", 1);
        // A null id binds NULL. Since id = NULL is never true in SQL, the call yields null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the query runs without a transaction. The callable's return value becomes
        // the suspend call's result.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<FitnessTestRecordDbo>() {
            @Override
            public FitnessTestRecordDbo call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                FitnessTestRecordDbo _result;
                try {
                    // Column indexes are looked up by name, so the column order of SELECT * does
                    // not matter. A missing column throws IllegalArgumentException instead of
                    // reading the wrong field.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    int _cursorIndexOfScoreLowerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "score_lower_limit");
                    int _cursorIndexOfScoreUpperLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "score_upper_limit");
                    int _cursorIndexOfFitnessAge = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_age");
                    int _cursorIndexOfFitnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_level");
                    int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
                    int _cursorIndexOfExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "exercises");
                    _result = null;
                    // moveToFirst returns false on an empty cursor, which leaves the null default.
                    // With LIMIT 1 there is at most one row.
                    if (_cursor.moveToFirst()) {
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // Any non-zero integer reads as true: 1 gives true and 0 gives false.
                        boolean _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted) != 0;
                        long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        // isNull is checked before getInt, so a NULL score comes back as null
                        // rather than as a number such as 0.
                        Integer _tmpScore = _cursor.isNull(_cursorIndexOfScore) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScore));
                        Integer _tmpScoreLowerLimit = _cursor.isNull(_cursorIndexOfScoreLowerLimit) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScoreLowerLimit));
                        Integer _tmpScoreUpperLimit = _cursor.isNull(_cursorIndexOfScoreUpperLimit) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScoreUpperLimit));
                        Integer _tmpFitnessAge = _cursor.isNull(_cursorIndexOfFitnessAge) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFitnessAge));
                        Double _tmpFitnessLevel = _cursor.isNull(_cursorIndexOfFitnessLevel) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfFitnessLevel));
                        // If the grade text is not recognised, stringToGrade throws and the read
                        // fails instead of returning a record.
                        FitnessGrade _tmpGrade = _cursor.isNull(_cursorIndexOfGrade) ? null : stringToGrade(_cursor.getString(_cursorIndexOfGrade));
                        String _tmp = _cursor.isNull(_cursorIndexOfExercises) ? null : _cursor.getString(_cursorIndexOfExercises);
                        _result = new FitnessTestRecordDbo(_tmpId, _tmpIsCompleted, _tmpTimestamp, _tmpScore, _tmpScoreLowerLimit, _tmpScoreUpperLimit, _tmpFitnessAge, _tmpFitnessLevel, _tmpGrade, converters.fromJson(_tmp));
                    }
                    return _result;
                } finally {
                    // The finally block runs on success and on any exception, so the cursor is
                    // closed and the statement returned to the pool once. The statement must not
                    // be used after release.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the full record with the largest timestamp. For example, rows with timestamps 100,
     * 300 and 200 give the 300 row. The SQL does not fix which row wins a tie.
     */
    @Override
    public Object getLatest(Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM fitness_test_results ORDER BY timestamp DESC LIMIT 1", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<FitnessTestRecordDbo>() {
            @Override
            public FitnessTestRecordDbo call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                FitnessTestRecordDbo _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    int _cursorIndexOfScoreLowerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "score_lower_limit");
                    int _cursorIndexOfScoreUpperLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "score_upper_limit");
                    int _cursorIndexOfFitnessAge = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_age");
                    int _cursorIndexOfFitnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_level");
                    int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
                    int _cursorIndexOfExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "exercises");
                    _result = null;
                    if (_cursor.moveToFirst()) {
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        boolean _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted) != 0;
                        long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        Integer _tmpScore = _cursor.isNull(_cursorIndexOfScore) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScore));
                        Integer _tmpScoreLowerLimit = _cursor.isNull(_cursorIndexOfScoreLowerLimit) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScoreLowerLimit));
                        Integer _tmpScoreUpperLimit = _cursor.isNull(_cursorIndexOfScoreUpperLimit) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScoreUpperLimit));
                        Integer _tmpFitnessAge = _cursor.isNull(_cursorIndexOfFitnessAge) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFitnessAge));
                        Double _tmpFitnessLevel = _cursor.isNull(_cursorIndexOfFitnessLevel) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfFitnessLevel));
                        FitnessGrade _tmpGrade = _cursor.isNull(_cursorIndexOfGrade) ? null : stringToGrade(_cursor.getString(_cursorIndexOfGrade));
                        String _tmp = _cursor.isNull(_cursorIndexOfExercises) ? null : _cursor.getString(_cursorIndexOfExercises);
                        _result = new FitnessTestRecordDbo(_tmpId, _tmpIsCompleted, _tmpTimestamp, _tmpScore, _tmpScoreLowerLimit, _tmpScoreUpperLimit, _tmpFitnessAge, _tmpFitnessLevel, _tmpGrade, converters.fromJson(_tmp));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(FitnessTestRecordDbo record, Continuation continuation) {
        // true runs the callable in Room's transaction context. Unlike the reads, no cancellation
        // signal is passed.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // database.setTransactionSuccessful() comes after the write, so it is reached only
                // if the insert succeeds. database.endTransaction() in finally runs on every path.
                database.beginTransaction();
                try {
                    // Binds the record through insertionAdapter and executes the INSERT OR REPLACE
                    // inside this transaction.
                    insertionAdapter.insert(record);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(FitnessTestRecordDbo record, Continuation continuation) {
        // Has the same transaction shape as insert, but uses the full-row UPDATE OR REPLACE
        // adapter.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle returns the number of rows changed, and that count is discarded here.
                    // An id with no stored row therefore completes without error.
                    updateAdapter.handle(record);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestId(Continuation continuation) {
        // Reads only the id column, so index 0 below is that column. No converter or grade mapping
        // runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM fitness_test_results ORDER BY timestamp DESC LIMIT 1", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    String _result = null;
                    if (_cursor.moveToFirst()) {
                        // A NULL id in the newest row yields null, the same result as an empty
                        // table.
                        if (!_cursor.isNull(0)) {
                            _result = _cursor.getString(0);
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestCompleted(Continuation continuation) {
        // Only rows stored with is_completed 1 qualify, which is the value the binds write for
        // true. The newest of those by timestamp wins.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM fitness_test_results WHERE is_completed = 1 ORDER BY timestamp DESC LIMIT 1", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<FitnessTestRecordDbo>() {
            @Override
            public FitnessTestRecordDbo call() throws Exception {
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                FitnessTestRecordDbo _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    int _cursorIndexOfScoreLowerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "score_lower_limit");
                    int _cursorIndexOfScoreUpperLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "score_upper_limit");
                    int _cursorIndexOfFitnessAge = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_age");
                    int _cursorIndexOfFitnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_level");
                    int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
                    int _cursorIndexOfExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "exercises");
                    _result = null;
                    if (_cursor.moveToFirst()) {
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        boolean _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted) != 0;
                        long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        Integer _tmpScore = _cursor.isNull(_cursorIndexOfScore) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScore));
                        Integer _tmpScoreLowerLimit = _cursor.isNull(_cursorIndexOfScoreLowerLimit) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScoreLowerLimit));
                        Integer _tmpScoreUpperLimit = _cursor.isNull(_cursorIndexOfScoreUpperLimit) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScoreUpperLimit));
                        Integer _tmpFitnessAge = _cursor.isNull(_cursorIndexOfFitnessAge) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFitnessAge));
                        Double _tmpFitnessLevel = _cursor.isNull(_cursorIndexOfFitnessLevel) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfFitnessLevel));
                        FitnessGrade _tmpGrade = _cursor.isNull(_cursorIndexOfGrade) ? null : stringToGrade(_cursor.getString(_cursorIndexOfGrade));
                        String _tmp = _cursor.isNull(_cursorIndexOfExercises) ? null : _cursor.getString(_cursorIndexOfExercises);
                        _result = new FitnessTestRecordDbo(_tmpId, _tmpIsCompleted, _tmpTimestamp, _tmpScore, _tmpScoreLowerLimit, _tmpScoreUpperLimit, _tmpFitnessAge, _tmpFitnessLevel, _tmpGrade, converters.fromJson(_tmp));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeLatestCompleted() {
        // Acquired once for the whole life of the Flow, outside the callable, because the same
        // statement is re-run on every emission.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM fitness_test_results WHERE is_completed = 1 ORDER BY timestamp DESC LIMIT 1", 0);
        // Room re-runs the callable and emits again whenever fitness_test_results is invalidated,
        // for example after insert, update or updateScore. false means no transaction wraps each
        // run.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"fitness_test_results"}, new Callable<FitnessTestRecordDbo>() {
            @Override
            public FitnessTestRecordDbo call() throws Exception {
                // Unlike the one-shot reads, this query has no cancellation signal, and its
                // finally block closes only the cursor.
                Cursor _cursor = DBUtil.query(database, _statement, false, null);
                FitnessTestRecordDbo _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_completed");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    int _cursorIndexOfScoreLowerLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "score_lower_limit");
                    int _cursorIndexOfScoreUpperLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "score_upper_limit");
                    int _cursorIndexOfFitnessAge = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_age");
                    int _cursorIndexOfFitnessLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "fitness_level");
                    int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
                    int _cursorIndexOfExercises = CursorUtil.getColumnIndexOrThrow(_cursor, "exercises");
                    _result = null;
                    if (_cursor.moveToFirst()) {
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        boolean _tmpIsCompleted = _cursor.getInt(_cursorIndexOfIsCompleted) != 0;
                        long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        Integer _tmpScore = _cursor.isNull(_cursorIndexOfScore) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScore));
                        Integer _tmpScoreLowerLimit = _cursor.isNull(_cursorIndexOfScoreLowerLimit) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScoreLowerLimit));
                        Integer _tmpScoreUpperLimit = _cursor.isNull(_cursorIndexOfScoreUpperLimit) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfScoreUpperLimit));
                        Integer _tmpFitnessAge = _cursor.isNull(_cursorIndexOfFitnessAge) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfFitnessAge));
                        Double _tmpFitnessLevel = _cursor.isNull(_cursorIndexOfFitnessLevel) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfFitnessLevel));
                        FitnessGrade _tmpGrade = _cursor.isNull(_cursorIndexOfGrade) ? null : stringToGrade(_cursor.getString(_cursorIndexOfGrade));
                        String _tmp = _cursor.isNull(_cursorIndexOfExercises) ? null : _cursor.getString(_cursorIndexOfExercises);
                        _result = new FitnessTestRecordDbo(_tmpId, _tmpIsCompleted, _tmpTimestamp, _tmpScore, _tmpScoreLowerLimit, _tmpScoreUpperLimit, _tmpFitnessAge, _tmpFitnessLevel, _tmpGrade, converters.fromJson(_tmp));
                    }
                    // Emits null while no completed row exists, and emits a record once one is
                    // written.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is re-run on every table change, so it is only released once the callable
            // is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object updateScore(FitnessTestScoreUpdate update, Continuation continuation) {
        // true wraps the call in Room's transaction context, as insert and update do.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // An OR ABORT conflict throws here and skips
                    // database.setTransactionSuccessful(), while database.endTransaction() still
                    // runs.
                    scoreUpdateAdapter.handle(update);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

}
