// Stand-in for Room's InvalidationTracker: temp triggers mark changed tables; observers hear after each write.
package persistence;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import sqliteframework.SqlDatabase;

public class TableChangeTracker {
    private final String[] tables;
    /** Held weakly: an observer lives as long as its live query does. */
    private final Set<Observer> observers = Collections.newSetFromMap(new WeakHashMap<>());

    public TableChangeTracker(BaseDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
        tables = tableNames;
    }

    /** Creates the change log and the triggers that fill it on this connection. */
    void startTracking(SqlDatabase db) {
        db.execSql("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int i = 0; i < tables.length; i++) {
            db.execSql("INSERT OR IGNORE INTO room_table_modification_log VALUES(" + i + ", 0)");
            for (String op : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                db.execSql("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tables[i] + "_" + op
                        + "` AFTER " + op + " ON `" + tables[i] + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = "
                        + i + " AND invalidated = 0; END");
            }
        }
    }

    public void addObserver(Observer observer) {
        synchronized (observers) {
            observers.add(observer);
        }
    }

    /** Reads and clears the change log, then tells the observers of the tables that changed. */
    void refresh(SqlDatabase db) {
        Set<String> changed = new HashSet<>();
        db.beginTransaction();
        try {
            try (Cursor c = db.query("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1", null)) {
                while (c.moveToNext()) changed.add(tables[c.getInt(0)]);
            }
            if (!changed.isEmpty()) db.execSql("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (changed.isEmpty()) return;
        List<Observer> snapshot;
        synchronized (observers) {
            snapshot = new ArrayList<>(observers);
        }
        for (Observer o : snapshot) {
            if (!Collections.disjoint(o.tables, changed)) o.onInvalidated();
        }
    }

    public abstract static class Observer {
        final List<String> tables;

        protected Observer(String... tables) {
            this.tables = Arrays.asList(tables);
        }

        public abstract void onInvalidated();
    }
}
