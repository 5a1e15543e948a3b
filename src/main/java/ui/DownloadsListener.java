package ui;

/**
 * Lets the home screen tell the all-downloads screen about changes.
 */
public interface DownloadsListener {
    void hideNativeAd();

    /** A download was added; the list refreshes when the screen next starts. */
    void onDownloadsChanged();
}
