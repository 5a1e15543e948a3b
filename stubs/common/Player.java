// Stand-in for media3's Player interface (its Listener and Events).
package common;

public interface Player {

    /** Player events; every callback does nothing unless overridden. */
    interface Listener {
        default void onEvents(Events events) {}

        default void onTimelineChanged(int reason) {}

        default void onPlayerStateChanged(int playbackState, boolean playWhenReady) {}

        default void onLoadingChanged() {}

        default void onIsLoadingChanged(boolean isLoading) {}

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

        default void onVideoSizeChanged(VideoSize videoSize) {}

        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

        default void onCues(text.CueGroup cueGroup) {}

        /** 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void onPlaybackStateChanged(int playbackState) {}

        default void onPlayerError(media.playback.ExoPlaybackException error) {}
    }

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    /** The event flags a listener received in one round of events. */
    final class Events {
        public final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }
    }
}
