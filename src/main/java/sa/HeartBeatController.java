/*
 * Tracks and reports app-usage heartbeats through a lazily created storage. checkAndRecordUsage
 * records the current day's date when the storage allows it. storeHeartBeat queues a
 * HeartBeatStoreTask that saves the user agent with the time. getHeartBeats queues a
 * HeartBeatSerializer that drains and encodes what has been stored. The recording method and both
 * tasks synchronize on the controller, so reading, deleting and adding records never interleave.
 */
package sa;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;

import androidx.core.os.UserManagerCompat;

public final class HeartBeatController implements HeartBeatProvider, HeartBeatInfo {

    public final Context context;

    public final Provider<HeartBeatStorage> storageProvider;

    public final Provider<UserAgentPublisher> userAgentProvider;

    public final Executor executor;

    public final Set<HeartBeatListener> listeners;

    public HeartBeatController() {
        throw null;
    }

    public HeartBeatController(Context context, String key, Set<HeartBeatListener> set, Provider<UserAgentPublisher> userAgentProvider, Executor executor) {
        // Storage is reached only through storageProvider.get(), which here is a Lazy built from
        // the context and the persistence key.
        Lazy lazyStorage = new Lazy(context, key);
        this.context = context;
        this.storageProvider = lazyStorage;
        this.listeners = set;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public final Task getHeartBeats() {
        // When the user is still locked, this completes at once with an empty string and storage is
        // not read.
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult("");
        }
        // The serializer runs on the executor and reads, deletes and encodes the stored records
        // while holding the controller's monitor.
        return Tasks.call(this.executor, new HeartBeatSerializer(this));
    }

    @Override
    public final synchronized int checkAndRecordUsage() {
        long currentTimeMillis = System.currentTimeMillis();
        HeartBeatStorage storage = this.storageProvider.get();
        // The storage monitor is taken inside the controller monitor, so the check and the write
        // of the last-used date happen as one step.
        synchronized (storage) {
            if (storage.shouldRecordHeartBeat(currentTimeMillis)) {
                String date = storage.getFormattedDate(System.currentTimeMillis());
                // commit() writes synchronously, so the date is saved before the cleanup pass
                // receives the same date string.
                storage.sharedPreferences.edit().putString("last-used-date", date).commit();
                storage.cleanUpStoredHeartBeats(date);
            } else {
                // Returns 1 when the storage declines to record, and 3 after a date has been
                // recorded.
                return 1;
            }
        }
        return 3;
    }

    public final void storeHeartBeat() {
        // Nothing is stored when there are no listeners or the user is still locked; otherwise the
        // store runs on the executor.
        if (this.listeners.size() <= 0) {
            Tasks.forResult(null);
        } else if (!UserManagerCompat.isUserUnlocked(this.context)) {
            Tasks.forResult(null);
        } else {
            // The task saves the published user agent with the current time, and it waits for the
            // controller's monitor first.
            Tasks.call(this.executor, new HeartBeatStoreTask(this));
        }
    }
}
