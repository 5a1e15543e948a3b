// Stand-in for Play in-app updates' AppUpdateInfo.
package app.util;

public final class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** 1 = none, 2 = available, 3 = an update flow is in progress. */
    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** Flexible (0) or immediate (1) may start on an available update; only immediate resumes one in progress. */
    public boolean isUpdateTypeAllowed(int updateType) {
        return updateAvailability == 2 || updateAvailability == 3 && updateType == 1;
    }
}
