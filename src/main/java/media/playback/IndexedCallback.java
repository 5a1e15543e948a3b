/*
 * Event that tells each notified player listener the timeline changed, passing the stored index to
 * onTimelineChanged.
 */
package media.playback;

public final class  IndexedCallback implements util.ListenerSet.Event{
	public final PlaybackInfo mediaSource;
	public final int index;

	public IndexedCallback (final PlaybackInfo mediaSource, final int index) {
		this.mediaSource = mediaSource;
		this.index = index;
	}

	@Override
	public void onUpdate(final Object listener) {
		final common.Timeline timeline = mediaSource.timeline;
		((common.Player.Listener)listener).onTimelineChanged(index);
	}

}
