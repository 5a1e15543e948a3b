// Stand-in for AndroidX ViewPropertyAnimatorCompat (the handle ViewCompat keeps per view).
package viewcompat;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorHandle {
    public final WeakReference<View> view;

    public ViewAnimatorHandle(View view) {
        this.view = new WeakReference<>(view);
    }
}
