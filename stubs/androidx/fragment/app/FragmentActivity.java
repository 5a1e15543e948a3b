// Stand-in for AndroidX FragmentActivity: hosts fragments in container views and drives their lifecycle from its own.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends ComponentActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private int hostState = Fragment.INITIALIZING;
    private boolean destroyed;

    /**
     * Adds the fragment into the view with id containerId (0: no view, as for a DialogFragment)
     * and brings it to this activity's state; its view is created at once, so call it after
     * setContentView.
     */
    public void addFragment(int containerId, Fragment fragment) {
        if (fragment.host != null) throw new IllegalStateException("Fragment already added: " + fragment);
        if (destroyed) return;
        fragment.host = this;
        fragment.containerId = containerId;
        fragments.add(fragment);
        fragment.moveTo(fragmentTarget());
    }

    /** Removes the fragment: pauses, stops and destroys its view and itself. It may be added again later. */
    public void removeFragment(Fragment fragment) {
        if (fragment.host != this) return;
        fragments.remove(fragment);
        fragment.moveTo(Fragment.INITIALIZING);
        fragment.host = null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    private int fragmentTarget() {
        return destroyed ? Fragment.INITIALIZING : Math.max(Fragment.VIEW_CREATED, hostState);
    }

    private void dispatch(int state) {
        hostState = state;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment.host == this) fragment.moveTo(fragmentTarget());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostState = Fragment.CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatch(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        dispatch(Fragment.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        dispatch(Fragment.INITIALIZING);
        for (Fragment fragment : fragments) fragment.host = null;
        fragments.clear();
        super.onDestroy();
    }
}
