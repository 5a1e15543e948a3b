// Stand-in for AndroidX ActivityResult: a result code and its data.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    /** Result code. */
    public final int v;
    /** Result data. */
    public final Intent w;

    public ActivityResult(int resultCode, Intent data) {
        v = resultCode;
        w = data;
    }
}
