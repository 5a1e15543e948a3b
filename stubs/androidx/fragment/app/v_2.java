// Stand-in for the ads SDK's FullScreenContentCallback (renamed into this package).
package androidx.fragment.app;

public abstract class v_2 {
    /** onAdShowedFullScreenContent. */
    public void k() {
    }

    /** onAdDismissedFullScreenContent. */
    public void l() {
    }

    /** onAdFailedToShowFullScreenContent. */
    public void o(k6.a adError) {
    }

    /** onAdImpression. */
    public void p() {
    }

    /** onAdClicked. */
    public void r() {
    }
}
