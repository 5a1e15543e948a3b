// Stand-in for a library ContentResolver helper.
package q0;

import android.content.ContentResolver;
import android.net.Uri;

public final class i0_2 {
    private i0_2() {
    }

    /** Deletes the item at uri; returns the number of rows deleted. */
    public static int a(ContentResolver resolver, Uri uri) {
        return resolver.delete(uri, null, null);
    }
}
