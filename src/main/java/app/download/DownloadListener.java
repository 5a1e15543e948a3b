package app.download;

import wb.DownloadItem;
import wb.DownloadItem2;

/**
 * Reports a status string together with a DownloadItem and a DownloadItem2.
 */
public interface DownloadListener {
    void onResult(String status, DownloadItem item, DownloadItem2 variant);
}
