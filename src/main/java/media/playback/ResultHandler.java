/*
 * Callback whose single owner is cast per entry point: a Format scored against codecs, a
 * MainFragment reacting to an activity result, or MediaMetadata forwarded to player listeners.
 */
package media.playback;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import codec.CodecUtil;

public final class ResultHandler implements util.ListenerSet.Event,  CodecUtil.ScoreProvider, ActivityResultCallback  {

    public final Object owner;

    @Override
    public final int matchesTrack(Object select) {
        common.Format format = (common.Format)owner;
        codec.CodecInfo info = (codec.CodecInfo)select;
        // Scores 1 when the codec's MIME type equals the format's sample or alternative MIME type
        // and the codec supports the format with the false flag; otherwise 0.
        if ((info.mimeType.equals(format.sampleMimeType) || info.mimeType.equals(CodecUtil.alternativeMimeType(format))) &&  info.isFormatSupported(format, false)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        app.download.MainFragment fragment = (app.download.MainFragment) owner;
        ActivityResult result = (ActivityResult) o;
        // Only a result code of -1 (Activity.RESULT_OK) with ad type 1 schedules the follow-up,
        // 100 ms later on the main thread.
        if (result.v == -1 && fragment.getAdConfig().adType == 1) {
            new Handler(Looper.getMainLooper()).postDelayed(new mediasource.DelayedRunnable(2, fragment), 100L);
        }
    }

    public ResultHandler(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onUpdate(Object select) {
        ((common.Player.Listener)select).onMediaMetadataChanged((common.MediaMetadata) owner);
    }
}
