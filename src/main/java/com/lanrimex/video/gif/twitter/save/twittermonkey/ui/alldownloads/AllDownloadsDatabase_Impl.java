/*
 * Concrete database for the single all_downloads table. createOpenHelper gives the configured
 * factory a helper built around OpenHelperDelegate, which creates, drops and validates the table
 * and stores the opened connection. The DAO is created lazily and shared. Change tracking names
 * only all_downloads, and no auto-migrations, migration specs or type converters are supplied. The
 * CREATE TABLE statement and the column map in onValidateSchema describe the same twelve columns
 * and must change together, or validation fails on open.
 */
package com.lanrimex.video.gif.twitter.save.twittermonkey.ui.alldownloads;

import app.alldownloads.AllDownloadsDaoImpl;
import app.alldownloads.DownloadDao;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import migration.SchemaMigration;

import persistence.DatabaseConfiguration;
import persistence.SchemaOpenHelper;
import persistence.TableChangeTracker;

import schema.TableSchema;

import sqlite.OpenHelper;

import sqliteframework.SqlDatabase;

public final class AllDownloadsDatabase_Impl extends AllDownloadsDatabase {
    /**
     * Cached DAO. It is volatile, so a thread that sees it non-null in downloadDao's unlocked
     * check also sees the fully built object.
     */
    public volatile AllDownloadsDaoImpl dao;

    @Override // persistence.BaseDatabase
    public final TableChangeTracker createInvalidationTracker() {
        // Only all_downloads is named for change tracking; both maps passed are empty.
        return new TableChangeTracker(this, new HashMap(0), new HashMap(0), "all_downloads");
    }

