// Stand-in for Firebase transport's SQLite event store: counts dropped log events per log source
// and reason in table log_event_dropped.
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import logging.LogEventDropped;

public class EventStore extends SQLiteOpenHelper {

    public interface Function {
        Object apply(Object input);
    }

    public EventStore(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only this table exists here, at version 1 with an empty onUpgrade; Firebase transport's
        // store schema also holds events, metadata and transport-context tables reached through
        // migrations.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // only version 1 exists
    }

    /** Adds count to the source's dropped events for the reason. */
    public void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped SET events_dropped_count ="
                    + " events_dropped_count + ? WHERE log_source = ? AND reason = ?");
            update.bindLong(1, count);
            update.bindString(2, logSource);
            update.bindLong(3, reason.number);
            if (update.executeUpdateDelete() == 0) {
                ContentValues row = new ContentValues();
                row.put("log_source", logSource);
                row.put("reason", reason.number);
                row.put("events_dropped_count", count);
                db.insertOrThrow("log_event_dropped", null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
