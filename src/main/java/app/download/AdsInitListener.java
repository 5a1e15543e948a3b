package app.download;

public final class AdsInitListener implements p6.c_2 {
    public AdsInitListener() {
    }
    /**
     * Receives the initialization status and ignores it; nothing happens here.
     */
    @Override
    public final void a(p6.b_2 initializationStatus) {
        int requestCode = MainFragment.REQUEST_CODE;
    }
}
