// Stand-in for Play in-app updates' AppUpdateManager: no Play store; a run offers an update and gives install states.
package app.util;

import android.app.Activity;
import android.content.Context;

import app.install.InstallStateData;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** setUpdateAvailable is shared by all managers; setInstallState reaches this manager's registered listeners. */
public class AppUpdateManager {
    private static volatile int availableVersionCode;
    private final String packageName;
    private final CopyOnWriteArrayList<StateUpdatedListener<InstallState>> listeners = new CopyOnWriteArrayList<>();
    private InstallState state;
    /** Type of the update flow last started (0 flexible, 1 immediate), -1 before any. */
    public int startedUpdateType = -1;

    private AppUpdateManager(Context context) {
        packageName = context.getPackageName();
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }

    /** Offers an update to versionCode; 0 offers none. */
    public static void setUpdateAvailable(int versionCode) {
        availableVersionCode = versionCode;
    }

    public synchronized Task<AppUpdateInfo> getAppUpdateInfo() {
        int status = state == null ? 0 : state.installStatus();
        boolean inProgress = status == 1 || status == 2 || status == 3 || status == 11;
        int availability = availableVersionCode == 0 ? 1 : inProgress ? 3 : 2;
        Task<AppUpdateInfo> task = new Task<>();
        task.complete(new AppUpdateInfo(availability, status), null);
        return task;
    }

    public void registerListener(StateUpdatedListener<InstallState> listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterListener(StateUpdatedListener<InstallState> listener) {
        listeners.remove(listener);
    }

    /** Opens the update flow when info allows that type; false otherwise. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        if (!info.isUpdateTypeAllowed(updateType)) return false;
        startedUpdateType = updateType;
        return true;
    }

    /** The update moves to this state; an installed update is no longer on offer. */
    public void setInstallState(InstallState installState) {
        synchronized (this) {
            state = installState;
        }
        if (installState.installStatus() == 4) availableVersionCode = 0;
        for (StateUpdatedListener<InstallState> listener : listeners) listener.onStateUpdate(installState);
    }

    /** Installs a downloaded update (status 11): installing, then installed. Otherwise nothing happens. */
    public void completeUpdate() {
        InstallState downloaded;
        synchronized (this) {
            downloaded = state;
        }
        if (downloaded == null || downloaded.installStatus() != 11) return;
        long total = downloaded.totalBytesToDownload();
        setInstallState(new InstallStateData(3, total, total, 0, packageName));
        setInstallState(new InstallStateData(4, total, total, 0, packageName));
    }
}
