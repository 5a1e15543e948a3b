// Stand-in for AndroidX Fragment: a piece of screen whose view and lifecycle its FragmentActivity drives.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    /** The view's lifecycle owner: set while the fragment has a view, else null. */
    public LifecycleOwner viewLifecycleOwner;
    FragmentActivity host;
    int containerId;
    int state = INITIALIZING;
    private View fragmentView;
    private ViewOwner viewOwner;

    private static final class ViewOwner implements LifecycleOwner {
        boolean alive = true;

        @Override
        public boolean isAlive() {
            return alive;
        }
    }

    @Override
    public boolean isAlive() {
        return state > INITIALIZING;
    }

    /** May be called before the fragment is added; the launcher is launched once it is. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        // AndroidX throws once the fragment is past its created state, but this stub accepts the
        // call at any time.
        return new ActivityResultLauncher<>(this, contract, callback);
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public final View getView() {
        return fragmentView;
    }

    /**
     * This stub has no onAttach or onDetach, whereas AndroidX calls onAttach before onCreate and
     * onDetach after onDestroy.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * AndroidX declares onViewCreated(View, Bundle), and only this one-argument form is called
     * here.
     */
    public void onViewCreated(View view) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    /** Moves this fragment's lifecycle one step at a time to target. */
    final void moveTo(int target) {
        while (state < target) {
            switch (state) {
                // The saved state passed is always null, unlike AndroidX, which passes restored
                // state after recreation.
                case INITIALIZING: state = CREATED; onCreate(null); break;
                case CREATED: createView(); state = VIEW_CREATED; break;
                case VIEW_CREATED: state = STARTED; start(); break;
                default: state = RESUMED; onResume(); break;
            }
        }
        while (state > target) {
            switch (state) {
                case RESUMED: onPause(); state = STARTED; break;
                case STARTED: stop(); state = VIEW_CREATED; break;
                case VIEW_CREATED: destroyView(); state = CREATED; break;
                default:
                    onDestroy();
                    state = INITIALIZING;
                    LifecycleOwnerKt.cancel(this);
                    break;
            }
        }
    }

    void createView() {
        ViewGroup container = null;
        if (containerId != 0) {
            container = host.findViewById(containerId);
            if (container == null) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment " + this);
        }
        View view = onCreateView(getLayoutInflater(), container, null);
        if (view == null) return;
        fragmentView = view;
        viewOwner = new ViewOwner();
        viewLifecycleOwner = viewOwner;
        if (container != null) container.addView(view);
        onViewCreated(view);
    }

    void start() {
        onStart();
    }

    void stop() {
        onStop();
    }

    void destroyView() {
        onDestroyView();
        if (fragmentView != null) {
            if (fragmentView.getParent() instanceof ViewGroup) ((ViewGroup) fragmentView.getParent()).removeView(fragmentView);
            viewOwner.alive = false;
            fragmentView = null;
            viewOwner = null;
            viewLifecycleOwner = null;
        }
    }
}
