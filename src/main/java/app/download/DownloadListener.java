/*
 * Callback that reports a download's status string together with its item and variant.
 */
package app.download;

import app.model.DownloadItem;
import app.model.DownloadItem2;

public interface DownloadListener {
    void onResult(String status, DownloadItem item, DownloadItem2 variant);
}
