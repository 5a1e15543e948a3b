package app.ui;

import android.app.Activity;
import android.media.AudioManager;

import androidx.media3.ui.PlayerView;

import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

/**
 * Audio focus changes on the player screen, applied to the player its PlayerView holds: a gain
 * (including a delayed one) plays, a loss pauses.
 */
public class PlayerAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    private final Activity activity;

    public PlayerAudioFocusListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        PlayerView view = activity.findViewById(R.id.player_view);
        common.Player player = view == null ? null : view.getPlayer();
        if (player == null) return;
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            player.setPlayWhenReady(true);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            player.setPlayWhenReady(false);
        }
    }
}
