// Stand-in for a delayed task posted after an activity result: kind 2 shows the MainFragment's
// loaded interstitial.
package mediasource;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DelayedRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 2) ((app.download.MainFragment) owner).showInterstitial();
    }
}
