// Stand-in for the ads SDK's InitializationStatus (the same status as p6.b_2).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus extends p6.b_2 {
}
