// Stand-in for the ads SDK's ad-loader spec: the listeners a load answers (none in the fallback loader).
package com.google.android.gms.ads.internal;

public final class AdLoaderSpec {
    public NativeAdLoadedListenerWrapper nativeListener;
    public AdListenerWrapper adListener;
}
