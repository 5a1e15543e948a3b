// Stand-in for AndroidX ViewCompat (its animator map and relative padding).
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Keeps a weakly keyed map of one animator handle per view, and passes relative padding reads and
 * writes straight to the view.
 */
public final class ViewSupport {
    public static final WeakHashMap<View, ViewAnimatorHandle> viewAnimators = new WeakHashMap<>();

    private ViewSupport() {}

    public static final class PaddingAccess {
        private PaddingAccess() {}

        public static int getPaddingStart(View view) {
            return view.getPaddingStart();
        }

        public static int getPaddingEnd(View view) {
            return view.getPaddingEnd();
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }
}
