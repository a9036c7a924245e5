/*
 * Interface whose onCreate receives the SqlDatabase and by default does nothing.
 */
package app.db.callback

import app.database.SqlDatabase

interface DatabaseCallback {
    fun onCreate(db: SqlDatabase) {}
}
