// Stand-in for a toast helper.
package helpers;

import android.content.Context;
import android.widget.Toast;

public final class Toasts {
    private Toasts() {}

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
