/*
 * Adds two ways to run the bound statement: update/delete returning an int, and insert returning a
 * long.
 */
package app.database;

public interface SqlStatement extends SqlBindings {
    int executeUpdateDelete();
    long executeInsert();
}
