/*
 * Keeps one public static slot for the shared downloads database instance, null until assigned.
 */
package app.alldownloads;

import com.lanrimex.video.gif.twitter.save.twittermonkey.ui.alldownloads.AllDownloadsDatabase;

public final class AllDownloadsDatabaseHolder {
    public static AllDownloadsDatabase instance;
}
