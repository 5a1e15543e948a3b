/*
 * Immutable value holder for an in-app update install state: status, downloaded and total byte
 * counts, error code and package name. Each value is returned by the matching InstallState
 * accessor. Equality, hashing and the text form are all built from these five values. The
 * constructor rejects a null package name, so equals and hashCode never meet a null there.
 */
package app.install;

import com.google.android.play.core.install.InstallState;

public final class InstallStateData extends InstallState {
    public final int installStatus;
    public final long bytesDownloaded;
    public final long totalBytesToDownload;
    public final int installErrorCode;
    public final String packageName;
    public InstallStateData(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // A null packageName throws NullPointerException before the object is fully built.
        if (packageName != null) {
            this.packageName = packageName;
            return;
        }
        throw new NullPointerException("Null packageName");
    }
    @Override
    public final long bytesDownloaded() {
        return this.bytesDownloaded;
    }
    @Override
    public final int installErrorCode() {
        return this.installErrorCode;
    }
    @Override
    public final int installStatus() {
        return this.installStatus;
    }
    @Override
    public final String packageName() {
        return this.packageName;
    }
    @Override
    public final long totalBytesToDownload() {
        return this.totalBytesToDownload;
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any InstallState is compared through its accessors, so another implementation carrying
        // the same five values counts as equal.
        if (obj instanceof InstallState) {
            InstallState installState = (InstallState) obj;
            if (this.installStatus == installState.installStatus() && this.bytesDownloaded == installState.bytesDownloaded() && this.totalBytesToDownload == installState.totalBytesToDownload() && this.installErrorCode == installState.installErrorCode() && this.packageName.equals(installState.packageName())) {
                return true;
            }
            return false;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        // Fields are mixed by XOR, then multiplied by 1000003. Each long is folded to an int by
        // XORing its high and low halves, so 2^32+5 becomes 5 ^ 1 = 4.
        return ((((((((status ^ 1000003) * 1000003) ^ ((int) (downloaded ^ (downloaded >>> 32)))) * 1000003) ^ ((int) (total ^ (total >>> 32)))) * 1000003) ^ this.installErrorCode) * 1000003) ^ this.packageName.hashCode();
    }
    @Override
    public final String toString() {
        int status = this.installStatus;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        int errorCode = this.installErrorCode;
        String name = this.packageName;
        // The label reads InstallState, not the class name, and lists the fields in declaration
        // order.
        StringBuilder sb = new StringBuilder("InstallState{installStatus=");
        sb.append(status);
        sb.append(", bytesDownloaded=");
        sb.append(downloaded);
        sb.append(", totalBytesToDownload=");
        sb.append(total);
        sb.append(", installErrorCode=");
        sb.append(errorCode);
        sb.append(", packageName=");
        sb.append(name);
        sb.append("}");
        return sb.toString();
    }
}
