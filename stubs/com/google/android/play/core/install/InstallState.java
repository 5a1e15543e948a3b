// Stand-in for Play in-app updates' InstallState.
// a = bytesDownloaded, b = installErrorCode, c = installStatus, d = packageName, e = totalBytesToDownload.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract long a();

    public abstract int b();

    public abstract int c();

    public abstract String d();

    public abstract long e();

    public int installStatus() {
        return c();
    }

    public long bytesDownloaded() {
        return a();
    }

    public long totalBytesToDownload() {
        return e();
    }
}
