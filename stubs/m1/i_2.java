// Stand-in for media3's DefaultDataSource.Factory: opens a URI as a file (no scheme or file:) or
// through the ContentResolver; no network.
package m1;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class i_2 {
    public final Context context;

    i_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static i_2 a(Context context) {
        return new i_2(context);
    }

    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) return new FileInputStream(uri.getPath());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(uri.toString());
        return in;
    }
}
