// Stand-in for media3's ProgressiveMediaSource: opens the item's URI and reads its duration; decodes nothing.
package androidx.media3.exoplayer.source;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import media.playback.ProgressiveMediaExtractorFactory;

public final class ProgressiveMediaSource extends BaseMediaSource {
    /** Duration used when MediaMetadataRetriever gives none (a GIF, say): a fixed 10 s. */
    public static final long DEFAULT_DURATION_US = 10_000_000L;

    private final MediaItem mediaItem;
    private final DefaultDataSourceFactory dataSourceFactory;
    private InputStream stream;

    /**
     * media3 builds this through its Factory. Here the constructor is public and ignores the
     * extractor, DRM, error-policy and interval arguments.
     */
    public ProgressiveMediaSource(MediaItem mediaItem, DefaultDataSourceFactory dataSourceFactory, ProgressiveMediaExtractorFactory extractorFactory,
               DrmSessionManager drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Ready needs a URI that opens and yields at least one byte. */
    @Override
    public void prepare() throws IOException {
        release();
        Uri uri = mediaItem.localConfiguration.uri;
        stream = dataSourceFactory.open(uri);
        if (stream.read() == -1) throw new EOFException("Empty media: " + uri);
        timeline = new common.Timeline.Single(this, durationUs(uri));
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
