// Stand-in for media3's PlayerMessage; Target receives player messages.
package media.playback;

public final class PlayerMessage {
    private PlayerMessage() {}

    public interface Target {
        void handleMessage(int messageType, app.ads.PlayerId message);
    }
}
