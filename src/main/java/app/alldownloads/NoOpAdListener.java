package app.alldownloads;

import ads.AdSetupListener;
import ads.AdSetupStatus;

/**
 * Ignores the setup status; nothing here depends on whether setup succeeded.
 */
public final class NoOpAdListener implements AdSetupListener {
    @Override
    public final void onSetupComplete(AdSetupStatus event) {
        // Only reads the fragment's flag, which loads that class.
        int flag = AllDownloadsFragment.INITIAL_STATE;
    }
}
