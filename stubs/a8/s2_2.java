// Stand-in for kotlinx.coroutines' REUSABLE_CLAIMED marker (G).
package a8;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class s2_2 {
    public static final Object G = DispatchedContinuationKt.REUSABLE_CLAIMED;

    private s2_2() {
    }
}
