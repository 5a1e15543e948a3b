/*
 * Runs a prepared downloads query against the DAO's database and maps each cursor row to a
 * DownloadItem, returning the items in row order as a list. call opens the cursor through
 * QueryRunner, resolves every column index by name once, then walks the rows and closes the cursor
 * at the end. The prepared query is released only in finalize, so the same callable can run call
 * more than once while it is reachable.
 */
package app.alldownloads;

import android.database.Cursor;

import cursor.CursorColumns;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.DownloadItem;

import sqlite.QueryRunner;

import storage.PreparedQuery;

// Reads every row of the downloads query into download items.
public final class DownloadsQueryCallable implements Callable {
    /**
     * Supplies the db handle that each call queries.
     */
    public final AllDownloadsDaoImpl database;
    /**
     * Run on every call and released only when this object is finalized, so it must stay usable
     * for as long as the callable can be invoked.
     */
    public final PreparedQuery query;

    public DownloadsQueryCallable(AllDownloadsDaoImpl database, PreparedQuery query) {
        this.database = database;
        this.query = query; }

    /**
     * Release is tied to garbage collection rather than to call, so repeated calls reuse the same
     * prepared query.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final Object call() {
        // The finally block below closes this cursor whether the row mapping returns normally or
        // throws.
        Cursor cursor = QueryRunner.query(database.db, query);
        try {
            // Indexes are resolved once before the loop, so each row reads its columns by position
            // instead of repeating the name lookup.
            int columnIndexid = CursorColumns.getColumnIndex(cursor, "id");
            int columnIndexThumbnail =
                    CursorColumns.getColumnIndex(cursor, "thumbnailUrl");
            int columnIndexFileProfile =
                    CursorColumns.getColumnIndex(cursor, "fileProfileHttpsUrl");
            int columnIndexName =
                    CursorColumns.getColumnIndex(cursor, "name");
            int columnIndexFullText =
                    CursorColumns.getColumnIndex(cursor, "fullText");
            int columnIndexMediaType =
                    CursorColumns.getColumnIndex(cursor, "mediaType");
            int columnIndexContentType =
                    CursorColumns.getColumnIndex(cursor, "contentType");
            int columnIndexLastModified =
                    CursorColumns.getColumnIndex(cursor, "lastModified");
            int columnIndexFileSize =
                    CursorColumns.getColumnIndex(cursor, "fileSize");
            int columnIndexAbsPath =
                    CursorColumns.getColumnIndex(cursor, "absPath");
            int columnIndexOrioUrl =
                    CursorColumns.getColumnIndex(cursor, "originalUrl");
            int columnIndexUri =
                    CursorColumns.getColumnIndex(cursor, "contentUri");


            // Sized by the row count up front; a query with no rows yields an empty list, never
            // null.
            List<DownloadItem> result =
                    new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id, lastModified and fileSize are read without a null check, while every text
                // column below is checked with isNull first so that SQL NULL becomes Java null.
                int id = cursor.getInt(columnIndexid);
                String thumbnail_url = null;
                if (!cursor.isNull(columnIndexThumbnail)) {
                    thumbnail_url = cursor.getString(columnIndexThumbnail);
                }
                String file_profile_https_url = null;
                if (!cursor.isNull(columnIndexFileProfile)) {
                    file_profile_https_url = cursor.getString(columnIndexFileProfile);
                }
                String name = null;
                if (!cursor.isNull(columnIndexName)) {
                    name = cursor.getString(columnIndexName);
                }
                String full_text = null;
                if (!cursor.isNull(columnIndexFullText)) {
                    full_text = cursor.getString(columnIndexFullText);
                }
                String media_type = null;
                if (!cursor.isNull(columnIndexMediaType)) {
                    media_type = cursor.getString(columnIndexMediaType);
                }
                String content_type = null;
                if (!cursor.isNull(columnIndexContentType)) {
                    content_type = cursor.getString(columnIndexContentType);
                }
                long last_modified = cursor.getLong(columnIndexLastModified);
                long file_size = cursor.getLong(columnIndexFileSize);
                String abs_path = null;
                if (!cursor.isNull(columnIndexAbsPath)) {
                    abs_path = cursor.getString(columnIndexAbsPath);
                }
                String original_url = null;
                if (!cursor.isNull(columnIndexOrioUrl)) {
                    original_url = cursor.getString(columnIndexOrioUrl);
                }
                String content_uri = null;
                if (!cursor.isNull(columnIndexUri)) {
                    content_uri = cursor.getString(columnIndexUri);
                }
                // Arguments follow the same order as the parameters of the DAO's
                // insertDownloadRecord.
                DownloadItem media = new DownloadItem(id, thumbnail_url, file_profile_https_url, name, full_text,
                        media_type, content_type,
                        last_modified, file_size, abs_path, original_url,
                        content_uri);
                result.add(media);
            }
            // Returning from inside try still runs the finally block, so the cursor is closed
            // before the list reaches the caller.
            return result;
        } finally {
            cursor.close();
        }
    }
}
