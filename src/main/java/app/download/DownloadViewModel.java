package app.download;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.s_2;

/**
 * Separate holders for the downloading state and the error state.
 */
public final class DownloadViewModel extends i0_2 {
    public s_2<Boolean> downloadingLiveData = new s_2<>();
    public s_2<Boolean> errorLiveData = new s_2<>();
}
