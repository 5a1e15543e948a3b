// Stand-in for AndroidX RecyclerView: a plain LinearLayout list that creates and binds a holder for every row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setOrientation(layoutManager == null ? VERTICAL : layoutManager.orientation);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.observable.lists.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.observable.lists.add(this);
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        // This creates and binds a holder for every row up front, while RecyclerView itself
        // recycles holders for visible rows only.
        for (int position = 0; position < count; position++) {
            ViewHolder holder = create(position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    void rebind(int position) {
        if (adapter == null || position < 0 || position >= holders.size() || holders.size() != adapter.getItemCount()) {
            rebuild();
            return;
        }
        ViewHolder holder = holders.get(position);
        if (holder.viewType != adapter.getItemViewType(position)) {
            removeViewAt(position);
            holder = create(position);
            holders.set(position, holder);
            addView(holder.itemView, position);
        } else {
            bind(holder, position);
        }
    }

    private ViewHolder create(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = ((Adapter<?>) adapter).onCreateViewHolder(this, type);
        holder.viewType = type;
        bind(holder, position);
        return holder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bind(ViewHolder holder, int position) {
        ((Adapter) adapter).onBindViewHolder(holder, position);
    }

    /**
     * This holds only an orientation. The list lays itself out as a LinearLayout, not through the
     * manager.
     */
    public abstract static class LayoutManager {
        int orientation = VERTICAL;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    /** The adapter's change notifier. */
    static final class AdapterDataObservable {
        final List<RecyclerView> lists = new ArrayList<>();

        void notifyChanged() {
            for (RecyclerView list : new ArrayList<>(lists)) list.rebuild();
        }

        void notifyItemChanged(int position) {
            for (RecyclerView list : new ArrayList<>(lists)) list.rebind(position);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            observable.notifyItemChanged(position);
        }

        /**
         * Unlike RecyclerView, which inserts just the one item, this rebuilds every row.
         */
        public final void notifyItemInserted(int position) {
            observable.notifyChanged();
        }

        /**
         * Unlike RecyclerView, this rebuilds every row rather than removing the one item.
         */
        public final void notifyItemRemoved(int position) {
            observable.notifyChanged();
        }
    }
}
