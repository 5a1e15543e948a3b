package media.playback;

import selection.TrackSelection;

/**
 * Decides when playback starts and loading continues, from buffered position and speed. Supplies
 * the allocator.
 */
public interface PlaybackController {

	/**
	 * Returns the {@link upstream.Allocator} used by the controller.
	 */
	upstream.Allocator getAllocator();

	/**
	 * Hooks for the release and prepare points of the player's life.
	 */
	void onReleased();

	void onPrepared();

	/**
	 * Returns whether playback should start.
	 */
	boolean shouldStartPlayback(long bufferedPositionUs, float playbackSpeed,
								boolean rendererReadyState, long targetOffsetUs);

	/**
	 * Configures the controller with a list of renderers and corresponding track selections.
	 *
	 * @param renderer        The renderers.
	 * @param selectorResult  The track selections.
	 */
	void configure(Renderer[] renderer, TrackSelection[] selectorResult);

	/**
	 * Returns whether loading should continue.
	 */
	boolean shouldContinueLoading(long bufferedPositionUs, float playbackSpeed);

	long getBufferedPositionUs();

	void trimBuffer();

	boolean isLoading();
}
