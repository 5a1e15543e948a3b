// Stand-in for the ads SDK's OnInitializationCompleteListener; pass it to r6.s2_2.c().d.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener extends p6.c_2 {
    void onInitializationComplete(InitializationStatus status);

    @Override
    default void a(p6.b_2 status) {
        onInitializationComplete((InitializationStatus) status);
    }
}
