// Stand-in for Firebase Messaging: g = its auto-init setting, a_4 = its app.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import core.CoreApp;

public class FirebaseMessaging {
    public final a g = new a();
    public final CoreApp a_4;
    private final Context context;

    public FirebaseMessaging(Context context, CoreApp app) {
        this.context = context;
        a_4 = app;
    }

    /** Auto-init: c is the setting stored on the device (null when none), loaded by a(). */
    public final class a {
        public Boolean c;
        private boolean loaded;

        public synchronized void a() {
            if (loaded) return;
            SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            if (prefs.contains("auto_init")) c = prefs.getBoolean("auto_init", false);
            loaded = true;
        }
    }
}
