// Stand-in for Room's DBUtil.query.
package sqlite;

import android.database.Cursor;

import persistence.BaseDatabase;
import storage.PreparedQuery;

public final class QueryRunner {
    /**
     * Unlike Room's DBUtil.query, this takes no cancellation signal.
     */
    public static Cursor query(BaseDatabase db, PreparedQuery query) {
        return db.query(query);
    }
}
