/*
 * Declares typed setters that assign a null, text, double, long or byte-array value to an integer
 * index, and can be closed.
 */
package app.database;

import java.io.Closeable;

public interface SqlBindings extends Closeable {
    void bindNull(int index);
    void bindString(int index, String value);
    void bindDouble(int index, double value);
    void bindLong(int index, long value);
    void bindBlob(int index, byte[] value);
}
