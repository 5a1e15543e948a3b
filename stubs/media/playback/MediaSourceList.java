// Stand-in for media3's MediaSourceList; MediaSourceHolder is one playlist entry. The engine stand-in
// prepares every source at once, so lazy preparation is ignored.
package media.playback;

public final class MediaSourceList {
    private MediaSourceList() {}

    public static final class MediaSourceHolder {
        public final androidx.media3.exoplayer.source.BaseMediaSource mediaSource;
        public final Object uid = new Object();

        public MediaSourceHolder(androidx.media3.exoplayer.source.BaseMediaSource mediaSource, boolean useLazyPreparation) {
            this.mediaSource = mediaSource;
        }
    }
}
