/*
 * A single no-argument action; RetryDownloadAction implements it for the download retry path.
 */
package app.download;

public interface ActionCallback {
    void execute();
}
