// Stand-in for AndroidX LinearLayoutManager: sets the list's orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
        orientation = RecyclerView.VERTICAL;
    }
}
