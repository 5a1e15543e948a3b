/*
 * Position source that extrapolates from a stored base position using elapsed real time while
 * started, scaled by the current playback speed. When not started it returns the base unchanged.
 */
package media.playback;

public final class StandaloneClock implements PositionTracker {
	public final util.Clock clock;
	public common.PlaybackParameters playbackParameters;

	public boolean started;
	public long positionUs;
	public long lastRealtimeMs;

	public StandaloneClock(util.Clock clock) {
		this.clock = clock;
		this.playbackParameters = common.PlaybackParameters.DEFAULT;
	}

	/**
	 * Resets the position to the specified value.
	 *
	 * @param positionUs The position to set in microseconds.
	 */
	public void resetPosition(long positionUs) {
		this.positionUs = positionUs;
		if (started) {
			lastRealtimeMs = clock.elapsedRealtime();
		}
	}

	@Override
	public common.PlaybackParameters getPlaybackParameters() {
		return playbackParameters;
	}

	@Override
	public void setPlaybackParameters(common.PlaybackParameters playbackParameters) {
		// Rebases first so time elapsed before the change is counted at the old speed and not
		// rescaled by the new one.
		if (started) {
			resetPosition(getPositionUs());
		}
		this.playbackParameters = playbackParameters;
	}

	@Override
	public long getPositionUs() {
		long positionUs = this.positionUs;
		if (started) {
			// At speed 1, 250 ms elapsed adds 250000 µs. Other speeds multiply by scaledUsPerMs,
			// so a value of 2000 with 100 ms elapsed adds 200000.
			long elapsedSinceLastRealtimeUs = clock.elapsedRealtime() - lastRealtimeMs;
			if (playbackParameters.speed == 1f /* normal playback */) {
				positionUs += util.TimeUtil.msToUs(elapsedSinceLastRealtimeUs);
			} else {
				positionUs += playbackParameters.scaledUsPerMs * elapsedSinceLastRealtimeUs;
			}
		}
		return positionUs;
	}

}
