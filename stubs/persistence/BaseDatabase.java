// Stand-in for Room's RoomDatabase.
package persistence;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import sqlite.OpenHelper;
import sqliteframework.SqlDatabase;
import storage.PreparedQuery;

public abstract class BaseDatabase {
    /** The open database, set when it opens. */
    public volatile SqlDatabase database;
    /** Callbacks told when the database is created or opened (none are added by the builder). */
    public List<Callback> callbacks;
    /** Runs live queries off the main thread. */
    public Executor queryExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
    private OpenHelper openHelper;
    private TableChangeTracker tracker;

    public void init(DatabaseConfiguration config) {
        openHelper = createOpenHelper(config);
        tracker = createInvalidationTracker();
    }

    public abstract OpenHelper createOpenHelper(DatabaseConfiguration config);

    public abstract TableChangeTracker createInvalidationTracker();

    public abstract List getAutoMigrations(LinkedHashMap specs);

    public abstract Set<Class<Object>> getRequiredAutoMigrationSpecs();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public TableChangeTracker getInvalidationTracker() {
        return tracker;
    }

    public void initInvalidationTracker(SqlDatabase db) {
        tracker.startTracking(db);
    }

    /** The writable database, opening (and creating) it on first use. */
    public SqlDatabase getOpenDatabase() {
        return openHelper.getWritableDatabase();
    }

    public Cursor query(PreparedQuery query) {
        return getOpenDatabase().query(query.sql, query.args);
    }

    public void beginTransaction() {
        getOpenDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getOpenDatabase().setTransactionSuccessful();
    }

    /** Ends the transaction; when the outermost one ends, observers of changed tables are told. */
    public void endTransaction() {
        SqlDatabase db = getOpenDatabase();
        db.endTransaction();
        if (!db.inTransaction()) tracker.refresh(db);
    }

    public abstract static class Callback {
        public void onOpen(SqlDatabase db) {
        }
    }
}