    @Override // persistence.BaseDatabase
    public final OpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first string equals the identity value createAllTables writes into
        // room_master_table; the two must stay identical if either changes.
        SchemaOpenHelper schemaHelper = new SchemaOpenHelper(config, new OpenHelperDelegate(), "0b1c3921f49c8c0a5b574a9050179494", "aba2e44fd482f158b8327ae8223de599");
        Context context = config.context;
        OpenHelper.Configuration configuration = new OpenHelper.Configuration(context, config.name, schemaHelper, false);
        // The factory from the configuration chooses the concrete helper; this method supplies
        // only context, name and the schema callback.
        OpenHelper helper = config.openHelperFactory.create(configuration);
        return helper;
    }

    @Override // com.lanrimex.video.gif.twitter.save.twittermonkey.ui.alldownloads.AllDownloadsDatabase
    public final DownloadDao downloadDao() {
        AllDownloadsDaoImpl allDownloadsDaoImpl;
        // Fast path without locking once the DAO exists. The synchronized block repeats the null
        // check, so two threads racing on first use still create only one AllDownloadsDaoImpl.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new AllDownloadsDaoImpl(this);
            }
            // Read inside the lock, so the caller gets the instance stored by whichever thread
            // created it.
            allDownloadsDaoImpl = this.dao;
        }
        return allDownloadsDaoImpl;
    }

    @Override // persistence.BaseDatabase
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // No automatic migrations: the map argument is ignored, and a fixed-size empty list is
        // returned.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override // persistence.BaseDatabase
    public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // persistence.BaseDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // DownloadDao is registered with an empty list of required converter classes.
        hashMap.put(DownloadDao.class, Collections.emptyList());
        return hashMap;
    }

    /** Creates, opens and validates the all_downloads schema, version 1. */
    public class OpenHelperDelegate extends SchemaOpenHelper.Delegate {
        public OpenHelperDelegate() {
            super(1);
        }

        @Override // persistence.SchemaOpenHelper.Delegate
        public final void dropAllTables(SqlDatabase db) {
            // IF EXISTS keeps the drop from failing when the table was never created.
            db.execSql("DROP TABLE IF EXISTS `all_downloads`");
            List list = AllDownloadsDatabase_Impl.this.callbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AllDownloadsDatabase_Impl.this.callbacks.get(i).getClass();
                }
            }
        }

        @Override // persistence.SchemaOpenHelper.Delegate
        public final void onCreate(SqlDatabase db) {
            List list = AllDownloadsDatabase_Impl.this.callbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AllDownloadsDatabase_Impl.this.callbacks.get(i).getClass();
                }
            }
        }

        @Override // persistence.SchemaOpenHelper.Delegate
        public final void onOpen(SqlDatabase db) {
            // The field is set before initInvalidationTracker and the callbacks run, so anything
            // reading it during those calls finds the open connection.
            AllDownloadsDatabase_Impl.this.database = db;
            AllDownloadsDatabase_Impl.this.initInvalidationTracker(db);
            List list = AllDownloadsDatabase_Impl.this.callbacks;
            // A null list is skipped; otherwise each callback's onOpen runs in list order.
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AllDownloadsDatabase_Impl.this.callbacks.get(i).onOpen(db);
                }
            }
        }

        @Override // persistence.SchemaOpenHelper.Delegate
        public final void onPostMigrate() {
        }

        @Override // persistence.SchemaOpenHelper.Delegate
        public final void onPreMigrate(SqlDatabase db) {
            dbutil.DbUtils.prepareMigration(db);
        }

        @Override // persistence.SchemaOpenHelper.Delegate
        public final void createAllTables(SqlDatabase db) {
            // IF NOT EXISTS lets this run against an existing file without error. contentUri is
            // the only column allowed to be NULL, matching its false flag in onValidateSchema.
            db.execSql("CREATE TABLE IF NOT EXISTS `all_downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `fileProfileHttpsUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `fullText` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `contentType` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `absPath` TEXT NOT NULL, `originalUrl` TEXT NOT NULL, `contentUri` TEXT)");
            db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed id 42 keeps a single identity row and overwrites any
            // earlier value.
            db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b1c3921f49c8c0a5b574a9050179494')");
        }

        @Override // persistence.SchemaOpenHelper.Delegate
        public final SchemaOpenHelper.ValidationResult onValidateSchema(SqlDatabase db) {
            HashMap hashMap = new HashMap(12);
            // The last Column argument mirrors NOT NULL in createAllTables: true for the eleven
            // NOT NULL columns, and false only for contentUri.
            hashMap.put("id", new TableSchema.Column(1, 1, "id", "INTEGER", null, true));
            hashMap.put("thumbnailUrl", new TableSchema.Column(0, 1, "thumbnailUrl", "TEXT", null, true));
            hashMap.put("fileProfileHttpsUrl", new TableSchema.Column(0, 1, "fileProfileHttpsUrl", "TEXT", null, true));
            hashMap.put("name", new TableSchema.Column(0, 1, "name", "TEXT", null, true));
            hashMap.put("fullText", new TableSchema.Column(0, 1, "fullText", "TEXT", null, true));
            hashMap.put("mediaType", new TableSchema.Column(0, 1, "mediaType", "TEXT", null, true));
            hashMap.put("contentType", new TableSchema.Column(0, 1, "contentType", "TEXT", null, true));
            hashMap.put("lastModified", new TableSchema.Column(0, 1, "lastModified", "INTEGER", null, true));
            hashMap.put("fileSize", new TableSchema.Column(0, 1, "fileSize", "INTEGER", null, true));
            hashMap.put("absPath", new TableSchema.Column(0, 1, "absPath", "TEXT", null, true));
            hashMap.put("originalUrl", new TableSchema.Column(0, 1, "originalUrl", "TEXT", null, true));
            hashMap.put("contentUri", new TableSchema.Column(0, 1, "contentUri", "TEXT", null, false));
            TableSchema expected = new TableSchema("all_downloads", hashMap, new HashSet(0), new HashSet(0));
            // Reads the table as it exists in db, then compares it with expected through equals.
            TableSchema existing = TableSchema.read(db, "all_downloads");
            if (!expected.equals(existing)) {
                // A mismatch returns false with a message naming the table, the model class and
                // both descriptions, so the difference can be read from it.
                return new SchemaOpenHelper.ValidationResult("all_downloads(com.lanrimex.video.gif.twitter.save.twittermonkey.ui.alldownloads.models.DownloadedFileItem).\n Expected:\n" + expected + "\n Found:\n" + existing, false);
            }
            // A null message with true reports that the stored schema matched.
            return new SchemaOpenHelper.ValidationResult(null, true);
        }
    }
}
