/*
 * Dispatches one stored payload to a listener, choosing the call by kind. As an event it forwards
 * playback state or device info to player listeners, or triggers an analytics listener. As a
 * consumer it reports the payload to a DRM listener as an error.
 */
package media.playback;

import common.DeviceInfo;

public final class EventAction implements util.ListenerSet.Event, util.Consumer {

    public final  int  kind;
    public final Object payload;

    @Override
    public final void onUpdate(final Object o) {

        // Kind 0 needs a PlaybackInfo payload and kind 1 a DeviceInfo; any other kind ignores the
        // payload.
        switch (kind){
            case 0:
                PlaybackInfo info = (PlaybackInfo) payload;
                common.Player.Listener action = (common.Player.Listener) o;
                boolean playWhenReady = info.playWhenReady;
                action.onPlayerStateChanged(info.playbackState, playWhenReady);
                return;
            case 1: ((common.Player.Listener)o).onDeviceInfoChanged((DeviceInfo) payload);
                return;
            default:((app.ads.AnalyticsListener)o).handleEvent();
                return;
         }
    }

    public EventAction(int kind, Object o){
        this.kind = kind;
        payload = o;
    }

    @Override
    public final void accept(final Object o) {
        ((drm.DrmEvents.Listener) o).onError((Exception) this.payload);
    }
}
