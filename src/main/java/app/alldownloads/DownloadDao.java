/*
 * Declares the storage operations on download records: inserting one as an item or as its twelve
 * separate column values, deleting by id, and reading all rows as an observable result.
 */
package app.alldownloads;

import model.DownloadItem;

import storage.ObservableResult;

public interface DownloadDao {
    void insertDownload(DownloadItem download);

    void insertDownloadRecord(int id, String thumbnailUrl,
                              String fileProfileHttpsUrl, String name,
                              String fullText, String mediaType,
                              String contentType, long lastModified,
                              long fileSize, String absPath,
                              String originalUrl, String contentUri);

    void deleteDownloadById(int id);

    ObservableResult getAll();
}
