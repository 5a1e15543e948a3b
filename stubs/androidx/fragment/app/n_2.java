// Stand-in for AndroidX Fragment: a piece of screen whose view and lifecycle its FragmentActivity drives.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.r;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

public class n_2 implements LifecycleOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    /** The view's lifecycle owner: set while the fragment has a view, else null. */
    public LifecycleOwner i0_3;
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

    /** registerForActivityResult; may be called before the fragment is added, launched once it is. */
    public final <I, O> ActivityResultLauncher<I> U(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return new ActivityResultLauncher<>(this, contract, callback);
    }

    /** requireActivity. */
    public final FragmentActivity V() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    /** requireContext. */
    public final Context W() {
        return V();
    }

    public final FragmentActivity requireActivity() {
        return V();
    }

    public final Context requireContext() {
        return V();
    }

    /** getResources. */
    public final Resources u() {
        return W().getResources();
    }

    public final LayoutInflater getLayoutInflater() {
        return V().getLayoutInflater();
    }

    public final View getView() {
        return fragmentView;
    }

    /** onCreate. */
    public void z(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void M(View view) {
    }

    /** onStart. */
    public void K() {
    }

    /** onResume. */
    public void I() {
    }

    /** onPause. */
    public void H() {
    }

    /** onStop. */
    public void L() {
    }

    /** onDestroyView. */
    public void F() {
    }

    /** onDestroy. */
    public void E() {
    }

    /** Moves this fragment's lifecycle one step at a time to target. */
    final void moveTo(int target) {
        while (state < target) {
            switch (state) {
                case INITIALIZING: state = CREATED; z(null); break;
                case CREATED: createView(); state = VIEW_CREATED; break;
                case VIEW_CREATED: state = STARTED; start(); break;
                default: state = RESUMED; I(); break;
            }
        }
        while (state > target) {
            switch (state) {
                case RESUMED: H(); state = STARTED; break;
                case STARTED: stop(); state = VIEW_CREATED; break;
                case VIEW_CREATED: destroyView(); state = CREATED; break;
                default:
                    E();
                    state = INITIALIZING;
                    r.cancel(this);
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
        View view = C(getLayoutInflater(), container, null);
        if (view == null) return;
        fragmentView = view;
        viewOwner = new ViewOwner();
        i0_3 = viewOwner;
        if (container != null) container.addView(view);
        M(view);
    }

    void start() {
        K();
    }

    void stop() {
        L();
    }

    void destroyView() {
        F();
        if (fragmentView != null) {
            if (fragmentView.getParent() instanceof ViewGroup) ((ViewGroup) fragmentView.getParent()).removeView(fragmentView);
            viewOwner.alive = false;
            fragmentView = null;
            viewOwner = null;
            i0_3 = null;
        }
    }
}
