// Stand-in for Firebase Remote Config: the values a run sets play the server's part (no network).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private int fetchedVersion;
    private int activeVersion;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Sets a value as the server would; the app sees it after its next fetchAndActivate. */
    public synchronized void setRemoteValue(String key, String value) {
        fetched.put(key, value);
        fetchedVersion++;
    }

    /** Completes with true when values set since the last activation were activated. */
    public Task<Boolean> fetchAndActivate() {
        boolean activated;
        synchronized (this) {
            activated = fetchedVersion != activeVersion;
            active.clear();
            active.putAll(fetched);
            activeVersion = fetchedVersion;
        }
        Task<Boolean> task = new Task<>();
        task.complete(activated, null);
        return task;
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
