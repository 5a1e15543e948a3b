/*
 * Holds two observable flags for the download screen, downloading and error; both hold no value
 * until first set.
 */
package app.download;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class DownloadViewModel extends ViewModel {
    public MutableLiveData<Boolean> downloadingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
}
