/*
 * Runnable that fades a container by progress: alpha = (100 - progress) / 100. For example,
 * progress 30 gives 0.7, 0 is fully opaque and 100 is fully transparent.
 */
package sb;

import android.widget.FrameLayout;

public final class AlphaFader implements Runnable {
    public final FrameLayout container;
    public final int progress;

    public AlphaFader(FrameLayout frameLayout, int i) {
        this.container = frameLayout;
        this.progress = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.container.setAlpha(((float) (100 - this.progress)) / 100.0f);
    }
}
