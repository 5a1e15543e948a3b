/*
 * Stores and reads download records in the all_downloads table of the database given to the
 * constructor. insertDownload spreads a DownloadItem's twelve fields into insertDownloadRecord.
 * That method and deleteDownloadById both hand their SQL to write, which wraps one statement in a
 * transaction. getAll reads nothing itself: it returns an ObservableResult that names
 * all_downloads and carries a DownloadsQueryCallable built from this DAO and the prepared query.
 */
package app.alldownloads;

import model.DownloadItem;

import persistence.BaseDatabase;

import storage.ObservableResult;
import storage.PreparedQuery;

/**
 * The all_downloads DAO on the database's connection. Writes run in a transaction, so live queries
 * re-run after each one that changed the table.
 */
public final class AllDownloadsDaoImpl implements DownloadDao {
    public final BaseDatabase db;

    public AllDownloadsDaoImpl(BaseDatabase db) {
        this.db = db;
    }

    @Override
    public void insertDownload(DownloadItem d) {
        insertDownloadRecord(d.id, d.thumbnailUrl, d.fileProfileHttpsUrl, d.name, d.fullText, d.mediaType,
                d.contentType, d.lastModified, d.fileSize, d.absPath, d.originalUrl, d.contentUri);
    }

    /** An id of 0 takes a new id; an existing id replaces that row. */
    @Override
    public void insertDownloadRecord(int id, String thumbnailUrl, String fileProfileHttpsUrl, String name,
                                     String fullText, String mediaType, String contentType, long lastModified,
                                     long fileSize, String absPath, String originalUrl, String contentUri) {
        // nullif sends NULL when id is 0 and the id itself otherwise, so 0 becomes NULL and 7
        // stays 7. OR REPLACE then deletes any row that clashes on a unique key before the new row
        // goes in.
        write("INSERT OR REPLACE INTO `all_downloads` (`id`,`thumbnailUrl`,`fileProfileHttpsUrl`,`name`,`fullText`,"
                        + "`mediaType`,`contentType`,`lastModified`,`fileSize`,`absPath`,`originalUrl`,`contentUri`) "
                        + "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)",
                id, thumbnailUrl, fileProfileHttpsUrl, name, fullText, mediaType, contentType, lastModified,
                fileSize, absPath, originalUrl, contentUri);
    }

    @Override
    public void deleteDownloadById(int id) {
        write("DELETE FROM `all_downloads` WHERE `id` = ?", id);
    }

    /** Every row, newest first. */
    @Override
    public ObservableResult getAll() {
        PreparedQuery query = PreparedQuery.acquire("SELECT * FROM `all_downloads` ORDER BY `id` DESC", 0);
        return new ObservableResult(db, new String[]{"all_downloads"}, new DownloadsQueryCallable(this, query));
    }

    /**
     * setTransactionSuccessful is reached only if execSql returns. A throwing statement leaves the
     * transaction unmarked, so endTransaction in finally rolls it back, and the exception still
     * reaches the caller.
     */
    private void write(String sql, Object... args) {
        db.beginTransaction();
        try {
            db.getOpenDatabase().execSql(sql, args);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
