package app.listeners;

import android.view.View;

import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity;

/**
 * kind 1 retries a canceled update on a MainActivity: hides the update layout and checks again.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            MainActivity activity = (MainActivity) target;
            activity.binding.updateLayout.setVisibility(View.GONE);
            activity.checkForUpdate(activity.appUpdateManager, true);
        }
    }
}
