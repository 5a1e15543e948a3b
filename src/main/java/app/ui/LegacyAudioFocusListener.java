package app.ui;

import android.app.Activity;

/** The same focus handling, for the request made below Android 8. */
public final class LegacyAudioFocusListener extends PlayerAudioFocusListener {
    public LegacyAudioFocusListener(Activity activity) {
        super(activity);
    }
}
