// Stand-in for media3's PlayerView: a FrameLayout that holds the player; it renders nothing.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    static {
        androidx.media3.common.MediaLibraryInfo.registerModule("media3.ui");
    }

    private common.Player player;
    private boolean showSubtitleButton;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(common.Player player) {
        this.player = player;
    }

    public common.Player getPlayer() {
        return player;
    }

    /**
     * This only stores the flag, whereas media3's PlayerView shows or hides a subtitle button.
     */
    public void setShowSubtitleButton(boolean showSubtitleButton) {
        this.showSubtitleButton = showSubtitleButton;
    }
}
