// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper.
package sqlite;

import android.content.Context;

import sqliteframework.SqlDatabase;

public interface OpenHelper {
    SqlDatabase getWritableDatabase();

    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;

        /**
         * The useNoBackupDirectory flag is dropped, unlike AndroidX's Configuration, which keeps
         * it to place the database in the no-backup directory.
         */
        public Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    interface Factory {
        OpenHelper create(Configuration configuration);
    }

    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SqlDatabase db);

        public abstract void onUpgrade(SqlDatabase db, int oldVersion, int newVersion);

        public void onOpen(SqlDatabase db) {
        }
    }
}
