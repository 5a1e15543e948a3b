// Stand-in for AndroidX FragmentActivity: hosts fragments in container views and drives their lifecycle from its own.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends ComponentActivity {
    private final List<n_2> fragments = new ArrayList<>();
    private int hostState = n_2.INITIALIZING;
    private boolean destroyed;

    /**
     * Adds the fragment into the view with id containerId (0: no view, as for a DialogFragment)
     * and brings it to this activity's state; its view is created at once, so call it after
     * setContentView.
     */
    public void addFragment(int containerId, n_2 fragment) {
        if (fragment.host != null) throw new IllegalStateException("Fragment already added: " + fragment);
        if (destroyed) return;
        fragment.host = this;
        fragment.containerId = containerId;
        fragments.add(fragment);
        fragment.moveTo(fragmentTarget());
    }

    /** Removes the fragment: pauses, stops and destroys its view and itself. It may be added again later. */
    public void removeFragment(n_2 fragment) {
        if (fragment.host != this) return;
        fragments.remove(fragment);
        fragment.moveTo(n_2.INITIALIZING);
        fragment.host = null;
    }

    public List<n_2> getFragments() {
        return new ArrayList<>(fragments);
    }

    private int fragmentTarget() {
        return destroyed ? n_2.INITIALIZING : Math.max(n_2.VIEW_CREATED, hostState);
    }

    private void dispatch(int state) {
        hostState = state;
        for (n_2 fragment : new ArrayList<>(fragments)) {
            if (fragment.host == this) fragment.moveTo(fragmentTarget());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostState = n_2.CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatch(n_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatch(n_2.RESUMED);
    }

    @Override
    protected void onPause() {
        dispatch(n_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        dispatch(n_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        dispatch(n_2.INITIALIZING);
        for (n_2 fragment : fragments) fragment.host = null;
        fragments.clear();
        super.onDestroy();
    }
}
