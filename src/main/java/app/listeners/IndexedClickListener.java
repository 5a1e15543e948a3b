package app.listeners;

import android.view.View;

import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity;

/**
 * index 1 retries a canceled update on a MainActivity: hides the update layout and checks again.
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
            MainActivity activity = (MainActivity) target;
            activity.binding.updateLayout.setVisibility(View.GONE);
            activity.checkForUpdate(activity.appUpdateManager, true);
        }
    }
}
