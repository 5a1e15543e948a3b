// Stand-in for the ads SDK's ad-loader-builder factory: d() makes a builder.
package r6;

import android.content.Context;

public final class j_2 {
    public j_2(Object clientApi, Context context, String adUnitId, u7.ct adapterCreator) {
    }

    public g0_2 d(Context context, boolean remote) {
        return new g0_2();
    }
}
