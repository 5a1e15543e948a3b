// Stand-in for Firebase's Lazy, here around the heartbeat storage of one app.
package ca;

import android.content.Context;

import sa.HeartBeatStorage;

public final class c_2 implements ua.a<HeartBeatStorage> {
    private final Context context;
    private final String key;
    private HeartBeatStorage storage;

    public c_2(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public synchronized HeartBeatStorage get() {
        if (storage == null) storage = new HeartBeatStorage(context, key);
        return storage;
    }
}
