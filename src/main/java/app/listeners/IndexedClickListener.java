package app.listeners;

import android.view.View;

import app.ui.ActionClickListener;

/**
 * index 1 retries a canceled update on a MainActivity: it hides the update layout and checks
 * again, as ActionClickListener kind 0 does.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (index == 1) {
            new ActionClickListener(0, target).onClick(view);
        }
    }
}
