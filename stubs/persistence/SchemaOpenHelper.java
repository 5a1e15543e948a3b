// Stand-in for Room's RoomOpenHelper: creates the schema, and checks the identity hash or validates the schema on open.
package persistence;

import android.database.Cursor;

import sqlite.OpenHelper;
import sqliteframework.SqlDatabase;

public class SchemaOpenHelper extends OpenHelper.Callback {
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    /**
     * The config argument is ignored here; Room's RoomOpenHelper keeps the configuration to find
     * migrations.
     */
    public SchemaOpenHelper(DatabaseConfiguration config, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SqlDatabase db) {
        boolean empty = !exists(db, "SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'");
        delegate.createAllTables(db);
        if (!empty) check(delegate.onValidateSchema(db));
        updateIdentity(db);
        delegate.onCreate(db);
    }

    @Override
    public void onUpgrade(SqlDatabase db, int oldVersion, int newVersion) {
        // Always throws here; Room first runs matching migrations from the configuration and, when
        // destructive migration is allowed, drops and recreates all tables instead.
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion
                + " was required but not found. Please provide the necessary Migration path.");
    }

    @Override
    public void onOpen(SqlDatabase db) {
        if (exists(db, "SELECT 1 FROM sqlite_master WHERE name = 'room_master_table'")) {
            String hash = null;
            try (Cursor c = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null)) {
                if (c.moveToFirst()) hash = c.getString(0);
            }
            if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. Expected identity hash: "
                        + identityHash + ", found: " + hash);
            }
        } else {
            check(delegate.onValidateSchema(db));
            delegate.onPostMigrate();
            updateIdentity(db);
        }
        delegate.onOpen(db);
    }

    private static boolean exists(SqlDatabase db, String sql) {
        try (Cursor c = db.query(sql, null)) {
            return c.moveToFirst() && c.getInt(0) != 0;
        }
    }

    private static void check(ValidationResult result) {
        if (!result.isValid) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
        }
    }

    private void updateIdentity(SqlDatabase db) {
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{identityHash});
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void dropAllTables(SqlDatabase db);

        public abstract void createAllTables(SqlDatabase db);

        public abstract void onCreate(SqlDatabase db);

        public abstract void onOpen(SqlDatabase db);

        public abstract void onPreMigrate(SqlDatabase db);

        public abstract void onPostMigrate();

        public abstract ValidationResult onValidateSchema(SqlDatabase db);
    }

    public static final class ValidationResult {
        public final String expectedFoundMsg;
        public final boolean isValid;

        public ValidationResult(String expectedFoundMsg, boolean isValid) {
            this.expectedFoundMsg = expectedFoundMsg;
            this.isValid = isValid;
        }
    }
}
