package media.playback;

/**
 * A provider for a position that tracks a reference position.
 */
public interface PositionTracker {

	/**
	 * Returns the playback parameters of the provider.
	 *
	 * @return The playback parameters.
	 */
	common.PlaybackParameters getPlaybackParameters();

	/**
	 * Sets the playback parameters of the provider.
	 *
	 * @param playbackParameters The playback parameters to set.
	 */
	void setPlaybackParameters(common.PlaybackParameters playbackParameters);

	/**
	 * @return The current playback position in microseconds.
	 */
	long getPositionUs();
}
