// Stand-in for media3's ProgressiveMediaSource: opens the item's URI and reads its duration; decodes nothing.
package u1;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import media.playback.d0;

public final class x_2 extends n_2 {
    /** Duration used when MediaMetadataRetriever gives none (a GIF, say): a fixed 10 s. */
    public static final long DEFAULT_DURATION_US = 10_000_000L;

    private final h1.b0 mediaItem;
    private final m1.i_2 dataSourceFactory;
    private InputStream stream;

    public x_2(h1.b0 mediaItem, m1.i_2 dataSourceFactory, d0 extractorFactory, r1.j_2 drmSessionManager,
               x1.h_2 loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Ready needs a URI that opens and yields at least one byte. */
    @Override
    public void prepare() throws IOException {
        release();
        Uri uri = mediaItem.w.uri;
        stream = dataSourceFactory.open(uri);
        if (stream.read() == -1) throw new EOFException("Empty media: " + uri);
        o = new common.Timeline.Single(this, durationUs(uri));
    }

    private long durationUs(Uri uri) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(dataSourceFactory.context, uri);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null && Long.parseLong(ms) > 0) return Long.parseLong(ms) * 1000;
        } catch (IOException | RuntimeException e) {
            // no duration from the retriever
        }
        return DEFAULT_DURATION_US;
    }

    @Override
    public void release() {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
            // already unusable
        }
        stream = null;
    }
}
