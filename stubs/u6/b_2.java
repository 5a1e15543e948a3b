// Stand-in for the ads SDK's InterstitialAdLoadCallback: n load failed, q loaded.
package u6;

public abstract class b_2 {
    public abstract void n(k6.j_2 error);

    public abstract void q(Object ad);
}
