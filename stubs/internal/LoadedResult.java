// Stand-in for the ads SDK's loaded ad result.
package internal;

public final class LoadedResult {
    public final Object ad;

    public LoadedResult(Object ad) {
        this.ad = ad;
    }
}
