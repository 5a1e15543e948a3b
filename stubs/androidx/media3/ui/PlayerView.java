// Stand-in for media3's PlayerView: a FrameLayout that holds the player; it renders nothing.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    static {
        h1.g0_2.a("media3.ui");
    }

    private h1.p0_2 player;
    private boolean showSubtitleButton;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(h1.p0_2 player) {
        this.player = player;
    }

    public h1.p0_2 getPlayer() {
        return player;
    }

    public void setShowSubtitleButton(boolean showSubtitleButton) {
        this.showSubtitleButton = showSubtitleButton;
    }
}
