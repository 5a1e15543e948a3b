// Stand-in for the ads SDK's AdLoader: a(request) loads through the built loader.
package k6;

import android.content.Context;

public final class d_2 {
    private final r6.a3_2 loader;

    public d_2(Context context, r6.a3_2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.load();
    }
}
