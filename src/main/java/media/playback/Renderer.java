/*
 * Contract for a playback component that is enabled with formats and a sample stream, renders at
 * given positions, and reports readiness and end of stream. It is then stopped, disabled, reset
 * and released, and it also receives player messages as a PlayerMessage target.
 */
package media.playback;

public interface Renderer extends PlayerMessage.Target {

    void handleMessage(
            int messageType,
            app.ads.PlayerId message)
            ;

    /**
     * Callbacks through which a renderer reports that it became ready or ended.
     */
    interface RendererCallback {
        void onReady ();

        void onEnded();
    }

    String getName();

    int getTrackType();

    int getState();

    void enable(
            BooleanFlag configuration, common.Format[] formats, mediasource.SampleStream stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs)
           ;

    void start()
            ;

    void replaceStream(common.Format[] formats, mediasource.SampleStream stream, long startPositionUs, long offsetUs)
           ;

    mediasource.SampleStream getStreamFormat();

    boolean hasReadStreamToEnd();

    long getReadingPositionUs();

    void setCurrentStreamFinal(long streamEndPositionUs);

    void maybeThrowStreamError()
            ;

    void render(long positionUs, long elapsedRealtimeUs)
            ;

    boolean isEnded();

    boolean isSourceReady();

    void stop()
            ;

    void disable()
           ;

    /**
     * The returned PositionTracker exposes playback parameters and a position in microseconds.
     */
    PositionTracker getMediaClock();

    void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed)
            ;

    void resetPosition()
           ;

    void reset();

    StreamHandle getStream();

    boolean hasReadStream();

    void release();
}
