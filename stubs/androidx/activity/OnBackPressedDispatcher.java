// Stand-in for AndroidX OnBackPressedDispatcher: hands Back to the newest enabled callback whose owner lives.
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public final class OnBackPressedDispatcher {
    private final List<Object[]> callbacks = new ArrayList<>();

    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        callbacks.add(new Object[]{owner, callback});
    }

    /** Returns true when a callback handled Back. */
    boolean dispatch() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            Object[] entry = callbacks.get(i);
            OnBackPressedCallback callback = (OnBackPressedCallback) entry[1];
            if (!((LifecycleOwner) entry[0]).isAlive()) callbacks.remove(i);
            else if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
