package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * After a playback error the file is rescanned; once the scan gives it a content URI, the user is
 * offered other apps to open it with. A failed scan (no URI) offers nothing.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    private final Activity activity;

    public ScanCompletedListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (uri == null) return;
        activity.runOnUiThread(() -> {
            String type = activity.getContentResolver().getType(uri);
            Intent view = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, type != null ? type : "video/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(view, "Open with"));
        });
    }
}
