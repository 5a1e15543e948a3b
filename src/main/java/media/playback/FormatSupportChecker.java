package media.playback;

/**
 * Reports how far a renderer can handle a given format.
 */
public interface FormatSupportChecker {
    interface SupportMarker {}

    /**
     * Returns the name of this renderer.
     */
    String getName();


    /**
     * Returns the extent to which the {@link Renderer} supports a given format.
     *
     * @param format The format.
     * @throws PlaybackException If an error occurs.
     */
    int supportsFormat(common.Format format) throws PlaybackException;


    /**
     * Capability value for this checker.
     */
    int getCapabilities();
}
