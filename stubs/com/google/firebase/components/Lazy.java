// Stand-in for Firebase's Lazy, here around the heartbeat storage of one app.
package com.google.firebase.components;

import android.content.Context;

import com.google.firebase.inject.Provider;

import sa.HeartBeatStorage;

public final class Lazy implements Provider<HeartBeatStorage> {
    private final Context context;
    private final String key;
    private HeartBeatStorage storage;

    public Lazy(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public synchronized HeartBeatStorage get() {
        if (storage == null) storage = new HeartBeatStorage(context, key);
        return storage;
    }
}
