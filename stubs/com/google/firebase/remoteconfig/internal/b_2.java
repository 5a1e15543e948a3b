// Stand-in for Firebase Remote Config's fetch handler: g is its metadata (a = preferences, b = their lock).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class b_2 {
    public final Metadata g;

    public b_2(SharedPreferences metadata) {
        g = new Metadata(metadata);
    }

    public static final class Metadata {
        public final SharedPreferences a;
        public final Object b = new Object();

        public Metadata(SharedPreferences preferences) {
            a = preferences;
        }
    }
}
