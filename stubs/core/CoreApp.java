// Stand-in for FirebaseApp, as Firebase Messaging reads it.
package core;

import config.DataCollectionConfig;

public class CoreApp {
    public final com.google.firebase.inject.Provider<DataCollectionConfig> configStorage;
    public volatile boolean deleted;

    public CoreApp() {
        // Collection starts enabled here, where FirebaseApp reads a stored setting and a manifest
        // default.
        DataCollectionConfig config = new DataCollectionConfig();
        configStorage = () -> config;
    }

    public void checkNotDeleted() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }
}
