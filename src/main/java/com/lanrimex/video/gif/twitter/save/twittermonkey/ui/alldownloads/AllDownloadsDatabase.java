/*
 * Abstract database exposing one DownloadDao, implemented by AllDownloadsDatabase_Impl.
 */
package com.lanrimex.video.gif.twitter.save.twittermonkey.ui.alldownloads;

import app.alldownloads.DownloadDao;

import persistence.BaseDatabase;

public abstract class AllDownloadsDatabase extends BaseDatabase {
    public abstract DownloadDao downloadDao();
}
