/*
 * Immutable record of one downloaded file: its id, the URLs it came from, display text, media and
 * content types, timestamp, size and storage locations. Every field is final and set only by the
 * constructor. VideoListAdapter's DownloadTask stores a changed file by inserting a new record
 * with the same id rather than editing one.
 */
package model;

/**
 * One row of all_downloads: a downloaded file with where it came from. Also known as
 * DownloadedFileItem and VideoItem.
 */
public class DownloadItem {
    public final int id;
    public final String thumbnailUrl;
    public final String fileProfileHttpsUrl;
    public final String name;
    public final String fullText;
    public final String mediaType;
    public final String contentType;
    public final long lastModified;
    /**
     * Size in bytes; after a re-download it is replaced by the length of the file actually
     * written.
     */
    public final long fileSize;
    /**
     * Local path checked on every bind; when no file exists there, the row offers a fresh
     * download.
     */
    public final String absPath;
    public final String originalUrl;
    public final String contentUri;

    public DownloadItem(int id, String thumbnailUrl, String fileProfileHttpsUrl, String name, String fullText,
                        String mediaType, String contentType, long lastModified, long fileSize, String absPath,
                        String originalUrl, String contentUri) {
        this.id = id;
        this.thumbnailUrl = thumbnailUrl;
        this.fileProfileHttpsUrl = fileProfileHttpsUrl;
        this.name = name;
        this.fullText = fullText;
        this.mediaType = mediaType;
        this.contentType = contentType;
        this.lastModified = lastModified;
        this.fileSize = fileSize;
        this.absPath = absPath;
        this.originalUrl = originalUrl;
        this.contentUri = contentUri;
    }
}
