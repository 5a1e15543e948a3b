/*
 * Builds the renderer array for a player from a Handler and a PlayerImpl.ComponentListener for
 * each of video, audio, text and metadata output.
 */
package media.playback;

import android.os.Handler;

public interface RendererFactory {
	/**
	 * Creates the {@link Renderer}s.
	 */
	Renderer[] createRenderers(
			Handler handler,
			PlayerImpl.ComponentListener videoRendererEventListener,
			PlayerImpl.ComponentListener audioRendererEventListener,
			PlayerImpl.ComponentListener textRendererOutput,
			PlayerImpl.ComponentListener metadataRendererOutput);
}
