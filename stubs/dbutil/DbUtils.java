// Stand-in for Room's DBUtil.dropFtsSyncTriggers.
package dbutil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import sqliteframework.SqlDatabase;

public final class DbUtils {
    /** Drops Room's FTS content-sync triggers before a migration. */
    public static void prepareMigration(SqlDatabase db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'", null)) {
            while (c.moveToNext()) triggers.add(c.getString(0));
        }
        for (String name : triggers) {
            if (name.startsWith("room_fts_content_sync_")) db.execSql("DROP TRIGGER IF EXISTS " + name);
        }
    }
}
