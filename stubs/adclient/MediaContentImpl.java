// Stand-in for the ads SDK's MediaContent implementation and its video controller.
package adclient;

import android.os.RemoteException;

public final class MediaContentImpl {
    public Delegate delegate;
    public final VideoController videoController = new VideoController();

    public interface Delegate {
        boolean hasVideo() throws RemoteException;

        VideoApi fetchVideoController() throws RemoteException;
    }

    public interface VideoApi {
        boolean isMuted() throws RemoteException;

        void mute(boolean muted) throws RemoteException;

        void play() throws RemoteException;
    }

    public static final class VideoController {
        public final Object lock = new Object();
        public VideoApi api;

        public void attach(VideoApi api) {
            synchronized (lock) {
                this.api = api;
            }
        }
    }
}
