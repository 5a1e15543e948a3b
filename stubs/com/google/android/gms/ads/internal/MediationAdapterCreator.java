// Stand-in for the ads SDK's mediation adapter creator.
package com.google.android.gms.ads.internal;

public final class MediationAdapterCreator {
}
