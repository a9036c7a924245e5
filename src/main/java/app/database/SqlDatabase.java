/*
 * Declares a closeable database handle. Rows are inserted and updated from a table name, an
 * integer conflict algorithm and ContentValues. Raw and structured queries return Android Cursors,
 * one of them cancellable through a CancellationSignal. SQL runs with or without bound arguments
 * or compiles into an SqlStatement. Transactions are driven by separate begin, mark-successful and
 * end calls.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {
    long insert(String table, int conflictAlgorithm, ContentValues values);
    void beginTransactionNonExclusive();
    String getPath();
    Cursor queryWithSignal(SqlQuery query, CancellationSignal cancellationSignal);
    void endTransaction();
    Cursor rawQueryWithArgs(String query, Object[] args);
    List getAttachedDbs();
    void execSQL(String sql);
    SqlStatement compileStatement(String sql);
    boolean inTransaction();
    boolean isWriteAheadLoggingEnabled();
    boolean isOpen();
    Cursor query(SqlQuery query);
    void beginTransaction();
    void execSQLWithArgs(String sql, Object[] args);
    void setTransactionSuccessful();
    int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs);
    Cursor rawQuery(String query);
}
