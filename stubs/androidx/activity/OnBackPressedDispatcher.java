// Stand-in for AndroidX OnBackPressedDispatcher: hands Back to the newest enabled callback whose owner lives.
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public final class OnBackPressedDispatcher {
    private final List<Object[]> callbacks = new ArrayList<>();

    /** addCallback(owner, callback). */
    public void a(LifecycleOwner owner, o_2 callback) {
        callbacks.add(new Object[]{owner, callback});
    }

    /** Returns true when a callback handled Back. */
    boolean dispatch() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            Object[] entry = callbacks.get(i);
            o_2 callback = (o_2) entry[1];
            if (!((LifecycleOwner) entry[0]).isAlive()) callbacks.remove(i);
            else if (callback.isEnabled()) {
                callback.a();
                return true;
            }
        }
        return false;
    }
}
