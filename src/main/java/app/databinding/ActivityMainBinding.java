/*
 * Looks up the views of the activity_main layout once, when the binding is built, and keeps them
 * in public final fields. inflate creates the layout with no parent and does not attach it, so the
 * caller puts root on screen, for example with setContentView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

/**
 * View binding of activity_main: the update, progress and install layouts above the two screens.
 */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final LinearLayout updateLayout;
    public final Button updateButton;
    public final LinearLayout progressLayout;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final LinearLayout installLayout;
    public final Button installButton;

    private ActivityMainBinding(View root) {
        // The cast requires the layout's top view to be a LinearLayout; any other type throws
        // ClassCastException here.
        this.root = (LinearLayout) root;
        // findViewById returns null for an id the layout lacks, so a missing view leaves its field
        // null instead of failing here.
        updateLayout = root.findViewById(R.id.update_layout);
        updateButton = root.findViewById(R.id.update_button);
        progressLayout = root.findViewById(R.id.progress_layout);
        progressBar = root.findViewById(R.id.progress_bar);
        progressText = root.findViewById(R.id.progress_text);
        installLayout = root.findViewById(R.id.install_layout);
        installButton = root.findViewById(R.id.install_button);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
